/*
 * Reads and saves the enterprise publicity of one company through a new CompanyRepository per
 * call. Both requests pass the loading-count and system-exception-tips transformers, are observed
 * on the main thread and are registered with addDisposable under their own key. The load reports
 * failure as null, while the save reports only success.
 */
package com.dortario.mvvm.company.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jz.workspace.bean.resp.PublicityBean;
import com.jz.workspace.repo.CompanyRepository;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The enterprise publicity (企业宣传) of one company: its title, introduction and banner images.
 */
public class CompanyPublicityViewModel extends BaseViewModel {
    /** The publicity; null when the request failed. */
    public final MutableLiveData<PublicityBean> companyPublicityLiveData = new MutableLiveData<>();
    /** The publicity saved by updateCompanyPublicity. */
    public final MutableLiveData<PublicityBean> updatePublicityLiveData = new MutableLiveData<>();

    public CompanyPublicityViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadCompanyPublicityInfo(String classType, String groupId) {
        // The key joins the method name with this view model's string form, so the load and the
        // update of one view model are kept under different keys.
        addDisposable("loadCompanyPublicityInfo" + this, new CompanyRepository().getCompanyPublicity(groupId, classType)
                .compose(new LoadingCountProcessTransformer<>(this))
                .compose(new SystemExceptionTipsProcessTransformer<>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respRoot -> companyPublicityLiveData.setValue(respRoot.data),
                        throwable -> companyPublicityLiveData.setValue(null)));
    }

    public void updateCompanyPublicity(String classType, String groupId, PublicityBean value) {
        // On success the value that was sent is posted, not anything from the response. Errors are
        // swallowed here, so updatePublicityLiveData changes only when the save succeeds.
        addDisposable("updateCompanyPublicity" + this, new CompanyRepository().putCompanyPublicity(groupId, classType, value)
                .compose(new LoadingCountProcessTransformer<>(this))
                .compose(new SystemExceptionTipsProcessTransformer<>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respRoot -> updatePublicityLiveData.setValue(value), throwable -> {
                }));
    }
}
