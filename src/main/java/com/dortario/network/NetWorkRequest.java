/*
 * Collects the request addresses the app sends to, as public static final String constants, plus
 * six static methods that build links with parameters. A few base constants ending in a slash are
 * concatenated with paths to form full addresses. Other constants write a whole address inline,
 * and many are bare relative paths that the sending code must join to a base. Every field is a
 * compile-time constant, so Java copies its value into each class that reads it, and a changed
 * value needs those classes recompiled. No field can change at run time, so there is no shared
 * state and no call order to respect.
 */
package com.dortario.network;

import com.torlanex.library.base.utils.Utils;

/**
 * Has no instance fields and declares no constructor, so the implicit public one exists but an
 * instance holds nothing; everything is read through the class name. Two fields that hold the same
 * text are still independent, so editing one leaves the other as it was.
 */
public class NetWorkRequest {

    /**
     * Base for several link constants and for getCompanyApproveH5Url, getConferenceUrl and,
     * through CERTIFICATION, getLookCertificationUrl. Its trailing slash separates it from the
     * appended path, so values joined to it start without a slash. FEEDBACK, FEEDBACK_POST and
     * ABOUT_US write the same host inline and do not follow a change here.
     */
    public static final String WEBURLS = "https://nm.workapp.example/";

    /**
     * Second link base, read by MYINFO, CONTACT, POSTCARD, EQUIPENT, HELPDETAIL, HELP_CENTER and
     * by getCompanyInfoH5Url, getRewardPunishRecordUrl and getApproveUrl. REPORT spells out the
     * same host inline instead of concatenating this field, so it keeps its value if this one
     * changes.
     */
    public static final String WEBURLS_NEW = "https://h5.sitework.example/";

    /**
     * Formed by appending a path with no leading slash to WEBURLS_NEW, so the result is the base
     * followed directly by my/info with exactly one slash between them. Concatenations like this
     * one are evaluated once at compile time, not on each access.
     */
    public static final String MYINFO = WEBURLS_NEW + "my/info";
    public static final String CONTACT = WEBURLS_NEW + "my/contact";

    /**
     * Base for the v2/, pc/ and jl-prefixed paths, such as LOGIN, DEL_FILE and TASK_HOME_PAGE.
     * ACCOUNT_STATUS, ACCOUNT_CANCELLATION, UPLOAD, IDAUTH, IDAUTHCHECK, GET_WORK_LEVEL,
     * FRIENDWORK and PIC_ADDRESS write this same host out in full, so they stay unchanged if this
     * base is edited.
     */
    public static final String IP_ADDRESS = "https://api.sitework.example/";

    public static final String CDNURL = "https://cdn.workapp.example/";

    /**
     * Base for the hyphenated paths under segments such as foreman/, group/, chat/ and
     * jgbWorkday/. Many constants, for example FRIEND_LIST, NOTICE_LIST, DEL_GROUP, ACCOUNT_HOME
     * and CONSUME_CHARGE_DOWNLOAD, spell this host inline, so moving it also means editing those
     * literals.
     */
    public static final String IP_ADDRESS_NEW = "https://napi.sitework.example/";//新服务器

    /**
     * Read by two constants in this class, GET_HELPER_BY_ACCURATE_JOB and FIND_HELPER_LIST. Both
     * append paths that begin with service/worker/, a layout not used under the other bases.
     */
    public static final String IP_ADDRESS_MAPI = "https://mapi.workapp.example/";//新服务器

    //新版找活精准找活
    public static final String GET_HELPER_BY_ACCURATE_JOB = IP_ADDRESS_MAPI + "service/worker/accurate/top/users";

    //小班长
    public static final String CLEAR_HELPER_FOR_CONTACT_ME = IP_ADDRESS_NEW + "foreman/clear-helper-for-contact-me";//清除找活联系记录
    /**
     * Like its neighbours in the foreman/ group, this is already a full address under
     * IP_ADDRESS_NEW, so it is sent as it stands with no further base in front.
     */
    public static final String DEL_HELPER_FOR_CONTACT_ME = IP_ADDRESS_NEW + "foreman/del-helper-for-contact-me";//操作找活人人员联系记录
    public static final String RECOMMEND_PERSON = IP_ADDRESS_NEW + "foreman/find-recommend-helper-list";//我找活没人联系/推荐工人
    public static final String HELPER_FOR_CONTACT_ME = IP_ADDRESS_NEW + "foreman/helper-for-contact-me";//找活人联系我

    /**
     * Among the foreman/ paths that contain the word stick, this one, OPERATE_STICK_INFO and
     * GET_STICK_BEANS concatenate IP_ADDRESS_NEW, while GET_PROJECT_INFO_BY_STICK_LIST writes the
     * same host inline.
     */
    public static final String GET_STICK_PACKAGE_LIST = IP_ADDRESS_NEW + "foreman/get-stick-package-list";//获取豆子套餐
    /**
     * A user/ path on IP_ADDRESS_NEW, whereas WX_LOGIN, BINDWECHATID and UN_BIND_WX sit on
     * IP_ADDRESS under v2/, so a change to either base moves only part of this set.
     */
    public static final String USER_BIND_WX = IP_ADDRESS_NEW + "user/bind-wx-login";//绑定微信


    public static final String FIND_HELPER_RECORD = IP_ADDRESS_NEW + "worker/find-helper-record";//查看找活人联系我记录
    /**
     * Carries no scheme or host: it is a relative path without a leading slash, and it only works
     * once the sending code puts a base ending in a slash in front of it. Many constants below
     * have the same form; SAVE_CONVR_LIST_INFO and EXPEND_SUMMARY_SUPPLIER_LIST are the relative
     * paths that begin with a slash.
     */
    public static final String GET_BLACK_LIST = "jgb/get-black-user-list";//获取黑名单列表
    public static final String GET_GROUP_AUTH_LIST = "group/get-group-auth-list"; //获取我的授权列表
    /**
     * Holds the same path as OPERATE_LABOR_GROUP and OPERATOR_LABOR_GROUP. This one and
     * OPERATOR_LABOR_GROUP are relative, OPERATE_LABOR_GROUP is prefixed with IP_ADDRESS_NEW, and
     * each is edited on its own.
     */
    public static final String CREATE_LABOR_GROUP = "jgbWorkday/operate-labor-group"; //创建/编辑工班
    /**
     * Relative form of the user/ config path; EDIT_EXAMPLE_GROUP addresses the
     * edit-user-info-config path beside it, but as a full address on IP_ADDRESS_NEW.
     */
    public static final String GET_SWITCH_STATUS = "user/get-user-info-config";//邀请所有好友为示例团队发信息开关状态

    public static final String DEL_PRO_TELEPHONE = IP_ADDRESS_NEW + "jgb-pro-telephone/del-pro-telephone";//删除工程的电话

    /**
     * Same path as the relative EXPORT_PHONE_BOOK, here with IP_ADDRESS_NEW in front.
     * GET_CATEGORY_LIST, GET_PRO_TELEPHONE_DETAIL, EDIT_PRO_TELEPHONE and EDIT_CATEGORY complete
     * this jgb-pro-telephone/ set on the same base, while DEL_CATEGORY writes the host inline.
     */
    public static final String GET_TELEPHONE_LIST = IP_ADDRESS_NEW + "jgb-pro-telephone/get-pro-telephone-list";//工程组获取电话及电话分类

    /**
     * Sibling of GET_GROUP_MEMBER_BY_MESSAGE: both are chat/ paths on IP_ADDRESS_NEW ending in
     * by-message, one reaching get-type-members and the other get-group-members.
     */
    public static final String GET_TYPE_MEMBER_BY_MESSAGE = IP_ADDRESS_NEW + "chat/get-type-members-by-message";//获取消息对应的已读未读通讯录列表

    public static final String PRO_DETAIL_ACTIVE = IP_ADDRESS_NEW + "foreman/pro-detail-active";//其他工作台点击项目详情看电联记录

    /**
     * Full-address form of the path that GET_LABOR_COMPANY holds as a relative value; the two are
     * independent constants.
     */
    public static final String GET_LABOR_COMPANY_LIST = IP_ADDRESS_NEW + "jgbWorkday/get-labor-company-list";//获取工班公司列表

    public static final String EXPORT_TASK = "task/export-task-list";//导出任务

    /**
     * Holds the same relative path as LOG_LIST below, so both names reach one endpoint.
     * GET_LOG_LIST, by contrast, is a pc/log/logList path on IP_ADDRESS.
     */
    public static final String EXPORT_WORK_LOG = "log/log-list";//导出工作日志

    /**
     * Relative form of the path in GET_TELEPHONE_LIST, which carries IP_ADDRESS_NEW.
     */
    public static final String EXPORT_PHONE_BOOK = "jgb-pro-telephone/get-pro-telephone-list";//导出通讯录

    public static final String LOG_LIST = "log/log-list";//工作日志列表

    /**
     * Relative task/ path. TASK_STATUS_CHANGE, GET_TASK_REPLY_LIST, REPLY_TASK_MESSAGE,
     * PUBLISH_TASK and GET_TASK_DETAIL put IP_ADDRESS_NEW in front of their task/ paths, while
     * TASK_DETAIL and DELETE_TASK are relative like this one.
     */
    public static final String TASK_NEW = "task/get-task-list";//任务列表


    /**
     * GET_COOPERATOR_ALL_TYPE addresses jgb/get-cooperation-unit-all-type, which differs from this
     * path by its get- prefix and the absent -new suffix; choose the constant by the exact path
     * needed.
     */
    public static final String GET_UNIT_TYPE = "jgb/cooperation-unit-all-type-new";//新版本获取单位类型

    /**
     * Full address in the jgb-contract/ set on IP_ADDRESS_NEW, alongside CONTRACT_LIST,
     * CONTRACT_DETAIL, EDIT_CONTRACT and DELETE_CONTRACT on the same base; the change-visa paths
     * of that segment are relative.
     */
    public static final String GET_CONTRACT_LIST = IP_ADDRESS_NEW + "jgb-contract/get-expend-contract-list"; //获取支出的合同列表

    /**
     * Relative account-statistic/ path; every account-statistic/ constant in this class is
     * relative and needs a base from the sender.
     */
    public static final String GET_ACCOUNT_STATISTICS_CONTRACT_LIST = "account-statistic/get-contract-list";//获取收支管理合同列表

    public static final String ACCORD_TEL_FIND_USERINFO = IP_ADDRESS_NEW + "chat/get-lookup-member";  //根据电话查找用户

    /**
     * A finished address whose query string is already started, so any further parameter a caller
     * adds must begin with an ampersand, not a question mark. It writes the WEBURLS_NEW host
     * inline and therefore does not follow that base.
     */
    public static final String REPORT = "https://h5.sitework.example/report?type=selectUser";//举报

    /**
     * Qualifies the base as NetWorkRequest.IP_ADDRESS_NEW. Inside this class that names the same
     * field as the bare IP_ADDRESS_NEW, and the sum is still a compile-time constant, as are the
     * next five lines.
     */
    public static final String CHECK_CLOUD_SPACE = NetWorkRequest.IP_ADDRESS_NEW + "group/check-cloud-disk-cap";//检测云盘空间
    public static final String CHARGE_PACKAGE_LIST = NetWorkRequest.IP_ADDRESS_NEW + "group/charge-package-list";//获取云盘套餐列表
    public static final String GROUP_GET_PACKAGE_LIST = NetWorkRequest.IP_ADDRESS_NEW + "group/get-package-list";//获取套餐列表
    public static final String TASK_STATUS_CHANGE = NetWorkRequest.IP_ADDRESS_NEW + "task/task-status-change";//任务处理
    public static final String LAST_RECUID_LIST = NetWorkRequest.IP_ADDRESS_NEW + "group/last-recuid_list";//历史接收信息人员哈同讯录
    /**
     * Server time on IP_ADDRESS_NEW under sys/. GET_SERVER_TIME further down reaches a differently
     * named Jlsys/ path on IP_ADDRESS, so the two differ in path as well as base.
     */
    public static final String GET_SERVER_TIME_NEW = NetWorkRequest.IP_ADDRESS_NEW + "sys/get-server-timestamp";//获取服务器时间
    /**
     * Relative group/ path; UPDATE_PRO_BASIC_INFO and ADD_PRO_BASIC_INFO are its relative group/
     * neighbours for team info.
     */
    public static final String EDIT_PRO_BASIC_INFO = "group/set-base-info";//修改基础信息
    public static final String CLEAN_REFRESH_TAG = IP_ADDRESS_NEW + "user/clean-refresh-tag";//消除招聘红点
    public static final String SHARE_CHAT = IP_ADDRESS_NEW + "quality/share-chat";//质量安全分享
    public static final String GET_CHARGE_DOWNLOAD_INFO = "jgb/get-charge-download-info";//获取收费下载信息
    /**
     * Writes the IP_ADDRESS_NEW host inline, while GET_CHARGE_DOWNLOAD_INFO just above is
     * relative, so this pair mixes a fixed host with one the caller supplies.
     * GET_DOWNLOAD_RECORD_LIST and EXPORT_COMPLETE later are relative too.
     */
    public static final String CONSUME_CHARGE_DOWNLOAD = "https://napi.sitework.example/jgb/consume-charge-download-num";//消费收费名单下载权限


    //删除资料库文件
    public static final String DEL_FILE = IP_ADDRESS + "v2/cloud/delFiles";
    //重命名资料库文件
    public static final String RENAME_FILE = IP_ADDRESS + "v2/cloud/renameFile";
    //移动目录文件
    public static final String MOVE_FILE = IP_ADDRESS + "v2/cloud/moveFiles";
    //创建目录文件
    public static final String CREATE_CLOUD_DIR = IP_ADDRESS + "v2/cloud/createCloudDir";
    //直接购买套餐用
    public static final String PAY_GROUP_AUTH_PAY = IP_ADDRESS + "v2/pay/groupAuthPay";

