/*
 * Routes a click on a home function tile for a group to the screen that tile stands for. onClick
 * debounces the click and checks login and the tile's enable flag. It then either opens one of
 * three keys directly or hands off to startBuyFunction, which maps a key to a native activity, an
 * ARouter route or a web page built from the group's ids, class type and names. A separate
 * purchase path starts in buyFunction, which fetches the group's service info asynchronously and
 * stores it for handle. handle then uses the status and remaining days to show a trial or expiry
 * dialog, offer purchase, or open the function. Those reminder dialogs save a flag through SPUtils
 * so each one appears once per group and threshold day.
 */
package com.dortario.listener;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.account.ui.activity.DeleteAddrListActivity;
import com.dortario.activity.TeamManagerActivity;
import com.dortario.activity.WeatherTablelActivity;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.activity.procloud.ProCloudActivity;
import com.dortario.application.UclientApplication;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.appserver.BuyAppServerInfo;
import com.dortario.common.home.FunctionModelList;
import com.dortario.common.home.FunctionSpecialModel;
import com.dortario.constance.GlobalVariable;
import com.dortario.dialog.CommentDialog;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.fragment.home.ConstanceFunction;
import com.dortario.functionmodule.ModuleType;
import com.dortario.mvvm.account.activity.OwnerAccountActivity;
import com.dortario.mvvm.account.activity.SupplierAccountActivity;
import com.dortario.mvvm.costanalyst.activity.ProjectCostAnalystActivity;
import com.dortario.mvvm.costanalyst.bean.CostAnalystBean;
import com.dortario.mvvm.invoice.activity.InvoiceManagementActivity;
import com.dortario.mvvm.labouraccount.activity.ProjectAccountActivity;
import com.dortario.mvvm.labouraccount.bean.LabourAccountBean;
import com.dortario.mvvm.payment_request.activity.PaymentRequestActivity;
import com.dortario.mvvm.personmanage.routerutil.PersonManageUtil;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.statistics.activity.CompanyTeamListSignManagerActivity;
import com.dortario.mvvm.statistics.activity.CompanyTeamSignManagerActivity;
import com.dortario.mvvm.statistics.activity.JGRecordStatisticsActivity;
import com.dortario.mvvm.statistics.activity.SignInStatisticsActivity;
import com.dortario.mvvm.unitinfo.activity.UnitInformationActivity;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppPermissionDialogUtil;
import com.dortario.util.CommonMethod;
import com.dortario.util.GroupMessageUtil;
import com.dortario.util.SPUtils;
import com.dortario.util.Utils;
import com.dortario.util.WebToNativeUtil;
import com.dortario.util.WebViewNavUtil;
import com.dortario.util.appserver.BuyAppServerUtil;
import com.dortario.util.common.CompanyAuthInfoUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.R;
import com.torlanex.lib.network.listener.CommonRequestCallBack;
import com.torlanex.lib.network.request.CommonsHttpRequest;
import com.torlanex.lib.network.util.RequestParamsToken;
import com.jz.common.repo.CommonCallServiceRepository;
import com.jz.workspace.ui.approval.activity.ApprovalSettingActivity;
import com.jz.workspace.ui.company.activity.RoleManagerActivity;
import com.jz.workspace.ui.labor.activity.CompanyLaborListActivity;
import com.jz.workspace.ui.labor.activity.LaborManagerActivity;
import com.jz.workspace.ui.labor.activity.LabourBusinessRuleSettingsActivity;
import com.jz.workspace.ui.project.activity.ProjectInfoCategoryActivity;
import com.jz.workspace.ui.project.activity.ProjectMemberManagerActivity;
import com.jz.workspace.utils.ProjectStatusUtil;
import com.selrivia.bean.PreEduBean;

import java.io.Serializable;
import java.util.Objects;

import org.xutils.http.RequestParams;

/**
 * 项目管理
 */
public class HomeProFunctionClickListener implements View.OnClickListener {
    /**
     * Context for every toast, dialog, request and navigation in this class; the constructor sets
     * it and nothing reassigns it.
     */
    private FragmentActivity activity;
    /**
     * Group whose id, class type, names, project id and company auth info feed every route;
     * onClick routes only when it is non-null with a non-empty group id.
     */
    private GroupDiscussionInfo info;
    /**
     * Tile model read for its enable flag, message, key, red-dot count, id and name. Branches in
     * startBuyFunction that write this.modelList read this field, not the method's parameter of
     * the same name.
     */
    private FunctionModelList modelList;
    /**
     * Read only by the "gn_lwfzf" branch, which shows nothing when this is null.
     */
    private FunctionSpecialModel functionSpecialModel;
    /**
     * Appended to the help page URL as module_id when the "gn_sysm" key is clicked.
     */
    private int modelId;
    /**
     * Copied from buyAppServerInfo in handle, then passed into every purchase call.
     */
    private int free_day;
    /**
     * Last successful result of buyFunction's request; handle returns without doing anything while
     * this is null.
     */
    private BuyAppServerInfo buyAppServerInfo;
    /**
     * Remaining days copied in handle. It chooses which reminder fires, appears in the dialog
     * text, and is part of two reminder preference keys, so each threshold day gets its own
     * once-only reminder.
     */
    private int expire_day;
    public boolean isTopClick;

    /**
     * Only stores the references; every later call reads these fields.
     */
    public HomeProFunctionClickListener(FragmentActivity activity, GroupDiscussionInfo info, FunctionModelList modelList, FunctionSpecialModel functionSpecialModel, int modelId) {
        this.activity = activity;
        this.info = info;
        this.modelList = modelList;
        this.functionSpecialModel = functionSpecialModel;
        this.modelId = modelId;
    }

