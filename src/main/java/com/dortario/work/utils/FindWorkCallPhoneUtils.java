/*
 * Asks the server for a contact phone number and, depending on the reply, either dials it or shows
 * a dialog explaining what the user must do first. callPhone posts the request, and its callback
 * takes one of three paths: it dials through startCall, asks for confirmation through
 * showMemberDialog (which calls callPhone again with continue_call set to 1), or picks the
 * recharge, share or record dialog by the returned status. Callers learn of a returned number and
 * of a finished evaluation through CallPhoneSuccessListener. Each dialog shown here is also passed
 * to VdsAgent.showDialog right after show().
 */
package com.dortario.work.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortario.account.ui.activity.AccountActivity;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.common.DiscoverBean;
import com.dortario.common.resolve.CommonJson;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.util.AppPermissionDialogUtil;
import com.dortario.util.DataUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.bean.CallPhoneNum;
import com.dortario.work.dialog.CallEvaluationDialog;
import com.dortario.work.dialog.DialogMemberShipByTel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.library.base.utils.SPUtils;
import com.torlanex.useri.R;
import com.jz.common.utils.CallPhoneUtil;
import com.jz.workspace.bean.Share;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import org.joda.time.DateTime;

/**
 * @Description 工作 - 打电话
 */
public class FindWorkCallPhoneUtils {
    /**
     * Returns with no request when the login check fails. type is sent as is_resume and also gates
     * the branches below: 0 enables the super-member shortcut and the evaluation dialog, and 1
     * sends every non-dialable reply to the recharge dialog. isReport is never sent; it only
     * travels through showMemberDialog back into callPhone.
     */
    public static void callPhone(Activity activity, String pid, String uid, String continueCall, boolean isReport, String freeCallType, int type, Share share, CallPhoneSuccessListener callPhoneSuccessListener, int isCollect) {
        if (!AppPermissionDialogUtil.accessLogin(activity, 1)) {
            return;
        }
        // pid, free_call_type and continue_call are added only when non-empty, so an empty string
        // is treated like null. uid and is_resume are always sent, is_resume as the text of type;
        // for example, type 1 sends "1".
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("uid", uid);
        if (!TextUtils.isEmpty(pid)) {
            params.addBodyParameter("pid", pid);
        }
        if (!TextUtils.isEmpty(freeCallType)) {
            params.addBodyParameter("free_call_type", freeCallType);
        }
        params.addBodyParameter("is_resume", "" + type);
        if (!TextUtils.isEmpty(continueCall)) {
            params.addBodyParameter("continue_call", continueCall);

        }

        // CallPhoneNum is the expected type of the reply's values, and onSuccess ignores any
        // result that is not a CommonJson.
        CommonHttpRequest.commonRequest(activity, "https://api.service.example/jlforemanwork/tocontactbysnapshot", CallPhoneNum.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonJsonCallBack() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof CommonJson) {
                    CommonJson json = (CommonJson) result;
                    CallPhoneNum callPhoneNum = (CallPhoneNum) json.getValues();
                    String errorCode = json.getErrno();
                    // Error code 51043 is checked before state, so it opens the continue-call
                    // confirmation whatever the rest of the reply holds.
                    if (!TextUtils.isEmpty(errorCode) && "51043".equals(errorCode)) {
                        showMemberDialog(activity, pid, uid, type, isReport, share, callPhoneSuccessListener, isCollect);
                    } else {
                        // A state of 0 is handled by showing the returned error code and message,
                        // and nothing else happens.
                        if (json.getState() == 0) {
                            DataUtil.showErrOrMsg(activity, errorCode, json.getErrmsg());
                        } else {
                            // Only status 0 with a non-empty telephone dials. Every other reply
                            // falls to the checks below; for example, status 0 with an empty
                            // number and type 0 matches no switch case and shows nothing.
                            int status = callPhoneNum.getStatus();
                            if (status == 0 && !TextUtils.isEmpty(callPhoneNum.getTelephone())) {
                                int isContact = callPhoneNum.getIs_contact() == 1 ? 1 : 0;
                                // The super-member flag is read through SPUtils with key
                                // FIND_JOB_CALL_PHONE_CONFIG and default false. When it is set,
                                // is_contact is not 1, freeCallType is empty and type is 0, the
                                // listener gets the last-contact text but no call, broadcast or
                                // evaluation dialog follows. For example, is_contact 2 maps to
                                // isContact 0 and takes this path.
                                boolean isSuperMember = (boolean) SPUtils.get(activity.getApplicationContext(), "FIND_JOB_CALL_PHONE_CONFIG", false, "jlongg");
                                if (isSuperMember && isContact == 0 && TextUtils.isEmpty(freeCallType) && type == 0) {
                                    if (callPhoneSuccessListener != null) {
                                        callPhoneSuccessListener.callSuccess(callPhoneNum.getLast_contact_time_text());
                                    }
                                    return;
                                }
                                startCall(activity, callPhoneNum, type, pid, isCollect, callPhoneSuccessListener);
                                return;
                            }
                            // With type 1 the status switch is skipped, so statuses 3 and 4 also
                            // lead to the recharge dialog.
                            if (type == 1) {
                                // Each flag is false when membership is null, and each counts only
                                // when its field equals 1.
                                buyTelDialog(activity, callPhoneNum.getMembership() != null && callPhoneNum.getMembership().getMembership_exist() == 1, callPhoneNum.getMembership() != null && callPhoneNum.getMembership().getIs_membership() == 1);
                                return;
                            }
                            // Statuses 1 and 2 share the recharge dialog, 3 asks for a share, and
                            // 4 asks for a first record. Any other status shows nothing.
                            switch (status) {
                                case 1:
                                case 2:
                                    buyTelDialog(activity, callPhoneNum.getMembership() != null && callPhoneNum.getMembership().getMembership_exist() == 1, callPhoneNum.getMembership() != null && callPhoneNum.getMembership().getIs_membership() == 1);
                                    break;
                                case 3:
                                    showShareDialog(activity, share);
                                    break;
                                case 4:
                                    showRecordDialog(activity);
                                    break;
                            }
                        }
                    }
                }
            }

