/*
 * Static entry points for the workspace's fixed shortcuts, plus the requests that load and save
 * the function list. Each shortcut reads the current group from GlobalVariable and returns quietly
 * when that group or the top activity is missing. Some shortcuts navigate by ARouter path, and
 * others open an in-app web page or activity. The load and save calls take the group explicitly
 * and post group_id and class_type through the shared request helper.
 */
package com.dortario.fragment.home;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.TeamManagerActivity;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelGroup;
import com.dortario.common.home.FunctionModelList;
import com.dortario.constance.GlobalVariable;
import com.dortario.network.NetWorkRequest;
import com.jz.common.global.AppGlobal;
import com.jz.sign.bean.LaborGroupInfo;
import com.torlanex.lib.network.listener.CommonRequestCallBack;
import com.torlanex.lib.network.request.CommonsHttpRequest;
import com.torlanex.lib.network.util.RequestParamsToken;
import com.torlanex.library.base.utils.Utils;

import org.xutils.http.RequestParams;

import java.util.List;

/**
 * 工作台顶部固定入口（报表、看板、审批、设置、签到）：都作用于当前的企业或项目（GlobalVariable 的当前组），
 * 从最上层的页面打开。
 */
public class ConstanceFunction {

    /**
     * 报表：企业为企业项目汇总报表，项目为项目数据报表
     */
    public static void startActionReport() {
        GroupDiscussionInfo info = GlobalVariable.getCurrentInfo();
        if (info == null) {
            return;
        }
        // The web path is relative, and only group_name goes through Utils.encodeName; the ids and
        // class_type are appended raw. For example, group_id 100 and class_type "company" give
        // "...?group_id=100&class_type=company&...". The whole info object also travels as
        // group_info.
        ARouter.getInstance().build("/open/webview")
                .withString("web_url", "jgjview/project-report-new?group_id=" + info.getGroup_id() + "&class_type=" + info.getClass_type()
                        + "&creater_uid=" + info.getCreater_uid() + "&pro_id=" + info.getPro_id() + "&group_name=" + Utils.encodeName(info.getGroup_name()))
                .withSerializable("group_info", info)
                .navigation();
    }

    /**
     * 看板
     */
    public static void launchDashboard() {
        Activity activity = AppGlobal.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // Reads the group fields through separate GlobalVariable getters rather than
        // getCurrentInfo, so only the top activity is checked here.
        X5WebViewActivity.actionStart(activity, "https://h5.builder.example/" + "dashboard?class_type=" + GlobalVariable.getClassType()
                + "&group_id=" + GlobalVariable.getGroupId() + "&group_name=" + Utils.encodeName(GlobalVariable.getGroupName()));
    }

    /**
     * 审批
     */
    public static void startApproval() {
        Activity activity = AppGlobal.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // NetWorkRequest.getApproveUrl assembles the approval address from the same three group
        // values.
        X5WebViewActivity.actionStart(activity, NetWorkRequest.getApproveUrl(GlobalVariable.getClassType(), GlobalVariable.getGroupId(), GlobalVariable.getGroupName()));
    }

    /**
     * 设置：当前企业或项目的模块设置
     */
    public static void startSetting() {
        Activity activity = AppGlobal.getInstance().getTopActivity();
        GroupDiscussionInfo info = GlobalVariable.getCurrentInfo();
        if (activity == null || info == null) {
            return;
        }
        // An is_closed value of 1 is passed as the closed flag; any other value, 0 included,
        // counts as open.
        TeamManagerActivity.actionStart(activity, info, info.getIs_closed() == 1, true);
    }

    /**
     * 签到，type 班组为 "2"，其余为 "1"
     */
    public static void startSign(String type) {
        GroupDiscussionInfo info = GlobalVariable.getCurrentInfo();
        if (info == null) {
            return;
        }
        LaborGroupInfo laborGroupInfo = new LaborGroupInfo();
        laborGroupInfo.class_type = info.getClass_type();
        laborGroupInfo.group_id = info.getGroup_id();
        // A company's own group id is its company id; for any other class type the owning
        // company's id is used, so a project with belong_company_id "88" gets company_id "88".
        laborGroupInfo.company_id = "company".equals(info.getClass_type()) ? info.getGroup_id() : info.getBelong_company_id();
        laborGroupInfo.pro_id = info.getPro_id();
        ARouter.getInstance().build("/sign_impl/sign_in_tab")
                .withSerializable("BEAN1", laborGroupInfo)
                .withString("type", type)
                .navigation();
    }

    /**
     * 企业或项目的功能分组（工作台、全部功能、编辑功能共用）
     */
    public static void loadFunctionGroups(Activity activity, GroupDiscussionInfo info, CommonRequestCallBack<List<FunctionModelGroup>> callBack) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity, NetWorkRequest.GET_INDEX_LIST_NEW);
        // info must not be null; the reply reaches callBack as a list of FunctionModelGroup.
        params.addBodyParameter("group_id", info.getGroup_id());
        params.addBodyParameter("class_type", info.getClass_type());
        CommonsHttpRequest.commonRequest(activity, FunctionModelGroup.class, true, params, false, callBack);
    }

    /**
     * 保存编辑后的功能：每个分组按顺序的分组id，及其开启的功能id（逗号分隔，按排序）
     */
    public static void saveFunctionGroups(Activity activity, GroupDiscussionInfo info, List<FunctionModelGroup> groups, CommonRequestCallBack<Object> callBack) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity, NetWorkRequest.HOME_SET_FUNCTION);
        params.addBodyParameter("group_id", info.getGroup_id());
        params.addBodyParameter("class_type", info.getClass_type());
        StringBuilder menuIds = new StringBuilder();
        StringBuilder functionIds = new StringBuilder();
        for (FunctionModelGroup group : groups) {
            // Ids are joined in list order with commas and no trailing comma. Groups 1 (functions
            // 5 and 6) and 2 (no use_function) give menu_ids "1,2" and function_ids "5,6", and an
            // empty list sends two empty strings.
            menuIds.append(menuIds.length() > 0 ? "," : "").append(group.getId());
            if (group.getUse_function() != null) {
                for (FunctionModelList function : group.getUse_function()) {
                    functionIds.append(functionIds.length() > 0 ? "," : "").append(function.getId());
                }
            }
        }
        params.addBodyParameter("menu_ids", menuIds.toString());
        params.addBodyParameter("function_ids", functionIds.toString());
        CommonsHttpRequest.commonRequest(activity, Object.class, false, params, true, callBack);
    }
}