    /**
     * Sits with PAY_GROUP_AUTH_PAY, PAY_GROUPCHARGE, PAY_GROUPCHARGE_OLD and PAY_DEPOSIT under
     * v2/pay/ on IP_ADDRESS, so all five move together if that base changes.
     */
    public static final String PAY_GROUP_AUTH_ORDER_PAY = IP_ADDRESS + "v2/pay/groupAuthOrderPay";
    public static final String PAY_GROUPCHARGE = IP_ADDRESS + "v2/pay/groupChargePay";// 施工云购买非高级知识库容量
    public static final String PAY_GROUPCHARGE_OLD = IP_ADDRESS + "v2/pay/groupChargeOrderPay";// 施工云购使用保证金抵扣非高级知识库容量
    /**
     * This path lives under v2/cloud/ on IP_ADDRESS, while UPGRADE_GROUP on the next line is a
     * group/ path on IP_ADDRESS_NEW, so the two requests go to different bases.
     */
    public static final String DEGRADE_GROUP_HANDLE = IP_ADDRESS + "v2/cloud/degradeGroupHandle";//降级
    public static final String UPGRADE_GROUP = IP_ADDRESS_NEW + "group/upgrade-group";//升级工班

    /**
     * Relative jgb/ path, unlike the full addresses around it.
     */
    public static final String GROUP_SIGN_IMAGE_LIST = "jgb/get-water-mark-pic";//获取分组中水印图片列表

    /**
     * This and the next two lines write the IP_ADDRESS_NEW host inline rather than concatenating
     * the field, so they keep their host if that base is edited.
     */
    public static final String MESSAGE_TOP_FUNCTION = "https://napi.sitework.example/jgb/get-index-function";//获取消息顶部入口图标
    public static final String SET_USER_COMMENT_NAME = "https://napi.sitework.example/user/modify-comment-name";
    public static final String REFUSE_SYNC_PROJECT = "https://napi.sitework.example/sync/refuse-sync-project";//取消同步


    //    收支管理收/付款审批流程

    //获取付款审批流程
    public static final String PAYMENT_APPROVAL_PROCESS = IP_ADDRESS_NEW + "approval/payment-approval-process-detail";

    /**
     * Partner of PAYMENT_APPROVAL_PROCESS: both are approval/ paths on IP_ADDRESS_NEW, one
     * reaching the detail path and one the edit path.
     */
    public static final String PAYMENT_APPROVAL_PROCESS_EDIT = IP_ADDRESS_NEW + "approval/edit-payment-approval-process";

    // 设置工班负责人接口
    public static final String SET_LABOR_FOREMAN = IP_ADDRESS_NEW + "jgbWorkday/set-group-leader";
    // 设置记工员
    public static final String SET_LABOR_RECORDER = IP_ADDRESS_NEW + "jgb/set-labor-recorder";

    /**
     * A sys/ path on IP_ADDRESS_NEW, the same segment as GET_SERVER_TIME_NEW, GET_RECRUIT_KEYWORD,
     * CHECK_VERSION, UPLOC and WORK_TYPE_LIST.
     */
    public static final String EXTERNAL_MENU_LIST = IP_ADDRESS_NEW + "sys/external-menu-list";//最新优惠


    /**
     * Writes the IP_ADDRESS_NEW host inline. GET_INDEX_LIST and GET_INDEX_LIST_CHILD further down
     * reach jgb/get-index-list without the -new suffix, one absolute and one relative.
     */
    public static final String GET_INDEX_LIST_NEW = "https://napi.sitework.example/jgb/get-index-list-new";//获取主页面列表（用于设置主页面）|收支管理那边的常用功能入口
    /**
     * HOME_SET_FUNCTION and MESSAGE_TOP_FUNCTION share the jgb/ segment with set-index-function
     * and get-index-function paths, and both write the host inline.
     */
    public static final String HOME_SET_FUNCTION = "https://napi.sitework.example/jgb/set-index-function";//设置工作台功能项
    /**
     * This and the next three lines are relative. The schedule/ paths mix nested segments, camel
     * case and underscores (info/get, calendarStat, get_list), while the jgb/ schedule paths use
     * hyphens, so each string must be copied exactly.
     */
    public static final String GET_MORE_REWARD_PUNISH_RECORD = "jgbWorkday/get-labor-reward-punishment-list";//获取个人档案更多奖惩记录列表
    public static final String GET_SCHEDULE_DETAIL = "schedule/info/get";//带任务按钮的日程 获取日程详情;
    public static final String SCHEDULE_CALENDAR_STAT = "schedule/calendarStat";//日程日历数据;
    /**
     * jgb/ schedule path, in the same family as GET_SCHEDULE_MANAGE_LIST,
     * ADD_MODIFY_SCHEDULE_MANAGE and DELETE_SCHEDULE_PLAN, all relative.
     */
    public static final String GET_SCHEDULE_PLAN_DETAIL = "jgb/schedule-detail";
    public static final String QRCODE = IP_ADDRESS_NEW + "group/create-qrcode";//团队二维码;
    /**
     * NOTICE_LIST_NEW and EXPORT_INFORM on the next line hold the same relative path, so both
     * names reach one endpoint.
     */
    public static final String NOTICE_LIST_NEW = "notice/notice-list-new";
    public static final String EXPORT_INFORM = "notice/notice-list-new";
    public static final String SCHEDULE_GET_LIST = "schedule/get_list";
    /**
     * A literal full address on the IP_ADDRESS_NEW host, as are TABLE and the jgbWorkday
     * worker-record lines below; none of them follows a change to IP_ADDRESS_NEW.
     */
    public static final String ACCOUNT_HOME = "https://napi.sitework.example/jgbWorkday/worker-month-total";//工班考勤首页

    // 日程
    public static final String TABLE = "https://napi.sitework.example/jgbWorkday/get-attendance-list";//点名记录
    /**
     * CREATE_SCHEDULE and EDIT_SCHEDULE are relative schedule/ paths; DELETE_SCHEDULE later
     * completes the set with schedule/delete.
     */
    public static final String CREATE_SCHEDULE = "schedule/add";//创建日程
    public static final String EDIT_SCHEDULE = "schedule/update";//编辑日程
    //工人记录
    public static final String GET_WORKER_RECORD_LIST = "https://napi.sitework.example/jgbWorkday/get-commons-members-list";//获取工人记录
    /**
     * FLOW_ACCOUNT, WORK_DETAIL and SALARY_BALANCE are jgbWorkday/ paths with the host written
     * inline, whereas WEEK_ACCOUNT, RECORD_STATISTICS and RECORD_STATISTICS_BY_MONTH on the same
     * segment concatenate IP_ADDRESS_NEW.
     */
    public static final String FLOW_ACCOUNT = "https://napi.sitework.example/jgbWorkday/get-work-record-flow";//获取流水
    public static final String WORK_DETAIL = "https://napi.sitework.example/jgbWorkday/work-detail";//获取流水详情
    public static final String SALARY_BALANCE = "https://napi.sitework.example/jgbWorkday/get-unpaysalary-object-id";//获取未结薪资细节列表


    //获取新版分享二维码
    public static final String CREATE_WX_QRCODE = "https://napi.sitework.example/wxchat/create-wx-qrcode";
    //获取新版最新状态
    public static final String CREATE_WX_STATUS = "https://napi.sitework.example/wxchat/get-wx-status";
    /**
     * Relative copy of the path in CREATE_WX_QRCODE, and GET_WX_STATUS below is the relative copy
     * of CREATE_WX_STATUS. Each pair is two separate constants, so both must be edited when a path
     * changes.
     */
    public static final String GET_WX_QRCODE = "wxchat/create-wx-qrcode";
    public static final String GET_WX_STATUS = "wxchat/get-wx-status";

    //收款管理接口集合
    public static final String GET_INVOICE_LIST = "jgb-invoice/get-invoice-list"; //获取收款列表
    /**
     * The jgb-invoice/ set is entirely relative: list, detail, edit, delete and list-by-pro all
     * need a base from the sender.
     */
    public static final String GET_INVOICE_DETAIL = "jgb-invoice/invoice-detail"; //获取收款详情
    public static final String CREATE_OR_MODIFY_INVOICE = "jgb-invoice/edit-invoice"; //新增/编辑一条收款记录
    public static final String DELETE_INVOICE = "jgb-invoice/delete-invoice"; //删除一条收款记录
    public static final String GET_PROJECT_INVOICE_LIST = "jgb-invoice/get-invoice-list-by-pro"; //获取工程详情中的收款列表


    //余额不足提醒
    public static final String UNBALANCE_LIST = "https://napi.sitework.example/jgbWorkday/get-unpaysalary-list";

    //补全考勤工资和数量
    public static final String SET_AMOUNTS_BY_RECORD = "https://napi.sitework.example/jgbWorkday/set-amounts-by-record";
    //批量补全考勤工资和数量
    public static final String SET_BATCH_AMOUNTS_BY_RECORD = "https://napi.sitework.example/jgbWorkday/set-batch-amounts-by-record";

    //删除一条考勤记录
    public static final String DEL_WORKDAY_RECORD = "https://napi.sitework.example/jgbWorkday/del-workday-record";
    //获取未设置工资和数量的考勤记录
    public static final String UNSET_AMOUNTS_LIST = "https://napi.sitework.example/jgbWorkday/get-work-record-unAmounts-list";
    //设置考勤记录配置
    public static final String SET_WORKDAY_TPL = "https://napi.sitework.example/jgbWorkday/set-workday-tpl";
    //获取工班修改记录
    public static final String GET_WORKDAY_CHANGE_LOG = "https://napi.sitework.example/jgbWorkday/get-workday-change-log";


    /**
     * VERIFY_SEND_DEL_PRO_CODE and SEND_DEL_PRO_CODE write the IP_ADDRESS_NEW host inline under
     * workday/, while DELETE_SIGN_IMAGES between them is a relative sign/ path.
     */
    public static final String VERIFY_SEND_DEL_PRO_CODE = "https://napi.sitework.example/workday/verify-del-pro-code";//验证删除验证码
    public static final String DELETE_SIGN_IMAGES = "sign/delete-sign";//删除考勤签到图片
    public static final String SEND_DEL_PRO_CODE = "https://napi.sitework.example/workday/send-del-pro-code";//发送删除验证短信


    //----------------------------------------------------------------------
    public static final String LOGOUT = IP_ADDRESS + "jlsignup/logout";//退出登录

    /**
     * Relative jgb-company/ paths. In the same segment COMPANY_LIST, COMPANY_GROUP_LIST and
     * CREATE_COMPANY write the host inline, while MY_COMPANY_GROUP_LIST and COMPANY_MOVE_GROUP
     * concatenate IP_ADDRESS_NEW.
     */
    public static final String GET_COMPANY_GROUP = "jgb-company/get-company-group"; //获取所属群组
    /**
     * Same jgb-company/company-list path as COMPANY_LIST, which carries the host inline.
     */
    public static final String GET_COMPANY_LIST = "jgb-company/company-list";//获取公司列表
    public static final String GET_PROJECT_LIST = "jgb-sign/company-groups";//获取考勤工程列表


    /**
     * The jgb-finance/ reports come in parallel sets of company, created group and selected group,
     * once for statistics and once for reconciliation, with one detail path for each kind; all are
     * relative.
     */
    public static final String COMPANY_COST_ANALYST = "jgb-finance/company-pc-statistics"; //公司收支详情统计报表
    public static final String PROJECT_COST_ANALYST = "jgb-finance/group-pc-statistics"; //我创建的工程收支详情统计报表
    public static final String GET_SELECTED_COST_ANALYST = "jgb-finance/select-group-statistics"; //选择工程收支统计详情报表
    public static final String COST_ANALYST_DETAIL = "jgb-finance/cost-analysis"; //收支分析详情

    public static final String GET_COMPANY_LABOUR_ACCOUNT = "jgb-finance/company-pc-reconciliation"; //公司流水统计报表
    public static final String GET_PROJECT_LABOUR_ACCOUNT = "jgb-finance/group-pc-reconciliation"; //我创建的工程流水统计报表
    public static final String GET_SELECTED_LABOUR_ACCOUNT = "jgb-finance/select-group-reconciliation"; //选择工程流水统计报表
    public static final String GET_LABOUR_ACCOUNT_DETAIL = "jgb-finance/reconciliation-detail";//流水详情

    //收付款统计新版
    public static final String GET_PRO_OWNER_ACCOUNT_LIST = "account-statistic/party-account-pro-list";//项目方
    /**
     * Owner and supplier paths pair up here and in the next two pairs. The supplier side always
     * has provider in its path, while the owner side uses party in the first two pairs and
     * get-statistic-list in the third.
     */
    public static final String GET_PRO_SUPPLIER_ACCOUNT_LIST = "account-statistic/provider-account-pro-list";//劳务班组/材料供应商

    public static final String GET_OWNER_PRO_ACCOUNT_LIST = "account-statistic/get-party-pro-list";//项目方获取工程详情列表
    public static final String GET_SUPPLIER_PRO_ACCOUNT_LIST = "account-statistic/provider-account-pro";//劳务班组/材料供应商获取工程详情列表

    public static final String GET_OWNER_ACCOUNT_LIST = "account-statistic/get-statistic-list";//项目方获取统计列表
    public static final String GET_SUPPLIER_ACCOUNT_LIST = "account-statistic/provider-account-statistic";//劳务班组/材料供应商获取统计列表

    public static final String GET_ACCOUNT_STATISTICS_RECEIVE_PAY_LIST = "account-statistic/get-receive-pay-list";//获取收支管理收支列表
    public static final String GET_ACCOUNT_STATISTICS_INVOICE_LIST = "account-statistic/get-invoice-list";//获取收支管理收款列表
    public static final String GET_ACCOUNT_STATISTICS_VISA_LIST = "account-statistic/get-visa-list";//获取收支管理签证列表
    /**
     * The jgb-contract/ change-visa paths are relative, and GET_CHANGEVISA_CONTRACT_LIST holds the
     * same jgb-contract/get-contract-list path as CONTRACT_LIST, which is prefixed with
     * IP_ADDRESS_NEW.
     */
    public static final String GET_CHANGEVISA = "jgb-contract/get-change-visa-list";//获取收支管理签证列表(新接口)
    public static final String ADD_CHANGEVISA_DETAILS = "jgb-contract/edit-change-visa";//新增或编辑签证
    public static final String GET_CHANGEVISA_DETAILS = "jgb-contract/change-visa-detail";//获取签证详情
    public static final String CHANGEVISA_DETAILS_DELETE = "jgb-contract/delete-change-visa";//删除签证
    public static final String GET_CHANGEVISA_CONTRACT_LIST = "jgb-contract/get-contract-list";


    //服务器地址
    public static final String SERVER = "wss://ws.workapp.example/websocket";