    @Override
    public void onClick(View view) {
        // Reported to the analytics agent before any guard, so clicks rejected below are still
        // recorded.
        VdsAgent.onClick(this, view);
        // Drops a second tap that arrives too soon after the previous one, so a double tap cannot
        // open two screens.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Stops when AppPermissionDialogUtil.accessLogin returns false for this activity.
        if (!AppPermissionDialogUtil.accessLogin(activity, 3)) {
            return;
        }
        // A tile whose enable value is exactly "0" shows its own message and goes no further; any
        // other value, including null, passes on.
        if (modelList != null && TextUtils.equals(modelList.getEnable(), "0")) {
            CommonMethod.makeNoticeLong(activity.getApplicationContext(), modelList.getMsg(), false);
            return;
        }
        // Local copy of the field under the same name; the delayed lambda further down refers to
        // this.activity explicitly.
        final FragmentActivity activity = this.activity;

        // Routing needs a group with a non-empty id; without one the user is sent to create a
        // company instead.
        if (info != null && !TextUtils.isEmpty(info.getGroup_id())) {
            // A tile with an empty key does nothing on click.
            if (!TextUtils.isEmpty(modelList.getKey())) {
                // Clears the red dot only when the count is positive: the local count is set to 0
                // and GroupMessageUtil is told to update the dot for this group, class type and
                // key, so repeat clicks do not send the update again.
                if (modelList.getRed_num() > 0) {
                    modelList.setRed_num(0);
                    GroupMessageUtil.updateMsgRedCircle(info.getGroup_id(), info.getClass_type(), modelList.getKey(), false);
                }
                final String group_id = info.getGroup_id();
                final String class_type = info.getClass_type();
                final boolean isClosed = info.getIs_closed() == 1 ? true : false;
                final boolean is_super_man = UclientApplication.getUid().equals(info.getCreater_uid());
                // These three keys skip startBuyFunction, so its unauthorized-module redirect and
                // the saving of the project's company info do not happen for them. Two of the
                // three still gate on the company payment status.
                if (modelList.getKey().equals("gn_sz")
                        || modelList.getKey().equals("gn_gfjzl") ||
                        modelList.getKey().equals("gn_sysm")) {
                    switch (modelList.getKey()) {
                        // 模块设置
                        case "gn_sz":
                            if (CompanyAuthInfoUtil.checkPaymentStatus(activity, info.getCompany_auth_info())) {
                                TeamManagerActivity.actionStart(activity, info, isClosed, true);
                            }
                            break;
                        case "gn_gfjzl":
                            // Navigates with request code 1, so the result comes back to this
                            // activity's onActivityResult.
                            ARouter.getInstance().build("/standard/infomation/model").navigation(activity, 1);
                            break;
                        case "gn_sysm":
                            if (CompanyAuthInfoUtil.checkPaymentStatus(activity, info.getCompany_auth_info())) {
                                // The help URL ends with the module id, e.g. modelId 12 appends
                                // "&module_id=12".
                                X5WebViewActivity.actionStart(activity, "https://nm.builder.example/help?jgb=true" + "&module_id=" + modelId);
                            }
                            break;
                        default:
                            break;
                    }
                    // The handled keys return here, so they never reach startBuyFunction.
                    return;
                } else {
                    // Every other key is routed by startBuyFunction, which applies its own auth
                    // and module checks first.
                    startBuyFunction(modelList);
                }
            }
        } else {
            // Throttles the "create a company first" toast separately from the click debounce, so
            // repeated taps do not stack toasts and navigations.
            if (!Utils.isFastDoubleClickForNoCompany()) {
                CommonMethod.makeNoticeLong(this.activity, "请先创建企业", false);
                // Opens the create-company screen 2000 ms later, after the notice has been on
                // screen. The Handler is bound to the looper of the thread handling the click.
                new Handler().postDelayed(() -> ActionStartUtils.actionStartCreateCompanyGroup(this.activity), 2000);
            }
        }
    }

