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
    public static boolean checkPaymentStatus(android.app.Activity arg0, com.dortario.common.GroupDiscussionInfo.Company_auth_info arg1) {
        return false;
    }
}