    //会议
    public static final String CONFERENCE = WEBURLS + "conference?class_type=team&group_id=";
    /**
     * CONFERENCE above and APPLYFOR below end with group_id=, so callers append the id value
     * straight after. MEETINGDETAILS ends in a bare question mark, so the first parameter goes on
     * without an ampersand, as in MEETINGDETAILS followed by name=value.
     */
    public static final String MEETINGDETAILS = WEBURLS + "conference/details?";
    //申请
    public static final String APPLYFOR = WEBURLS + "applyfor?class_type=team&group_id=";

    /**
     * A jlforemanwork/ path on IP_ADDRESS, like FOREMANWORK_CALL_PHONE, while the foreman/ paths
     * sit on IP_ADDRESS_NEW.
     */
    public static final String DELETE_RECRUIT_PRO = IP_ADDRESS + "jlforemanwork/sliceproject";//招工轮播图删除

    public static final String GET_PUBLISH_WORKER_INFO = IP_ADDRESS_NEW + "foreman/get-publish-worker-info";
    public static final String GET_RECOMMEND_LABOR = IP_ADDRESS_NEW + "foreman/get-project-recommend-labour";//获取推荐劳务人员
    public static final String FOREMANWORK_CALL_PHONE = IP_ADDRESS + "jlforemanwork/tocontactbysnapshot";//项目以及找活电话记录
    /**
     * This line, the next one and GET_PROJECT_INFO_BY_STICK_LIST write the IP_ADDRESS_NEW host
     * inline; QUERY_USER_BY_PHONE after them is relative.
     */
    public static final String GET_FRIENDS_CONFIDITION = "https://napi.sitework.example/chat/get-friends-confidition";//本班组成员不存在时检测是否在其他班组中存在
    public static final String DEL_CATEGORY = "https://napi.sitework.example/jgb-pro-telephone/del-category";//移除工程的电话分类
    public static final String GET_PROJECT_INFO_BY_STICK_LIST = "https://napi.sitework.example/foreman/get-project-info-by-stick-list";//获取新版的精准找活
    public static final String QUERY_USER_BY_PHONE = "jgb-real-verify/get-user-by-telephone";//查询电话号码用户名

    //考勤
    public static final String ATTENDANCE_GROUP_CREATE = "jgb-sign/attendance-group-create";//创建考勤班组
    /**
     * The jgb-sign/ attendance and sign constants, from group create through the per-user
     * statistics, are relative throughout and need a base supplied by the sender.
     */
    public static final String ATTENDANCE_GROUP_EDIT = "jgb-sign/attendance-group-edit";//编辑考勤班组
    public static final String ATTENDANCE_GROUP_DEL = "jgb-sign/attendance-group-del";//删除考勤班组
    public static final String ATTENDANCE_GROUP_MEMBER_REMOVE = "jgb-sign/attendance-group-member-remove";//删除考勤班组工人
    public static final String ATTENDANCE_GROUP_INFO = "jgb-sign/attendance-group-info";//考勤班组详情
    public static final String SIGN_IN_SIGN_IN = "jgb-sign/sign-in";//员工签到
    public static final String SIGN_IN_GET_SET = "jgb-sign/get-sign-set";//获取签到设置
    public static final String COMPANY_GROUP_LABOURS = "jgb-sign/company-group-labours";//获取工班中成员列表
    /**
     * A jgb/ path made absolute with IP_ADDRESS_NEW, placed among relative jgb-sign/ constants.
     */
    public static final String VIDEO_SHARE = IP_ADDRESS_NEW + "jgb/get-examples-video-share-info";

    /**
     * Addresses jgbWorkday/labor-group-list as a relative value; GET_LABOR_GROUP_LIST reaches the
     * differently named get-labor-group-list under IP_ADDRESS_NEW.
     */
    public static final String GET_ALL_WATERMARK_PICTURE_FOLDER = "jgbWorkday/labor-group-list";//获取新版工班
    public static final String GET_FILTRATE_DATA = "jgb-company/team-labor-group-where";//工班列表

    public static final String GET_ATTENDANCE_GROUP_LIST = "jgb-sign/attendance-group-list";//考勤班组
    public static final String SIGNIN_REPORT = "jgb-sign/report";//点名
    public static final String SIGNIN_ATTENDANCE_GROUP_LIST = "jgb-sign/attendance-group-statistics-list";//考勤班组列表
    //工作台考勤顶部
    public static final String SIGNIN_ATTENDANCE_TOP_GROUP = "jgb-sign/appoint-attendance-group-statistics";//考勤班组
    public static final String SIGNIN_ATTENDANCE_BOTTOM_GROUP_LIST = "jgb-sign/appoint-attendance-group-type-list";//考勤班组状态列表
    public static final String SIGNIN_USER_DETAIL_DAY = "jgb-sign/appoint-user-date-info";//公司/工班签到详情按日统计
    public static final String SIGNIN_USER_DETAIL_STATISTICS = "jgb-sign/sign-detail-statistics";//公司/工班签到详情统计
    public static final String SIGNIN_USER_DETAIL_ITEM_STATISTICS = "jgb-sign/appoint-user-type-list";//公司/工班签到详情细分

    /**
     * The base changes from line to line here: the group/ and foreman/ paths use IP_ADDRESS_NEW
     * and the v2/ paths use IP_ADDRESS, so check which base a path belongs to before moving it.
     */
    public static final String PUB_QUALITY_OR_SAFE = IP_ADDRESS_NEW + "group/pub-quality-or-safe";//质量安全检查
    public static final String SHARE_TO_GET_PHONE = IP_ADDRESS + "v2/workday/shareToGetPhone";//跳转会话页面
    public static final String OPERATE_ACCURATE_JOB = IP_ADDRESS_NEW + "foreman/operate-accurate-job";//精准找活操作v
    public static final String GET_REPOSITORY = IP_ADDRESS + "v2/knowledge/getColumnList";//获取资料库列表v2
    public static final String GET_COLLECTION_FILE = IP_ADDRESS + "v2/knowledge/getCollectionFile";//获取收藏文件列表v2
    public static final String GET_FILE_CONTENT = IP_ADDRESS + "v2/knowledge/getFileContent";//获取文件内容v2
    public static final String SEARCH_FILE = IP_ADDRESS + "v2/knowledge/searchFile";//文件检索v2
    public static final String HAND_COLLECTION_FILE = IP_ADDRESS + "v2/knowledge/handleCollectionFile";//操作文件的收藏取消收藏v2
    /**
     * The v2/Approval/ paths keep a capital A exactly as written. Capitalisation varies between v2
     * paths in this class (Weather, Signup and Quality also appear capitalised), and each string
     * is sent as stored.
     */
    public static final String GET_APPOVALCSTLIST = IP_ADDRESS + "v2/Approval/approvalCatList";//r获取审批分类
    public static final String GET_APPOVALtTEMPLATE = IP_ADDRESS + "v2/Approval/getApprovalTemplate";//r获取审批模板
    /**
     * Unlike the v2/ constants around it, this one has no IP_ADDRESS in front. LOG_TYPE is
     * likewise a relative v2/Approval/ path, identical to the path in GET_APPOVALCSTLIST.
     */
    public static final String EXPORT_APPROVAL = "v2/Approval/exportApprovalList";//审批批量导出



    /**
     * GET_SIGN_TYPE and WATER_SIGN are relative sign/ paths, while SET_SIGN_TYPE between them sits
     * under jgb/.
     */
    public static final String GET_SIGN_TYPE = "sign/get-sign-method";//获取签到方式
    public static final String SET_SIGN_TYPE = "jgb/set-sign-pro-address";//设置签到方式
    public static final String WATER_SIGN = "sign/sign-in";//普通签到
    //---------------------------------
    public static final String GET_CHECK_LIST_DETAIL = IP_ADDRESS + "v2/inspect/getInspectProInfo";//获取检查事项
    /**
     * GET_CONVR_LIST_INFO is relative with no leading slash, while SAVE_CONVR_LIST_INFO on the
     * next line starts with one; the sender's joining code decides how that slash combines with
     * the base.
     */
    public static final String GET_CONVR_LIST_INFO = "chat/get-msg-type-sort";//获取排序列表
    public static final String SAVE_CONVR_LIST_INFO = "/chat/set-msg-type-sort";//保存排序列表
    /**
     * UN_BIND_WX and GET_WECHAT_BIND_INFO are v2/user/ paths on IP_ADDRESS, while GET_EX_UNBOND
     * reaches wxchat/ on IP_ADDRESS_NEW.
     */
    public static final String UN_BIND_WX = IP_ADDRESS + "v2/user/unbindUnionid";//解绑微信
    public static final String GET_WECHAT_BIND_INFO = IP_ADDRESS + "v2/user/getwechatbindInfo";//获取绑定信息
    /**
     * The add, delete, update and list constants share v2/inspect/ on IP_ADDRESS with
     * GET_CHECK_LIST_DETAIL above and GETINSPECTPROORCONTENT below.
     */
    public static final String ADD_CHECK_LIST = IP_ADDRESS + "v2/inspect/addInspecPro";//添加检查事项
    public static final String DELETE_CHECK_LIST = IP_ADDRESS + "v2/inspect/delInspecPro";//删除检查事项
    public static final String UPDATE_CHECK_LIST = IP_ADDRESS + "v2/inspect/updateInspecPro";//编辑检查事项
    public static final String CHECK_LIST = IP_ADDRESS + "v2/inspect/getInspecProList";//检查事项列表
    public static final String GETINSPECTPROORCONTENT = IP_ADDRESS + "v2/inspect/getInspectProOrContent";//获取检查事项或检查点
    /**
     * Relative jgb/ collect-type path; DEL_COLLECT_TYPE completes the add, get and delete trio,
     * all relative.
     */
    public static final String ADD_COLLECT_TYPE = "jgb/add-collect-type";//添加收款分类
    public static final String GET_COLLECT_TYPE = "jgb/get-collect-type";//获取收款分类
    /**
     * Relative jgb-group-expend/ path. ADD_EXPEND, DELETE_PAYMENT_DETAIL, EXPEND_DETAIL and the
     * summary lists are relative too, while EXPEND_RECORD_LOG carries IP_ADDRESS_NEW.
     */
    public static final String EDIT_EXPEND = "jgb-group-expend/edit-expend";//编辑支出记录
    public static final String GET_MORE_PROJECT_EXPERIENCE_RECORD = "jgbWorkday/experience-list";//工人档案项目经验
    public static final String GET_MORE_EVALUATE_RECORD = "jgbWorkday/get-labor-evaluate-list";//工人档案更多评价
    public static final String PURCHASE_MATERIAL_PUT_IN_STORAGE = "jgb-material/purchase-material-enter-warehouse";//采购申请直接入库
    public static final String GET_USER_LAST_JOIN_GROUP_INFO = "jgb/user-last-join-group-info";//获取上次加入工班的信息
    /**
     * A foreman/ path on IP_ADDRESS_NEW amid a run of relative constants.
     */
    public static final String FOREMAN_PUBLISH_PROJECT = IP_ADDRESS_NEW + "foreman/publish-project";//工友加入工班招工

    /**
     * Quality records under v2/quality/ on IP_ADDRESS. The quality/ paths on IP_ADDRESS_NEW, such
     * as QUALITY_SAFE_CHECK_DETAIL and DELETE_QUALITY_SAFE_CHECK, form a separate hyphenated set.
     */
    public static final String PUB_INSPECT_QUALITY = IP_ADDRESS + "v2/quality/pubInspectQuality";//发布质量检查记录
    public static final String GET_PUBINSPECLIST = IP_ADDRESS + "v2/quality/getPubInspectList";//获取质量检查记录list
    public static final String GET_INSPECT_QUALITYLIST = IP_ADDRESS + "v2/quality/getInspectQualityList";
    public static final String DEL_INSPECRQUALITYLIST = IP_ADDRESS + "v2/quality/delInspectQualityList";
    public static final String PUB_QUALITYSAFE = IP_ADDRESS + "v2/quality/pubQualitySafe";//发布安全质量单
    public static final String GET_QUALITYSAFEALLLIST = IP_ADDRESS + "v2/quality/getQualitySafeAllList";//质量安全获取全部接口
    public static final String GET_QUALITYSAFEINDEX = IP_ADDRESS + "v2/quality/getQualitySafeIndex";//质量安全获取首页接口
    public static final String GET_QUALITYANDSAFELIST = IP_ADDRESS + "v2/quality/getQualitySafeList";// 质量和安全单列表

    /**
     * The quality/ list and export paths here are relative, unlike the quality/ constants
     * elsewhere that concatenate IP_ADDRESS_NEW.
     */
    public static final String QSI_NEW = "quality/get-list";//质量安全列表新接口
    public static final String EXPORT_CHECK_QUALITY_SAFETY = "quality/export-list";//导出质量安全列表

    public static final String GET_GETQUALITYANDSAFEINFO = IP_ADDRESS + "v2/quality/getQualitySafeInfo";// 获取质量详情

    /**
     * Note the capital Q in v2/Quality here and in CLEAR_REPLYMESSAGE, against lower-case
     * v2/quality on the neighbouring lines; each path is sent exactly as written.
     */
    public static final String GET_ALLNOTICEMESSAGE = IP_ADDRESS + "v2/Quality/getAllNoticeMessage";// 整改单详情

    /**
     * REPLYMESSAGE and GET_RPLYMESSAGRLIST form the v2 reply pair; QUALITY_REPLAY_MESSAGE and
     * GET_QUALITY_REPLY_LIST are the quality/ reply pair on IP_ADDRESS_NEW.
     */
    public static final String REPLYMESSAGE = IP_ADDRESS + "v2/quality/replyMessage";

    public static final String GET_RPLYMESSAGRLIST = IP_ADDRESS + "v2/quality/getReplyMessageList";

    public static final String CLEAR_REPLYMESSAGE = IP_ADDRESS + "v2/Quality/cleanReplyMessage";//清除回复消息

    //检查计划相关
    public static final String GET_INSPECTPLANLIST = IP_ADDRESS + "v2/inspect/getInspectPlanList";
    /**
     * Inspect-plan paths on IP_ADDRESS; ADD_CHECK_PLAN, UPDATE_CHECK_PLAN, DEL_INSPECTPLAN and
     * GET_INSPECT_PLAN_LOG below use the same v2/inspect/ segment.
     */
    public static final String GET_INSPECTPLAN_INFO = IP_ADDRESS + "v2/inspect/getInspectPlanInfo";
    public static final String GET_PLAN_PRO_INFO = IP_ADDRESS + "v2/inspect/getPlanProInfo";

