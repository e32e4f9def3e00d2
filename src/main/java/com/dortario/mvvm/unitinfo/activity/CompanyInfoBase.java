/*
 * Shared base for screens that show, edit or choose a unit. startBase opens a screen for one unit,
 * and startForChoose opens one for a result with a group to preselect. Both hand the screen its
 * data as ARouter extras. preActive reads those extras back: the unit type and unit go into
 * fields, and the class type and group id go into the view model, where getClassType and
 * getGroupId read them. Until preActive runs, type stays 1, showId stays 0 and isEdit is false.
 */
package com.dortario.mvvm.unitinfo.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.mvvm.unitinfo.bean.UnitTypeBean;
import com.dortario.mvvm.unitinfo.viewmodel.CompanyInformationViewModel;
import com.torlanex.library.core.base.BaseActivity;

/**
 * Base of the unit detail and add/edit screens. The caller hands over the unit type ("BEAN"), the
 * unit being shown or edited ("BEAN1", absent when adding), class_type and group_id, and in
 * choose mode the group to select ("select_group_id").
 */
public abstract class CompanyInfoBase<VB extends ViewBinding> extends BaseActivity<VB, CompanyInformationViewModel> {

    /**
     * Null when the caller passed no "BEAN" extra.
     */
    protected UnitTypeBean typeBean;
    /**
     * Null when adding or choosing, because startForChoose never puts "BEAN1".
     */
    protected UnitListBean unitBean;
    /** 单位类型：1 甲方单位，2 供应商，3 我方单位 */
    protected int type = 1;
    /** 所查看或修改的单位 id，添加时为 0 */
    protected int showId;
    /**
     * Set only by startForChoose; it is null for screens opened through startBase.
     */
    protected String selectGroupId;

    /**
     * Passing a null unitBean opens the screen in add mode, since isEdit checks that extra.
     */
    protected static void startBase(Context context, String path, UnitTypeBean typeBean, UnitListBean unitBean, String classType, String groupId) {
        ARouter.getInstance().build(path)
                .withSerializable("BEAN", typeBean)
                .withSerializable("BEAN1", unitBean)
                .withString("class_type", classType)
                .withString("group_id", groupId)
                .navigation(context);
    }

    /**
     * Started with a request code, so the chosen result returns to the activity's
     * onActivityResult.
     */
    protected static void startForChoose(Activity activity, String path, int requestCode, UnitTypeBean typeBean, String classType, String groupId, String selectGroupId) {
        ARouter.getInstance().build(path)
                .withSerializable("BEAN", typeBean)
                .withString("class_type", classType)
                .withString("group_id", groupId)
                .withString("select_group_id", selectGroupId)
                .navigation(activity, requestCode);
    }

    @Override
    protected void preActive() {
        typeBean = (UnitTypeBean) getIntent().getSerializableExtra("BEAN");
        unitBean = (UnitListBean) getIntent().getSerializableExtra("BEAN1");
        // Without a type bean, type keeps its default of 1.
        if (typeBean != null) {
            type = typeBean.getId();
        }
        if (unitBean != null) {
            // Without a unit, showId stays 0, matching the add case.
            showId = unitBean.getId();
        }
        selectGroupId = getIntent().getStringExtra("select_group_id");
        // The class type and group id are kept in the view model rather than in fields, and the
        // getters below read them back from there.
        mViewModel.setClassType(getIntent().getStringExtra("class_type"));
        mViewModel.setGroupId(getIntent().getStringExtra("group_id"));
    }

    protected String getTypeName() {
        // Falls back to the generic "单位" when either the type bean or its name is missing.
        return typeBean == null || typeBean.getType_name() == null ? "单位" : typeBean.getType_name();
    }

    protected String getClassType() {
        return mViewModel.classType;
    }

    protected String getGroupId() {
        return mViewModel.groupId;
    }

    /** 有单位时为修改，否则为添加 */
    public boolean isEdit() {
        return unitBean != null;
    }

    /**
     * Its View parameter fits a click handler, such as a back button bound in layout.
     */
    public void onFinish(View v) {
        finish();
    }
}
