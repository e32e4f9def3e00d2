/*
 * Holds the app's network endpoints as string constants: a websocket server, relative API paths,
 * base hosts, H5 page addresses, a CDN host and full backend URLs. Full URLs are built by joining
 * a base host constant to a path. Because every operand is a constant, each result is a
 * compile-time constant that Java inlines into the classes that read it, so changing a base host
 * means rebuilding those classes. No request is made here; callers pick a constant and send it
 * themselves.
 */
package com.torlanex.library.base.network;

/**
 * 项目接口类
 */

public class NetWorkRequest {
    /********************************************************   服务器  **********************************************************/
    public static final String SERVER = "wss://ws.app-site.example/websocket";
    /******************************************************************************************************************/
    /********************************************************   相对路径接口  **********************************************************/
    public static final String GET_DETAIL_BY_ID = "jgb-real-verify/verify-detail";
    /**
     * Paths from here through UPLOAD_IMG_CHECK_REAL_NAME have no scheme, host or leading slash, so
     * the sender must put a base URL ending in a slash in front of them, for example
     * IP_ADDRESS_NEW + GET_DETAIL_BY_TELEPHONE.
     */
    public static final String GET_DETAIL_BY_TELEPHONE = "jgb-real-verify/get-detail-by-telephone";
    public static final String JUDGE_VERIFY_STATUS = "jgb-real-verify/verify-status";
    public static final String LABOUR_REAL_NAME_ADD_FIRST = "jgb-real-verify/add-real-user";
    public static final String LABOUR_REAL_NAME_ADD_SECOND = "jgb-real-verify/add-user-identity";
    public static final String LABOUR_REAL_NAME_EDIT = "jgb-real-verify/edit-user-info";
    public static final String LABOUR_REAL_NAME_CHECK_INFO = "jgb-real-verify/check-apply-info";
    public static final String LABOUR_GROUP_WORK_TYPE_LIST = "jgb-real-verify/position-and-work-type-list";
    public static final String REAL_DELETE_VERIFY = "jgb-real-verify/delete-verify";
    /**
     * This path sits under the jgb-company prefix, unlike the jgb-real-verify prefix shared by the
     * relative paths above it.
     */
    public static final String UPLOAD_IMG_CHECK_REAL_NAME = "jgb-company/upload-img";
    /****************************************************************************************************************/
    /********************************************************   服务器域名  **********************************************************/
    public static final String IP_ADDRESS = "https://api.backend.example/";
    /******************************************************************************************************************/
    public static final String IP_ADDRESS_NEW = "https://napi.backend.example/";
    /******************************************************************************************************************/

    /********************************************************   H5页面  **********************************************************/
    public static final String WEBURLS = "https://nm.app-site.example/";
    /******************************************************************************************************************/
    public static final String WEBURLS_NEW = "https://h5.backend.example/";
    /**
     * Built on WEBURLS_NEW, while the two help pages below use WEBURLS, so changing one host moves
     * only the pages joined to it.
     */
    public static final String CONTACT = WEBURLS_NEW+"my/contact";
    public static final String HELP_CENTER = WEBURLS+"help";
    /**
     * Ends at the parameter name, so the caller appends the id value: an id of 12 gives WEBURLS +
     * "help/hpDetail?id=12".
     */
    public static final String HELPDETAIL = WEBURLS+"help/hpDetail?id=";
    /********************************************************** 图片域名 ********************************************************/
    public static final String CDNURL = "https://cdn.app-site.example/";
    /******************************************************************************************************************/

    /********************************************************   第三方  **********************************************************/
    public static final String GET_GAODE_LOCATION = "https://restapi.amap.com/v3/ip?key=YOUR_AMAP_KEY";