    //检查重整和反馈
    public static final String REFORMINSPECT = IP_ADDRESS + "v2/inspect/reformInspect";//检查重整
    /**
     * Two v2/quality/ paths grouped under the v2/inspect/ reform path above; the address comes
     * from the segment in the string, not from where the line sits.
     */
    public static final String RELAYINSPECTINFO = IP_ADDRESS + "v2/quality/replayInspectInfo";//待整改
    public static final String DEL_REPLAYINSPECTINFO = IP_ADDRESS + "v2/quality/delReplayInspectInfo";//删除反馈

    public static final String GET_RECRUIT_KEYWORD = IP_ADDRESS_NEW + "sys/get-recruit-keyword";//新版获取获取热词
    public static final String GET_SELF_ACCURATE_PROJECT_LIST = IP_ADDRESS_NEW + "foreman/get-self-accurate-project-list";//精准找活列表
    //添加检查计划
    public static final String ADD_CHECK_PLAN = IP_ADDRESS + "v2/inspect/addInspectPlan";
    public static final String DEL_REPLY_MSG = IP_ADDRESS + "v2/quality/delReplyMessage";
    public static final String GET_INSPECT_PLAN_LOG = IP_ADDRESS + "v2/inspect/getInspectPlanLog";
    public static final String HANDLE_INSPECT_DOTSTATUS = IP_ADDRESS + "v2/inspect/handleInspectDotStatus";//检查点处理
    public static final String UPDATE_CHECK_PLAN = IP_ADDRESS + "v2/inspect/updateInspectPlan"; //修改检查计划
    public static final String DEL_INSPECTPLAN = IP_ADDRESS + "v2/inspect/delInspectPlan"; //删除检查计划
    /**
     * Named in camel case like submitAuth, collection and user, but just as much a compile-time
     * constant as the upper-case fields, here on IP_ADDRESS.
     */
    public static final String getQualitySafeLocation = IP_ADDRESS + "v2/quality/getQualitySafeLocation";//获取质量经纬度
    public static final String DELQUALITYANDSAFE = IP_ADDRESS + "v2/quality/delQualitySafeLog";//删除质量记录
    public static final String MODIFY_QUALITY_AND_SAFE = IP_ADDRESS + "v2/quality/modifyQaulitySafe";//修改皮质量安全
    public static final String MODIFY_LOG = IP_ADDRESS + "v2/quality/modifyLog";//修改质量安全整改记录

    //添加检查项和检查点
    public static final String ADD_CHECK_CONTENT = IP_ADDRESS + "v2/inspect/addInspectContent";//添加检查点
    /**
     * The inspect-content operations share v2/inspect/ on IP_ADDRESS; GET_CHILDINSPECTLIST at the
     * end of the group is a v2/quality/ path instead.
     */
    public static final String DELETE_CHECK_CONTENT = IP_ADDRESS + "v2/inspect/delInspectContent";//删除检查点
    public static final String UPDATE_CHECK_CONTENT = IP_ADDRESS + "v2/inspect/updateInspectContent";//修改检查点
    public static final String GET_CHECK_LIST_CONTENT_LIST = IP_ADDRESS + "v2/inspect/getInspectContentList";//获取检查点列表
    public static final String GET_CHECK_CONTENT_DETAIL = IP_ADDRESS + "v2/inspect/getInspectContentINfo"; //获取检查项/检查点详情
    public static final String GET_CHECK_CONTENT_HOME_PAGE_DATA = IP_ADDRESS + "v2/inspect/getInspectIndex"; //获取检查项/检查点首页数据
    public static final String GET_CHILDINSPECTLIST = IP_ADDRESS + "v2/quality/getChildInspectList"; //判断是否处于检查点的检查中

    //天气新版本接口
    public static final String GET_WEATHER_LIST = IP_ADDRESS + "v2/Weather/getWeatherList";//v2获取天气列表
    /**
     * GET_WEATHER_LIST, this line, DELETE_WEATHER and GET_WEATHER_DAY_DETAIL use capital
     * v2/Weather/, while GET_WEATHER_DAYBYGROUP and SET_REPORT use lower-case v2/weather/; the
     * strings are sent as written.
     */
    public static final String PUBLISH_WEATHER = IP_ADDRESS + "v2/Weather/handleWeather";//发布天气记录
    public static final String DELETE_WEATHER = IP_ADDRESS + "v2/Weather/delWeather";//删除天气记录
    public static final String GET_WEATHER_DAYBYGROUP = IP_ADDRESS + "v2/weather/getWeatherDayByGroup";//获取v2最新的天气信息
    public static final String GET_WEATHER_DAY_DETAIL = IP_ADDRESS + "v2/Weather/getWeatherByDate";//首页天气详情v2

    public static final String SET_REPORT = IP_ADDRESS + "v2/weather/setReport";//天气上报
    public static final String REWARD_PUNISH = IP_ADDRESS_NEW + "jgb/edit-reward-punishment-info";//编辑奖惩信息

    public static final String DONATESANIORCLOUD = IP_ADDRESS + "v2/order/donateSeniorCloud";//高级云领取

    /**
     * Server time under Jlsys/ on IP_ADDRESS; GET_SERVER_TIME_NEW is the sys/ path on
     * IP_ADDRESS_NEW.
     */
    public static final String GET_SERVER_TIME = IP_ADDRESS + "Jlsys/getServerTimestamp";  //获取服务器时间
    public static final String COMPANY_ALL_TAG_NEW_EDIT = "jgb/edit-cooperation-unit-tag-type";//编辑单位分类
    /**
     * The evaluate list and detail live under jgb/ on IP_ADDRESS_NEW, the tag list under
     * jigsaw-activity/, and EXPORT_LABOUR_EVALUATION is a relative jgb/ path, so these related
     * constants do not share one prefix.
     */
    public static final String EVALUATE_LIST = IP_ADDRESS_NEW + "jgb/get-labor-evaluate-list";//评价列表
    public static final String EVALUATE_DETAIL = IP_ADDRESS_NEW + "jgb/get-labor-evaluate-info";//评价详情
    public static final String EVALUATE_TAG_LIST = IP_ADDRESS_NEW + "jigsaw-activity/get-evaluate-tag-list";//评价标签
    public static final String OPERATE_LABOR_EVALUATE = IP_ADDRESS_NEW + "jgb/operate-labor-evaluate";//编辑评价
    public static final String EXPORT_LABOUR_EVALUATION = "jgb/export-labor-evaluate-list";//导出评价列表

    public static final String DELETE_PAYMENT_DETAIL = "jgb-group-expend/del-expend";//删除支出记录

    /**
     * EXPEND_SUMMARY_SUPPLIER_LIST on the next line begins with a slash, unlike this line and
     * EXPEND_SUMMARY_TYPE_LIST.
     */
    public static final String EXPEND_SUMMARY_PROJECT_LIST = "jgb-group-expend/summary-list-by-team";//支出按项目汇总列表
    public static final String EXPEND_SUMMARY_SUPPLIER_LIST = "/jgb-group-expend/summary-list-by-unit";//支出按供应商汇总列表
    public static final String EXPEND_SUMMARY_TYPE_LIST = "jgb-group-expend/summary-list-by-cost-type";//支出按成本分类汇总列表
    public static final String EXPEND_RECORD_LOG = IP_ADDRESS_NEW + "jgb-group-expend/record-log";//获取支出记录日志
    public static final String CREATE_PRIVILEGE = "jgb-group-expend-collect/create-privilege"; //我是否有创建权限
    public static final String GET_PAYMENT_RECORD_BY_REQUEST_LIST = "jgb-group-expend/get-list-by-payment-id";//根据付款申请获取支出记录
    /**
     * BANNER is on IP_ADDRESS_NEW under index/, while BANNERSTA reaches v2/index/ on IP_ADDRESS.
     */
    public static final String BANNER = IP_ADDRESS_NEW + "index/banner";//获取banner列表
    public static final String BANNERSTA = IP_ADDRESS + "v2/index/bannerstatistics";//banner统计

    /**
     * jgbWorkday/ member paths on IP_ADDRESS_NEW. GET_LOBAR_MEMBERS_INFO and
     * GET_LABOR_GROUP_MEMBER_INFO elsewhere hold get-labor-members-info, one absolute and one
     * relative.
     */
    public static final String GET_LABOR_MEMBER_LIST = IP_ADDRESS_NEW + "jgbWorkday/get-labor-members-list";//获取工人信息
    public static final String MODIFY_LABOR_MEMBERS_INFO = IP_ADDRESS_NEW + "jgbWorkday/modify-labor-members-info";//修改工人信息
    public static final String GROUP_MODIFY = IP_ADDRESS_NEW + "group/group-modify";//修改工班名

    //设置
    public static final String ACCOUNT_STATUS = "https://api.sitework.example/v2/Signup/accountStatus";//获取账号状态

    /**
     * A full address on a host that no base constant here shares, so no base edit reaches it;
     * DUANZI, VIDEO and GAMEURL below are of the same kind.
     */
    public static final String BOOK = "http://m.ireadercity.com/webapp/home/index.html";
    /**
     * Ends with group_id=, so the caller appends the id directly; EQUIPENT two lines down does the
     * same on WEBURLS_NEW.
     */
    public static final String WEBSITE = WEBURLS + "website?group_id=";
    public static final String POSTCARD = WEBURLS_NEW + "job/userinfo";
    public static final String EQUIPENT = WEBURLS_NEW + "equipment?group_id=";
    public static final String REWARD_PUNISH_ALL_CAT = IP_ADDRESS_NEW + "jgb/get-reward-punishment-all-cat";//获取奖惩记录分类类型
    public static final String OPERATE_LABOR_MEMBER = IP_ADDRESS_NEW + "jgbWorkday/operate-labor-member";//新增和编辑工人

    /**
     * Writes the IP_ADDRESS host inline under jlcfg/, a segment that FEEDBACK also uses on the
     * WEBURLS host.
     */
    public static final String GET_WORK_LEVEL = "https://api.sitework.example/jlcfg/classlist";
    public static final String GET_LOG_LIST = IP_ADDRESS + "pc/log/logList";
    public static final String GET_OSSLIST = IP_ADDRESS + "v2/cloud/getOssList";               //获取oss个人
    /**
     * Relative v2/cloud/uploadFiles, the same path that UPLOAD_FILE carries with IP_ADDRESS in
     * front.
     */
    public static final String GET_OSS_KEY = "v2/cloud/uploadFiles";   //获取aliyun oss信息
    /**
     * GET_STS_OSS_KEY and USER_CHECK_VERIFIER are relative, unlike the v2/ full addresses around
     * them.
     */
    public static final String GET_STS_OSS_KEY = "oss/get-sts";
    public static final String USER_CHECK_VERIFIER = "user/check-verifier"; // 检查是否需要审核权限
    /**
     * The order and pay paths here are v2/ paths on IP_ADDRESS; PAY_DEPOSIT joins the v2/pay/ set
     * defined near PAY_GROUP_AUTH_PAY.
     */
    public static final String ORDER_LIST = IP_ADDRESS + "v2/order/orderList";               //查看订单列表
    public static final String PAY_ORDER = IP_ADDRESS + "v2/order/payOrder";                 //生成订单
    public static final String PAY_DEPOSIT = IP_ADDRESS + "v2/pay/payDeposit";                 //保证金支付
    public static final String GET_ORDER_INFO = IP_ADDRESS + "v2/order/getServerNameList";        //获取套餐列表
    public static final String BUY_PHONE_PACKAGE = IP_ADDRESS + "v2/Project/buyPhonePackage";        //购买电话套餐

    //通知模块
    public static final String GET_NOTICE_INFO = IP_ADDRESS + "pc/Notice/noticeInfo"; //通知详情

    //任务模块
    public static final String TASK_TASKPOST = IP_ADDRESS + "v2/task/taskList";             //我发布的
    /**
     * The v2/task/ set on IP_ADDRESS. TASKSTATUSCHANGE here and TASK_STATUS_CHANGE earlier differ
     * in both base and path spelling, so the names are not interchangeable.
     */
    public static final String TASK_HOME_PAGE = IP_ADDRESS + "v2/task/taskHomepage";                //主页面
    public static final String TASKSTATUSCHANGE = IP_ADDRESS + "v2/task/taskStatusChange";             //任务状态改变
    public static final String TASK_PERSON_CHANGE = IP_ADDRESS + "v2/task/taskPersonChange";        //任务详情人员改变
    public static final String TASKREPLY = IP_ADDRESS + "v2/task/taskReply";                 //任务回复
    public static final String TASKREPLYLIST = IP_ADDRESS + "v2/task/taskReplyList";           //任务回复列表


    /**
     * jlworksync/ on IP_ADDRESS, joined later by SYNCEDPRO, SYNCPRO, DELUSERDYNC, OPTUSERSYN and
     * CLOSESYNCH on the same segment.
     */
    public static final String GETUSERSYNLIST = IP_ADDRESS + "jlworksync/getusersynclist";         //已同步用户列表

    /***************************** 相册 begin *******************************/
    public static final String GET_ALBUM_CLASS = IP_ADDRESS_NEW + "jgbAlbum/get-album-class"; //获取相册分类列表
    /**
     * Every jgbAlbum/ constant concatenates IP_ADDRESS_NEW, so all album addresses move with that
     * base.
     */
    public static final String ADD_ALBUM_CLASS = IP_ADDRESS_NEW + "jgbAlbum/add-album-class"; //新增相册分类
    public static final String GET_ALBUM_PHOTO = IP_ADDRESS_NEW + "jgbAlbum/get-album-photo"; //获取相册照片列表
    public static final String DEL_ALBUM_CLASS = IP_ADDRESS_NEW + "jgbAlbum/del-album-class"; //删除相册分类
    public static final String SHARE_PHOTO_TO_TEAMCHAT = IP_ADDRESS_NEW + "jgbAlbum/share-photo-to-teamchat"; //分享相册的图片到工班
    public static final String ADD_ALBUM_PHOTO = IP_ADDRESS_NEW + "jgbAlbum/add-album-photo"; //添加相册照片
    public static final String RENAME_ALBUM_CLASS = IP_ADDRESS_NEW + "jgbAlbum/rename-album-class"; //重命名相册分类
    public static final String REMARK_MULTI_ALBUM_PHOTO = IP_ADDRESS_NEW + "jgbAlbum/remark-multi-album-photo"; //批量备注相册照片
    public static final String UPDATE_SINGLE_ALBUM_PHOTO = IP_ADDRESS_NEW + "jgbAlbum/update-single-album-photo"; //修改单张相册照片信息
    public static final String UPDATE_GROUP_ALBUM_REMARK = IP_ADDRESS_NEW + "jgbAlbum/update-group-album-remark"; //修改工班默认相册备注
    /***************************** 相册 end *******************************/

