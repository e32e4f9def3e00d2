package com.jz.workspace.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jz.workspace.bean.WorkSpaceGroupIdBean;
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModelKt;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 工作台 ViewModel 基类：持有页面传入的单位标识（group_id / class_type），并管理订阅。
 */
public class WorkSpaceBaseViewModel extends ArchAndroidViewModelKt {

    private final WorkSpaceGroupIdBean groupIdBean = new WorkSpaceGroupIdBean();
    private final Map<String, Disposable> keyDisposables = new HashMap<>();

    public WorkSpaceBaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 从页面的 extras / arguments 中读取单位标识
     */
    public void initGroupIdClassType(@Nullable Bundle bundle) {
        groupIdBean.initIntentData(bundle);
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

    public void addDisposable(@Nullable Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * 同一个 key 只保留最新的订阅，旧的订阅被取消
     */
    public void addDisposable(@NonNull String key, @Nullable Disposable disposable) {
        Disposable old = keyDisposables.remove(key);
        if (old != null) {
            removeDisposable(old);
        }
        if (disposable != null) {
            keyDisposables.put(key, disposable);
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * 取消某个 key 下的订阅
     */
    public void disposeSubscribe(@NonNull String key) {
        Disposable old = keyDisposables.remove(key);
        if (old != null) {
            old.dispose();
            removeDisposable(old);
        }
    }

    public void removeDisposable(@Nullable Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.remove(disposable);
        }
    }
}