    /** *******************************************      后台接口     **************************************************/
    public static final String TIMESTAMP = IP_ADDRESS_NEW+"jgb/get-timestamp";//时间戳
    /**
     * The only URL in this class built on IP_ADDRESS; every other backend URL in this block uses
     * IP_ADDRESS_NEW.
     */
    public static final String HELP_CONTENT = IP_ADDRESS+"v2/helpcenter/helpcontent";
    public static final String GET_SIGN_LIST_BY_PRO = IP_ADDRESS_NEW+"jgb/get-sign-list-by-pro";
    public static final String GET_SIGN_LIST_BY_GROUP = IP_ADDRESS_NEW+"jgb/get-sign-list-by-group";
    /**
     * Routes under sign/, jgb/ and jgb-sign/ share the same host. Several operations below exist
     * in both a sign/ form and a jgb-sign/ form, so check which one a caller uses before editing
     * either.
     */
    public static final String SIGN_LIST = IP_ADDRESS_NEW+"sign/sign-list";
    public static final String SIGN_STATISTIC = IP_ADDRESS_NEW+"jgb/get-sign-list-statistic-by-month";
    public static final String SIGN_RECORD_LIST = IP_ADDRESS_NEW+"sign/sign-record-list";
    /**
     * The path text is sent as written and must match the server route character for character;
     * SIGN_RECORD_NEW_DETAIL below is a separate jgb-sign route.
     */
    public static final String SIGN_RECORD_DETAIL = IP_ADDRESS_NEW+"sign/sign-record-detaill";
    public static final String SIGN_RECORD_NEW_DETAIL = IP_ADDRESS_NEW+"jgb-sign/sign-detail";
    public static final String SIGN_EXPORT = IP_ADDRESS_NEW+"sign/sign-export";
    public static final String GET_SIGN_INFO_BY_MONTH = IP_ADDRESS_NEW+"sign/get-sign-list-by-uid";
    public static final String GET_SIGN_INFO_BY_DATE = IP_ADDRESS_NEW+"sign/get-sign-info-by-uid-date";
    public static final String SET_SIGN_CLIENT = IP_ADDRESS_NEW+"sign/sign-in"; //签到接口
    /**
     * Points at jgb/set-sign-pro-address, a different route from SET_SIGN_CLIENT above even though
     * both carry the same trailing note.
     */
    public static final String SET_SIGN_PRO_ADDRESS = IP_ADDRESS_NEW+"jgb/set-sign-pro-address"; //签到接口
    public static final String REPLENISH_SIGN = IP_ADDRESS_NEW+"sign/replenish-sign"; //补签接口
    public static final String GET_REPLENISH_SIGN_LIST = IP_ADDRESS_NEW+"sign/get-replenish-sign-list"; //获取补签记录列表
    /**
     * From here on, each sign/ and jgb-sign/ pair shares one note but names two distinct routes,
     * e.g. sign/get-replenish-sign-list versus jgb-sign/replenish-sign-list.
     */
    public static final String GET_REPLENISH_SIGN_NEW_LIST = IP_ADDRESS_NEW+"jgb-sign/replenish-sign-list"; //获取补签记录列表
    public static final String GET_RELENLISG_SIGN_INFO = IP_ADDRESS_NEW+"sign/get-replenish-sign-info"; //获取单个补签信息
    public static final String GET_RELENLISG_SIGN_NEW_INFO = IP_ADDRESS_NEW+"jgb-sign/replenish-sign-info"; //获取单个补签信息
    public static final String SET_REPLENISH_SIGN = IP_ADDRESS_NEW+"jgb/set-replenish-sign"; //处理补签
    public static final String SET_REPLENISH_NEW_SIGN = IP_ADDRESS_NEW+"jgb-sign/replenish-sign-approve"; //处理补签
    public static final String GET_PROJECT_SIGN_INFO = IP_ADDRESS_NEW+"sign/get-pro-info-sign-info"; //根据项目id获取当前项目的签到信息
    /**
     * The full URL form of jgb-sign/get-sign-trace; the next constant holds the same path without
     * a host, for callers that add a base themselves.
     */
    public static final String GET_TRACE_DETAIL = IP_ADDRESS_NEW+"jgb-sign/get-sign-trace"; //查询用户运动轨迹
    /**
     * Relative twin of GET_TRACE_DETAIL: IP_ADDRESS_NEW + JGB_SIGN_TRACE_DETAIL yields exactly the
     * string held in GET_TRACE_DETAIL, so a path change has to be made in both.
     */
    public static final String JGB_SIGN_TRACE_DETAIL = "jgb-sign/get-sign-trace";

    public static final String CANCEL_REPLENISH_SIGN = IP_ADDRESS_NEW+"sign/cancel-replenish-sign"; //撤销补签
    /**
     * Pairs with CANCEL_REPLENISH_SIGN above; the newer form uses the replenish-sign-retract route
     * name rather than a cancel- prefix.
     */
    public static final String CANCEL_REPLENISH_NEW_SIGN = IP_ADDRESS_NEW+"jgb-sign/replenish-sign-retract"; //撤销补签
    public static final String REPLENISH_NEW_SIGN = IP_ADDRESS_NEW+"jgb-sign/apply-replenish-sign"; //申请补签
    public static final String REPLENISH_EDIT_SIGN = IP_ADDRESS_NEW+"jgb-sign/replenish-sign-edit"; //修改补签