    public static final String SET_INDEX_LIST = IP_ADDRESS_NEW + "chat/set-index-list";//用于设置主页面

    public static final String GET_CHAT_MEMBER_INFO = IP_ADDRESS_NEW + "chat/get-chat-member-info";//获取聊天频道信息

    /**
     * Relative jgb/ path ending in -new; ADD_MODIFY_COOPERATOR is the edit-cooperation-unit path
     * without that suffix.
     */
    public static final String COMPANY_ALL_EDIT_AND_ADD = "jgb/edit-cooperation-unit-new"; //编辑或者添加单位新增接口

    /**
     * Writes the IP_ADDRESS host inline with a capital S in v2/Signup, as ACCOUNT_STATUS does.
     */
    public static final String ACCOUNT_CANCELLATION = "https://api.sitework.example/v2/Signup/accountCancellation";//账号注销

    /**
     * Paths on WEBURLS with no query; CERTIFICATION on the next line instead ends with resume= and
     * is completed by getLookCertificationUrl.
     */
    public static final String MJOB = WEBURLS + "mjob";
    public static final String CERTIFICATION = WEBURLS + "my/skill?edit=false&resume=";
    public static final String IDCARD = WEBURLS + "my/idcard";
    public static final String WORK = WEBURLS + "work";

    //上传
    public static final String UPLOAD = "https://api.sitework.example/jlupload/upload";//上传文件
    /**
     * Writes the IP_ADDRESS_NEW host inline, and its last segment is camel case, unlike the
     * hyphenated user/ paths on that host.
     */
    public static final String USERTEL_GET_USERINFO = "https://napi.sitework.example/user/useTelGetUserInfo";//根据电话号码获取相应的用户信息

    public static final String HELP_CONTENT = IP_ADDRESS + "v2/helpcenter/helpcontent";//获取帮助内容

    // 管理员
    public static final String ADMIN_LIST = IP_ADDRESS_NEW + "chat/oper-members-list";//获取管理员列表
    /**
     * MY, MY_RESUME and NEWLIFE are query-free paths on WEBURLS.
     */
    public static final String MY = WEBURLS + "my";
    public static final String MY_RESUME = WEBURLS + "my/resume";
    public static final String NEWLIFE = WEBURLS + "find";

    public static final String MY_COMPANY_GROUP_LIST = IP_ADDRESS_NEW + "jgb-company/self-create-team";  // 我创建的工程
    public static final String HELPLIST = IP_ADDRESS + "v2/helpcenter/helplist";
    /**
     * Version check under sys/ on IP_ADDRESS_NEW; VERSION_LOG reaches get-last-version-log on the
     * same base with no segment before it.
     */
    public static final String CHECK_VERSION = IP_ADDRESS_NEW + "sys/version";//版本检测
    public static final String SYNCEDPRO = IP_ADDRESS + "jlworksync/prolist";   //已同步的项目列表

    public static final String SYNCPRO = IP_ADDRESS + "jlworksync/syncpro";    //立即同步项目
    public static final String DELUSERDYNC = IP_ADDRESS + "jlworksync/delusersync";//删除已同步用户
    public static final String OPTUSERSYN = IP_ADDRESS + "jlworksync/optusersync";//授权码操作
    public static final String CLOSESYNCH = IP_ADDRESS + "jlworksync/shutsyncpro";//关闭项目同步

    /**
     * Full-address form of the user/user-status path that GET_USERSTATUS holds as a relative
     * value.
     */
    public static final String USER_USER_STATUS = IP_ADDRESS_NEW + "user/user-status";//用户状态


    //微信登录接口
    public static final String WX_LOGIN = IP_ADDRESS + "v2/signup/wxlogin";
    /**
     * WX_LOGIN and BINDWECHATID are v2/signup/ paths on IP_ADDRESS, next to LOGIN and GET_CODE and
     * the capitalised v2/Signup/ paths FLASH_LOGIN and SCAN_LOGIN.
     */
    public static final String BINDWECHATID = IP_ADDRESS + "v2/signup/bindWechatId";
    public static final String GET_USERSTATUS = "user/user-status";
    public static final String UPLOC = IP_ADDRESS_NEW + "sys/common";  //省市级联

    /**
     * jgb-material/ paths on IP_ADDRESS_NEW. The jgb-material-purchase/ paths are relative, as are
     * GET_COMPANY_MATERIAL_PURCHASE_LIST and PURCHASE_MATERIAL_PUT_IN_STORAGE.
     */
    public static final String STOCK_LIST_DETAIL = IP_ADDRESS_NEW + "jgb-material/stock-record-detail";//出入库记录详情
    public static final String STOCK_LIST = IP_ADDRESS_NEW + "jgb-material/stock-list";//出入库首页

    /**
     * The company auth-info path is relative and the group auth-info path absolute, though the two
     * are defined side by side.
     */
    public static final String GET_COMPANY_AUTH_INFO = "jgb-company/get-company-auth-info";  // 企业员工授权信息
    public static final String GET_GROUP_AUTH_INFO = IP_ADDRESS_NEW + "group/get-group-auth-info"; // 工班授权信息

    //出入库记录
    public static final String STOCK_RECORD_LIST = IP_ADDRESS_NEW + "jgb-material/get-stock-record-list"; //出入库记录列表
    public static final String STOCK_RECORD_TYPE = IP_ADDRESS_NEW + "jgb-material/get-all-category";//出入库记录分类列表

    //材料员
    public static final String ADD_MATERIAL_PURCHASE = "jgb-material-purchase/opt-purchase";//添加 0 编辑4材料申请  记录
    public static final String GET_MATERIAL_PURCHASE_LIST = "jgb-material-purchase/get-list";//我的申请列表 / 审批列表
    public static final String GET_COMPANY_MATERIAL_PURCHASE_LIST = "jgb-material/get-company-team-material-list";//单位列表中获取材料列表
    public static final String DELETE_MATERIAL_PURCHASE = "jgb-material-purchase/delete-purchase";//删除
    public static final String GET_MATERIAL_PURCHASE_DETAIL = "jgb-material-purchase/detail";//申请记录详情
    /**
     * These lines omit spaces around the plus sign; the concatenation is the same and is still
     * evaluated at compile time.
     */
    public static final String LAST_IN_MATERIAL = IP_ADDRESS_NEW+"jgb-material/material-detail";//材料详情
    public static final String DEFAULT_LABOR_GROUP = IP_ADDRESS_NEW+"jgb-material/get-default-labor-group";//获取默认工班
    public static final String SHOPPING_SEND_MENU_LIST = IP_ADDRESS_NEW+"store/menu-list";//商城菜单列表
    public static final String GOOD_LABOUR_LIST = IP_ADDRESS_NEW+"worker/good-labour-list";//获取公开的推荐劳务班组
    public static final String SENSITIVE_CONFIG = IP_ADDRESS_NEW+"sensitive/config";//获取敏感词配置
    public static final String COMPANY_MOVE_GROUP = IP_ADDRESS_NEW+"jgb-company/move-group";//移动班组所属公司
    public static final String STOCK_USER = IP_ADDRESS_NEW+"jgb-material/stock-user-list";//设置人员列表
    public static final String STOCK_USER_ADD = IP_ADDRESS_NEW+"jgb-material/add-stock-members";//添加出入库人员

    //企业用户管理
    public static final String PERSON_MANAGE = "jgb-department/department-users"; //根据部门id获取员工列表
    @Deprecated
    public static final String CREATE_DEPARTMENT = "jgb-department/create-department";//创建编辑部门名称无用,ADD_MODIFY_AUTHORITY_GROUP

    //待办新接口
    public static final String TASK_DETAIL = "task/task-detail";//待办详情
    /**
     * Full task/ addresses on IP_ADDRESS_NEW placed between the relative TASK_DETAIL and
     * DELETE_TASK; GET_TASK_DETAIL later holds TASK_DETAIL's path in absolute form.
     */
    public static final String GET_TASK_REPLY_LIST = IP_ADDRESS_NEW + "task/get-reply-message-list";//任务回复列表
    public static final String REPLY_TASK_MESSAGE = IP_ADDRESS_NEW + "task/reply-task-message";//任务回复
    public static final String PUBLISH_TASK = IP_ADDRESS_NEW + "task/task-post";//发布任务
    public static final String DELETE_TASK = "task/delete-task";//任务删除
    /**
     * The collect list and its three groupings by project, type and unit are relative jgb/ paths.
     */
    public static final String GET_COLLECT_LIST_DATA = "jgb/get-collect-list";//获取收款列表
    public static final String GET_COLLECT_LIST_BY_PROJECT = "jgb/get-collect-list-by-project";//获取收款列表按项目分组
    public static final String GET_COLLECT_LIST_BY_TYPE = "jgb/get-collect-list-by-type";//获取收款列表按分类分组
    public static final String GET_COLLECT_LIST_BY_UNIT = "jgb/get-collect-list-by-unit";//获取收款列表按单位分组
    //获取日志分类
    public static final String LOG_TYPE = "v2/Approval/approvalCatList";

    //添加日志
    public static final String PUBLOG = IP_ADDRESS + "pc/Log/pubLog";
    //删除日志
    public static final String DEL_LOG = IP_ADDRESS + "pc/log/delLog";
    //获取日志详情
    public static final String LOGINFO = IP_ADDRESS + "pc/Log/logInfo";
    //获取日志回复列表
    public static final String LOGREPLYLIST = IP_ADDRESS + "pc/Log/logReplyList";
    //回复信息 和查看详情
    public static final String LOG_REPLY_MESSAGE = IP_ADDRESS + "pc/log/replyMessage";

    public static final String POST_CHANNCELID = IP_ADDRESS + "jlsys/channelid";  //注册

    /**
     * Written out in full with the same text as IP_ADDRESS, yet a separate literal, so editing
     * IP_ADDRESS leaves this value unchanged.
     */
    public static final String PIC_ADDRESS = "https://api.sitework.example/";


    public static final String SYNCPRO_FROM_SOURCE_LIST = IP_ADDRESS_NEW + "group/syncpro-from-source-list";//来源工班的项目列表

    /**
     * Relative sys/ path, while the other sys/ constants in this class concatenate IP_ADDRESS_NEW.
     */
    public static final String GET_REGISTER_USER_FROM_CONTACT = "sys/upload-address-book";//上传通讯录
    public static final String GET_EX_UNBOND = IP_ADDRESS_NEW + "wxchat/get-wx-unbound";//获取解除微信绑定的次数
    /**
     * COMPLETE_REALNAME uses jlsignup/ and submitAuth uses v2/signup/, both on IP_ADDRESS; IDAUTH
     * and IDAUTHCHECK write the same host inline.
     */
    public static final String COMPLETE_REALNAME = IP_ADDRESS + "jlsignup/upuserinfo";//完善实名信息
    public static final String submitAuth = IP_ADDRESS + "v2/signup/idNewAuth";//提交实名认证

    //更改手机号码
    public static final String MODIFY_TELPHONE = IP_ADDRESS + "v2/signup/modifyTelephone";
    //添加管理员或删除管理员
    @Deprecated
    public static final String REMOVE_OR_ADD_ADMIN = IP_ADDRESS_NEW + "chat/handle-admin";//添加或移除管理员


    public static final String MODIFYHEADPIC = IP_ADDRESS + "jlsignup/modifyheadpic";
    //删除群
    public static final String DEL_GROUP = "https://napi.sitework.example/group/del-group";

    /**
     * Every store/ constant concatenates IP_ADDRESS_NEW, including SHOPPING_SEND_MENU_LIST defined
     * earlier.
     */
    public static final String GOOD_LIST_BY_MENU = IP_ADDRESS_NEW + "store/goods-list-by-menu"; // 频道下的商品列表，主要是置顶显示用的
    public static final String GOODS_LIST_BY_SEARCH = IP_ADDRESS_NEW + "store/goods-list-by-search"; // 搜索商品
    public static final String GUESS = IP_ADDRESS_NEW + "store/related-goods"; // 相关商品
    public static final String STORE_HOT_KEYWORD = IP_ADDRESS_NEW + "store/hot-keyword"; // 热搜词
    public static final String MALL = IP_ADDRESS_NEW + "store/index"; // 商城首页
    // 商城商品列表
    public static final String GOODS_LIST_BY_SECKILL = IP_ADDRESS_NEW + "store/goods-list-by-seckill";

    /**
     * LOGIN and GET_CODE use lower-case v2/signup/, FLASH_LOGIN and SCAN_LOGIN use capital
     * v2/Signup/; each is sent as written.
     */
    public static final String LOGIN = IP_ADDRESS + "v2/signup/login"; // 登录
    public static final String FLASH_LOGIN = IP_ADDRESS + "v2/Signup/flashLoginNew"; // 一键登录
    public static final String GET_CODE = IP_ADDRESS + "v2/signup/getvcode";// 注册的时候获取验证码
    public static final String SCAN_LOGIN = IP_ADDRESS + "v2/Signup/qrcodeLogin";// 扫码登录