    /**
     * Loads the first page ("1", 20 per page) of the project's education list. When the list has
     * at least one item it opens "/teach/firststep" with the group and project ids. Otherwise it
     * opens "/teach/education" with the company id and class type as well.
     */
    private void getList(String pro_id) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity, "https://napi.builder.example/jgb-education/get-education-list");
        params.addBodyParameter("pro_id", pro_id);
        params.addBodyParameter("pg", "1");
        params.addBodyParameter("pagesize", 20);
        CommonsHttpRequest.commonRequest(activity, PreEduBean.class, false, params, true, new CommonRequestCallBack<PreEduBean>() {
            @Override
            public void onSuccess(PreEduBean list) {
                // A null response, a null list and an empty list all lead to the else branch.
                if (list != null && list.getList() != null && !list.getList().isEmpty()) {
                    ARouter.getInstance().build("/teach/firststep")
                            .withString("group_id", info.getGroup_id()).withString("pro_id", pro_id)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/teach/education")
                            .withString("pro_id", pro_id)
                            .withString("group_id", info.getGroup_id())
                            .withString("company_id", info.getBelong_company_id())
                            .withString("class_type", info.getClass_type())
                            .navigation();
                }
            }

            // On failure nothing opens and no message is shown.
            @Override
            public void onFailure(String s) {
            }
        });
    }

    /**
     * 购买功能
     */
    public void buyFunction(final boolean creatorAdmin, final FunctionModelList modelList) {
        // Asks for the group's service authorization info by class type and group id. On success
        // the result is stored in the field before handle reads it, so handle always sees this
        // response. creatorAdmin reaches handle as isOrganizeOwn. A failure ends the flow
        // silently.
        BuyAppServerUtil.getGroupAuthInfo(activity, info.getClass_type(), info.getGroup_id(), new CommonRequestCallBack<BuyAppServerInfo>() {
            @Override
            public void onSuccess(BuyAppServerInfo buyAppServerInfo) {
                HomeProFunctionClickListener.this.buyAppServerInfo = buyAppServerInfo;
                handle(creatorAdmin, modelList);
            }

            @Override
            public void onFailure(String s) {
            }
        });
    }

    /**
     * 按功能 key 打开对应的功能模块
     */
    private void startBuyFunction(final FunctionModelList modelList) {
        // Guards direct callers too; an empty key opens nothing.
        if (TextUtils.isEmpty(modelList.getKey())) {
            return;
        }

        //判断公司认证状态
        if (!CompanyAuthInfoUtil.checkPaymentStatus(activity, info.getCompany_auth_info())) {
            // When the company's payment status check fails, nothing is opened; what the user sees
            // is decided inside checkPaymentStatus.
            return;
        }

        // Modules that judgeJoinUnauthorizedModular rejects for this new key and company mode open
        // an introduction web page in place of the function.
        if (ProjectStatusUtil.INSTANCE.judgeJoinUnauthorizedModular(modelList.getNew_key(),GlobalVariable.isCompany())) {
            // 未授权的模块跳转到功能介绍页
            String url = String.format("%sintroduction?id=%s&status=%s&class_type=%s&group_id=%s&group_name=%s",
                    "https://h5.builder.example/", modelList.getHelp_id(), info.getCompany_auth_info().getStatus(),"company",
                    GlobalVariable.isCompany() ? GlobalVariable.getGroupId() : GlobalVariable.getBelongCompanyId(),
                    info.getGroup_name());
            // The introduction URL carries the tile's help id, the company auth status and the
            // literal class type "company". Its group id is this group's own id in company mode
            // and the belong company id otherwise; the group name is appended last.
            X5WebViewActivity.actionStart(activity, url);
            return;
        }

        // Saved globally before the switch, so it is stored even when the key falls to the default
        // toast.
        GlobalVariable.saveProjectCompanyInfo(info);
        String group_id = info.getGroup_id();
        String class_type = info.getClass_type();
        String pro_id = info.getPro_id();
        // A group of class type "company" is its own company, so its group id is used; any other
        // class type uses the belong company id. For example, class type "team" with belong
        // company "88" gives "88".
        String company_id = "company".equals(class_type) ? info.getGroup_id() : info.getBelong_company_id();
        // Kept in two forms: activities take the boolean, while URLs append the raw int, such as
        // "&close=1".
        boolean isClosed = info.getIs_closed() == 1 ? true : false;
        int is_closed = info.getIs_closed();
        // Across the branches below, a value of 1 is treated as admin or creator.
        int can_at_all = info.getCan_at_all();
        // True when the current uid equals the group creator's uid; within this method only the
        // "gn_qyb" branch reads it.
        final boolean is_super_man = UclientApplication.getUid().equals(info.getCreater_uid());
        // Each case opens one destination and breaks; a key not listed reaches the default toast.
        switch (modelList.getKey()) {
            case "gn_lwfzf":
                if (functionSpecialModel != null) {
                    // Shows the web address from functionSpecialModel inside the message; the
                    // right button copies that address and the left button is hidden.
                    DialogLeftRightBtnConfirm confirm = new DialogLeftRightBtnConfirm(activity, "劳务费支付系统",
                            "全国领先的建筑劳务支付体系\n使用支付宝与银行的支付体系\n多方准确核对工天\n实现劳务工资一键实名发放\n请用电脑登录："
                                    + functionSpecialModel.getXs_web_url(),
                            new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                                @Override
                                public void clickRightBtnCallBack() {
                                    //复制网址
                                    Utils.setClipboardFirstContent(activity, functionSpecialModel.getXs_web_url());
                                }

                                @Override
                                public void clickLeftBtnCallBack() {
                                }
                            })
                            .setRightBtnText("复制网址")
                            .setRightBtnTextColor(ContextCompat.getColor(activity, com.torlanex.workerimpl.R.color.white))
                            .setRightBtnSize(18)
                            .setBottomBg(activity.getDrawable(R.drawable.bg_bottom_eb4e4e_14radius))
                            .setLeftGone()
                            .setCloseIcon(true);
                    confirm.show();
                    // Each dialog shown in this class is also reported to the analytics agent
                    // right after show().
                    VdsAgent.showDialog((Dialog) confirm);
                }
                break;
            case "gn_lwryxydak":
                // The name comes from the constructor's model, or "" when that field is null.
                ActionStartUtils.actionStartLaborCreditRecordActivity(activity, this.modelList != null ? this.modelList.getName() : "");
                break;
            case "gn_kqqd":
                // The group info is converted into a sign base bean and passed as a serializable
                // extra under "BEAN"; the "gn_grqd" route passes it under "group_info".
                ARouter.getInstance().build("/signin_client/attendance_sign").withSerializable("BEAN", WebToNativeUtil.getSignBaseBean(info)).navigation();
                break;
            case "gn_grqd":
                ARouter.getInstance().build("/signin/pro_sign_list").withSerializable("group_info", WebToNativeUtil.getSignBaseBean(info)).navigation();
                break;
            case "gn_sjjy":
                // Asynchronous: which screen opens depends on whether getList's response has any
                // items.
                getList(this.info.getPro_id());
                break;
            case "gn_clgl":
                ARouter.getInstance().build("/material/manager")
                        .withSerializable("group_info", this.info)
                        .navigation();
                break;
            case "gn_sbgl":
                String jumpUrl = "https://h5.builder.example/" + "equipment?group_id=" + group_id + "&class_type="
                        + class_type + "&close=" + is_closed;
                X5WebViewActivity.actionStart(activity, jumpUrl);
                break;
            case "gn_wgw":
                String url = "https://nm.builder.example" + "/jgjview/mini-websit?group_name="
                        + com.torlanex.library.base.utils.Utils.encodeName(this.info.getGroup_name()) + "&group_id=" + group_id + "&class_type=" + class_type;
                X5WebViewActivity.actionStart(activity, url);
                break;
            case "gn_yp"://项目网盘
                ProCloudActivity.actionStart(activity, group_id, class_type, this.info.getGroup_name(), "0", isClosed);
                break;
            case "gn_xc":
                ActionStartUtils.actionStartPhotoAlbum(activity, group_id, this.info.getGroup_name(), class_type, can_at_all);
                break;
            case "gn_hy":
                // NetWorkRequest builds the conference URL from the class type, group id, closed
                // flag and group name.
                String conferenceUrl = NetWorkRequest.getConferenceUrl(class_type, group_id, is_closed, info.getGroup_name());
                X5WebViewActivity.actionStart(activity, conferenceUrl);
                break;
            case "gn_dhb":
                ActionStartUtils.actionStartTelephoneBook(activity, group_id, class_type, can_at_all);
                break;
            case "gn_sp":
                String jumpUrlApprove = NetWorkRequest.getApproveUrl(class_type, group_id, info.getGroup_name());
                X5WebViewActivity.actionStart(activity, jumpUrlApprove);
                break;
            case "gn_jsb":
                String finalGroup_id = group_id;
                String finalClass_type = class_type;
                // The notebook list opens only through checkGolangToken's callback; the lambda
                // returns null because that callback type expects a return value.
                CommonCallServiceRepository.checkGolangToken(finalGroup_id, finalClass_type, activity, () -> {
                    ARouter.getInstance().build("/notebook/list").navigation();
                    return null;
                });
                break;
            case "gn_tz":
                // These six keys open the same generic module screen and differ only in
                // ModuleType; all pass the id of the constructor's tile model.
                ActionStartUtils.actionStartFunctionModule(activity, info, ModuleType.NOTICE, this.modelList.getId());
                break;
            case "gn_jc":
                ActionStartUtils.actionStartFunctionModule(activity, info, ModuleType.INSPECT, this.modelList.getId());
                break;
            case "gn_rw":
                ActionStartUtils.actionStartFunctionModule(activity, info, ModuleType.TASK, this.modelList.getId());
                break;
            case "gn_zl":
                ActionStartUtils.actionStartFunctionModule(activity, info, ModuleType.QUALITY, this.modelList.getId());
                break;
            case "gn_aq":
                ActionStartUtils.actionStartFunctionModule(activity, info, ModuleType.SECURITY, this.modelList.getId());
                break;
            case "gn_gzrz":
                ActionStartUtils.actionStartFunctionModule(activity, info, ModuleType.JOURNAL, this.modelList.getId());
                break;
            case "gn_qyb":
                // Passes report status as is_report == 1 and grants management when the user is
                // the creator or can_at_all is 1.
                WeatherTablelActivity.actionStart(activity, group_id, class_type, info.getAll_pro_name(),
                        info.getIs_report() == 1, is_super_man || can_at_all == 1, isClosed, this.modelList.getId());
                break;
            case "finance-cost-estimate":
                // Fund-management pages go through WebViewNavUtil with a page path plus the class
                // type, group id, project id and group name.
                WebViewNavUtil.navigationToFundManagement(activity, "fundsManagement/costAnalysis", class_type, group_id, pro_id, info == null ? "" : info.getGroup_name());
                break;
            case "gn_skjh":
                // The collection and payment plans share the receivePayment page and differ only
                // in planType.
                X5WebViewActivity.actionStart(activity, "https://h5.builder.example/" + "receivePayment?&class_type=" + class_type
                        + "&company_id=" + company_id + "&group_id=" + group_id
                        + "&group_name=" + com.torlanex.library.base.utils.Utils.encodeName(this.info.getGroup_name())
                        + "&planType=collection"
                );
                break;
            case "gn_fkjh":
                X5WebViewActivity.actionStart(activity, "https://h5.builder.example/" + "receivePayment?&class_type="
                        + class_type + "&company_id=" + company_id + "&group_id=" + group_id + "&group_name="
                        + com.torlanex.library.base.utils.Utils.encodeName(this.info.getGroup_name()) + "&planType=payment");
                break;
            case "gn_cgdd":
                // Material pages pass the tile key itself as the page name to
                // navigationToMaterialH5.
                WebViewNavUtil.INSTANCE.navigationToMaterialH5(activity, "gn_cgdd", class_type, group_id, info.getGroup_name(), pro_id);
                break;
            case "gn_ckmk":
                WebViewNavUtil.INSTANCE.navigationToMaterialH5(activity, "gn_ckmk", class_type, group_id, info.getGroup_name(), pro_id);
                break;
            case "gn_bwjh":
                WebViewNavUtil.INSTANCE.navigationToMaterialH5(activity, "gn_bwjh", class_type, group_id, info.getGroup_name(), pro_id);
                break;
            case "gn_cgjh":
                WebViewNavUtil.INSTANCE.navigationToMaterialH5(activity, "gn_cgjh", class_type, group_id, info.getGroup_name(), pro_id);
                break;
            case "gn_zljh":
                WebViewNavUtil.INSTANCE.navigationToMaterialH5(activity, "gn_zljh", class_type, group_id, info.getGroup_name(), pro_id);
                break;
            case "gn_xyjh":
                WebViewNavUtil.INSTANCE.navigationToMaterialH5(activity, "gn_xyjh", class_type, group_id, info.getGroup_name(), pro_id);
                break;
            case "gn_wzlb":
                WebViewNavUtil.INSTANCE.navigationToMaterialH5(activity, "gn_wzlb", class_type, group_id, info.getGroup_name(), pro_id);
                break;
            case "gn_wz_cate":
                WebViewNavUtil.INSTANCE.navigationToMaterialH5(activity, "gn_wz_cate", class_type, group_id, info.getGroup_name(), pro_id);
                break;
            case "gn_rkmk":
                WebViewNavUtil.INSTANCE.navigationToMaterialH5(activity, "gn_rkmk", class_type, group_id, info.getGroup_name(), pro_id);
                break;
            case "gn_kcmk":
                WebViewNavUtil.INSTANCE.navigationToMaterialH5(activity, "gn_kcmk", class_type, group_id, info.getGroup_name(), pro_id);
                break;
            case "gn_xmsk":
                ARouter.getInstance().build("/mvvm/receive_payment/record").navigation();
                break;
            case "gn_fksq":
                PaymentRequestActivity.startAction(activity, group_id, class_type);
                break;
            case "gn_jg":
                // Opens the calendar only after checkGolangToken's callback, with request code 1.
                // Role is 1 when can_at_all is 1. When can_at_all is 0, role is 3 if the recorder
                // labour group list is null or empty and 2 otherwise. Any other value gives 0. For
                // example, can_at_all 0 with two recorder groups gives role 2.
                CommonCallServiceRepository.checkGolangToken(group_id, class_type, activity, () -> {
                    ARouter.getInstance().build("/account/calendar/home")
                            .withString("pid", pro_id)
                            .withString("group_id", group_id)
                            .withString("company_id", company_id)
                            .withString("pro_name", info.getPro_name())
                            .withString("group_name", info.getGroup_name())
                            .withString("classType", class_type)
                            .withString("USERNAME", info.getReal_name())
                            .withInt("role", can_at_all == 1 ? 1 : can_at_all == 0 ? ((info.getRecorder_labour_group() == null || info.getRecorder_labour_group().isEmpty()) ? 3 : 2) : 0)
                            .withBoolean("is_admin_or_creator", can_at_all == 1)
                            .withSerializable("array", (Serializable) info.getRecorder_labour_group())
                            .navigation(activity, 1);
                    return null;
                });
                break;
            case "gn_bzgl":
            case "gn_new_lwbz":
                // Two keys share this screen; the bundle is built from the whole group info.
                LaborManagerActivity.start(new GroupIdBean(info).createBundleInner(), can_at_all == 1);
                break;
            case "gn_new_lwryxydak":
                CompanyLaborListActivity.start(new GroupIdBean(info).createBundleInner());
                break;
            case "gn_lwbz":
                ARouter.getInstance().build("/labor/group").withBoolean("is_admin_or_creator", can_at_all == 1).navigation();
                break;
            case "gn_jiangc":
                String bonusHost = "https://h5.builder.example/";
                String bonusParams = "group_id=" + group_id
                        + "&class_type=" + class_type
                        + "&group_name=" + com.torlanex.library.base.utils.Utils.encodeName(info.group_name)
                        + "&pro_id=" + pro_id
                        + "&belong_company_id=" + company_id;


                // The bonus page URL is the host plus "my/bonus?" plus the query string above; the
                // project id is also passed as a separate argument.
                X5WebViewActivity.actionStart(activity, bonusHost + "my/bonus?" + bonusParams, pro_id);
                break;
            case "gn_lwpj"://劳务管理-评价
                ARouter.getInstance().build("/labor/evaluate").withString("pro_id", pro_id)
                        .withString("group_id", group_id)
                        .withBoolean("is_admin_or_creator", can_at_all == 1)
                        .navigation();
                break;
            case "gn_lwsm":
                // No second value is passed, and DELETE_FOR_REGULAR selects the delete mode of
                // that list.
                ActionStartUtils.actionStartDeleteAccountMember(activity, pro_id, null, can_at_all == 1, DeleteAddrListActivity.DELETE_FOR_REGULAR);
                break;
            case "gn_lwtz":
                // Company groups open the routed account page with class type and group id as
                // "BEAN" and "BEAN1". Team groups open ProjectAccountActivity with a filled bean.
                // Any other class type opens nothing.
                if ("company".equals(class_type)) {
                    ARouter.getInstance().build("/mvvm/labour/activity/labour_account_activity")
                            .withString("BEAN", class_type)
                            .withString("BEAN1", group_id)
                            .navigation();
                } else if ("team".equals(class_type)) {
                    LabourAccountBean bean = new LabourAccountBean();
                    bean.setClass_type(class_type);
                    bean.setGroup_id(group_id);
                    ProjectAccountActivity.start(bean);
                }
                break;
            case "gn_xmys":
                // The same class type and group id are passed both as the page owner and as the
                // project.
                ARouter.getInstance().build("/mvvm/cost_budget/cost_budget_of_project")
                        .withString("key_class_type_of_page_owner", class_type)
                        .withString("key_group_id_of_page_owner", group_id)
                        .withString("key_class_type_of_project", class_type)
                        .withString("key_group_id_of_project", group_id)
                        .navigation();
                break;
            case "gn_ysgl":
                ARouter.getInstance().build("/mvvm/cost_budget/cost_budget_of_company")
                        .withString("key_class_type", class_type)
                        .withString("key_group_id", group_id)
                        .navigation();
                break;
            case "gn_bgqz":
                ARouter.getInstance().build("/mvvm/changevisa/change_visa")
                        .withString("class_type", class_type)
                        .withString("group_id", group_id)
                        .navigation();
                break;
            case "gn_htgl":
                ARouter.getInstance().build("/mvvm/contract/contract_list").navigation();
                break;
            case "gn_hzdw":
                UnitInformationActivity.start(activity, class_type, group_id);
                break;
            case "gn_fpgl":
                InvoiceManagementActivity.startAction(group_id, class_type);
                break;
            case "gn_gyszk":
                SupplierAccountActivity.startAction(activity, group_id, class_type, 2);
                break;
            case "gn_jfzk":
                OwnerAccountActivity.startAction(activity, group_id, class_type, 1);
                break;
            case "gn_cbfx":
                // Same split as the account ledger above: company goes through ARouter with string
                // extras, team through a bean, and other class types open nothing.
                if ("company".equals(class_type)) {
                    ARouter.getInstance().build("/mvvm/cost/activity/cost_analyst_activity")
                            .withString("BEAN", class_type)
                            .withString("BEAN1", group_id)
                            .navigation();
                } else if ("team".equals(class_type)) {
                    CostAnalystBean bean = new CostAnalystBean();
                    bean.setClass_type(class_type);
                    bean.setGroup_id(group_id);
                    ProjectCostAnalystActivity.start(bean);
                }
                break;
            case "gn_jdgl":
                ActionStartUtils.actionStartScheduleManageListActivity(activity);
                break;
            case "gn_bxyjz":// 资金管理-报销与借支
                WebViewNavUtil.navigationToFundManagement(activity, "fundsManagement/reimbursement", class_type, group_id, pro_id, info == null ? "" : info.getGroup_name());
                break;
            case "gn_smtjn":
                ARouter.getInstance().build("/mvvm/labour_realname/statistics_page")
                        .withString("class_type", class_type)
                        .withString("group_id", group_id)
                        .withString("company_id", company_id)
                        .withString("group_name", info.getGroup_name())
                        .navigation();
                break;
            case "gn_smdjn":
                ARouter.getInstance().build("/mvvm/labour_realname/registration_page")
                        .withString("class_type", class_type)
                        .withString("group_id", group_id)
                        .withString("pro_id", pro_id)
                        .withString("company_id", company_id)
                        .withString("group_name", info.getGroup_name())
                        .navigation();
                break;
            case "gn_new_jxfp":
                WebViewNavUtil.navigationToFundManagement(activity, "fundsManagement/invoice", class_type, group_id, pro_id, info.getGroup_name());
                break;
            case "gn_new_cnfk":
                WebViewNavUtil.navigationToFundManagement(activity, "fundsManagement/tellerPayment", class_type, group_id, pro_id, info.getGroup_name());
                break;
            case "gn_new_cnsk":
                WebViewNavUtil.navigationToFundManagement(activity, "fundsManagement/tellerCollection", class_type, group_id, pro_id, info.getGroup_name());
                break;
            case "gn_new_zcjs":
                // Expense and income settlement share one page; the query value class=1 here and
                // class=2 below selects which.
                WebViewNavUtil.navigationToFundManagement(activity, "fundsManagement/settlement?class=1", class_type, group_id, pro_id, info.getGroup_name());
                break;
            case "gn_new_srjs":
                WebViewNavUtil.navigationToFundManagement(activity, "fundsManagement/settlement?class=2", class_type, group_id, pro_id, info.getGroup_name());
                break;
            case "gn_new_htgl":
                WebViewNavUtil.navigationToFundManagement(activity, "fundsManagement/contract", class_type, group_id, pro_id, info.getGroup_name());
                break;
            case "gn_new_ysgl":
                // 如果是项目就传项目预算详情，如果是企业就传预算列表
                if (Objects.equals(class_type, "team")) {
                    WebViewNavUtil.navigationToFundManagement(activity, String.format("fundsManagement/projectBudget/projectBudgetDetail?projectId=%s", group_id), class_type, group_id, pro_id, info.getGroup_name());
                } else {
                    WebViewNavUtil.navigationToFundManagement(activity, "fundsManagement/projectBudget", class_type, group_id, pro_id, info.getGroup_name());
                }

                break;
            case "gn_new_szmx":
                WebViewNavUtil.navigationToFundManagement(activity, "fundsManagement/incomeExpenditureDetail", class_type, group_id, pro_id, info.getGroup_name());
                break;
            case "gn_new_jfzk":
                WebViewNavUtil.navigationToFundManagement(activity, "fundsManagement/partyAAndSupplierAccounts?accountType=partA", class_type, group_id, pro_id, info.getGroup_name());
                break;
            case "gn_new_gyszk":
                WebViewNavUtil.navigationToFundManagement(activity, "fundsManagement/partyAAndSupplierAccounts?accountType=supplier", class_type, group_id, pro_id, info.getGroup_name());
                break;
            case "eoa-approval-manage":
                // The approval management page gets the group name, or "" when info is null.
                X5WebViewActivity.actionStart(activity, "https://h5.builder.example/"
                        + String.format("applyform/managementApproval?class_type=%s&group_id=%s&group_name=%s",
                        class_type, group_id, info != null ? info.getGroup_name() : ""));
                break;
            case "gn_qyqdgl":
                // "gn_qdgl" below opens this same activity with the same arguments.
                CompanyTeamSignManagerActivity.start(activity, class_type, group_id);
                break;
            case "gn_qdtj":
                SignInStatisticsActivity.start(activity, class_type, group_id, pro_id);

                break;
            case "gn_jgtj":
                JGRecordStatisticsActivity.start(activity, class_type, group_id);
                break;
            case "gn_qdgl":
                CompanyTeamSignManagerActivity.start(activity, class_type, group_id);
                break;
            case "gn_xmqdgl":
                //项目签到管理
                CompanyTeamListSignManagerActivity.start(activity, class_type, group_id);
                break;
            case "gn_kqzkqqd":
                // 班组进入签到传 "2"，其余传 "1"
                if (info.getClass_type().equals("laborGroup")) {
                    ConstanceFunction.startSign("2");  // 签到
                } else {
                    ConstanceFunction.startSign("1");
                }
                break;
            case "gn_ywgzsz":
                LabourBusinessRuleSettingsActivity.start(new GroupIdBean(info).createBundleInner());
                break;
            case "gn_xmzc":
                ActionStartUtils.actionStartToExpenditure(activity, class_type, group_id);
                break;
            case "gn_clcg":
                ActionStartUtils.actionStartMaterialPurchaseListActivity(activity);
                break;
            case "gn_cygl":
            case "gn_zzjg"://组织框架
                // Company groups use the person-management screen; every other class type opens
                // the project member manager with the derived company id.
                if ("company".equals(class_type)) {
                    PersonManageUtil.jumpToPersonManage(activity, group_id, class_type);
                } else {
                    ProjectMemberManagerActivity.start(group_id, class_type, company_id);
                }
                break;
            case "gn_xxflsz"://项目分类
                ProjectInfoCategoryActivity.start(group_id, class_type, company_id);
                break;
            case "gn_jsgl":
                //角色管理
                RoleManagerActivity.start(group_id, class_type, company_id);
                break;
            case "gn_ywspsz":
                //审批设置
                ApprovalSettingActivity.start(group_id, class_type, info.getGroup_name(), company_id, "team".equals(class_type) ? ApprovalSettingActivity.ENTRY_PROJECT : ApprovalSettingActivity.ENTRY_COMPANY);
                break;
            default:
                // Unknown keys show a "feature temporarily unavailable" toast and open nothing.
                CommonMethod.makeNoticeLong(activity.getApplicationContext(), "当前功能暂时无法使用～", false);
                break;
        }
    }

    /**
     * 对购买弹框判断状态
     */
    private void handle(boolean isOrganizeOwn, FunctionModelList modelList) {
        // Without fetched service info nothing happens; buyFunction fills the field just before
        // calling this.
        if (buyAppServerInfo == null) {
            return;
        }
        int status = buyAppServerInfo.getStatus();
        // Both day counts are copied into fields before any dialog method runs, because those
        // methods read them for their text, preference keys and purchase calls.
        expire_day = buyAppServerInfo.getExpire_day();
        free_day = buyAppServerInfo.getFree_day();

        // The status picks the flow. Status 0 is the free period for owners, 1 and 3 block
        // non-owners, 2 reminds owners near expiry, and any other value does nothing.
        switch (status) {
            case 0:
                // For owners, more than 5 days left gives the first-click dialog, exactly 5 or 1
                // gives the free-period reminder, and anything else opens the function. For
                // example, 7 shows the welcome dialog, 5 shows the reminder, and 3 opens directly.
                // Non-owners always open.
                if (isOrganizeOwn) {
                    // 免费使用流程
                    if (expire_day > 5) {
                        // 只在第一次点击时弹提示
                        freeFirstClickDialog(modelList);
                    } else if (expire_day == 5 || expire_day == 1) {
                        freeTimeSoonOver(modelList);
                    } else {
                        startBuyFunction(modelList);
                    }
                } else {
                    startBuyFunction(modelList);
                }
                break;
            case 1:
            case 3:
                if (isOrganizeOwn) {
                    // Owners go straight to the purchase flow with the current status and free
                    // days; the function is not opened.
                    BuyAppServerUtil.getBuyAppServerInfo(activity, 1
                            , free_day, status, info.getGroup_name(), info.getClass_type(), info.getGroup_id(), null);
                } else {
                    // Non-owners only see the expiry notice and cannot open the function.
                    timeOver();
                }
                break;
            case 2:
                if (isOrganizeOwn) {
                    // Owners are reminded only on exactly 15 or 1 days left, e.g. 14 opens
                    // directly; non-owners always open.
                    if (expire_day == 15 || expire_day == 1) {
                        // 即将过期提示
                        timeSoonOver(modelList);
                    } else {
                        startBuyFunction(modelList);
                    }
                } else {
                    startBuyFunction(modelList);
                }
                break;
            default:
                break;
        }
    }

    //使用时间到期，暂时无法使用
    private void timeOver() {
        // The group name inside the message is drawn in red. This dialog stores no flag, so it
        // appears on every click while the status lasts.
        String content = info.getGroup_name() + "使用时间已到期，如需继续使用，请联系项目创建者或管理员购买";
        CommentDialog dialog = new CommentDialog.Builder(activity)
                .setSingleButton(true)
                .setCloseable(true)
                .setTipsVisibility(false)
                .setContentText(Utils.setSelectedFontChangeColor(content, info.getGroup_name(), Color.parseColor("#eb4e4e")))
                .setContentGravity(Gravity.CENTER)
                .setClickDismiss(true)
                .setSingleDivVisibility(true)
                .setSingleButtonTextColor(com.torlanex.useri.R.color.scaffold_primary)
                .setSingleButtonText("我知道了")
                .addDrawableShapeListener((attribute, drawableConstraintLayout, drawableShape) -> {
                    // Sets the dialog's background shape to white.
                    drawableShape.setSolid(activity.getResources().getColor(com.torlanex.workerimpl.R.color.white));
                })
                .build();
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }

    //即将到期，提示
    private void timeSoonOver(FunctionModelList modelList) {
        // The flag key joins the group id, "timeSoonOver" and the day count, in the "jlongg"
        // store. Group "42" at 15 days uses "42timeSoonOver15", so the 15-day and 1-day reminders
        // are tracked apart.
        boolean isShow = (boolean) SPUtils.get(activity, info.getGroup_id() + "timeSoonOver" + expire_day, false, "jlongg");
        if (!isShow) {
            String content = info.getGroup_name() + "\n" + expire_day + "天后即将到期\n如需继续使用请立即购买项目";
            CommentDialog dialog = new CommentDialog.Builder(activity)
                    .setSingleButton(false)
                    .setCloseable(true)
                    .setTipsVisibility(false)
                    .setContentText(Utils.setSelectedFontChangeColor(content, info.getGroup_name(), Color.parseColor("#eb4e4e")))
                    .setContentGravity(Gravity.CENTER)
                    .setClickDismiss(true)
                    .setLeftText("暂不购买")
                    .setRightText("立即购买")
                    .setRightButtonTextColor(com.torlanex.useri.R.color.scaffold_primary)
                    .build();
            dialog.show();
            VdsAgent.showDialog((Dialog) dialog);
            // The left button opens the function; the right button starts the purchase flow with
            // status 0.
            dialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
                @Override
                public void onLeftButtonClick(View view) {
                    //打开此功能
                    startBuyFunction(modelList);
                }

                @Override
                public void onRightButtonClick(View view) {
                    //购买项目管理
                    BuyAppServerUtil.getBuyAppServerInfo(activity, 1, free_day, 0,
                            info.getGroup_name(), info.getClass_type(), info.getGroup_id(), null);
                }
            });
            // The flag is written right after the dialog is shown, whatever button is pressed, so
            // closing the dialog also counts as seen.
            SPUtils.put(activity, info.getGroup_id() + "timeSoonOver" + expire_day, true, "jlongg");
        } else {
            //打开此功能
            startBuyFunction(modelList);
        }
    }

    //仅第一次点击时提示，福利免费使用,并且免费使用天数大于5天
    private void freeFirstClickDialog(FunctionModelList modelList) {
        // The key has no day count and uses SPUtils' default store rather than "jlongg", so this
        // dialog appears once per group for good.
        boolean isShow = (boolean) SPUtils.get(activity, info.getGroup_id() + "freeFirstClickDialog", false);
        if (!isShow) {
            // The red phrase passed below must appear word for word in this text, which is why
            // both are built from the same expire_day.
            String content = "本次发版更新了劳务管理、劳务实名、项目管理等方面的功能，现平台赠送" + expire_day + "天的免费使用时间，赶快去试试吧～";
            CommentDialog dialog = new CommentDialog.Builder(activity)
                    .setTitleText("示例应用最新版本上线啦！")
                    .setCloseable(true)
                    .setSingleButton(false)
                    .setContentVisibility(false)
                    .setTipsText(Utils.setSelectedFontChangeColor(content, expire_day + "天的免费使用时间", Color.parseColor("#EB4E4E")))
                    .setLeftText("立即购买")
                    .setRightText("我知道了")
                    .setRightButtonTextColor(com.torlanex.useri.R.color.scaffold_primary)
                    .build();
            dialog.show();
            VdsAgent.showDialog((Dialog) dialog);
            // On this first click the function is never opened: the left button buys and the right
            // button only dismisses.
            dialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
                @Override
                public void onLeftButtonClick(View view) {
                    //购买项目管理
                    BuyAppServerUtil.getBuyAppServerInfo(activity, 1, free_day, 0,
                            info.getGroup_name(), info.getClass_type(), info.getGroup_id(), null);
                }

                @Override
                public void onRightButtonClick(View view) {

                }
            });
            // Set after showing, so the next click on this group goes straight to the function.
            SPUtils.put(activity, info.getGroup_id() + "freeFirstClickDialog", true);
        } else {
            //打开此功能
            startBuyFunction(modelList);
        }
    }


    //免费使用时间即将到期，提示
    private void freeTimeSoonOver(FunctionModelList modelList) {
        // Key example: group "42" uses "42freeTimeSoonOver5" at 5 days and "42freeTimeSoonOver1"
        // at 1 day, so each threshold shows once.
        boolean isShow = (boolean) SPUtils.get(activity, info.getGroup_id() + "freeTimeSoonOver" + expire_day, false, "jlongg");
        if (!isShow) {
            String content = info.getGroup_name() + "\n" + expire_day + "天后免费使用时间即将到期\n如需继续使用请立即购买项目";
            CommentDialog dialog = new CommentDialog.Builder(activity)
                    .setSingleButton(false)
                    .setCloseable(true)
                    .setTipsVisibility(false)
                    .setContentText(Utils.setSelectedFontChangeColor(content, info.getGroup_name(), Color.parseColor("#eb4e4e")))
                    .setContentGravity(Gravity.CENTER)
                    .setClickDismiss(true)
                    .setLeftText("暂不购买")
                    .setRightText("立即购买")
                    .setRightButtonTextColor(com.torlanex.useri.R.color.scaffold_primary)
                    .build();
            dialog.show();
            VdsAgent.showDialog((Dialog) dialog);
            // Same buttons as the paid-period reminder: left opens the function, right buys with
            // status 0.
            dialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
                @Override
                public void onLeftButtonClick(View view) {
                    //打开此功能
                    startBuyFunction(modelList);
                }

                @Override
                public void onRightButtonClick(View view) {
                    //购买项目管理
                    BuyAppServerUtil.getBuyAppServerInfo(activity, 1, free_day, 0,
                            info.getGroup_name(), info.getClass_type(), info.getGroup_id(), null);
                }
            });
            // Stored as soon as the dialog shows, so any later click at this day count opens the
            // function directly.
            SPUtils.put(activity, info.getGroup_id() + "freeTimeSoonOver" + expire_day, true, "jlongg");
        } else {
            //打开此功能
            startBuyFunction(modelList);
        }
    }

}
