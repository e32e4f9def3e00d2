/*
 * Submits the account activation apply form through LoginServiceRepository and reports the outcome
 * on saveLiveData. Logout is handed to LoginViewModel's shared static helper, which reports on
 * logoutLiveData.
 */
package com.dortario.mvvm.login.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torlanex.library.core.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 账号激活申请：提交申请、退出登录
 */
public class AccountActivationApplyModel extends BaseViewModel {
    public MutableLiveData<Boolean> saveLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> logoutLiveData = new MutableLiveData<>();

    public AccountActivationApplyModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the apply form; saveLiveData gets true on success and false on failure.
     */
    public void saveApplyInfo(String username, String job, String telephone, String companyName,
                              String cityCode, String staffScope, boolean showLoading) {
        // Keys are the snake_case form names. A null city code is sent as an empty string, while
        // other nulls go into the map as they are.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("job", job);
        map.put("telephone", telephone);
        map.put("company_name", companyName);
        map.put("city_code", cityCode == null ? "" : cityCode);
        map.put("staff_scope", staffScope);
        // Only the caller's flag turns the loading UI on, yet both callbacks below turn it off.
        if (showLoading) {
            showLoadingUI(true);
        }
        // The result is observed on the main thread because setValue must be called there. The
        // subscription is kept under the key "saveApplyInfo".
        addDisposable("saveApplyInfo", com.jz.user.ui.rep.LoginServiceRepository.INSTANCE.applyAccountActive(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    showLoadingUI(false);
                    saveLiveData.setValue(true);
                }, throwable -> {
                    showLoadingUI(false);
                    saveLiveData.setValue(false);
                }));
    }

    /**
     * Delegates to LoginViewModel.logout, with this model owning the loading UI and the
     * disposable.
     */
    public void logout(Context context) {
        LoginViewModel.logout(this, logoutLiveData);
    }
}