    // 获取微聊信息
    public static final String GET_CHAT_LIST = IP_ADDRESS_NEW + "chat/get-chat-list";
    // 获取最后打开的四个频道
    public static final String GET_CLOSE_CHAT_LIST = IP_ADDRESS_NEW + "chat/get-close-chat-list";
    /**
     * Friend and group-chat requests are split between the chat/ and group/ segments on
     * IP_ADDRESS_NEW: DEL_FRIEND and CREATE_GROUPCHAT are under group/, while adding, agreeing and
     * deleting requests are under chat/.
     */
    public static final String CREATE_GROUPCHAT = IP_ADDRESS_NEW + "group/create-chat"; // 创建群聊
    public static final String ADD_FRIEND = IP_ADDRESS_NEW + "chat/add-friends"; // 申请添加好友
    public static final String AGREE_FRIENDS = IP_ADDRESS_NEW + "chat/agree-friends"; // 同意申请添加好友
    public static final String DEL_ADD_FRIENDS_APPLY = IP_ADDRESS_NEW + "chat/del-add-friends"; // 删除好友申请
    public static final String DEL_FRIEND = IP_ADDRESS_NEW + "group/del-friend"; // 删除好友
    /**
     * BLACK_LIST is a chat/ path, while ADD_BLACK_LIST, RM_BLACK_LIST and IS_BLACK_LIST are group/
     * paths and GET_BLACK_LIST is a relative jgb/ path, so the black-list constants do not share
     * one prefix.
     */
    public static final String BLACK_LIST = IP_ADDRESS_NEW + "chat/get-black-list";
    public static final String GET_QUALITY_REPLY_LIST = IP_ADDRESS_NEW + "quality/reply-message-list";//质量安全回复列表
    public static final String QUALITY_REPLAY_MESSAGE = IP_ADDRESS_NEW + "quality/reply-message";//质量安全回复
    public static final String QUALITY_MODIFY_INFO = IP_ADDRESS_NEW + "quality/modify-info";//修改质量安全
    public static final String QUALITY_OPERATE_STATUS = IP_ADDRESS_NEW + "quality/operate-status";//修改质量安全状态
    public static final String GET_MEMBER_TELEPHONE = IP_ADDRESS_NEW + "chat/get-member-telephone";//群成员电话创建一条电联记录
    public static final String GET_GROUP_INFO = IP_ADDRESS_NEW + "group/get-group-info";
    public static final String GET_USER_INFO_BY_UID = IP_ADDRESS_NEW + "sign/get-user-info-by-uid"; //根据用户uid获取用户信息
    /**
     * FRIEND_LIST, NOTICE_LIST and NOTICE_DETAIL write the IP_ADDRESS_NEW host inline,
     * NOTICE_DELETE is relative and PUB_NOTICE concatenates the base, so the notice addresses
     * follow three different forms.
     */
    public static final String FRIEND_LIST = "https://napi.sitework.example/chat/get-friends-list";
    public static final String NOTICE_LIST = "https://napi.sitework.example/notice/notice-list";
    public static final String NOTICE_DETAIL = "https://napi.sitework.example/notice/notice-info";
    public static final String NOTICE_DELETE = "notice/notice-del";
    public static final String PUB_NOTICE = IP_ADDRESS_NEW + "group/pub-notice"; // 发布通知

    /**
     * These write the WEBURLS host inline rather than concatenating it, so they keep their host if
     * WEBURLS changes.
     */
    public static final String FEEDBACK = "https://nm.workapp.example/jlcfg/feedback";
    public static final String FEEDBACK_POST = "https://nm.workapp.example/my/feedback-post";

    public static final String ABOUT_US = "https://nm.workapp.example/my/about";

    public static final String IDAUTH = "https://api.sitework.example/jlsignup/idAuth";
    public static final String IDAUTHCHECK = "https://api.sitework.example/v2/signup/idAuthCheck";

    /**
     * COLLEC_RECORD and OPERATE_COLLECT_RECORD write the host inline. OPERATE_COOLECT_RECORD two
     * lines down builds the same user/operate-collect-record address from IP_ADDRESS_NEW, so two
     * constants hold one value.
     */
    public static final String COLLEC_RECORD = "https://napi.sitework.example/worker/collect-record";
    public static final String OPERATE_COLLECT_RECORD = "https://napi.sitework.example/user/operate-collect-record";  //收藏
    public static final String OPERATE_COOLECT_RECORD = IP_ADDRESS_NEW + "user/operate-collect-record";  //收藏

    public static final String OPERATE_STICK_INFO = IP_ADDRESS_NEW + "foreman/operate-stick-info"; // 置顶查看、操作状态
    public static final String GET_REFRESH_DATA = IP_ADDRESS_NEW + "foreman/get-refresh-data"; // 刷新数据

    public static final String GET_STICK_BEANS = IP_ADDRESS_NEW + "foreman/get-stick-beans"; //获取豆子数量
    // 黑名单开始
    public static final String GET_CATEGORY_LIST = IP_ADDRESS_NEW + "jgb-pro-telephone/get-category-list";//获取电话分类
    public static final String GET_PRO_TELEPHONE_DETAIL = IP_ADDRESS_NEW + "jgb-pro-telephone/pro-telephone-detail";//获取电话详情
    /**
     * A relative quality/ path among full jgb-pro-telephone/ and group/ addresses; ADD_PRINCIPAL
     * below is the quality/ add-principal path on IP_ADDRESS_NEW.
     */
    public static final String GET_PRINCIPAL = "quality/get-principal-list";//获取突发联系人
    public static final String ADD_BLACK_LIST = IP_ADDRESS_NEW + "group/add-black-list";  // 移入黑名单
    public static final String REMOVE_SOURCE = IP_ADDRESS_NEW + "group/remove-sync-source";  // 移除同步来源
    public static final String ADD_PRINCIPAL = IP_ADDRESS_NEW + "quality/add-principal";//添加或编辑联系人
    public static final String RM_BLACK_LIST = IP_ADDRESS_NEW + "group/rm-black-list";  // 移除黑名单

    /**
     * v2/cloud/ file operations on IP_ADDRESS, sharing their segment with DEL_FILE, RENAME_FILE,
     * MOVE_FILE, CREATE_CLOUD_DIR and UPLOAD_FILE.
     */
    public static final String EXCLOUD_FILES = IP_ADDRESS + "v2/cloud/excloudFiles";   //外发
    public static final String DOWN_FILE = IP_ADDRESS + "v2/cloud/downFile";
    public static final String SEARCH_CLOUD_FILE = IP_ADDRESS + "v2/cloud/searchFile";
    public static final String DUANZI = "http://www.jiongtoutiao.com/m";
    public static final String RESTORE_FILEES = IP_ADDRESS + "v2/cloud/restoreFiles";   //恢复删除的文件
    public static final String VIDEO = "http://m.tv.sohu.com/";
    /**
     * Ends with userToken=, so the caller appends a value directly after the equals sign; its host
     * is not shared with any base here.
     */
    public static final String GAMEURL = "http://wx.1758.com/game/openpf/qipaiapp/oauth?para1758=&userToken=";
    /**
     * Writes the IP_ADDRESS host inline and ends with region=, leaving the value for the caller to
     * append.
     */
    public static final String FRIENDWORK = "https://api.sitework.example/web/html/make-friends/ph-make-friends.html?region=";
    public static final String GET_TODO_STATUS = IP_ADDRESS_NEW + "chat/get-msg-finish-status";//获取待办状态
    /**
     * Relative jgb-real-verify/ paths, like QUERY_USER_BY_PHONE, LABOR_TEAM_MEMBER_LIST,
     * GET_VERITY_DETAIL and GET_REGISTRATION_LIST_DATA.
     */
    public static final String MODIFY_PERSONAL_INFO = "jgb-real-verify/labor-member-edit";//修改个人信息实名认证
    public static final String ADD_USER = "jgb-real-verify/create-labor-member";//新增实名人员
    public static final String SET_USER_REMARK = IP_ADDRESS_NEW + "user/set-user-remark";//设置用户备注


    public static final String RECRUIT_ITEM = IP_ADDRESS_NEW + "foreman/find-job-list";
    /**
     * Relative schedule/ path with underscores, in the same style as SCHEDULE_GET_LIST.
     */
    public static final String REMIND_INTERVAL_ENUM = "schedule/get_remind_interval_enum";
    //上传图片
    public static final String UPLOAD_FILE = IP_ADDRESS + "v2/cloud/uploadFiles";
    /**
     * A jlworkday/ path on IP_ADDRESS next to a foreman/ path on IP_ADDRESS_NEW.
     */
    public static final String ADDPRO = IP_ADDRESS + "jlworkday/addpro";
    public static final String MY_WORKER_PRO_REFRESH = IP_ADDRESS_NEW + "foreman/refresh-worker-info";

    /**
     * The func-cache read and write pair are both relative jgb/ paths.
     */
    public static final String GET_FORM_CACHE = "jgb/get-func-cache";  //获取指定菜单上次填写的信息
    public static final String SAVE_FORM_CACHE = "jgb/set-func-cache"; //保存填写后的记录
    //删除安全质量
    public static final String DELETE_QUALITY_SAFE_CHECK = IP_ADDRESS_NEW + "quality/del-info";
    /**
     * Literal full addresses on the IP_ADDRESS_NEW host; QUALITY_SAFE_CHECK_DETAIL two lines down
     * concatenates the field instead.
     */
    public static final String RECOMMED_LIST = "https://napi.sitework.example/foreman/pro-recommend-list";
    public static final String COMPANY_GROUP_LIST = "https://napi.sitework.example/jgb-company/company-group-list";
    public static final String QUALITY_SAFE_CHECK_DETAIL = IP_ADDRESS_NEW + "quality/get-info";
    /**
     * STCHARTS ends with a question mark, so the caller appends the first parameter without an
     * ampersand; STATISTICSCHARTS has no query.
     */
    public static final String STCHARTS = WEBURLS + "stcharts?";
    public static final String STATISTICSCHARTS = WEBURLS + "statistical/charts";

    /**
     * Note the capital C in Clear-findjob-record on the next line; the path is sent as written.
     */
    public static final String DEL_FIND_JOB_RECORD = IP_ADDRESS_NEW + "workday/del-findjob-record"; //删除点签记录
    public static final String CLEAR_FIND_JOB_RECORD = IP_ADDRESS_NEW + "workday/Clear-findjob-record"; //清空点签记录
    public static final String CLEAR_FIND_HELPER_RECORD = IP_ADDRESS_NEW + "user/clear-find-helper-record"; //清空我招工记录
    public static final String IS_BLACK_LIST = IP_ADDRESS_NEW + "group/is-black-list"; // 判断是否在黑名单, 工头创建班组
    //采购申请相关接口
    public static final String MATERIAL_TYPE_LIST = IP_ADDRESS_NEW + "jgb-material/get-category-list"; //材料列表
    /**
     * The jgb-material/ category and material edits all concatenate IP_ADDRESS_NEW. The category
     * list path above ends like GET_CATEGORY_LIST but sits under jgb-material/ instead of
     * jgb-pro-telephone/.
     */
    public static final String MATERIAL_TYPE_EDIT = IP_ADDRESS_NEW + "jgb-material/edit-category"; //材料编辑
    public static final String MATERIAL_TYPE_DELETE = IP_ADDRESS_NEW + "jgb-material/del-category"; //材料删除
    public static final String MATERIAL_LIST = IP_ADDRESS_NEW + "jgb-material/get-material-list"; //材料列表
    public static final String MATERIAL_EDIT = IP_ADDRESS_NEW + "jgb-material/edit-material"; //材料编辑
    public static final String DELETE_MATERIAL = IP_ADDRESS_NEW + "jgb-material/del-material"; //删除材料
    public static final String MATERIAL_ENTER = IP_ADDRESS_NEW + "jgb-material/enter-warehouse"; //入库

    public static final String STOCK_DOWNLOAD = IP_ADDRESS_NEW + "jgb-material/get-export-stock"; //导出出入库数量
    public static final String STOCK_INOUT_DOWNLOAD = IP_ADDRESS_NEW + "jgb-material/get-export-stock-record"; //导出入库出入库流水

    //入库
    public static final String STOCK_FLOW = IP_ADDRESS_NEW + "jgb-material/stock-detail"; //入库流水
    public static final String STOCK_OUT = IP_ADDRESS_NEW + "jgb-material/stock-out"; //出库
    public static final String STOCK_OUT_UPDATE = IP_ADDRESS_NEW + "jgb-material/update-stock-out"; //修改出库


    //单位相关
    public static final String GET_UNIT_LABEL_TYPE = "jgb/get-cooperation-unit-tag-type";  //获取单位标签
    /**
     * The cooperation-unit constants are relative jgb/ paths. GET_COOPERATOR_LIST and
     * GET_UNIT_LIST hold the same text, as do GET_COOPERATOR_DETAIL and COMPANY_ALL_DETAIL.
     */
    public static final String GET_COOPERATOR_ALL_TYPE = "jgb/get-cooperation-unit-all-type";//项目方角色 供求方角色 全部角色
    public static final String GET_COOPERATOR_LIST = "jgb/get-cooperation-unit-list";  //获取单位列表
    public static final String GET_COOPERATOR_DETAIL = "jgb/cooperation-unit-detail";  //获取单位详情
    public static final String GET_UNIT_LIST = "jgb/get-cooperation-unit-list";  //获取dide 新版本默认单位
    public static final String COMPANY_ALL_DETAIL = "jgb/cooperation-unit-detail"; //单位详情
    /**
     * Holds the jgb/del-cooperation-unit path.
     */
    public static final String COMPANY_ALL_DETAIL_DETAIL = "jgb/del-cooperation-unit"; //删除单位
    public static final String GET_CONTACT_LIST = "jgb/cooperation-unit-linkman";  //获取联系人列表
    public static final String ADD_MODIFY_COOPERATOR = "jgb/edit-cooperation-unit";//添加或编辑单位

