/*
 * Static launchers for the app's screens. Each one either builds an Intent, fills extras under the
 * key strings its target reads, and starts it (sometimes for a result), or hands off to the
 * target's own start helper. Launchers that use setClassName resolve the target only at run time,
 * so a renamed activity fails with ActivityNotFoundException when started. Generic keys such as
 * "BEAN", "STRING" and "int_parameter" mean different things for different targets, so a change
 * must follow the target, not the other launchers. Some launchers read the current group from
 * GlobalVariable when called.
 */
package com.dortario.util;

import java.util.List;
public class ActionStartUtils {
    /** Opens the account flow of the project's group for the dates in array, filtered by flowOption. */
    public static void actionStartFlow(android.app.Activity activity, int role, String pro_id, String group_id, String[] array, com.dortario.common.FlowOption flowOption) {
        // FlowOption travels under "BEAN", so the target must read it back under that key and with
        // the same type.
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, "com.dortario.account.ui.activity.FlowAccountActivity");
        intent.putExtra("pro_id", pro_id);
        intent.putExtra("group_id", group_id);
        intent.putExtra("role", role);
        intent.putExtra("array", array);
        intent.putExtra("BEAN", flowOption);
        activity.startActivity(intent);
    }
    /** 工资调整记录：记工的 record_id 与项目 pro_id */
    public static void actionStartActForAccountModify(android.app.Activity activity, String recordId, String proId) {
        android.content.Intent intent = new android.content.Intent(activity, com.dortario.account.ui.activity.AccountModifyHistoryActivity.class);
        intent.putExtra("record_id", recordId);
        // pro_id is sent as an int here. proId must be a decimal string such as "42"; null or
        // other text throws NumberFormatException and no screen opens.
        intent.putExtra("pro_id", Integer.parseInt(proId));
        activity.startActivity(intent);
    }
    /** 黑名单：当前企业或项目的黑名单，范围由该页按GlobalVariable自定 */
    public static void actionStartBlacklistActivity(android.app.Activity activity) {
        // No extras are passed; BlacklistActivity decides its own scope.
        activity.startActivity(new android.content.Intent(activity, com.dortario.mvvm.blacklist.activity.BlacklistActivity.class));
    }
    /** 记工统计：项目 proId、班组 groupId 在流水所选条件 flowOption 下的统计 */
    public static void actionStartStatistics(String proId, String groupId, com.dortario.common.FlowOption flowOption) {
        // Uses the application context, so no calling activity is needed.
        android.content.Context context = com.dortario.application.UclientApplication.getContext();
        android.content.Intent intent = new android.content.Intent(context, com.dortario.account.ui.activity.AccountStatisticsActivity.class);
        intent.putExtra("pro_id", proId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("BEAN", flowOption);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, or the
        // platform throws.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * 添加班组成员：是否多选、项目id、班组id、class_type（"laborGroup"，班组id即其group_id）、已有成员（其uid与电话不再可选）；
     * 添加后该页以289返回
     */
    public static void actionStartActForAddAddr(android.app.Activity activity, boolean isMultipartPerson, String proId, String groupId, String classType, java.util.List<com.dortario.common.JgjAddrList> memberList, boolean arg6) {
        // The existing members become comma-separated lists, e.g. uids 7 and 9 give "7,9". A null
        // memberList gives two empty strings.
        StringBuilder uids = new StringBuilder();
        StringBuilder tels = new StringBuilder();
        if (memberList != null) {
            for (com.dortario.common.JgjAddrList member : memberList) {
                uids.append(uids.length() == 0 ? "" : ",").append(member.getUid());
                tels.append(tels.length() == 0 ? "" : ",").append(member.getTelephone());
            }
        }
        // groupId is passed both inside the bundle and as its own argument. The bundle uses the
        // three-argument createBundle overload, which carries proId.
        com.dortario.mvvm.laborteam.activity.TeamMemberActivity.startAction(activity,
                com.dortario.mvvm.receive_payment.bean.GroupIdBean.createBundle(groupId, classType, proId), isMultipartPerson, groupId, uids.toString(), tels.toString());
    }
    /** Opens the member removal list of the project (or of one labour group); deleteType 0 removes group members, 1 is the real-name list. */
    public static void actionStartDeleteAccountMember(android.app.Activity activity, String pro_id, String group_id, boolean isAdminOrCreator, int deleteType) {
        // Names the activity by string and sends the two flags under their own keys.
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, "com.dortario.account.ui.activity.DeleteAddrListActivity");
        intent.putExtra("pro_id", pro_id);
        intent.putExtra("group_id", group_id);
        intent.putExtra("is_admin_or_creator", isAdminOrCreator);
        intent.putExtra("delete_type", deleteType);
        // Request code 1 is also used by several other launchers here, so a caller that starts
        // more than one of them must tell the results apart another way.
        activity.startActivityForResult(intent, 1);
    }
    /** 记工：date为记工的那天（DateTime），为空时记今天 */
    public static void actionStartActForAccount(android.app.Activity activity, Object date, String proId, String groupId, boolean isAdminOrCreator, com.dortario.common.LaborGroupInfo laborGroupInfo) {
        android.content.Intent intent = new android.content.Intent(activity, com.dortario.account.ui.activity.AccountActivity.class);
        // date must be Serializable or null, else the cast throws ClassCastException. Only date
        // reaches AccountActivity, under "BEAN".
        intent.putExtra("BEAN", (java.io.Serializable) date);
        activity.startActivity(intent);
    }
    /** The same entry screen for no particular labour group. */
    public static void actionStartActForAccount(android.app.Activity activity, Object date, String proId, String groupId, boolean isAdminOrCreator) {
        // Delegates with a null LaborGroupInfo.
        actionStartActForAccount(activity, date, proId, groupId, isAdminOrCreator, null);
    }
    public static void actionStartToMyCard(android.app.Activity activity) {
    }
    /** 发布找活：填写找活名片 */
    public static void actionStartPublishWorker(android.app.Activity activity) {
        // Starts the target with no extras.
        activity.startActivity(new android.content.Intent(activity, com.dortario.mvvm.job.PerfectFindWorkerInfoActivity.class));
    }
    /** 创建企业 */
    public static void actionStartCreateCompanyGroup(android.app.Activity activity) {
        // Hands off to CreateCompanyActivity's own start helper.
        com.dortario.mvvm.company.CreateCompanyActivity.actionStart(activity);
    }
    /** 劳务人员信用档案：title 为功能名，作标题 */
    public static void actionStartLaborCreditRecordActivity(android.app.Activity activity, Object title) {
        // title may be any object; String.valueOf turns it into the "title" extra, e.g. an Integer
        // 3 becomes "3".
        activity.startActivity(new android.content.Intent(activity, com.dortario.account.ui.activity.LaborCreditRecordActivity.class).putExtra("title", String.valueOf(title)));
    }
    /** Opens the phone book of the company or project. */
    public static void actionStartTelephoneBook(android.app.Activity activity, String group_id, String class_type, int can_at_all) {
        // This target reads "classType" in camel case, unlike the "class_type" key used by
        // DeleteMemberActivity.
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, "com.torlanex.telephonebook.activity.TelephoneBookActivity");
        intent.putExtra("group_id", group_id);
        intent.putExtra("classType", class_type);
        intent.putExtra("can_at_all", can_at_all);
        activity.startActivity(intent);
    }
    /** 日程列表（jgb/get-schedule-list） */
    public static void actionStartScheduleManageListActivity(android.app.Activity activity) {
        // Hands off to PlanScheduleActivity.start with no arguments.
        com.dortario.mvvm.plan_schedule.activity.PlanScheduleActivity.start(activity);
    }
    /** 项目支出：该项目/公司（class_type、group_id）的支出记录列表 */
    public static void actionStartToExpenditure(android.app.Activity activity, String classType, String groupId) {
        // Passes classType before groupId, the order ExpenditureListActivity.startAction takes.
        com.dortario.mvvm.proexpenditure.activity.ExpenditureListActivity.startAction(activity, classType, groupId);
    }
    /** 收款分析：该项目/公司的收款按项目查看 */
    public static void launchReceiveManageAnalysis(android.app.Activity activity, String groupId, String classType) {
        // Uses the two-argument createBundle, so no project id goes along, unlike the add-member
        // launcher.
        com.dortario.mvvm.receive_payment.activity.ReceivePaymentProjectShowActivity.startAction(activity,
                com.dortario.mvvm.receive_payment.bean.GroupIdBean.createBundle(groupId, classType));
    }
    /** 材料采购列表：当前项目/公司（GlobalVariable）的采购申请 */
    public static void actionStartMaterialPurchaseListActivity(android.app.Activity activity) {
        // Starts the target with no extras; it finds its own scope.
        activity.startActivity(new android.content.Intent(activity, com.dortario.mvvm.materialpurchase.activity.MaterialPurchaseListActivity.class));
    }
    /** 添加（isEdit 为 false）或修改材料 material（MaterialList.Detail）；保存后以 RESULT_OK 返回 */
    public static void actionStartEditMaterialActivity(android.app.Activity activity, boolean isEdit, com.dortario.common.GroupDiscussionInfo groupInfo, Object material) {
        android.content.Intent intent = new android.content.Intent(activity, com.dortario.material.EditMaterialActivity.class);
        // isEdit goes under "BOOLEAN" and the material under "BEAN". material must be Serializable
        // or null, or the cast throws.
        intent.putExtra("BOOLEAN", isEdit);
        intent.putExtra("group_info", groupInfo);
        intent.putExtra("BEAN", (java.io.Serializable) material);
        // Request code 1; the editor's RESULT_OK tells the caller to reload.
        activity.startActivityForResult(intent, 1);
    }
    public static void actionStartRemoveBlacklistRecordActivity(android.app.Activity activity, int flag) {
        // Opens the removal record list by class name, with flag under "int_parameter".
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, "com.dortario.mvvm.blacklist.activity.RemoveBlacklistRecordActivity");
        intent.putExtra("int_parameter", flag);
        activity.startActivity(intent);
    }
    /** 修改名称：group_id、classType、当前名称、模式（见ModifyCompanyInfoActivity，2为企业名称）；保存后以4返回 */
    public static void actionStartUpdateGroupInfo(android.app.Activity activity, String groupId, String classType, String currentName, int type) {
        android.content.Intent intent = new android.content.Intent(activity, com.dortario.mvvm.company.ModifyCompanyInfoActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("classType", classType);
        // The current name travels under "STRING" and the mode under "int_parameter".
        intent.putExtra("STRING", currentName);
        intent.putExtra("int_parameter", type);
        activity.startActivityForResult(intent, 1);
    }
    /** 删除成员：企业 group_id、class_type；删除后以 1 返回 */
    public static void actionStartDeleteMember(android.app.Activity activity, String groupId, String classType, boolean arg3) {
        // This target reads "class_type" with an underscore.
        android.content.Intent intent = new android.content.Intent(activity, com.dortario.account.ui.activity.DeleteMemberActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("class_type", classType);
        // Request code 1.
        activity.startActivityForResult(intent, 1);
    }
    /** 选择公司成员的下一级部门：部门id、选择类型、是否注册、最多人数、标题、已有手机号、成员列表类型、排除的uid */
    public static void actionStartCompanyMemberNextLevelActivity(android.app.Activity activity, int departmentId, int type, boolean isRegister, int max, Object title, String existTelephone, int memberListType, String excludeUserIds) {
        // Here "int_parameter" is the department, "int_parameter1" the choice type and
        // "int_parameter2" the maximum. The multi-select launcher below uses the same keys for
        // other values.
        android.content.Intent intent = new android.content.Intent(activity, com.dortario.mvvm.company.CompanyMemberNextLevelActivity.class);
        intent.putExtra("int_parameter", departmentId);
        intent.putExtra("int_parameter1", type);
        intent.putExtra("BOOLEAN", isRegister);
        intent.putExtra("int_parameter2", max);
        // A null title stays null instead of becoming text.
        intent.putExtra("STRING1", title == null ? null : String.valueOf(title));
        intent.putExtra("STRING2", existTelephone);
        intent.putExtra("choose_member_type", memberListType);
        intent.putExtra("STRING", excludeUserIds);
        activity.startActivity(intent);
    }
    /** 选择公司成员（单选）：已选uid、选择类型、标题、是否注册，其余取默认 */
    public static void actionStartCompanyMemberSingleActivity(android.app.Activity activity, String uids, int type, String title, boolean isRegister) {
        // Fills department 0, no often-chosen entry, and no class type, group or exclusion list.
        actionStartCompanyMemberSingleActivity(activity, uids, 0, type, title, isRegister, false, null, null, null);
    }
    /** 同上，带工程/公司id、class_type与排除的uid */
    public static void actionStartCompanyMemberSingleActivity(android.app.Activity activity, String uids, int type, String title, boolean isRegister, String groupId, String classType, String excludeUserIds) {
        // The public overload takes groupId before classType, but the private one takes classType
        // first; the call swaps them so each lands on its own key.
        actionStartCompanyMemberSingleActivity(activity, uids, 0, type, title, isRegister, false, classType, groupId, excludeUserIds);
    }
    /** 下级部门：部门id、已选uid、选择类型、标题、是否注册 */
    public static void actionStartCompanyMemberSingleActivity(android.app.Activity activity, String uids, int departmentId, int type, String title, boolean isRegister) {
        // Same defaults as the five-argument form, but with a department id.
        actionStartCompanyMemberSingleActivity(activity, uids, departmentId, type, title, isRegister, false, null, null, null);
    }
    /**
     * Adds group, class type and exclusions to the department form; the arguments are swapped into
     * the private order as above.
     */
    public static void actionStartCompanyMemberSingleActivity(android.app.Activity activity, String uids, int departmentId, int type, String title, boolean isRegister, String groupId, String classType, String excludeUserIds) {
        // Passes false for isNeedAddOftenChoose.
        actionStartCompanyMemberSingleActivity(activity, uids, departmentId, type, title, isRegister, false, classType, groupId, excludeUserIds);
    }
    /**
     * Lets the caller choose isNeedAddOftenChoose, with no exclusion list.
     */
    public static void actionStartCompanyMemberSingleActivity(android.app.Activity activity, String uids, int departmentId, int type, String title, boolean isRegister, boolean isNeedAddOftenChoose, String classType, String groupId) {
        // Delegates with a null exclusion list.
        actionStartCompanyMemberSingleActivity(activity, uids, departmentId, type, title, isRegister, isNeedAddOftenChoose, classType, groupId, null);
    }
    /** The extras CompanyMemberSingleActivity reads. */
    private static void actionStartCompanyMemberSingleActivity(android.app.Activity activity, String uids, int departmentId, int type, String title, boolean isRegister,
                                                               boolean isNeedAddOftenChoose, String classType, String groupId, String excludeUserIds) {
        // Every public overload ends here. These keys are the whole contract with
        // CompanyMemberSingleActivity.
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, "com.dortario.mvvm.company.CompanyMemberSingleActivity");
        intent.putExtra("STRING", uids);
        intent.putExtra("int_parameter", departmentId);
        intent.putExtra("int_parameter1", type);
        intent.putExtra("STRING1", title);
        intent.putExtra("BOOLEAN", isRegister);
        intent.putExtra("BOOLEAN1", isNeedAddOftenChoose);
        // Class type and group go under "key_"-prefixed keys here, not the plain "group_id" used
        // elsewhere.
        intent.putExtra("key_class_type", classType);
        intent.putExtra("key_group_id", groupId);
        intent.putExtra("exclude_user_id", excludeUserIds);
        activity.startActivity(intent);
    }
    /** 回到首页，打开jumpTo对应的页签（见AppMainActivity） */
    public static void actionStartToMain(android.app.Activity activity, String jumpTo) {
        android.content.Intent intent = new android.content.Intent(activity, com.dortario.activity.AppMainActivity.class);
        intent.putExtra(com.jz.common.constance.IntentConstance.CHANGE_APP_NAVIGATION_STRING, jumpTo);
        // With CLEAR_TOP and SINGLE_TOP, an existing AppMainActivity has the screens above it
        // finished and gets the intent in onNewIntent instead of being recreated. That path must
        // read jumpTo too.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
    /** 选择材料：已选材料id、是否单选、来源（1预警加入材料）；单选结果以296返回"BEAN" */
    public static void actionStartChooseMaterialActivity(android.app.Activity activity, java.util.ArrayList<java.lang.Integer> materialIdList, boolean isSingle, int formType) {
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, "com.dortario.mvvm.materialpurchase.activity.ChooseMaterialActivity");
        // The ids go as an Integer ArrayList under "array", isSingle under "BOOLEAN" and the
        // source under "int_parameter".
        intent.putIntegerArrayListExtra("array", materialIdList);
        intent.putExtra("BOOLEAN", isSingle);
        intent.putExtra("int_parameter", formType);
        // Request code 1.
        activity.startActivityForResult(intent, 1);
    }
    public static void actionStartPublishRecruit(android.app.Activity activity, boolean arg1, boolean arg2) {
    }
    /** 找活筛选：requestCode 为请求码（1工种，2地区），地区时带上已选城市 cityCode；选定后以 1364/1365 返回 */
    public static void actionStartWorkFilterActivity(android.app.Activity activity, int requestCode, int findWorkType, int workTypeLevel, String cityCode, boolean isWorkType) {
        android.content.Intent intent = new android.content.Intent(activity, com.dortario.work.ui.activity.FindWorkFilterActivity.class);
        intent.putExtra("find_work_type", findWorkType);
        // city_code is only sent for an area filter (isWorkType false).
        if (!isWorkType) {
            intent.putExtra("city_code", cityCode);
        }
        // The caller's own requestCode is used, so the result comes back tagged 1 or 2 as passed
        // in.
        activity.startActivityForResult(intent, requestCode);
    }
    /** 完善招工信息：招工 pid；保存后以 320 返回 */
    public static void actionStartPerfectJob(android.app.Activity activity, String pid) {
        // The pid travels under "id". Request code 1.
        activity.startActivityForResult(new android.content.Intent(activity, com.dortario.work.ui.activity.PerfectJobActivity.class).putExtra("id", pid), 1);
    }
    /** 水印照片：当前企业或项目的签到水印照片 */
    public static void actionStartAllWatermarkPictureActivity(android.app.Activity activity) {
        com.torlanex.library.base.bean.SignBaseBean bean = new com.torlanex.library.base.bean.SignBaseBean();
        // The group is read from GlobalVariable at call time, so it follows whichever company or
        // project is current.
        bean.setGroup_id(com.dortario.constance.GlobalVariable.getGroupId());
        bean.setClass_type(com.dortario.constance.GlobalVariable.getClassType());
        bean.setGroup_name(com.dortario.constance.GlobalVariable.getGroupName());
        com.dortario.mvvm.signin.activity.GroupPicturesActivity.start(activity, bean);
    }
    /** 添加黑名单：项目id，以及已选定的工人（null时在页面里选班组、工人）；成功后以321返回，成员页据此刷新 */
    public static void actionStartAddBlacklistActivity(android.app.Activity activity, String proId, com.dortario.common.JgjAddrList worker) {
        android.content.Intent intent = new android.content.Intent(activity, com.dortario.mvvm.blacklist.activity.AddBlacklistActivity.class);
        intent.putExtra("pro_id", proId);
        // worker may be null and is still put under "BEAN"; the target then lets the user pick a
        // group and worker.
        intent.putExtra("BEAN", worker);
        // Both add-blacklist overloads use 321, so the caller handles either result the same way.
        activity.startActivityForResult(intent, 321);
    }
    /** 添加企业黑名单：企业id；在页面里依次选项目、班组、工人 */
    public static void actionStartAddBlacklistActivity(android.app.Activity activity, String groupId) {
        android.content.Intent intent = new android.content.Intent(activity, com.dortario.mvvm.blacklist.activity.AddBlacklistActivity.class);
        // Only group_id is sent; the absence of pro_id and "BEAN" is what sets this screen apart
        // from the project overload.
        intent.putExtra("group_id", groupId);
        activity.startActivityForResult(intent, 321);
    }
    /** 记账详情：记录id、项目id */
    public static void actionStartActForAccountDetail(android.app.Activity activity, String recordId, int proId) {
        android.content.Intent intent = new android.content.Intent(activity, com.dortario.account.ui.activity.AccountDetailActivity.class);
        intent.putExtra("record_id", recordId);
        // pro_id is sent here as a String, while the salary-change launcher sends it as an int;
        // each target reads its own type.
        intent.putExtra("pro_id", String.valueOf(proId));
        activity.startActivity(intent);
    }
    /** Opens one labour evaluation, fetched there by its id. */
    public static void actionStartLaborEvaluateDetailActivity(android.app.Activity activity, String pro_id, String group_id, String id) {
        android.content.Intent intent = new android.content.Intent();
        // Opened by class name; the detail is fetched there by "id". Request code 1.
        intent.setClassName(activity, "com.dortario.account.ui.activity.LaborEvaluateDetailActivity");
        intent.putExtra("pro_id", pro_id);
        intent.putExtra("group_id", group_id);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, 1);
    }
    /**
     * 企业服务：购买套餐页，列出企业的套餐（GROUP_GET_PACKAGE_LIST），status 为企业服务的状态（1 免费期已到期）
     */
    public static void launchCompanyServerPage(android.app.Activity activity, Integer status, int source, String companyId) {
        // Builds token-bearing xUtils parameters for GROUP_GET_PACKAGE_LIST; class_type is always
        // "company".
        org.xutils.http.RequestParams params = com.torlanex.lib.network.util.RequestParamsToken.getExpandRequestParams(activity, com.dortario.network.NetWorkRequest.GROUP_GET_PACKAGE_LIST);
        params.addBodyParameter("group_id", companyId);
        params.addBodyParameter("class_type", "company");
        // The request is asynchronous; the dialog only appears when onSuccess gets packages.
        com.torlanex.lib.network.request.CommonsHttpRequest.commonRequest(activity, com.dortario.common.appserver.BuyAppServerInfo.class, true, params, true,
                new com.torlanex.lib.network.listener.CommonRequestCallBack<List<com.dortario.common.appserver.BuyAppServerInfo>>() {
                    @Override
                    public void onSuccess(List<com.dortario.common.appserver.BuyAppServerInfo> packages) {
                        // A null or empty package list shows nothing. So does a finishing
                        // activity, since adding a window to it would throw.
                        if (packages == null || packages.isEmpty() || activity.isFinishing()) {
                            return;
                        }
                        // activity must be a FragmentActivity or the cast throws. A null status
                        // becomes 0, the free days come from the first package, and the name shown
                        // is GlobalVariable's current group name, not looked up from companyId.
                        new com.dortario.dialog.appserver.DialogBuyAppServerDialog((androidx.fragment.app.FragmentActivity) activity, 1, packages,
                                status == null ? 0 : status, packages.get(0).getFree_day(), com.dortario.constance.GlobalVariable.getGroupName(),
                                companyId, "company", null)
                                .showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
                    }

                    // A failed request opens nothing and shows no message here.
                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }
    /** Opens the photo album of the company or project. */
    public static void actionStartPhotoAlbum(android.app.Activity activity, String group_id, String group_name, String class_type, int can_at_all) {
        android.content.Intent intent = new android.content.Intent();
        // Same extras as the phone book, plus group_name.
        intent.setClassName(activity, "com.torlanex.photo.activity.PhotoAlbumActivity");
        intent.putExtra("group_id", group_id);
        intent.putExtra("group_name", group_name);
        intent.putExtra("classType", class_type);
        intent.putExtra("can_at_all", can_at_all);
        activity.startActivity(intent);
    }
    public static void actionStartFunctionModule(android.app.Activity activity, com.dortario.common.GroupDiscussionInfo groupInfo, String moduleType, int modelId) {
    }
    /** 置顶：类型 type（1 招工）、招工 pid、所在城市的 code 与名称；置顶成功以 311 返回 */
    public static void actionStartToStick(android.app.Activity activity, int type, String pid, String cityCode, String cityName) {
        // Type, pid and both city values go under their own keys. Request code 1.
        activity.startActivityForResult(new android.content.Intent(activity, com.dortario.work.ui.activity.StickActivity.class)
                .putExtra("type", type).putExtra("pid", pid).putExtra("city_code", cityCode).putExtra("city_name", cityName), 1);
    }
    /** 精准匹配工人：招工 pid */
    public static void actionStartToPreciseFitPerson(android.app.Activity activity, boolean hasUnread, boolean arg2, String pid) {
        // Only pid reaches the target.
        activity.startActivity(new android.content.Intent(activity, com.dortario.work.ui.activity.PreciseFitPersonActivity.class).putExtra("pid", pid));
    }
    /** 黑名单详情：记录id、是否为移除记录、来源（1企业，2项目）；详情页按名字打开 */
    public static void actionStartBlacklistDetailActivity(android.app.Activity activity, String blacklistId, boolean isRemove, int flag) {
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, "com.dortario.mvvm.blacklist.activity.BlacklistDetailActivity");
        // An id that is not a number falls back to 0. For example, "15" sends 15, while "abc" or
        // null (both NumberFormatException) sends 0.
        int id = 0;
        try {
            id = Integer.parseInt(blacklistId);
        } catch (NumberFormatException ignored) {
        }
        intent.putExtra("blacklist_id", id);
        intent.putExtra("BOOLEAN", isRemove);
        intent.putExtra("int_parameter", flag);
        activity.startActivity(intent);
    }
    /** 选择公司成员（多选）：已选uid、选择类型、是否注册、最多人数、标题；结果经setResult返回（requestCode 1） */
    public static void actionStartCompanyMemberActivity(android.app.Activity activity, String uids, int type, boolean isRegister, int max, String title) {
        // Delegates with no existing telephones and no group id.
        actionStartCompanyMemberActivity(activity, uids, type, isRegister, max, title, null, null);
    }
    /** 同上，另带已有的电话与工程/公司id */
    public static void actionStartCompanyMemberActivity(android.app.Activity activity, String uids, int type, boolean isRegister, int max, String title, String existTelephone, String groupId) {
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, "com.dortario.mvvm.company.CompanyMemberActivity");
        intent.putExtra("STRING", uids);
        // Here "int_parameter" is the choice type and "int_parameter1" the maximum, unlike the
        // next-level launcher where they hold the department and the type.
        intent.putExtra("int_parameter", type);
        intent.putExtra("BOOLEAN", isRegister);
        intent.putExtra("int_parameter1", max);
        intent.putExtra("STRING1", title);
        intent.putExtra("STRING2", existTelephone);
        intent.putExtra("group_id", groupId);
        // Request code 1; the selection returns through setResult.
        activity.startActivityForResult(intent, 1);
    }
}
