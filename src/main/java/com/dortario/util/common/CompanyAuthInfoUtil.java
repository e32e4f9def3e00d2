package com.dortario.util.common;

public class CompanyAuthInfoUtil {
    public static boolean isIsNeedRefreshAuthInfo() {
        return false;
    }
    public static void setIsNeedRefreshAuthInfo(boolean arg0) {
    }
    public static boolean isMemberReachMax(android.app.Activity arg0, Object arg1, boolean arg2) {
        return false;
    }
    /**
     * Whether the company's paid service lets its modules open: a company whose trial (status 1) or
     * purchase (status 3) has run out is told so and stopped; no auth info, a trial (0) or a purchase
     * (2) in force lets it through.
     */
    public static boolean checkPaymentStatus(android.app.Activity activity, com.dortario.common.GroupDiscussionInfo.Company_auth_info authInfo) {
        if (authInfo == null || (!"1".equals(authInfo.getStatus()) && !"3".equals(authInfo.getStatus()))) {
            return true;
        }
        com.dortario.util.CommonMethod.makeNoticeLong(activity, "企业使用时间已到期，请联系企业创建者或管理员购买", false);
        return false;
    }
}