    public static final String GET_FACE_SIGN = IP_ADDRESS_NEW+"sign/get-face-detect-sign-str"; //获取签到人脸信息
    /**
     * Same route as GET_FACE_SIGN with a -verified suffix, so the server sees two separate routes.
     */
    public static final String GET_FACE_SIGN_VERIFIED = IP_ADDRESS_NEW + "sign/get-face-detect-sign-str-verified"; //获取签到人脸信息(已验证)
    /**
     * Lives under file/ on the new host, while UPLOAD_IMG_CHECK_REAL_NAME is a relative
     * jgb-company path, so the two upload constants are not interchangeable.
     */
    public static final String UPLOAD_NEW = IP_ADDRESS_NEW+"file/upload";
    public static final String ID_AUTH_CHECK_NEW = IP_ADDRESS_NEW+"user/id-auth-check-new";

    /**
     * The education routes here all share the jgb-education/ prefix on IP_ADDRESS_NEW, as do the
     * exam and learning lists further down.
     */
    public static final String PRE_EDU_LIST =IP_ADDRESS_NEW+"jgb-education/get-education-list"; //预备教育列表查询
    public static final String EDU_FIRST_STEP = IP_ADDRESS_NEW+"jgb-education/edit-education";//首次添加教育
    public static final String EDU_SECOND_STEP = IP_ADDRESS_NEW+"jgb-education/replenish-education";//补填教育信息
    public static final String GET_EDU_USER_LIST = IP_ADDRESS_NEW + "jgb-education/get-accept-education-user-list";//教育人员查询（筛选）列表
    public static final String EDU_SIGN_INFO = IP_ADDRESS_NEW + "jgb-education/get-education-set-sign-info";//签到相关信息查询
    public static final String COURSE_STUDY_TEST_DETAIL = IP_ADDRESS_NEW + "jgb-education/education-detail";//培训课程考试记录
    public static final String VERIFY_OPERATE = IP_ADDRESS_NEW + "jgb-education/verify-operate";//审核
    public static final String COURSE_DETAIL = IP_ADDRESS_NEW + "jgb-education/course-detail";

    /**
     * Notebook routes under notebook/ follow a post-one, get-one, put-one and delete-one pattern,
     * with get-list, update-type and calendar beside them.
     */
    public static final String ADD_NOTEBOOK = IP_ADDRESS_NEW+"notebook/post-one";
    public static final String GET_NOTEBOOK_LIST = IP_ADDRESS_NEW+"notebook/get-list";
    public static final String NOTEBOOK_DETAIL = IP_ADDRESS_NEW+"notebook/get-one";
    public static final String PUR_NOTEBOOK = IP_ADDRESS_NEW+"notebook/put-one";
    public static final String NOTEBOOK_DELETE = IP_ADDRESS_NEW+"notebook/delete-one";
    public static final String NOTEBOOK_UPDATE_TYPE = IP_ADDRESS_NEW+"notebook/update-type";
    public static final String NOTES_CALENDAR = IP_ADDRESS_NEW+"notebook/calendar";

    //考试中心
    public static final String EXERCISES = IP_ADDRESS_NEW+"jgb-education/get-exercises-list"; //考试列表（练习和在线考试）
    /**
     * The edit and get routes for exam verify info differ only in their leading verb, so a typo
     * here points a call at the other operation.
     */
    public static final String EDIT_USER_VERIFY_INFO = IP_ADDRESS_NEW+"jgb-education/edit-user-verify-info"; //修改考试信息
    public static final String GET_USER_VERIFY_INFO = IP_ADDRESS_NEW+"jgb-education/get-user-verify-info"; //查询考试信息

    //  更新劳务工队
    public static final String CREATE_LABOR_GROUP = IP_ADDRESS_NEW+"jgbWorkday/operate-labor-group";//更新劳务工队
    /**
     * Uses the jgbWorkday/ prefix, written in camel case unlike the hyphenated prefixes elsewhere,
     * so copy it exactly when adding labour group routes.
     */
    public static final String GET_LABOR_GROUP_LIST = IP_ADDRESS_NEW+"jgbWorkday/get-labor-group-list";//查询劳务工队

    //    消息相关接口
    public static final String GET_OFFLINE_MESSAGE_LIST = IP_ADDRESS_NEW+"chat/get-offline-message-list"; //IM获取离线消息
    /**
     * Although it sits under the messaging heading, this constant and the next two point at
     * jgb-education/ routes, not chat/.
     */
    public static final String GET_COURSE_LIST = IP_ADDRESS_NEW+"jgb-education/get-course-list"; //获取课程列表
    public static final String GROUP_LEARN = IP_ADDRESS_NEW+"jgb-education/get-group-list-by-education"; //班组学习
    /**
     * Member study lists come from a different route than GROUP_LEARN, so group and worker views
     * need separate calls.
     */
    public static final String WORKER_LEARN = IP_ADDRESS_NEW+"jgb-education/get-member-study-list"; //工人学习

    //获取城市列表
    public static final String GET_ALL_CITY_LISY = IP_ADDRESS_NEW+"sys/get-all-city-list"; //查询全国的省市数据
}
