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
     * Whether the company's paid service lets its modules open: only a trial (status 0) or a purchase
     * (status 2) in force, the two states DrawerProCompanyAdapter shows a validity for, lets it through;
     * any other status, or no auth info, is told so and stopped.
     */
    public static boolean checkPaymentStatus(android.app.Activity activity, com.dortario.common.GroupDiscussionInfo.Company_auth_info authInfo) {
        if (authInfo != null && ("0".equals(authInfo.getStatus()) || "2".equals(authInfo.getStatus()))) {
            return true;
        }
        com.dortario.util.CommonMethod.makeNoticeLong(activity, "企业使用时间已到期，请联系企业创建者或管理员购买", false);
        return false;
    }
}
