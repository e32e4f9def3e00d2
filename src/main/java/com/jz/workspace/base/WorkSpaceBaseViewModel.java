package com.jz.workspace.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jz.workspace.bean.WorkSpaceGroupIdBean;
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModel;


/**
 * 工作台 ViewModel 基类：持有页面传入的单位标识（group_id / class_type）。
 */
public class WorkSpaceBaseViewModel extends ArchAndroidViewModel {

    private final WorkSpaceGroupIdBean groupIdBean = new WorkSpaceGroupIdBean();

    public WorkSpaceBaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 在 Java 层声明一次，Kotlin 子类调用 getApplication 时不经过 Kotlin 基类的伪覆盖
     */
    @NonNull
    @Override
    public <T extends Application> T getApplication() {
        return super.getApplication();
    }

    /**
     * 从页面的 extras / arguments 中读取单位标识
     */
    public void initGroupIdClassType(@Nullable Bundle bundle) {
        groupIdBean.initIntentData(bundle);
    }

    public void initGroupIdClassType(@Nullable Intent intent) {
        initGroupIdClassType(intent == null ? null : intent.getExtras());
    }

    @NonNull
    public WorkSpaceGroupIdBean getGroupIdBean() {
        return groupIdBean;
    }

    @NonNull
    public String getGroupId() {
        return groupIdBean.getGroupId();
    }

    @NonNull
    public String getClassType() {
        return groupIdBean.getClassType();
    }

    @Nullable
    public String getGroupName() {
        return groupIdBean.getGroupName();
    }

    @Nullable
    public String getCompanyId() {
        return groupIdBean.getCompanyId();
    }

    public boolean isCompany() {
        return groupIdBean.isCompany();
    }
}