    public static final String FIND_JOB_RECORD = IP_ADDRESS_NEW + "user/find-job-record"; //看点签列表
    /**
     * WORKSTATUS and MODIFY_WORK_STATUS both build IP_ADDRESS plus jlwork/workstatus, so they are
     * equal strings under two names.
     */
    public static final String WORKSTATUS = IP_ADDRESS + "jlwork/workstatus";//设置招工状态
    public static final String MY_RECRUIT = IP_ADDRESS_NEW + "foreman/self-project-list";    //我发布的招工列表
    public static final String SEND_RECRUIT_CENSOR_MSG = IP_ADDRESS_NEW + "foreman/send-recruit-censor-msg";
    /**
     * One of the two constants built on IP_ADDRESS_MAPI.
     */
    public static final String FIND_HELPER_LIST = IP_ADDRESS_MAPI + "service/worker/list";//获取找活人的列表
    public static final String PUBLISH_PRO_SECOND = IP_ADDRESS_NEW + "foreman/replenish-project";//补充项目信息
    public static final String GET_RECRUIT_SEARCH_LIST = IP_ADDRESS_NEW + "foreman/get-recruit-search-list"; // 模糊查找
    public static final String ADD_MODIFY_SCHEDULE_MANAGE = "jgb/edit-schedule-info";
    /**
     * DELETE_SCHEDULE addresses schedule/ and DELETE_SCHEDULE_PLAN addresses jgb/, one for each of
     * the two schedule path families defined earlier.
     */
    public static final String DELETE_SCHEDULE = "schedule/delete";
    public static final String DELETE_SCHEDULE_PLAN = "jgb/delete-schedule";
    public static final String GET_SCHEDULE_MANAGE_LIST = "jgb/get-schedule-list"; //获取新版日程列表
    /**
     * The jgb-company/ position and creator paths are relative.
     */
    public static final String GET_COMPANY_POSITION = "jgb-company/get-position-list";
    public static final String DELETE_COMPANY_POSITION = "jgb-company/del-position";
    public static final String CREATE_OR_MODIFY_COMPANY_POSITION = "jgb-company/edit-position";
    public static final String MODIFY_COMPANY_PROJECT_CREATOR = "jgb-company/modify-creator";
    /**
     * Writes the IP_ADDRESS_NEW host inline. For the group/create-team path, CREATE_TEAM_CHILD is
     * relative and CREATE_TEAM concatenates the base.
     */
    public static final String CREATE_COMPANY = "https://napi.sitework.example/jgb-company/create-company";
    public static final String CREATE_TEAM_CHILD = "group/create-team";
    public static final String COMPANY_ALL_TAG_NEW_DELETE = "jgb/del-cooperation-unit-tag-type";
    /**
     * Deprecated like the role edits below; code compiled against it gets a deprecation warning,
     * but the value is unchanged.
     */
    @Deprecated
    public static final String MODIFY_COMPANY_NAME = "https://napi.sitework.example/jgb-company/modify-company-name";

    public static final String COMPANY_LIST = "https://napi.sitework.example/jgb-company/company-list";
    /**
     * ADD_MODIFY_AUTHORITY_GROUP, ADD_GROUP_PERSON and DEL_AUTHORITY_GROUP are deprecated relative
     * jgb-company/ paths; the role list and role detail paths around them are not marked.
     */
    @Deprecated
    public static final String ADD_MODIFY_AUTHORITY_GROUP = "jgb-company/edit-role";
    @Deprecated
    public static final String ADD_GROUP_PERSON = "jgb-company/edit-member";
    public static final String GET_AUTHORITY_LIST = "jgb-company/get-edit-role-detail-info";
    /**
     * Absolute form of the path GET_LABOR_GROUP_MEMBER_INFO holds as a relative value.
     */
    public static final String GET_LOBAR_MEMBERS_INFO = IP_ADDRESS_NEW + "jgbWorkday/get-labor-members-info";
    @Deprecated
    public static final String DEL_AUTHORITY_GROUP = "jgb-company/del-role";
    public static final String GET_AUTHORITY_GROUP_LIST = "jgb-company/get-role-list";
    public static final String GET_AUTHORITY_ALL_GROUP_LIST = "jgb-company/get-all-role";
    public static final String QUERY_COMPANY_AUTH = "jgb-company/get-user-company-auth"; //查看用户的权限;
    public static final String APPROVAL_CHOOSE_ROLE = "jgb-company/get-role-user";//选择授权用户
    public static final String GET_GROUP_MEMBER_BY_MESSAGE = IP_ADDRESS_NEW + "chat/get-group-members-by-message";//获取消息已读详情
    public static final String QUIT_GROUP = IP_ADDRESS_NEW + "group/quit-members";
    /**
     * Relative jgb/ collect paths, companions of ADD_EDIT_COLLECT and GET_COLLECT_INDEX_DATA
     * defined later.
     */
    public static final String DEL_COLLECT_TYPE = "jgb/del-collect-type";
    public static final String DEL_COLLECT_DETAIL_DATA = "jgb/del-collect";
    public static final String GET_COLLECT_DETAIL_DATA = "jgb/get-collect-detail";
    public static final String GET_COLLECT_DETAIL_HISTORY_DATA = "jgb/get-history-collect";
    /**
     * Absolute form of the relative TASK_DETAIL.
     */
    public static final String GET_TASK_DETAIL = IP_ADDRESS_NEW + "task/task-detail";

    /**
     * Ends with id=, so the caller appends the id value; HELP_CENTER is the same base with no
     * query.
     */
    public static final String HELPDETAIL = WEBURLS_NEW + "help/hpDetail?id=";
    public static final String HELP_CENTER = WEBURLS_NEW + "help";
    public static final String MODIFY_RELASE = IP_ADDRESS_NEW + "jgbWorkday/modify-relase";
    public static final String ACCOUNT_RELASE = IP_ADDRESS_NEW + "jgbWorkday/relase";
    /**
     * Writes the IP_ADDRESS_NEW host inline.
     */
    public static final String ACCOUNT_CALENDAR_HOME = "https://napi.sitework.example/jgbWorkday/get-record-list-by-work-date";
    /**
     * A file/upload path on IP_ADDRESS_NEW, while UPLOAD reaches jlupload/upload on the IP_ADDRESS
     * host and UPLOAD_FILE reaches v2/cloud/uploadFiles on IP_ADDRESS.
     */
    public static final String UPLOAD_NEW = IP_ADDRESS_NEW + "file/upload";//上传文件

    public static final String REWARD_PUNISH_DETAIL = IP_ADDRESS_NEW + "jgb/reward-punishment-detail";
    public static final String EXPORT_PENALTY_AWARD = "jgb/export-reward-punishment-list";//导出奖惩列表

    //需要重新开班
    public static final String REOPEN_GROUP = IP_ADDRESS_NEW + "group/reenable-group";


    public static final String LABOR_TEAM_MEMBER_LIST = "jgb-real-verify/get-company-labor-member-list";//创建工班获取人员列表
    /**
     * EXPEND_LIST and EXPEND_LIST_RECORDS_NEW hold the same relative path.
     */
    public static final String EXPEND_LIST = "jgb-group-expend/records";
    public static final String EXPEND_LIST_RECORDS_NEW = "jgb-group-expend/records";
    public static final String EXPEND_DETAIL = "jgb-group-expend/detail";
    public static final String ADD_EXPEND = "jgb-group-expend/add-expend";//添加新的支出记录

    /**
     * ADD_MEMBERS and DEL_MEMBER are deprecated group/ paths on IP_ADDRESS_NEW; ADD_SOURCE_MEMBER
     * and DEL_SOURCE_MEMBER address the source-member paths in the same segment.
     */
    @Deprecated
    public static final String ADD_MEMBERS = IP_ADDRESS_NEW + "group/add-members";

    @Deprecated
    public static final String DEL_MEMBER = IP_ADDRESS_NEW + "group/del-members";

    /**
     * Relative copy of the group/get-members-list path that GET_MEMBER_LIST carries with
     * IP_ADDRESS_NEW.
     */
    public static final String SUB_PERSON = "group/get-members-list"; //获取人员列表
    public static final String FACE_TO_FACE_BY_CODE_GET_INFO = IP_ADDRESS_NEW + "group/face-to-face"; //面对面建群获取信息

    public static final String EDIT_PRO_TELEPHONE = IP_ADDRESS_NEW + "jgb-pro-telephone/edit-pro-telephone";
    public static final String EDIT_CATEGORY = IP_ADDRESS_NEW + "jgb-pro-telephone/edit-category";
    /**
     * A path with no segment directory, placed directly after IP_ADDRESS_NEW.
     */
    public static final String VERSION_LOG = IP_ADDRESS_NEW + "get-last-version-log";//版本更新
    public static final String UPDATE_PRO_BASIC_INFO = "group/update-team-info";    //新建项目 修改项目

    /**
     * MY_RECRUIT_PRO_REFRESH and PRO_REFRESH are the same address under two names.
     */
    public static final String MY_RECRUIT_PRO_REFRESH = IP_ADDRESS_NEW + "foreman/pro-refresh";
    public static final String PRO_REFRESH = IP_ADDRESS_NEW + "foreman/pro-refresh";

    public static final String GET_OFFLINE_MESSAGE_LIST = IP_ADDRESS_NEW + "chat/get-offline-message-list";

    public static final String STANDARD_LIST = IP_ADDRESS_NEW + "standard-data/get-standard-data-list";//劳务课堂列表
    public static final String STANDARD_DETAIL = IP_ADDRESS_NEW + "standard-data/standard-data-detail";//详情
    public static final String OPERATE_STANDARD_DATA = IP_ADDRESS_NEW + "standard-data/operate-standard-data";//标准资料----点赞操作
    public static final String STANDARD_CLASS_LIST = IP_ADDRESS_NEW + "standard-data/get-class-list"; //标准资料分类列表

    public static final String WORK_TYPE_LIST = IP_ADDRESS_NEW + "sys/class-type-list";

    public static final String PRO_LIST = "jgb/get-jgb-pro-list";
    public static final String GET_ROAM_MESSAGE_LIST = IP_ADDRESS_NEW + "chat/get-roam-message-list";
    public static final String ADD_FRIEND_LIST = IP_ADDRESS_NEW + "chat/add-friends-list";
    public static final String SEND_MESSAGE_MOUDLE = IP_ADDRESS_NEW + "chat/get-message-tpl-list";//获取消息模板列表


    /**
     * The jgb/ black-list user paths are relative and separate from the group/ and chat/
     * black-list addresses on IP_ADDRESS_NEW.
     */
    public static final String BLACK_LIST_USER_DETAIL = "jgb/black-list-user-detail";
    public static final String BLACK_LIST_USER_REMOVE_USER = "jgb/black-list-remove-user";
    public static final String ADD_USER_TO_BLACK_LIST = "jgb/add-user-to-black-list";//我的黑名单
    public static final String MANAUL_ADD_MEMBER = IP_ADDRESS_NEW + "jgbWorkday/add-commons-members";
    public static final String ADD_PRO_BASIC_INFO = "group/create-team-info";

    public static final String GET_VERITY_DETAIL = "jgb-real-verify/verify-detail";

    public static final String GET_MORE_EMPLOYMENT_RECORD = "jgbWorkday/get-labor-employment-record"; // 获取更多工龄信息
    public static final String MODIFY_WORK_STATUS = IP_ADDRESS + "jlwork/workstatus";//修改招工状态
    /**
     * ADD_SOURCE_MEMBER and DEL_SOURCE_MEMBER are full group/ addresses; DELETE_SOURCE_MEMBER
     * later holds the same text as DEL_SOURCE_MEMBER.
     */
    public static final String ADD_SOURCE_MEMBER = IP_ADDRESS_NEW + "group/add-source-member";  //拉人入群
    public static final String DEL_SOURCE_MEMBER = IP_ADDRESS_NEW + "group/del-source-member";  //踢人出群
    /**
     * The unit bank account edit, delete and list paths share jgb/ on IP_ADDRESS_NEW.
     */
    public static final String EDIT_UNIT_BANK_ACCOUNT = IP_ADDRESS_NEW + "jgb/edit-unit-bank-account";
    public static final String DEL_UNIT_BANK_ACCOUNT = IP_ADDRESS_NEW + "jgb/del-unit-bank-account";
    public static final String GET_UNIT_BANK_ACCOUNT_LIST = IP_ADDRESS_NEW + "jgb/get-unit-bank-account-list";

    public static final String ADD_EDIT_COLLECT = "jgb/add-collect";
    public static final String SWITCH_MANAGER = IP_ADDRESS_NEW + "group/switch-manager";    //置换管理员


    public static final String CREATE_TEAM = IP_ADDRESS_NEW + "group/create-team";

    /**
     * CLOSE_TEAM_GROUP and SET_GROUP_STATUS_CLOSE both hold group/close-group on IP_ADDRESS_NEW.
     */
    public static final String CLOSE_TEAM_GROUP = IP_ADDRESS_NEW + "group/close-group";    //关闭项目工班
    public static final String EDIT_EXAMPLE_GROUP = IP_ADDRESS_NEW + "user/edit-user-info-config";
    /**
     * get-labor-group-list here is a different path from the labor-group-list held by
     * GET_ALL_WATERMARK_PICTURE_FOLDER.
     */
    public static final String GET_LABOR_GROUP_LIST = IP_ADDRESS_NEW + "jgbWorkday/get-labor-group-list"; // 获取班组
    public static final String OPERATE_LABOR_GROUP = IP_ADDRESS_NEW + "jgbWorkday/operate-labor-group"; // 创建/编辑工班
    public static final String OPERATOR_LABOR_GROUP = "jgbWorkday/operate-labor-group"; // 创建/编辑工班
    public static final String GET_LABOR_GROUP_MEMBER_INFO = "jgbWorkday/get-labor-members-info"; // 获取工班成员信息
    public static final String GET_LABOR_WORKER_RECORD = IP_ADDRESS_NEW + "jgbWorkday/get-worker-record-list"; // 获取工人记录列表
    public static final String GET_LABOR_COMPANY = "jgbWorkday/get-labor-company-list"; // 获取工班公司列表
    public static final String MODIFY_LABOR_COMPANY = "jgbWorkday/modify-labor-unit"; // 修改工班所属单位
    public static final String GET_COMPANY_LABOR_LIST = "jgbWorkday/get-company-labor-member-list"; // 获取公司劳务人员列表
    public static final String GET_COMPANY_LABOR_DETAIL = "jgbWorkday/get-labor-user-info"; // 获取劳务人员详情
    public static final String EXPORT_LABOUR_WORKER = "jgbWorkday/export-labor-members"; // 导出劳务人员
    public static final String GET_LABOR_CREDIT_RECORD_TAG = "jgb-company/get-labor-group-tag-info"; // 获取工班标签信息
    /**
     * The workday items and statistics constants concatenate IP_ADDRESS_NEW, while the workday/
     * workpoints record pair after them is relative.
     */
    public static final String WEEK_ACCOUNT = IP_ADDRESS_NEW + "jgbWorkday/work-items"; // 记工项
    public static final String RECORD_STATISTICS = IP_ADDRESS_NEW + "jgbWorkday/get-work-record-statistics"; // 记工统计
    public static final String RECORD_STATISTICS_BY_MONTH = IP_ADDRESS_NEW + "jgbWorkday/get-month-record-statistics"; // 按月记工统计
    public static final String GET_JG_RECORD_LIST = "workday/workpoints-record-list"; // 记工记录列表
    public static final String GET_JG_RECORD_TOP = "workday/workpoints-record-top"; // 记工记录统计

