/*
 * Static launchers for person management screens. One opens the "/add/member" route through
 * ARouter with the group extras; the other opens the company structure screen for a group.
 */
package com.dortario.mvvm.personmanage.routerutil;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity;

/**
 * 人员管理相关页面的跳转
 */
public class PersonManageUtil {

    /**
     * 打开添加人员页。bundle 为 GroupIdBean.createBundle 所建（group_id、class_type 等），添加人员页读取
     * group_id 和 classType，这里把 class_type 也以 classType 放入。fragment 不为空时从它所在的 activity 打开。
     */
    public static void jumpToAddPerson(Activity activity, Fragment fragment, Bundle bundle, boolean isProject) {
        // Copies the bundle so the caller's stays unchanged by the added key; a null bundle starts
        // from an empty one.
        Bundle extras = bundle == null ? new Bundle() : new Bundle(bundle);
        extras.putString("classType", extras.getString(GroupIdBean.KEY_CLASS_TYPE));
        // Uses the fragment's host activity when it has one, and falls back to activity when
        // fragment is null or detached.
        Activity from = fragment != null && fragment.getActivity() != null ? fragment.getActivity() : activity;
        ARouter.getInstance().build("/add/member").with(extras).navigation(from);
    }

    /**
     * 企业的人员管理：企业的组织架构及其成员
     */
    public static void jumpToPersonManage(Activity activity, String groupId, String classType) {
        CompanyStructureActivity.start(groupId, classType);
    }
}
