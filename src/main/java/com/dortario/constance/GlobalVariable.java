package com.dortario.constance;

import android.text.TextUtils;

import com.dortario.common.GroupDiscussionInfo;

/**
 * The project or company the user is working in, shared by the screens that act on it.
 */
public class GlobalVariable {
    private static GroupDiscussionInfo currentInfo = new GroupDiscussionInfo();

    public static void saveProjectCompanyInfo(GroupDiscussionInfo info) {
        currentInfo = info == null ? new GroupDiscussionInfo() : info;
    }

    public static GroupDiscussionInfo getCurrentInfo() {
        return currentInfo;
    }

    /** Drops the shared group, e.g. when the user signs out. */
    public static void reset() {
        currentInfo = new GroupDiscussionInfo();
    }

    public static String getGroupId() {
        return currentInfo.getGroup_id();
    }

    public static String getGroupName() {
        return currentInfo.getGroup_name();
    }

    public static String getClassType() {
        return currentInfo.getClass_type();
    }

    public static String getBelongCompanyId() {
        return currentInfo.getBelong_company_id();
    }

    public static boolean isCompany() {
        return "company".equals(currentInfo.getClass_type());
    }

    /** The company: the group itself when it is a company, else the company it belongs to. */
    public static String getCurrCompanyId() {
        return isCompany() ? getGroupId() : getBelongCompanyId();
    }

    /** A project of no company (the personal version). */
    public static boolean beLongToPersonGroup() {
        String companyId = getBelongCompanyId();
        return !isCompany() && (TextUtils.isEmpty(companyId) || "0".equals(companyId));
    }
}
