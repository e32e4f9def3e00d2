/*
 * Shows one recruitment post, identified by the "pid" intent extra, and lets the user act on it.
 * getProDetail fetches the post and passes it to fillData, which fills a header view and decides
 * whether the viewer is the publisher. That choice, held in isMyCreate, sets which bottom bar
 * appears and which related list loadListData requests: recommended workers for the publisher,
 * related posts for anyone else. Owner actions (stick, mark full or republish, delete) and viewer
 * actions (call, collect, report, evaluate) send requests, update the local flags, and tell other
 * screens through local broadcasts. Every clickable view sends its clicks to onClick.
 */
package com.dortario.work.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.BaseActivity;
import com.dortario.activity.OpenWechatServiceActivity;
import com.dortario.activity.PhotoZoomActivity;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.adapter.SquaredImageAdapter;
import com.dortario.application.UclientApplication;
import com.dortario.common.BaseNetNewBean;
import com.dortario.common.CityInfoMode;
import com.dortario.common.ImageItem;
import com.dortario.db.datacenter.dataoperations.DBFactory;
import com.dortario.db.datacenter.entity.WorkTypeListBean;
import com.dortario.dialog.CustomShareDialog;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppPermissionDialogUtil;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.DateUtil;
import com.dortario.util.FloatWindowAnimUtils;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.SPUtils;
import com.dortario.util.Utils;
import com.dortario.util.WeChatViewLayoutView;
import com.dortario.util.job.PublishRecruitTools;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.FloatLayoutView;
import com.dortario.widget.IncludeJgjImgRoundeImageHashCodeTextLayout;
import com.dortario.widget.TextViewEndShowMore;
import com.dortario.work.adapter.FindWorkAdapter;
import com.dortario.work.adapter.FindWorkerAdapter;
import com.dortario.work.bean.CallPhoneNum;
import com.dortario.work.bean.FindWokerList;
import com.dortario.work.bean.FloatWindowConfigNewBean;
import com.dortario.work.bean.MyWorkTypeBean;
import com.dortario.work.bean.WeChatCustomer;
import com.dortario.work.bean.WorkInfo;
import com.dortario.work.bean.WorkInfoList;
import com.dortario.work.bean.WorkTemplate;
import com.dortario.work.bean.WorkUserInfo;
import com.dortario.work.dialog.CallEvaluationDialog;
import com.dortario.work.utils.AuthDialogUtils;
import com.dortario.work.utils.FindWorkCallPhoneUtils;
import com.dortario.work.utils.WorkUtil;
import com.google.gson.Gson;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.CommonMethod;
import com.jz.workspace.bean.Share;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen reachable through the ARouter path below; it needs a "pid" extra and reports back
 * to its caller with setResult codes.
 */
