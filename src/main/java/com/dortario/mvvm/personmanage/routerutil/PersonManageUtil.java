package com.dortario.mvvm.personmanage.routerutil;

import android.app.Activity;

import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity;

/**
 * 人员管理的入口
 */
public class PersonManageUtil {

    /**
     * 企业的人员管理：企业的组织架构及其成员
     */
    public static void jumpToPersonManage(Activity activity, String groupId, String classType) {
        CompanyStructureActivity.start(groupId, classType);
    }
}
