/*
 * Loads two lists from the network for a people-management screen and publishes them through
 * LiveData. One list is the permission groups of a company group, fetched with the ApiService
 * call. The other is one page of project groups, which is converted into option beans. The two
 * requests are independent, and neither depends on the other's result. On a failed or incomplete
 * response, each one still publishes a value (null or an empty list) so that observers can clear
 * their views. The project request keeps its Disposable in the base class under a key tied to this
 * instance.
 */
package com.dortario.mvvm.personmanage.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.mvvm.projectset.beans.AuthorityGroupListResult;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.dortario.util.Utils;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.workspace.repo.ProjectRepository;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PersonManageViewModel extends BaseViewModel {

    /**
     * Holds the returned group list. It becomes null when the response, its result or its list is
     * missing, and also when the request fails, so observers must accept null.
     */
    public MutableLiveData<List<AuthorityGroupListResult.AuthorityListBean>> authorityListLD = new MutableLiveData<>();

    public MutableLiveData<List<FiltrateCommonOptionView.CommonOptionBean>> beanResult = new MutableLiveData<>();

    public PersonManageViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void subscribeEvent() {

    }

    @SuppressLint("CheckResult")
    public void getAuthorityGroupList(String company_id,String group_id){
        HttpFactory.get().createApi(ApiService.class)
                .getAuthoritOfGroupList(company_id,group_id)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<AuthorityGroupListResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<AuthorityGroupListResult> response) {
                        // The empty state is shown only for the first page. For example, page 1
                        // with a list of size 0 gives true, but page 2 with an empty list gives
                        // false, so items already on screen stay visible.
                        showEmptyUI(getCurrentPage() == 1 && (response == null
                                || response.getResult() == null || response.getResult().getList() == null
                                || response.getResult().getList().size() == 0));
                        if (response != null
                                && response.getResult() != null && response.getResult().getList() != null){
                            authorityListLD.setValue(response.getResult().getList());
                        }else {
                            authorityListLD.setValue(null);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // A failure also shows the empty state only on page 1, and the list is
                        // still reset to null on every page.
                        showEmptyUI(getCurrentPage() == 1);
                        authorityListLD.setValue(null);
                    }
                });
    }



    @SuppressLint("CheckResult")
    public void getProject(String companyId, boolean reqPageNum) {
        String name = "getGroupList";
        // The key joins a fixed name with this instance's string form, so each ViewModel instance
        // registers its request under its own key.
        String key = name + this;

        // Requests the page returned by getCurrentPage() with a fixed size of 20. Each entry of
        // data.list is converted to a CommonOptionBean through createForProjectGoBean.
        Disposable disposable = new ProjectRepository(companyId, "company")
                .getGroupList(getCurrentPage(), 20)
                .compose(new LoadingCountProcessTransformer<>(this))
                .map(baseRespRoot -> {
                    return Utils.map(baseRespRoot.data.list, FiltrateCommonOptionView.CommonOptionBean::createForProjectGoBean);
                })
                .subscribe(projectBeans -> {
                    // postValue is used because this subscriber does not pin the callback thread.
                    beanResult.postValue(projectBeans);
                }, new SystemErrorConsumer(PersonManageViewModel.this) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The base consumer handles the error first. An empty list, not null, is
                        // then posted so observers can render an empty list.
                        super.accept(throwable);
                        beanResult.postValue(new ArrayList<>());
                    }
                });

        addDisposable(key, disposable);
    }
}