    public static final String GET_REGISTRATION_LIST_DATA = "jgb-real-verify/get-user-list";//新版实名，员工审核列表
    public static final String SET_GROUP_STATUS_CLOSE = IP_ADDRESS_NEW + "group/close-group";    //关闭工班
    public static final String GET_DEPARTMENT_LIST = "jgb-department/department-list"; //获取部门列表

    /**
     * A pc/Project/ path with a capital P on IP_ADDRESS; GET_TEAM_MEMBER next is a jgbWorkday/
     * path on IP_ADDRESS_NEW.
     */
    public static final String GET_TEAM_LIST = IP_ADDRESS + "pc/Project/getTeamList";
    public static final String GET_TEAM_MEMBER = IP_ADDRESS_NEW + "jgbWorkday/get-pro-member-list";//获取工班中已有与未有资料的人员

    public static final String GET_WORKER_INFO = IP_ADDRESS_NEW + "worker/get-worker-info";
    public static final String GET_WORK_INFO_PRO_INFO = IP_ADDRESS_NEW + "user/get-work-info-pro-info";
    public static final String DEDUCTION = IP_ADDRESS_NEW + "user/operate-ad";

    public static final String PUBLISH_WORK_TYPE = IP_ADDRESS_NEW + "foreman/get-find-job-work-type";
    public static final String PUBLISH_WORKER_INFO_NEW = IP_ADDRESS_NEW + "worker/update-worker-info";
    /**
     * The project/ full-tag and evaluate paths share IP_ADDRESS_NEW.
     */
    public static final String UPDATE_FULL_TAG = IP_ADDRESS_NEW + "project/update-full-tag";
    public static final String EVA_RECRUIT_INFO = IP_ADDRESS_NEW + "project/set-project-evaluate"; // 提交项目评价
    public static final String GET_EVA_CONFIG = IP_ADDRESS_NEW + "project/get-project-evaluate-config"; // 获取项目评价配置
    public static final String PROJECT_EVALUATE_RED = IP_ADDRESS_NEW + "project/get-project-evaluate-red"; // 获取项目评价红点
    /**
     * A recruitmentwxmnp/ path on IP_ADDRESS, the one constant here using that segment.
     */
    public static final String GET_CALL_NUMBER = IP_ADDRESS + "recruitmentwxmnp/getsurpluscallnumber"; // 获取剩余拨打次数


    /**
     * GET_INDEX_LIST and GET_INDEX_LIST_CHILD hold the same jgb/get-index-list path, one absolute
     * and one relative.
     */
    public static final String GET_INDEX_LIST = IP_ADDRESS_NEW + "jgb/get-index-list"; // 获取首页按钮分类
    public static final String GET_INDEX_LIST_CHILD = "jgb/get-index-list"; // 获取首页按钮分类

    /**
     * GET_LABOR_GROUP_INFO and GET_LABOR_GROUP likewise differ only in whether IP_ADDRESS_NEW is
     * in front.
     */
    public static final String GET_LABOR_GROUP_INFO = IP_ADDRESS_NEW + "jgb/get-labor-group-info"; // 获取当前班组信息 带有项目名称
    public static final String GET_LABOR_GROUP = "jgb/get-labor-group-info"; // 获取当前班组信息 带有项目名称
    /**
     * closeSync is camel case within the otherwise hyphenated group/ segment; it is sent as
     * written.
     */
    public static final String TEAM_MEMBER_CLOSE_SYNC = IP_ADDRESS_NEW + "group/closeSync";     //是否与此同步，可选项目是否导入资料

    public static final String GET_MEMBER_LIST = IP_ADDRESS_NEW + "group/get-members-list"; // 获取班组员工
    public static final String OPERATE_RECOVER_WORKDAY = IP_ADDRESS_NEW + "user/recover-workday-operate";  //名下账户冻结 解冻

    public static final String GET_TEMPORARY_FRIEND = IP_ADDRESS_NEW + "chat/get-temporary-friend-list"; // 获取临时好友

    public static final String GET_COLLECT_INDEX_DATA = "jgb/get-collect-index-data"; //获取收款首页数据

    /**
     * Same string as DEL_SOURCE_MEMBER.
     */
    public static final String DELETE_SOURCE_MEMBER = IP_ADDRESS_NEW + "group/del-source-member"; //移出班组
    public static final String GET_MESSAGE_READED_NUM = IP_ADDRESS_NEW + "chat/get-message-readed-num"; //获取消息已读/未读人数

    /**
     * The sign/ statistics top and list pairs for project and company are all relative.
     */
    public static final String GET_PROJECT_SIGN_TOP = "sign/team-sign-statistics-top"; //项目列表
    public static final String GET_PROJECT_SIGN_LIST = "sign/team-sign-statistics-list"; //项目列表下班组
    public static final String GET_COMPANY_SIGN_TOP = "sign/company-sign-statistics-top";  //公司列表下班组
    public static final String GET_COMPANY_SIGN_LIST = "sign/company-sign-statistics-list"; //公司列表下班组

    //点名
    public static final String SIGNIN_GROUP_TOP_SIGN = "jgb-sign/appoint-group-statistics";
    /**
     * Relative jgb-sign/ group sign paths; SIGN_EXPORT after them is a sign/ path on
     * IP_ADDRESS_NEW.
     */
    public static final String SIGNIN_GROUP_SIGN_LIST = "jgb-sign/group-sign-list";
    public static final String SIGNIN_GROUP_BOTTOM_SIGN_LIST = "jgb-sign/appoint-group-type-list";
    public static final String SIGN_EXPORT = IP_ADDRESS_NEW + "sign/sign-export";  // 签到导出

    public static final String GET_DOWNLOAD_RECORD_LIST = "jgb/get-charge-download-record-list"; //获取下载记录列表
    public static final String EXPORT_COMPLETE = "jgb/charge-download-complete"; //下载完成

    /**
     * The company-activite/ paths, spelled that way, all concatenate IP_ADDRESS_NEW.
     */
    public static final String SAVE_ACCOUNT_ACTIVATION_APPLY = IP_ADDRESS_NEW + "company-activite/apply";

    public static final String GET_ACCOUNT_ACTIVE_STATUS = IP_ADDRESS_NEW + "company-activite/is-show-poster";// 获取账户激活方案状态
    public static final String SAVE_ACCOUNT_USER_CONFIRM = IP_ADDRESS_NEW + "company-activite/user-confirm";// 设置账户激活方案状态
    public static final String GET_ACCOUNT_ACTIVE_DETAIL = IP_ADDRESS_NEW + "company-activite/detail";// 获取账户激活方案详情

    public static final String DEL_COMMONS_MEMBER = IP_ADDRESS_NEW + "jgbWorkday/del-commons-members";

    //付款记录
    public static final String GET_PAYMENT_REQUEST_LIST = "jgb-payment-record/get-list"; //付款申请列表
    /**
     * GET_PAYMENT_REQUEST_LIST above is relative, while this and every later jgb-payment-record/
     * path carry IP_ADDRESS_NEW; PAYMENT_GET_MEMBER_LIST is a payWage/ path on the same base.
     */
    public static final String PAYMENT_RECORD_ADD_AND_EDIT = IP_ADDRESS_NEW + "jgb-payment-record/opt-record"; //新增/编辑付款申请
    public static final String PAYMENT_RECORD_CANCEL = IP_ADDRESS_NEW + "jgb-payment-record/cancel"; //撤销
    public static final String PAYMENT_RECORD_CHANGE_EXAMINE = IP_ADDRESS_NEW + "jgb-payment-record/change-examine"; //更换审批人
    public static final String PAYMENT_RECORD_DELETE = IP_ADDRESS_NEW + "jgb-payment-record/delete"; //删除
    public static final String PAYMENT_RECORD_DEL_COMMENT = IP_ADDRESS_NEW + "jgb-payment-record/del-comment"; //删除评论
    public static final String PAYMENT_RECORD_DETAIL = IP_ADDRESS_NEW + "jgb-payment-record/detail"; //详情
    public static final String PAYMENT_RECORD_EDIT_COMMENT = IP_ADDRESS_NEW + "jgb-payment-record/edit-comment"; //编辑评论
    public static final String PAYMENT_RECORD_EDIT_COMMENT_PAYMENT = IP_ADDRESS_NEW + "jgb-payment-record/edit-pay-info"; //编辑付款信息
    public static final String PAYMENT_RECORD_EXAMINE = IP_ADDRESS_NEW + "jgb-payment-record/examine"; //审批
    public static final String PAYMENT_RECORD_EXAMINER_GET = IP_ADDRESS_NEW + "jgb-payment-record/get-examiner"; //获取审批人
    public static final String PAYMENT_RECORD_URGE = IP_ADDRESS_NEW + "jgb-payment-record/urge"; //催办
    public static final String PAYMENT_GET_MEMBER_LIST = IP_ADDRESS_NEW + "payWage/get-member-list"; //获取发薪人员列表

    //合同
    public static final String CONTRACT_LIST = IP_ADDRESS_NEW + "jgb-contract/get-contract-list";  //获取合同列表
    public static final String CONTRACT_DETAIL = IP_ADDRESS_NEW + "jgb-contract/contract-detail";  //合同详情
    public static final String EDIT_CONTRACT = IP_ADDRESS_NEW + "jgb-contract/edit-contract";  //新增或编辑合同
    public static final String DELETE_CONTRACT = IP_ADDRESS_NEW + "jgb-contract/delete-contract";  //删除合同

    /**
     * The v2/partner/ set, all on IP_ADDRESS.
     */
    public static final String GET_MONEY_FROM_BALANCE = IP_ADDRESS + "v2/partner/getMoneyFromBalance";  //钱包余额提取
    public static final String ADDPARTNERWITHDRAWTELE = IP_ADDRESS + "v2/partner/addPartnerWithdrawTele";  //添加提现账户
    public static final String DEL_PARTNER_WITHDRAWTELELIST = IP_ADDRESS + "v2/partner/delPartnerWithdrawTele";  // 删除提现账户
    public static final String PARTNER_WITHDRAWTELELIST = IP_ADDRESS + "v2/partner/partnerWithdrawTeleList";  // 提现账户列表

    /**
     * Relative form of the jgbWorkday/set-group-leader path that SET_LABOR_FOREMAN carries with
     * IP_ADDRESS_NEW.
     */
    public static final String SET_TEAM_LEADER = "jgbWorkday/set-group-leader"; // 设置工班负责人接口

    //动态
    public static final String DISCOVER_NEW_MSG_COUNT = IP_ADDRESS + "v2/dynamic/newMsgNum"; // 新消息数
    /**
     * DYNAMIC_COMMENT and collection are query-free paths on WEBURLS; user ends with uid=, so the
     * caller appends a uid value directly.
     */
    public static final String DYNAMIC_COMMENT = WEBURLS + "dynamic/comment";
    public static final String collection = WEBURLS + "dynamic/collection";
    public static final String user = WEBURLS + "dynamic/user?uid=";
    /**
     * A video/ path on IP_ADDRESS_NEW, grouped with the WEBURLS dynamic/ links.
     */
    public static final String WONDERFUL_VIDEO = IP_ADDRESS_NEW + "video/socialvideolist"; // 视频列表

    /**
     * Appends resume directly after CERTIFICATION, whose query already ends in resume=, then adds
     * uid as a second parameter. With resume r1 and uid 42 the result is WEBURLS followed by
     * my/skill?edit=false&resume=r1&uid=42. resume is not passed through Utils.encodeName, so its
     * characters go into the query as given, and a null resume is concatenated as the text null.
     */
    public static String getLookCertificationUrl(String resume, int uid) {
        return CERTIFICATION + resume + "&uid=" + uid;
    }

    /**
     * Builds a three-parameter query on WEBURLS_NEW. groupId is inserted as given, class_type is
     * fixed to company, and only companyName goes through Utils.encodeName before being appended
     * last. For groupId 15 the text before the name reads
     * firm?group_id=15&class_type=company&company_name=, and a null groupId appears as null
     * because Java string concatenation writes it that way.
     */
    public static String getCompanyInfoH5Url(String groupId, String companyName) {
        return WEBURLS_NEW + "firm?group_id=" + groupId + "&class_type=company&company_name=" + Utils.encodeName(companyName);
    }

    /**
     * Same parameters and query shape as getCompanyInfoH5Url, but rooted at WEBURLS with the
     * jgjview/applyfor path, so the two methods give different addresses for identical arguments.
     * Unlike the APPLYFOR constant, which fixes class_type to team and stops at group_id=, this
     * fixes class_type to company and appends the encoded company name.
     */
    public static String getCompanyApproveH5Url(String groupId, String companyName) {
        return WEBURLS + "jgjview/applyfor?group_id=" + groupId + "&class_type=company&company_name="
                + Utils.encodeName(companyName);
    }

    /**
     * Takes only ints, so each argument is written as decimal digits with no encoding step. With
     * id 8, type 2 and isEdit 1 the result is WEBURLS_NEW followed by
     * my/bonus/detail?id=8&type=2&isEdit=1. A negative value keeps its minus sign, and no range
     * check is applied to any argument.
     */
    public static String getRewardPunishRecordUrl(int id, int type, int isEdit) {
        return WEBURLS_NEW + "my/bonus/detail?id=" + id + "&type=" + type + "&isEdit=" + isEdit;
    }

    /**
     * classType and groupId are inserted as given, and groupName, appended last, goes through
     * Utils.encodeName. With classType team and groupId 3, the text before the name reads
     * applyform?class_type=team&group_id=3&group_name= on WEBURLS_NEW.
     */
    public static String getApproveUrl(String classType, String groupId, String groupName) {
        return WEBURLS_NEW + "applyform?class_type=" + classType + "&group_id=" + groupId + "&group_name="
                + Utils.encodeName(groupName);
    }

    /**
     * Generalises the CONFERENCE constant: instead of fixing class_type to team and stopping at
     * group_id=, it fills in the class type, group id, an int close value and the encoded group
     * name. For classType team, groupId 3 and close 0, it yields WEBURLS plus
     * conference?class_type=team&group_id=3&close=0&group_name=, followed by
     * Utils.encodeName(groupName).
     */
    public static String getConferenceUrl(String classType, String groupId, int close, String groupName) {
        return WEBURLS + "conference?class_type=" + classType + "&group_id=" + groupId + "&close=" + close + "&group_name="
                + Utils.encodeName(groupName);
    }
}
