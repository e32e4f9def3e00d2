/*
 * Drives the activation review screen. It loads the applicant's record, sends the immediate-use
 * request and logs out, showing the loading UI while each call runs and posting the outcome to a
 * LiveData. The static logout helper is shared with the other view models in this package, which
 * pass themselves and their own LiveData so that loading and disposal belong to the caller.
 */
package com.dortario.mvvm.login.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.login.bean.UserStatusBean;
import com.google.gson.Gson;
import com.jz.user.ui.rep.LoginServiceRepository;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.scaffold.keel.transformer.BusinessErrTipsProcessTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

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
        // Loading is turned on here and off in both callbacks, so it always ends whichever way the
        // request goes.
        showLoadingUI(true);
        // The response data is written to JSON and read back as UserStatusBean, so any data object
        // with matching field names converts. A conversion error reaches the error callback just
        // like a network failure.
        addDisposable("getAccountActiveInfo", LoginServiceRepository.INSTANCE.getAccountActiveStatusInfo()
                // read by the user module's bean; this screen's bean has the same fields
                .map(resp -> new Gson().fromJson(new Gson().toJson(resp.data), UserStatusBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    showLoadingUI(false);
                    userStatusLiveData.setValue(status);
                }, throwable -> {
                    showLoadingUI(false);
                    // Null stands for failure, so observers must null-check before reading fields.
                    userStatusLiveData.setValue(null);
                }));
    }

    /**
     * 立即使用
     */
    public void commitUse() {
        showLoadingUI(true);
        // Unlike getAccountActiveInfo, this stream goes through BusinessErrTipsProcessTransformer
        // with this model. Success posts true and any error posts false.
        addDisposable("commitUse", LoginServiceRepository.INSTANCE.immediateUse()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new BusinessErrTipsProcessTransformer<>(this))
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
        // The instance form passes this model and its own logoutLiveData to the static helper.
        logout(this, logoutLiveData);
    }

    /**
     * Package-private so the sibling view models can share it. It uses the given model for the
     * loading UI and for the "logout" disposable key, and posts true or false to the given result.
     */
    static void logout(BaseViewModel viewModel, MutableLiveData<Boolean> result) {
        viewModel.showLoadingUI(true);
        viewModel.addDisposable("logout", LoginServiceRepository.INSTANCE.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new BusinessErrTipsProcessTransformer<>(viewModel))
                .subscribe(resp -> {
                    viewModel.showLoadingUI(false);
                    result.setValue(true);
                }, throwable -> {
                    viewModel.showLoadingUI(false);
                    result.setValue(false);
                }));
    }
}
