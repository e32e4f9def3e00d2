/*
 * Runs the account-cancellation check: a modal shows the signed-in phone number and a
 * caller-supplied tip, lets the user request a verification code, then submits the typed code.
 * Both requests send proId and codeType as body parameters. getCode runs when the code link is
 * tapped and verifyCode when the right button is tapped. Only a successful verification closes the
 * dialog through the listener's right callback, while the left button closes it at once and fires
 * the left callback.
 */
package com.dortario.account.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortario.application.UclientApplication;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.KeyBoardUtils;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.RegisterTimerTextView;
import com.torlanex.jgj.corporate.R;
import com.jz.workspace.bean.BaseNetBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

public class DialogConfirmDeleteAccount extends Dialog implements View.OnClickListener {


    private DialogLeftRightBtnConfirm.LeftRightBtnListener listener;
    //注销id
    private String proId;
    /**
     * Sent as the "type" body parameter, converted to its decimal string, in both requests.
     */
    private int codeType;
    private TextView txtGetCode;
    private EditText editCode;

    /**
     * Called once from the constructor; it binds the views, fills in the tip and phone line, wires
     * all three click targets, and leaves the code field focused with the soft keyboard open.
     */
    public void createLayout(String tips) {
        setContentView(R.layout.dialog_confirm_delete_account);
        TextView txtTelephone = findViewById(R.id.txt_telephone);
        editCode = findViewById(R.id.edit_code);
        txtGetCode = findViewById(R.id.txt_get_code);
        TextView txtTips = findViewById(R.id.txt_tips);
        txtTips.setText(tips);
        // Builds the confirmation sentence as HTML so only the telephone number is red and the
        // surrounding text grey; the &nbsp; entities keep the spacing around the number.
        txtTelephone.setText(Html.fromHtml(Utils.getHtml("#666666", "确认是&nbsp;&nbsp;") + Utils.getHtml("#eb4e4e",
                UclientApplication.getTelephone()) + Utils.getHtml("#666666", "&nbsp;&nbsp;的用户吗?")));
        findViewById(com.torlanex.useri.R.id.btn_left).setOnClickListener(this);
        findViewById(com.torlanex.useri.R.id.btn_right).setOnClickListener(this);
        txtGetCode.setOnClickListener(this);
        // Focus is requested before opening the keyboard so the keyboard attaches to the code
        // field.
        editCode.requestFocus();
        KeyBoardUtils.openKeybord(editCode, getContext());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //取消
        if (id == com.torlanex.useri.R.id.btn_left) {
            dismiss();
            if (listener != null) {
                listener.clickLeftBtnCallBack();
            }
        //确认
        } else if (id == com.torlanex.useri.R.id.btn_right) {
            String code = AppTextUtils.getEditText(editCode);
            // An empty entry shows a long toast and returns, so no verification request is sent
            // without a code.
            if (TextUtils.isEmpty(code)) {
                CommonMethod.makeNoticeLong(getContext(), getContext().getString(R.string.please_input_code_first),
                        false);
                return;
            }
            verifyCode(code);
        } else if (id == R.id.txt_get_code) {
            // The link stops taking taps before the request goes out, so repeated taps while it is
            // pending do not send duplicate requests; onFailure makes it clickable again.
            txtGetCode.setClickable(false);
            getCode();
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getContext());
        params.addBodyParameter("pro_id", proId);
        params.addBodyParameter("type", codeType + "");
        CommonHttpRequest.commonRequest(getContext(), "https://api.example/workday/send-del-pro-code", BaseNetBean.class,
                CommonHttpRequest.LIST, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        // The countdown gets 120000 ms in total with a 1000 ms step, that is 120
                        // seconds ticking once per second, and drives txtGetCode's text.
                        new RegisterTimerTextView(120000L,
                                1000L, txtGetCode, getContext().getResources(),
                                getContext().getString(R.string.get_unsubscibe_code)).start();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                // Re-enables the link after a failed send so the user can ask for a code again.
                txtGetCode.setClickable(true);
                    }
                });
    }

    /**
     * 注销 验证验证码
     */
    private void verifyCode(String code) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getContext());
        params.addBodyParameter("code", code);
        params.addBodyParameter("pro_id", proId);
        params.addBodyParameter("type", codeType + "");
        CommonHttpRequest.commonRequest(getContext(), "https://api.example/workday/verify-del-pro-code", BaseNetBean.class,
                CommonHttpRequest.LIST, params, false, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        // The dialog is dismissed only when a listener exists; without one, a
                        // successful verification leaves it open.
                        if (listener != null) {
                            dismiss();
                            listener.clickRightBtnCallBack();
                        }
                    }

                    // A failed verification changes nothing here, so the dialog stays open with
                    // the typed code for another try.
                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
    }

    /**
     * Fields are assigned before createLayout so later clicks see the final id, type and listener;
     * the dialog ends up closable by back key and outside tap.
     */
    public DialogConfirmDeleteAccount(Activity ctx, String proId, int codeType, String tips,
                                      DialogLeftRightBtnConfirm.LeftRightBtnListener callback) {
        super(ctx, com.torlanex.workerimpl.R.style.Custom_Progress);
        this.proId = proId;
        this.codeType = codeType;
        listener = callback;
        createLayout(tips);
        commendAttribute(true);
    }

    /**
     * Passing true lets the back key and an outside tap close the dialog; passing false blocks
     * both. Closing this way bypasses onClick, so neither listener callback fires.
     */
    public void commendAttribute(boolean isCancel) {
        setCanceledOnTouchOutside(isCancel);
        setCancelable(isCancel);
    }

}
