/*
 * Sends two kinds of company edit, the company name and the user's nickname in the company, to the
 * server and publishes each response on its own LiveData. The name change goes through
 * CompanyRepository with loading and error-tip transformers. The nickname change calls ApiService
 * directly through a DataObserver bound to this view model. Screens get the LiveData from the
 * getters and observe it, then call the request methods; results arrive only on success.
 */
package com.dortario.mvvm.company.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.common.BaseNetNewBean;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer;
import com.jz.workspace.repo.CompanyRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class UpdateCompanyManagerViewMode extends BaseViewModel {
    /**
     * Created on first access by its getter, so it and its sibling stay null until a getter or a
     * successful response touches them.
     */
    private MutableLiveData<Object> updateCompanyNameData;
    private MutableLiveData<Object> updateNickNameInCompanyData;


    public UpdateCompanyManagerViewMode(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void subscribeEvent() {

    }

    /**
     * 修改企业名称
     */
    public void requestUpdateCompanyName(String unitId, String unitName, String groupId) {
        CompanyRepository companyRepository = new CompanyRepository();
        // The disposable key joins the method name with this instance's string form. The chain
        // switches to the main thread before the subscriber runs because LiveData.setValue must be
        // called on the main thread.
        addDisposable("requestUpdateCompanyName" + this, companyRepository.modifyCompanyName(unitId, unitName, groupId)
                .compose(new LoadingCountProcessTransformer<>(this))
                .compose(new SystemExceptionTipsProcessTransformer<>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respRoot -> {
                    // Publishes the response's data field as is; it may be null, and observers
                    // receive it either way.
                    getUpdateCompanyNameData().setValue(respRoot.data);
                }, Throwable::printStackTrace));
    }


    /**
     * 修改本企业昵称
     */
    public void requestUpdateNickNameInCompany(String unitId, String nickname, String groupId) {
        // A fresh ApiService is obtained on every call; the response reaches onSuccess through
        // DataObserver, constructed with this view model and true.
        HttpFactory.get().createApi(ApiService.class)
                .companyUpdateNickName(unitId, nickname, groupId)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<BaseNetNewBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<BaseNetNewBean> response) {
                        getUpdateNickNameInCompanyData().setValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {

                    }
                });
    }


    /**
     * The same instance is returned on every later call, so an observer attached before the
     * request still receives its result.
     */
    public MutableLiveData<Object> getUpdateCompanyNameData() {
        if (updateCompanyNameData == null) {
            updateCompanyNameData = new MutableLiveData<>();
        }
        return updateCompanyNameData;
    }

    public MutableLiveData<Object> getUpdateNickNameInCompanyData() {
        if (updateNickNameInCompanyData == null) {
            updateNickNameInCompanyData = new MutableLiveData<>();
        }
        return updateNickNameInCompanyData;
    }
}
