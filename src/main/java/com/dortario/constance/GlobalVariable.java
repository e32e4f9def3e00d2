package com.dortario.constance;

public class GlobalVariable {
    public static boolean isCompany() {
        return false;
    }
    public static String getCurrCompanyId() {
        return null;
    }
    public static com.dortario.common.GroupDiscussionInfo getCurrentInfo() {
        return null;
    }
    public static String getBelongCompanyId() {
        return null;
    }
    public static String getGroupId() {
        return null;
    }
    public static String getClassType() {
        return null;
    }
    public static void getGroupName() {
    }
    public static void saveProjectCompanyInfo(com.dortario.common.GroupDiscussionInfo arg0) {
    }
    public static boolean beLongToPersonGroup() {
        return false;
    }
}