            // Network failures are dropped here, and the listener is not called.
            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });

    }

    /**
     * 拨打电话，满足条件时弹出通话评价框
     */
    private static void startCall(Activity activity, CallPhoneNum callPhoneNum, int type, String pid, int isCollect, CallPhoneSuccessListener callPhoneSuccessListener) {
        // The listener hears of success before the call is placed, and it receives the reply's
        // last-contact text.
        if (callPhoneSuccessListener != null) {
            callPhoneSuccessListener.callSuccess(callPhoneNum.getLast_contact_time_text());
        }
        // For a super member, a local broadcast named super_member_phone_change carries phone_num
        // to receivers registered in this process.
        if (callPhoneNum != null && callPhoneNum.getMembership() != null && callPhoneNum.getMembership().getIs_membership() == 1) {
            Intent intent = new Intent("super_member_phone_change");
            intent.putExtra("phone_num", callPhoneNum.getMembership().getPhone_num());
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
        CallPhoneUtil.callPhone(activity, callPhoneNum.getTelephone());
        // The evaluation dialog needs type 0, is_evaluate 0 and popup_status 1 together. Before it
        // shows, the locally stored find-job red-dot count is_red_new is raised by one and saved,
        // but only if local data exists; for example, 2 becomes 3.
        if (type == 0 && callPhoneNum.getIs_evaluate() == 0) {
            if (callPhoneNum.getPopup_status() == 1) {
                DiscoverBean localFindJobRedData = HomeTabRedDotUtils.getLocalFindJobRedData(activity);
                if (localFindJobRedData != null) {
                    localFindJobRedData.setIs_red_new(localFindJobRedData.getIs_red_new() + 1);
                    HomeTabRedDotUtils.putLocalFindJobRedData(activity, localFindJobRedData);
                }
                // The lambda forwards the dialog's callback to evaluateSuccess. pid, the two
                // comment counts and isCollect are passed to the dialog unchanged.
                CallEvaluationDialog callEvaluationDialog = new CallEvaluationDialog(activity, () -> {
                    if (callPhoneSuccessListener != null) {
                        callPhoneSuccessListener.evaluateSuccess();
                    }
                }, pid, callPhoneNum.getNeed_comment_num(), callPhoneNum.getHave_comment_num(), isCollect);
                callEvaluationDialog.show();
                VdsAgent.showDialog(callEvaluationDialog);
            }
        }
    }

    /**
     * 打电话时超级会员免费次数已经用完
     */
    private static void showMemberDialog(Activity activity, String pid, String uid, int type, boolean isReport, Share share, CallPhoneSuccessListener callPhoneSuccessListener, int isCollect) {
        // Only the right button acts. It repeats callPhone with continue_call "1" and freeCallType
        // null and keeps every other argument, so the repeat sends no free_call_type and the same
        // is_resume. The left button's callback does nothing here.
        DialogLeftRightBtnConfirm memberDialog = new DialogLeftRightBtnConfirm(activity, null, "超级会员免费拨打电话数已经用完，继续拨打会使用开工豆", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                callPhone(activity, pid, uid, "1", isReport, null, type, share, callPhoneSuccessListener, isCollect);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        memberDialog.setCenterGravity();
        memberDialog.setRightBtnText("继续拨打");
        memberDialog.show();
        VdsAgent.showDialog(memberDialog);
    }

    /**
     * 充值开工豆、购买超级会员打电话弹框
     * @param isExit 是否存在超级会员
     * @param membership 该用户是否是超级会员
     */
    private static void buyTelDialog(Activity activity, boolean isExit, boolean membership) {
        // The two-action dialog, which offers membership as well as recharge, appears only when a
        // membership offer exists and the user is not yet a member. Otherwise, including when the
        // reply has no membership data, only the right button acts, opening the recharge package
        // page.
        if (isExit && !membership) {
            DialogMemberShipByTel dialogMemberShipByTel = new DialogMemberShipByTel(activity, null, "开工豆已使用完\n需要立即充值", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                @Override
                public void clickLeftBtnCallBack() {
                    // The left button opens the member page and the right button opens the package
                    // page with type 1 and business_type 3.
                    X5WebViewActivity.actionStart(activity, "https://nm.webapp.example/my/member");
                }

                @Override
                public void clickRightBtnCallBack() {
                    X5WebViewActivity.actionStart(activity, "https://h5.service.example/my/package?type=1&business_type=3");
                }
            });
            // The colour is resolved through the application context from the scaffold_primary
            // resource.
            dialogMemberShipByTel.setLeftBtnTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.scaffold_primary));
            dialogMemberShipByTel.setLeftBtnText("开通超级会员");
            dialogMemberShipByTel.setRightBtnText("充值开工豆");
            dialogMemberShipByTel.show();
            VdsAgent.showDialog(dialogMemberShipByTel);
        } else {
            DialogLeftRightBtnConfirm memberDialog = new DialogLeftRightBtnConfirm(activity, null, "开工豆已使用完\n需要立即充值", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                @Override
                public void clickRightBtnCallBack() {
                    X5WebViewActivity.actionStart(activity, "https://h5.service.example/my/package?type=1&business_type=3");
                }

                @Override
                public void clickLeftBtnCallBack() {

                }
            });
            memberDialog.setCenterGravity();
            memberDialog.setRightBtnText("充值开工豆");
            memberDialog.show();
            VdsAgent.showDialog(memberDialog);
        }
    }

    /**
     * 开工豆已用完，完成首次记工后可继续拨打
     */
    private static void showRecordDialog(Activity activity) {
        // The buttons are reversed from the other dialogs: left recharges, and right starts
        // AccountActivity with shareToGetPhone 2 and the current DateTime as BEAN.
        DialogLeftRightBtnConfirm recordDialog = new DialogLeftRightBtnConfirm(activity, null, "开工豆已使用完\n完成首次记工可继续拨打电话", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickLeftBtnCallBack() {
                X5WebViewActivity.actionStart(activity, "https://h5.service.example/my/package?type=1&business_type=3");
            }

            @Override
            public void clickRightBtnCallBack() {
                Intent intent = new Intent(activity, AccountActivity.class);
                intent.putExtra("shareToGetPhone", 2);
                intent.putExtra("BEAN", new DateTime());
                // The activity is started for a result with request code 1, so any result reaches
                // the calling Activity's onActivityResult, not this class.
                activity.startActivityForResult(intent, 1);
            }
        });
        recordDialog.setCenterGravity();
        recordDialog.setLeftBtnText("充值开工豆");
        recordDialog.setRightBtnText("前往记工");
        recordDialog.show();
        VdsAgent.showDialog(recordDialog);
    }

    /**
     * 分享后即可查看或拨打电话
     */
    private static void showShareDialog(Activity activity, Share share) {
        // ShareClickListener holds the activity and Share for the right button. Hiding the left
        // button leaves sharing as the only action.
        DialogLeftRightBtnConfirm shareDialog = new DialogLeftRightBtnConfirm(activity, null, "分享“示例应用”给工地朋友\n即可查看或拨打电话", new ShareClickListener(activity, share));
        shareDialog.setLeftGone();
        shareDialog.setCenterGravity();
        shareDialog.setRightBtnText("立即分享");
        shareDialog.show();
        VdsAgent.showDialog(shareDialog);
    }

    /**
     * callSuccess receives the last-contact text whenever a dialable number comes back, whether or
     * not it is then dialled. evaluateSuccess runs when the evaluation dialog invokes the callback
     * it was given.
     */
    public interface CallPhoneSuccessListener {
        void callSuccess(String contactTime);

        void evaluateSuccess();
    }
}
