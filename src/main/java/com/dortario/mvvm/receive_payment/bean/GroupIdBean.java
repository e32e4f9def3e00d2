package com.dortario.mvvm.receive_payment.bean;

import android.content.Intent;
import android.os.Bundle;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;

import java.io.Serializable;

/**
 * The group a screen works for (id, class type, name, company and project), carried between
 * screens in a bundle.
 */
public class GroupIdBean implements Serializable {
    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_CLASS_TYPE = "class_type";
    public static final String KEY_GROUP_NAME = "group_name";
    public static final String KEY_COMPANY_ID = "company_id";
    public static final String KEY_PRO_ID = "pro_id";

    public String groupId;
    public String classType;
    public String groupName;
    public String companyId;
    public String proId;

    /** The current group (GlobalVariable). */
    public GroupIdBean() {
        initIntentData((Bundle) null);
    }

    public GroupIdBean(GroupDiscussionInfo info) {
        if (info != null) {
            groupId = info.getGroup_id();
            classType = info.getClass_type();
            groupName = info.getGroup_name();
            companyId = info.getBelong_company_id();
            proId = info.getPro_id();
        }
    }

    public static Bundle createBundle(String groupId, String classType) {
        return createBundle(groupId, null, classType, null);
    }

    public static Bundle createBundle(String groupId, String classType, String proId) {
        Bundle bundle = createBundle(groupId, null, classType, null);
        bundle.putString(KEY_PRO_ID, proId);
        return bundle;
    }

    public static Bundle createBundle(String groupId, String groupName, String classType, String companyId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GROUP_ID, groupId);
        bundle.putString(KEY_GROUP_NAME, groupName);
        bundle.putString(KEY_CLASS_TYPE, classType);
        bundle.putString(KEY_COMPANY_ID, companyId);
        return bundle;
    }

    public Bundle createBundleInner() {
        return createBundle(groupId, groupName, classType, companyId, proId);
    }

    private static Bundle createBundle(String groupId, String groupName, String classType, String companyId, String proId) {
        Bundle bundle = createBundle(groupId, groupName, classType, companyId);
        bundle.putString(KEY_PRO_ID, proId);
        return bundle;
    }

    public void initIntentData(Intent intent) {
        if (intent != null) {
            initIntentData(intent.getExtras());
        }
    }

    /** The group of the bundle; without one, the current group (GlobalVariable). */
    public void initIntentData(Bundle bundle) {
        if (bundle == null || bundle.getString(KEY_GROUP_ID) == null) {
            GroupDiscussionInfo info = GlobalVariable.getCurrentInfo();
            bundle = createBundle(info.getGroup_id(), info.getGroup_name(), info.getClass_type(), info.getBelong_company_id(), info.getPro_id());
        }
        if (bundle != null) {
            groupId = bundle.getString(KEY_GROUP_ID);
            groupName = bundle.getString(KEY_GROUP_NAME);
            classType = bundle.getString(KEY_CLASS_TYPE);
            companyId = bundle.getString(KEY_COMPANY_ID);
            // A company is its own company.
            if (companyId == null && isCompany()) {
                companyId = groupId;
            }
            proId = bundle.getString(KEY_PRO_ID);
        }
    }

    /**
     * An exact match on "company"; a null class type gives false.
     */
    public boolean isCompany() {
        return "company".equals(classType);
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getProId() {
        return proId;
    }
}
