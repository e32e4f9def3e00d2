package com.dortario.mvvm.login.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.login.bean.UserStatusBean;
import com.jz.basic.network.ApiManager;
import com.torlanex.library.core.base.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 账户激活审核：申请详情、立即使用、退出登录
 */
public class LoginViewModel extends BaseViewModel {
    /** 客服电话 */
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<Boolean> logoutLiveData = new MutableLiveData<>();
    public MutableLiveData<UserStatusBean> userStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> useLiveData = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The activation record; a failed request posts null.
     */
    public void getAccountActiveInfo() {
        showLoadingUI(true);
        addDisposable("getAccountActiveInfo", ApiManager.getAnnotationApiService(AccountActiveApi.class)
                .getAccountActiveStatusInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    showLoadingUI(false);
                    userStatusLiveData.setValue(resp.data);
                }, throwable -> {
                    showLoadingUI(false);
                    userStatusLiveData.setValue(null);
                }));
    }

    /**
     * 立即使用
     */
    public void commitUse() {
        showLoadingUI(true);
        addDisposable("commitUse", ApiManager.getAnnotationApiService(AccountActiveApi.class)
                .immediateUse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    showLoadingUI(false);
                    useLiveData.setValue(true);
                }, throwable -> {
                    showLoadingUI(false);
                    useLiveData.setValue(false);
                }));
    }

    /**
     * 退出登录
     */
    public void logout(Context context) {
        logout(this, logoutLiveData);
    }

    static void logout(BaseViewModel viewModel, MutableLiveData<Boolean> result) {
        viewModel.showLoadingUI(true);
        viewModel.addDisposable("logout", ApiManager.getAnnotationApiService(AccountActiveApi.class)
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    viewModel.showLoadingUI(false);
                    result.setValue(true);
                }, throwable -> {
                    viewModel.showLoadingUI(false);
                    result.setValue(false);
                }));
    }
}