@Route(path = "/work/find_work_detail")
public class FindWorKDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Post id read from the launch intent; sent as the "pid" or "object_id" body parameter of
     * every request on this screen.
     */
    private String pid;
    private FindWorkAdapter workAdapter;
    private FindWorkerAdapter workerAdapter;
    /**
     * Last detail response; its getProject() holds the post fields (title, city, location, flags),
     * and each successful getProDetail replaces it in fillData.
     */
    private WorkInfo workInfo;
    private CityInfoMode cityInfo;
    private TextView txtCollection;
    private TextView btnStick;
    private TextView btnFillRecruit;//标记招满或者重新发布
    private TextView tvComplaint;
    private View imgFillRecruit;
    private String uid;
    private int isFullTag; //是否是招满状态  1未招满 0：已招满
    private Share share;
    private TextView txtShare;
    private View headView;
    private FloatLayoutView layoutFloat;
    /**
     * Collect state copied from the server's is_keep: 1 means collected, 0 means not;
     * updateCollect flips it only after the server confirms.
     */
    private int isCollectThisWork;//是否收藏
    /**
     * Guard so that a second tap on collect, while a collect request is still pending, sends
     * nothing.
     */
    private boolean isCollectioning;
    private boolean isReport;//是否举报过
    private boolean isTrueStickInfo;//是否真置顶了
    /**
     * Static, so it is shared by every instance of this screen in the process: once the user
     * closes the floating button, later detail pages skip it too.
     */
    private static boolean closeFloatBtn; //已关闭浮动按钮
    private boolean isLoadFloatBtn;//该页面已经加载过推广信息
    private int isGather;
    /**
     * Template parsed from the JSON string stored under "work_refresh_data"; supplies the
     * anti-fraud and customer-service help texts.
     */
    private WorkTemplate workTemplate;
    /**
     * Reset to false in fillData and set by initHelpInfo or initWxPublicInfo when either help text
     * is shown; it decides whether the header dividers stay visible.
     */
    boolean hasHelp = false;
    /**
     * Footer inflated by initBottomTips; kept so the same instance can be removed again when a
     * refreshed list comes back empty.
     */
    private View moreRecruitView;//查看更多招工信息布局
    private boolean isCallPhone;//是否拨打过电话
    private CallPhoneNum callPhoneNum;//电话联系人相关
    /**
     * Set in fillData when the viewer's uid equals the publisher's uid; loadListData reads it to
     * pick the endpoint and result class, so fillData sets it before calling loadListData.
     */
    private boolean isMyCreate;//是否是我的发布


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the floating promotion for the "project_detail" slot, at most once per activity and
     * never after the user has closed it; only the first config entry is used.
     */
    private void showFloatBtn() {
        if (layoutFloat == null) {
            return;
        }
        if (!isLoadFloatBtn && !closeFloatBtn) {
            // 悬浮按钮 project_detail
            List<FloatWindowConfigNewBean> floatList = layoutFloat.getFloatList("project_detail");
            if (floatList != null && !floatList.isEmpty()) {
                isLoadFloatBtn = true;
                layoutFloat.initFloatWindow(floatList.get(0), 1);
                // The close listener sets the static flag, which hides the button for all later
                // instances as well.
                layoutFloat.setCloseBtnListener(() -> closeFloatBtn = true);
            }
        }
    }

    /**
     * fillData fills views that initView creates, including headView and the toolbar buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_detail);

        initData();
        initView();
    }

    /**
     * The pid must be read before getProDetail, because the request body is built from it.
     */
    private void initData() {
        pid = getIntent().getStringExtra("pid");
        getProDetail();

    }

    /**
     * Skipped when the header has not been inflated yet.
     */
    private void showWeChatTopTips() {
        if (headView != null) {
            WeChatViewLayoutView layoutWechat = headView.findViewById(R.id.layout_wechat);
            layoutWechat.initWeChatContent(3);
        }
    }

    /**
     * Line count of the address text before the time is appended; setAddressAndTime compares
     * against it after the next layout.
     */
    int lineCount = 0;

    /**
     * The header is inflated first so that the adapters can attach it later; the scroll listener
     * lets FloatWindowAnimUtils animate the floating layout while the list scrolls.
     */
    private void initView() {
        initHeadView();
        setTextTitle(R.string.recruit_detail);
        layoutFloat = findViewById(R.id.layout_float);
        btnStick = (TextView) findViewById(R.id.btn_stick);
        txtCollection = (TextView) findViewById(R.id.tv_Collection);
        tvComplaint = (TextView) findViewById(R.id.tv_complaint);
        txtShare = findViewById(R.id.tv_share);
        txtCollection.setOnClickListener(this);
        txtShare.setOnClickListener(this);
        tvComplaint.setOnClickListener(this);
        ListView listView = findViewById(com.torlanex.workerimpl.R.id.listView);
        listView.setOnScrollListener(new FloatWindowAnimUtils(layoutFloat, this));
    }

    /**
     * Sets the label on the header and bottom call buttons. Example: the stored flag is true and
     * the user has not contacted yet, so the label comes from R.string.call; if the flag is false
     * or the user has already contacted, the label is "立即联系他". The bottom button always copies the
     * header label.
     */
    private void initCallPhoneTips(boolean isContact) {
        boolean isShowCallPhone = (boolean) SPUtils.get(getApplicationContext(), "FIND_JOB_CALL_PHONE_CONFIG", false, "jlongg");
        TextView txtCallPhone = findHeadTextView(R.id.txt_call_phone);
        TextView txtBottomCallPhone = findViewById(R.id.txt_bottom_call_phone);
        if (!isShowCallPhone || isContact) {
            txtCallPhone.setText("立即联系他");
        } else {
            txtCallPhone.setText(R.string.call);
        }
        txtBottomCallPhone.setText(txtCallPhone.getText().toString());
    }

    /**
     * Inflated only once, with no parent, so the same view can later be added as the list header.
     */
    private void initHeadView() {
        if (headView == null) {
            headView = getLayoutInflater().inflate(R.layout.head_find_work_detail, null, false);
            imgFillRecruit = headView.findViewById(R.id.img_fill_recruit);
        }
    }

    /**
     * On the first call the header is added before setAdapter, and the adapter is built with the
     * given list, which may be null; later calls only swap the data. fillData calls it with null
     * so the header shows before the related list arrives.
     */
    private void setWorkAdapter(List<WorkInfoList> list) {
        ListView listView = (ListView) findViewById(com.torlanex.workerimpl.R.id.listView);
        if (workAdapter == null) {
            listView.addHeaderView(headView, null, false);
            workAdapter = new FindWorkAdapter(this, list, false, 3);
            workAdapter.setShowBackground(true);
            listView.setAdapter(workAdapter);
        } else {
            workAdapter.updateList(list);
        }
        initBottomTips(list, listView);

    }

    /**
     * Same pattern as setWorkAdapter, for the publisher's worker list; the browse uids are checked
     * only when the adapter is first created, not on later updates.
     */
    private void setWorkerAdapter(List<FindWokerList> list) {
        ListView listView = (ListView) findViewById(com.torlanex.workerimpl.R.id.listView);
        if (workerAdapter == null) {
            listView.addHeaderView(headView, null, false);
            WorkUtil.checkBrowseUids(list);
            workerAdapter = new FindWorkerAdapter(this, list, false);
            workerAdapter.setShowBackground(true);
            listView.setAdapter(workerAdapter);
        } else {
            workerAdapter.updateList(list);
        }
        initBottomTips(list, listView);
    }

    /**
     * Adds the "see more" footer and the section title once the list has items and no footer
     * exists yet, and removes both when a later list is null or empty. Example: fillData passes
     * null, so nothing changes; 5 items arrive, so the footer is added; a refresh returns 0 items,
     * so the footer is removed.
     */
    private void initBottomTips(List<?> list, ListView listView) {
        TextView txtTips1 = headView.findViewById(R.id.txt_tips1);
        View viewBottomDiver = headView.findViewById(R.id.view_bottom_diver);
        if (list != null && !list.isEmpty() && listView.getFooterViewsCount() == 0) {
            txtTips1.setText(isMyCreate ? "合适的工人" : "相关招工信息");
            txtTips1.setVisibility(View.VISIBLE);
            viewBottomDiver.setVisibility(View.VISIBLE);
            //查看更多招工信息布局
            moreRecruitView = getLayoutInflater().inflate(R.layout.more_recruit_info, null, false);
            TextView txtMoreTips = (TextView) moreRecruitView.findViewById(R.id.txt_more_tips);
            txtMoreTips.setText(isMyCreate ? "查看更多工人信息" : "查看更多招工信息");
            // For the publisher, the footer opens the main screen on its worker-search tab; for
            // anyone else it ends this screen with result 88, the same code that back navigation
            // sets.
            moreRecruitView.setOnClickListener(v -> {
                if (isMyCreate) {
                    //我的发布，查看更多工人
                    if (workInfo != null && workInfo.getProject() != null) {
                        Bundle bundle = new Bundle();
                        // work_type must be numeric text, or parseInt throws NumberFormatException
                        // inside the click handler.
                        WorkTypeListBean workTypeListBean = DBFactory.getWorkTypeListDbHelperImpl().queryThiredWorkType(Integer.parseInt(workInfo.getProject().getWork_type()), 3);
                        if (workTypeListBean != null) {
                            bundle.putString("select_work_type_name", workTypeListBean.getName());
                            bundle.putString("select_work_type_code", workTypeListBean.getClass_id() + "");
                        }
                        if (workInfo.getProject().getCity() != null) {
                            bundle.putString("select_city_name", workInfo.getProject().getCity().getCity_name());
                            bundle.putString("select_city_code", workInfo.getProject().getCity().getCity_no());
                        }
                        ActionStartUtils.actionStartToMain(this, "to_find_worker");
                    }
                } else {
                    setResult(88);
                    finish();
                }
            });
            listView.addFooterView(moreRecruitView);
        } else if ((list == null || list.isEmpty())&& listView.getFooterViewsCount() > 0&&moreRecruitView!=null) {
            txtTips1.setVisibility(View.GONE);
            viewBottomDiver.setVisibility(View.GONE);
            listView.removeFooterView(moreRecruitView);
        }
    }

    /**
     * Single dispatcher for the header, bottom bar and toolbar views, registered through
     * setOnClick or directly in initView and fillData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_wx_public:
                // accessLogin returns false when the user may not continue, and the tap then does
                // nothing.
                if (!AppPermissionDialogUtil.accessLogin(this, 3)) {
                    return;
                }
                // Bind status stored in preferences, defaulting to 0 when it has never been saved.
                int status = (Integer) SPUtils.get(this, "wechat_bind_status", 0, "jlongg");
                OpenWechatServiceActivity.actionStart(this, status, false);
                break;
            case R.id.txt_anti_fraud_guide:
                X5WebViewActivity.actionStart(this, "https://nm.web.example/help/hpDetail?id=223");
                break;
            case R.id.btn_bottom_call_phone:
            case R.id.layout_call_phone:
                // A post marked full (0) ignores call taps even if a call view is still visible.
                if (isFullTag == 0) {
                    return;
                }
                //电话
                FindWorkCallPhoneUtils.callPhone(this, pid, uid, null, isReport, null, 0, share, new FindWorkCallPhoneUtils.CallPhoneSuccessListener() {
                    @Override
                    public void callSuccess(String phone) {
                        isCallPhone = true;
                        getProDetail();
                    }

                    @Override
                    public void evaluateSuccess() {
                        setEvaluateSuccessStatus();
                        getProDetail();
                    }
                },isGather);
                break;
            case R.id.img_is_verified:
                //查看实名认证
                AuthDialogUtils.showVerifiedDialog(this);
                break;
            case R.id.img_is_commando:
                AuthDialogUtils.showAuthDialog(this, 2);
                break;
            case R.id.img_is_company_auth://公司认证
                // Falls back to the logged-in user's uid when the publisher is not known yet.
                AuthDialogUtils.toCompanyAuth(this, workInfo != null && workInfo.getPublish_user() != null ? workInfo.getPublish_user().getUid() : UclientApplication.getUid());
                break;
            case R.id.tv_Collection:
                if(!AppPermissionDialogUtil.accessLogin(this,3)){
                    return;
                }
                updateCollect();
                break;
            case R.id.tv_share://分享
                showShareDialog();

                break;
            case R.id.btn_stick:
                // A stuck post asks for confirmation before cancelling; a post that is not stuck
                // opens the stick screen with the post's city.
                if (isTrueStickInfo) {
                    DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(this, null, "取消置顶不会退还开工豆\n确定取消置顶吗？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                        @Override
                        public void clickLeftBtnCallBack() {

                        }

                        @Override
                        public void clickRightBtnCallBack() {
                            cancelStickStatus(pid);
                        }
                    });
                    dialog.setCloseIcon(true);
                    dialog.setCenterGravity();
                    dialog.setContentText(15, Color.parseColor("#666666"));
                    dialog.setLeftBtn(Color.parseColor("#666666"), 18);
                    dialog.setRightBtnSize(18);
                    dialog.show();
                } else {
                    ActionStartUtils.actionStartToStick(this, 1, pid, cityInfo.getCity_no(), cityInfo.getCity_name());
                }

                break;
            case R.id.btn_update:
                if (workInfo != null && workInfo.getProject() != null) {
                    ActionStartUtils.actionStartPerfectJob(this, workInfo.getProject().getPid());
                }
                break;
            case R.id.btn_fill_recruit://标记招满或者重新发布
                updateFullTag();
                break;
            case R.id.btn_delete:
                deletePro();
                break;
            case R.id.tv_to_map:
                //去地图
                if (workInfo != null && workInfo.getProject() != null && workInfo.getProject().getPro_location() != null && workInfo.getProject().getPro_location().length > 1 && workInfo.getProject().getPro_location()[0] > 0) {
                    ARouter.getInstance().build("/find/work/map").withString("address", workInfo.getProject().getPro_address()).withDouble("lat", workInfo.getProject().getPro_location()[1]).withDouble("lng", workInfo.getProject().getPro_location()[0]).navigation();
                }
                break;
            case R.id.layout_evaluate:
                //评价
                if (callPhoneNum != null) {
                    CallEvaluationDialog evaluationDialog = new CallEvaluationDialog(this, () -> {
                        //评价成功
                        setEvaluateSuccessStatus();
                        getProDetail();
                    }, pid, callPhoneNum.getNeed_comment_num(), callPhoneNum.getHave_comment_num(), isGather);
                    evaluationDialog.show();
                }
                break;
            case R.id.tv_complaint:
                if(!AppPermissionDialogUtil.accessLogin(this,3)){
                    return;
                }
                //举报
                if (!isCallPhone) {
                    CommonMethod.makeNoticeLong(getApplicationContext(), "请联系招工方，确认信息不真实后，再进行举报", false);
                } else if (!isReport) {
                    X5WebViewActivity.actionStart(this, "https://nm.web.example/report?key=" + pid);
                } else {
                    CommonMethod.makeNoticeLong(getApplicationContext(), "你已对该招工信息完成过举报", false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to cancel sticking for this post; on success it updates the flag and the
     * button label and broadcasts false so the page stays open. A failure leaves the state
     * unchanged.
     */
    private void cancelStickStatus(String pid) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("stick_way", "1");
        params.addBodyParameter("stick_type", "job");
        params.addBodyParameter("object_id", pid);
        CommonHttpRequest.commonRequest(this, "https://napi.service.example/foreman/operate-stick-info", Object.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                CommonMethod.makeNoticeLong(FindWorKDetailActivity.this, "取消置顶成功！", true);
                isTrueStickInfo = false;
                sendRefreshStatusBroadcast(false);
                initStickBtnInfo();
            }

            @Override
            public void onFailure(HttpException exception, String msg) {

            }
        });
    }

    /**
     * 招工信息状态修改
     *
     * @param isModifyData 是否修改数据，当删除招工时修改完页面关闭
     */
    private void sendRefreshStatusBroadcast(boolean isModifyData) {
        // Sent through LocalBroadcastManager, so only receivers in this process get the
        // "modify_recruit_status" action; the "BOOLEAN" extra is true only after a delete.
        Intent intent = new Intent("modify_recruit_status");
        intent.putExtra("BOOLEAN", isModifyData);
        LocalBroadcastManager.getInstance(FindWorKDetailActivity.this).sendBroadcast(intent);
    }

    /**
     * Broadcasts an action with no extras so other screens can react to a finished evaluation.
     */
    private void setEvaluateSuccessStatus() {
        Intent intent = new Intent("find_work_detail_eva_success");
        LocalBroadcastManager.getInstance(FindWorKDetailActivity.this).sendBroadcast(intent);
    }

    /**
     * Does nothing until fillData has stored the project's share data; while the dialog is open
     * the window is dimmed to half alpha.
     */
    private void showShareDialog() {
        if (share != null) {
            CustomShareDialog customShareDialog = new CustomShareDialog(this, true, true, share);
            customShareDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            BackGroundUtil.backgroundAlpha(this, 0.5f);
        }
    }

    /**
     * Runs on create and again after a call or evaluation succeeds; each success re-runs all of
     * fillData, and any failure closes the screen.
     */
    private void getProDetail() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getApplicationContext());
        params.addBodyParameter("pid", pid);
        CommonHttpRequest.commonRequest(this, "https://napi.service.example/foreman/pro-detail-active", WorkInfo.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack<WorkInfo>() {
            @Override
            public void onSuccess(WorkInfo result) {
                fillData(result);
            }

            @Override
            public void onFailure(HttpException exception, String msg) {
                finish();
            }
        });
    }


    /**
     * Picks the endpoint and the result class from isMyCreate, so the cast in onSuccess matches
     * the class that was requested; failures leave the list as it is.
     */
    private void loadListData() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getApplicationContext());
        params.addBodyParameter("pid", pid);

        CommonHttpRequest.commonRequest(this, isMyCreate ? "https://napi.service.example/foreman/find-recommend-helper-list" : "https://napi.service.example/foreman/pro-recommend-list", isMyCreate ? FindWokerList.class : WorkInfoList.class, CommonHttpRequest.OBJECT, params, false, new CommonHttpRequest.CommonRequestCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (isMyCreate) {
                    FindWokerList findWokerList = (FindWokerList) result;
                    if (findWokerList != null) {
                        //我的发布
                        setWorkerAdapter(findWokerList.getList());
                    }
                } else {
                    WorkInfoList workInfoList = (WorkInfoList) result;
                    if (workInfoList != null) {
                        setWorkAdapter(workInfoList.getList());
                    }
                }
            }

            @Override
            public void onFailure(HttpException exception, String msg) {

            }
        });
    }

    /**
     * Flips the collect state: a current value of 1 sends 0 and any other value sends 1. Example:
     * isCollectThisWork is 1, so status 0 is sent; on success the field becomes 0 and the "已取消收藏"
     * notice is shown.
     */
    private void updateCollect() {
        if (isCollectioning) {
            return;
        }
        isCollectioning = true;
        final int status = isCollectThisWork == 1 ? 0 : 1;
        RequestParams params = RequestParamsToken.getExpandRequestParams(getApplicationContext());
        params.addBodyParameter("list_type", "2");
        params.addBodyParameter("status", status + "");
        params.addBodyParameter("object_id", pid);
        CommonHttpRequest.commonRequest(this, "https://napi.service.example/user/operate-collect-record", BaseNetNewBean.class, CommonHttpRequest.LIST, params, false, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                isCollectThisWork = status;
                initCollectionStatus(true);
                // The guard is cleared on both success and failure, so the button works again
                // after any response.
                isCollectioning = false;
            }

            @Override
            public void onFailure(HttpException exception, String msg) {
                isCollectioning = false;
            }
        });
    }

    /**
     * 标记招满或者重新发布
     */
    private void updateFullTag() {
        if (workInfo == null || workInfo.getProject() == null) {
            return;
        }

        // This local variable hides the field and refers to the project, so the flag updates below
        // change the cached project object.
        WorkInfo workInfo = this.workInfo.getProject();
        //标记招满
        final int status = isFullTag == 0 || workInfo.getIs_expired() == 1 || workInfo.getIs_closed() == 1 ? 1 : 0;
        RequestParams params = RequestParamsToken.getExpandRequestParams(getApplicationContext());
        params.addBodyParameter("pid", pid);
        params.addBodyParameter("status", status + "");
        CommonHttpRequest.commonRequest(this, "https://napi.service.example/project/update-full-tag", BaseNetNewBean.class, CommonHttpRequest.LIST, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                if (status == 0) {
                    isFullTag = 0;
                    workInfo.setIs_expired(1);
                    workInfo.setIs_closed(1);
                } else {
                    isFullTag = 1;
                    workInfo.setIs_expired(0);
                    workInfo.setIs_closed(0);
                    if (status == 1) {
                        try {
                            // After a republish, matching local work-type records of type 5 are
                            // deleted; parse or database errors are swallowed so the broadcast and
                            // label update below still run.
                            int jobWorkType = Integer.parseInt(FindWorKDetailActivity.this.workInfo.getWork_type());
                            List<MyWorkTypeBean> myList = DBFactory.getWorkTypeListDbHelperImpl().queryMyWorkId(jobWorkType);
                            for (MyWorkTypeBean bean : myList) {
                                if (bean.getType() == 5) {
                                    DBFactory.getWorkTypeListDbHelperImpl().deleteMyWork(bean);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                // Other screens are told about the new state, and the button label and full-stamp
                // are redrawn from the updated flags.
                sendRefreshStatusBroadcast(false);
                initFullTagStatus();
            }

            @Override
            public void onFailure(HttpException exception, String msg) {

            }
        });
    }

    /**
     * Deletes only after confirmation; on success it broadcasts true, which tells listeners the
     * post is gone, and closes this screen.
     */
    private void deletePro() {
        new DialogLeftRightBtnConfirm(this, null, " 确认删除该招工信息？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickLeftBtnCallBack() {

            }

            @Override
            public void clickRightBtnCallBack() {
                RequestParams params = RequestParamsToken.getExpandRequestParams(getApplicationContext());
                params.addBodyParameter("pid", pid);
                CommonHttpRequest.commonRequest(FindWorKDetailActivity.this, "https://api.service.example/jlforemanwork/sliceproject", BaseNetNewBean.class, CommonHttpRequest.LIST, params, true, new CommonHttpRequest.CommonRequestCallBack<ArrayList<BaseNetNewBean>>() {

                    @Override
                    public void onSuccess(ArrayList<BaseNetNewBean> result) {
                        sendRefreshStatusBroadcast(true);
                        finish();
                    }

                    @Override
                    public void onFailure(HttpException exception, String msg) {

                    }
                });
            }
        }).show();
    }

    /**
     * Looks the id up in the header, not in the activity layout, so it needs initHeadView to have
     * run first.
     */
    private TextView findHeadTextView(int id) {
        return headView.findViewById(id);
    }

    /**
     * Fills the header and both bottom bars from a detail response, decides owner or viewer mode,
     * then requests the related list and applies the help texts and the address line. The my_info
     * part is read without a null check, so the response must include it.
     */
    private void fillData(WorkInfo workInfo) {
        this.workInfo = workInfo;
        if (workInfo != null) {
            WorkInfo project = workInfo.getProject();
            // The stick flag is recomputed on every refresh, so a stick change made elsewhere
            // shows up after the next fetch.
            if (project != null && project.getStick_info()!=null&& project.getStick_info().isTrueStick()) {
                isTrueStickInfo = true;
            } else {
                isTrueStickInfo = false;
            }
            WeChatCustomer config = workInfo.getConfig();
            if (config != null) {
                TextView txtTips = findHeadTextView(R.id.txt_tips);
                // The contact text is HTML and is rendered through Html.fromHtml.
                txtTips.setText(Html.fromHtml(config.getContact_us()));
                txtTips.setVisibility(View.VISIBLE);
            }
            WorkUserInfo userInfo = workInfo.getMy_info();
            View viewEvaluate = headView.findViewById(R.id.layout_evaluate);
            if (project != null) {
                this.cityInfo = workInfo.getProject().getCity();
                isGather = workInfo.getProject().getIs_collect();
                isFullTag = project.getIs_full_tag();
                this.share = project.getShare();
                TextViewEndShowMore txt_pro_title = (TextViewEndShowMore) findHeadTextView(R.id.txt_pro_title);
                txt_pro_title.setTextNoMore(project.getPro_title(), 1.5f);
                findHeadTextView(R.id.txt_message_publish_time).setText(String.format(getString(R.string.str_formate), project.getCreate_time_txt()));
                TextView tvLookMore = headView.findViewById(R.id.tv_look_more);
                TextViewEndShowMore txtWorkDesc = headView.findViewById(R.id.txt_work_desc);
                // The description is collapsed to the given limit, and the "look more" view lets
                // the user expand it.
                txtWorkDesc.setText(project.getPro_description(), 2.5f, tvLookMore);
                initWorkImg(project);
                if (!TextUtils.isEmpty(project.getSecond_level_worktype_name())) {
                    TextView tvSecondName = headView.findViewById(R.id.tv_second_work_name);
                    tvSecondName.setVisibility(View.VISIBLE);
                    tvSecondName.setText(project.getSecond_level_worktype_name());
                }
            }
            View viewCallPhone = headView.findViewById(R.id.layout_call_phone);//电话联系布局
            TextView txtTel = findHeadTextView(R.id.txt_tel);//电话
            View btnBottomCallPhone = findViewById(R.id.btn_bottom_call_phone);

            WorkUserInfo workUserInfo = workInfo.getPublish_user();
            if (workUserInfo != null) {
                IncludeJgjImgRoundeImageHashCodeTextLayout head_pic_view = headView.findViewById(R.id.img_head);
                head_pic_view.setView(workUserInfo.getHead_pic(), workUserInfo.getLinkman_name(), 0);
                findHeadTextView(R.id.txt_username).setText(workUserInfo.getLinkman_name());
                txtTel.setText(workUserInfo.getLinkman_phone());
                if (!TextUtils.isEmpty(workUserInfo.getActive_status_str())) {
                    findHeadTextView(R.id.tv_active_status).setText(workUserInfo.getActive_status_str());
                }
                uid = workUserInfo.getUid();
                View viewVerified = headView.findViewById(R.id.img_is_verified);
                TextView viewCommando = (TextView) headView.findViewById(R.id.img_is_commando);
                View viewCompanyAuth = headView.findViewById(R.id.img_is_company_auth);
                viewVerified.setVisibility(workUserInfo.getIs_verified() == 1 ? View.VISIBLE : View.GONE);
                // Role 2 shows the team size and role 3 shows the commando head count, both in the
                // badge; any other role hides the badge.
                switch (workUserInfo.getRole_type()) {
                    case 2://班组
                        viewCommando.setVisibility(View.VISIBLE);
                        viewCommando.setText(String.format(getString(R.string.str_formate), workUserInfo.getScale() + "人班组"));
                        break;
                    case 3://突击队
                        viewCommando.setVisibility(View.VISIBLE);
                        viewCommando.setText(String.format(getString(R.string.str_formate), workUserInfo.getCommando_person() + "人突击队"));
                        break;
                    default:
                        viewCommando.setVisibility(View.GONE);
                        break;
                }
                viewCompanyAuth.setVisibility(workUserInfo.getIs_company_auth() == 1 ? View.VISIBLE : View.GONE);
                setOnClick(viewVerified, viewCommando, viewCompanyAuth);

                // A full post hides the call views and turns the bottom button into a grey "full"
                // label; when the project has is_collect 1 the call views are left as they are.
                if (isFullTag == 0) {
                    //已招满
                    viewCallPhone.setVisibility(View.INVISIBLE);
                    txtTel.setVisibility(View.INVISIBLE);
                    btnBottomCallPhone.setBackground(getResources().getDrawable(R.drawable.draw_bg_dbdbdb_5radius, null));
                    findViewById(R.id.txt_bottom_call_phone).setVisibility(View.GONE);
                    findViewById(R.id.tv_fill).setVisibility(View.VISIBLE);
                } else if (project == null || project.getIs_collect() != 1) {
                    //是集约的就不能拨打电话了
                    viewCallPhone.setVisibility(View.VISIBLE);
                    btnBottomCallPhone.setVisibility(View.VISIBLE);
                }


            }
            // The complaint entry is shown only once the viewer has contacted the publisher
            // (is_contact 1).
            tvComplaint.setVisibility(userInfo.getCall_phone_num() != null && userInfo.getCall_phone_num().getIs_contact() == 1 ? View.VISIBLE : View.GONE);
            btnFillRecruit = findViewById(R.id.btn_fill_recruit);
            // Owner mode is chosen when the viewer's uid is not empty and equals the publisher's
            // uid; it swaps the viewer bottom bar for the edit, stick, full-tag and delete
            // buttons.
            if (workUserInfo != null && !TextUtils.isEmpty(userInfo.getUid()) && userInfo.getUid().equals(workUserInfo.getUid())) {
                //我的发布底部按钮
                findViewById(R.id.layout_other_bottom).setVisibility(View.GONE);
                setOnClick(findViewById(R.id.btn_update), btnStick, btnFillRecruit, findViewById(R.id.btn_delete));
                isMyCreate = true;
                viewCallPhone.setVisibility(View.INVISIBLE);
                txtTel.setVisibility(View.INVISIBLE);
                viewEvaluate.setVisibility(View.GONE);
                TextView txtTelMy = headView.findViewById(R.id.txt_tel_my);
                txtTelMy.setVisibility(View.VISIBLE);
                txtTelMy.setText(workUserInfo.getLinkman_phone());
                initStickBtnInfo();
                // While the pid is in the uncensored set, sharing and the owner bottom bar stay
                // hidden.
                boolean isShow = PublishRecruitTools.constainsUnCensor(pid);
                txtShare.setVisibility(isShow ? View.GONE : View.VISIBLE);
                findViewById(R.id.layout_my_bottom).setVisibility(isShow ? View.GONE : View.VISIBLE);
            } else {
                //别人的发布
                findViewById(R.id.layout_my_bottom).setVisibility(View.GONE);
                // In viewer mode the contact, report, collect and evaluate flags are copied from
                // my_info, and the collect and call labels are redrawn without a notice.
                setOnClick( btnBottomCallPhone);
                //显示需要评价
                viewEvaluate.setVisibility(userInfo.getCall_phone_num() != null && userInfo.getCall_phone_num().getIs_contact() == 1 && userInfo.getIs_evaluate() == 0 ? View.VISIBLE : View.GONE);
                isReport = userInfo.getIs_report() == 1;
                isCallPhone = userInfo.getCall_phone_num() != null && userInfo.getCall_phone_num().getIs_contact() == 1;
                isCollectThisWork = userInfo.getIs_keep();
                callPhoneNum = userInfo.getCall_phone_num();
                initCollectionStatus(false);
                initCallPhoneTips(userInfo.getCall_phone_num() != null && userInfo.getCall_phone_num().getIs_contact() == 1);
            }
            initFullTagStatus();
            setOnClick(viewCallPhone, viewEvaluate);
            // Passing null attaches the header at once; loadListData later fills the same adapter.
            if (isMyCreate) {
                setWorkerAdapter(null);
            } else {
                setWorkAdapter(null);
            }

            // Requested only after isMyCreate has been decided above, because it chooses the
            // endpoint.
            loadListData();
        }
        hasHelp = false;
        // When the stored JSON is empty, the previously parsed template is kept.
        String info = (String) SPUtils.get(getApplicationContext(), "work_refresh_data", "", "jlongg");
        if (!TextUtils.isEmpty(info)) {
            this.workTemplate = new Gson().fromJson(info, WorkTemplate.class);
        }
        if (this.workTemplate != null) {
            initHelpInfo();
            initWxPublicInfo();
        }
        // Without any help text both dividers are hidden; with help only line5 is made visible
        // here.
        if (hasHelp) {
            headView.findViewById(R.id.line5).setVisibility(View.VISIBLE);
        } else {
            headView.findViewById(R.id.line5).setVisibility(View.GONE);
            headView.findViewById(R.id.line4).setVisibility(View.GONE);
        }

        // With no address the map entry is hidden; it is clickable only when the location is
        // usable, matching the check in onClick.
        if (workInfo == null || workInfo.getProject() == null || TextUtils.isEmpty(workInfo.getProject().getPro_address())) {
            headView.findViewById(R.id.tv_to_map).setVisibility(View.GONE);
        } else {
            TextView txtMap = headView.findViewById(R.id.tv_to_map);
            if (workInfo.getProject().getPro_location() == null || workInfo.getProject().getPro_location().length < 2 || workInfo.getProject().getPro_location()[0] <= 0) {
                txtMap.setSelected(false);
            } else {
                txtMap.setSelected(true);
                txtMap.setOnClickListener(this);
            }
            workInfo.getProject().getCity();
            String address = workInfo.getProject().getPro_address();
            if (!TextUtils.isEmpty(address)) {
                txtMap.setText(address);
            }
            if (workInfo != null && workInfo.getProject() != null) {
                // create_time is in seconds and is multiplied by 1000 to get milliseconds for
                // DateUtil.
                setAddressAndTime(txtMap, DateUtil.getPublishTime(workInfo.getProject().getCreate_time() * 1000L));
            }
        }
    }

    /**
     * Puts the time after the address on the same line, or on a new line when it does not fit.
     * Example: the address fits on 1 line; after appending five spaces and the time the text lays
     * out on 2 lines, so it is rewritten with a line break. An empty address shows only the time,
     * in grey.
     */
    private void setAddressAndTime(TextView textView, String time) {
        String addressAndTime = textView.getText().toString();
        if (TextUtils.isEmpty(addressAndTime)) {
            textView.setText(time);
            textView.setTextColor(ContextCompat.getColor(this, com.hcs.library_base.R.color.color_999999));
            return;
        }
        // 地址与时间放在同一行，放不下时时间换行显示
        textView.post(() -> {
            lineCount = textView.getLineCount();
            String address = addressAndTime + "     " + time;
            textView.setText(Utils.setSelectedFontChangeColor(address, time, ContextCompat.getColor(this, com.hcs.library_base.R.color.color_999999)));
            textView.post(() -> {
                if (textView.getLineCount() > lineCount) {
                    String address2 = addressAndTime + "\r\n" + time;
                    textView.setText(Utils.setSelectedFontChangeColor(address2, time, ContextCompat.getColor(this, com.hcs.library_base.R.color.color_999999)));
                }
            });
        });
    }

    /**
     * Builds network image items from non-empty paths and shows them in a read-only grid; a tap
     * opens the zoom screen with the whole list and the tapped position. A null or empty image
     * list hides the grid.
     */
    private void initWorkImg(WorkInfo projectInfo) {
        GridView gridView = (GridView) headView.findViewById(com.torlanex.workerimpl.R.id.gridView);
        if (projectInfo.getNew_pro_image() != null && projectInfo.getNew_pro_image().size() > 0) {
            List<ImageItem> list = new ArrayList<>();
            ImageItem item = null;
            for (String path : projectInfo.getNew_pro_image()) {
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                item = new ImageItem();
                item.isNetPicture = true;
                item.imagePath = path;
                list.add(item);
            }
            SquaredImageAdapter adapter = new SquaredImageAdapter(this, null, list, 9);
            adapter.setShowAddIcon(false);
            adapter.setShowRemoveIcon(false);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BEAN", (Serializable) list);
                bundle.putInt("int_parameter", position);//传下标值
                Intent intent = new Intent(FindWorKDetailActivity.this, PhotoZoomActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            });
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Colours the replace_string part of the anti-fraud text in the primary colour and makes it
     * clickable; a null font entry leaves the view hidden.
     */
    private void initHelpInfo() {

        if (workTemplate.getAnti_fraud_font() != null) {
            TextView txtAntiFrsud = headView.findViewById(R.id.txt_anti_fraud_guide);
            txtAntiFrsud.setText(Utils.setSelectedFontChangeColor(workTemplate.getAnti_fraud_font().getContent(), workTemplate.getAnti_fraud_font().getReplace_string(), ContextCompat.getColor(this, com.torlanex.useri.R.color.scaffold_primary)));
            setOnClick(txtAntiFrsud);
            txtAntiFrsud.setVisibility(View.VISIBLE);
            hasHelp = true;
        }

    }

    /**
     * Same as initHelpInfo for the customer-service text, with the extra true argument passed to
     * the colouring helper.
     */
    private void initWxPublicInfo() {
        if (workTemplate.getWechat_customer_font() != null) {
            TextView txtWxPublic = headView.findViewById(R.id.txt_wx_public);
            txtWxPublic.setText(Utils.setSelectedFontChangeColor(workTemplate.getWechat_customer_font().getContent(), workTemplate.getWechat_customer_font().getReplace_string(), ContextCompat.getColor(this, com.torlanex.useri.R.color.scaffold_primary), true));
            setOnClick(txtWxPublic);
            txtWxPublic.setVisibility(View.VISIBLE);
            hasHelp = true;
        }
    }

    /**
     * Draws the collect button for state 0 or 1; any other value leaves it unchanged. Notices are
     * shown only when showTips is true, which is after a user toggle, not on load.
     */
    private void initCollectionStatus(boolean showTips) {
        //是否收藏   1 为是 0为否
        switch (isCollectThisWork) {
            case 0:
                txtCollection.setText(R.string.collection);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_un_collected);
                // setCompoundDrawables uses the drawable's bounds, so they must be set first or
                // the icon is drawn with empty bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                txtCollection.setCompoundDrawables(null, drawable, null, null);
                if (showTips) {
                    CommonMethod.makeNoticeLong(getApplicationContext(), "已取消收藏", true);
                }
                break;
            case 1:
                txtCollection.setText(R.string.cancel_collection);
                drawable = getResources().getDrawable(R.drawable.icon_collected);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                txtCollection.setCompoundDrawables(null, drawable, null, null);
                if (showTips) {
                    CommonMethod.makeNoticeLong(getApplicationContext(), "收藏成功，在我的收藏页中可查看", true);
                }
                break;
        }
    }

    /**
     * The label follows the same rule that updateFullTag uses to choose its status, so the text
     * always names the action a tap will send. btnFillRecruit is assigned in fillData, so this
     * runs only after a fillData call.
     */
    private void initFullTagStatus() {
        if (workInfo != null && workInfo.getProject() != null) {
            WorkInfo workInfo = this.workInfo.getProject();
            imgFillRecruit.setVisibility(isFullTag == 1 ? View.GONE : View.VISIBLE);
            //isFullTag 0:已招完 1:招聘中   workInfo.getIs_expired() 0:未过期  1:已过期 workInfo.getIs_closed() 0:未关闭  1：已关闭
            btnFillRecruit.setText(isFullTag == 0 || workInfo.getIs_expired() == 1 || workInfo.getIs_closed() == 1 ? "重新发布" : "已招满");
        }
    }

    /**
     * Label choice depends only on isTrueStickInfo, so any code that changes the flag calls this
     * afterwards.
     */
    private void initStickBtnInfo() {
        btnStick.setText(isTrueStickInfo ? R.string.cancel_stick : R.string.want_sticky);
    }

    /**
     * Registers this activity as the click listener of each given view; null entries are not
     * checked.
     */
    private void setOnClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Result 320 with data is passed to this screen's caller and the screen closes; 293 marks the
     * post as reported; 311 is passed on, marks the post as stuck and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==320  && data!=null){
            setResult(resultCode,data);
            finish();
        }else if (resultCode == 293) {
            isReport = true;
        }else if(resultCode==311  ){
            setResult(resultCode,data);
            isTrueStickInfo=true;
            initStickBtnInfo();
            finish();
        }
    }

    /**
     * Sets result 88, the same as onBackPressed, so the caller gets one code however the screen is
     * left.
     */
    @Override
    public void onFinish(View view) {
        setResult(88);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(88);
        super.onBackPressed();
    }

}
