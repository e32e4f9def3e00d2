/*
 * Creates a company or a project and fetches the company list, using form-parameter requests
 * through HttpRequest.commonRequest. Each public request method gets an Observable from a private
 * builder, which starts from getParams and adds its own fields. It then binds the subscription
 * with addRxBindingSubscribe and writes the result to a lazily created LiveData. Every failure
 * posts null, so observers must treat null as a failed request.
 */
package com.dortario.mvvm.company.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.application.UclientApplication;
import com.dortario.common.Company;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.mvp.model.HttpRequest;
import com.dortario.mvvm.BaseVmObserver;
import com.dortario.util.RequestParamsToken;
import com.torlanex.library.base.BaseViewModel;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.Observable;

import java.util.List;

/**
 * @deprecated 创建公司、项目
 */
@Deprecated
public class CreateCompanyOrProViewModel extends BaseViewModel {

    private MutableLiveData<GroupDiscussionInfo> createCompanyData;
    private MutableLiveData<GroupDiscussionInfo> createProData;
    private MutableLiveData<List<Company>> companyListData;

    public CreateCompanyOrProViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts the created company's GroupDiscussionInfo on success and null on failure.
     */
    public void requestCreateCompanyName(String companyName) {

        addRxBindingSubscribe(getCreateCompanyParameter(companyName)
                .subscribeWith(new BaseVmObserver<GroupDiscussionInfo>(this) {
                    @Override
                    public void onNext(GroupDiscussionInfo discussionInfo) {
                        getCreateCompanyData().setValue(discussionInfo);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getCreateCompanyData().setValue(null);
                    }
                }), true);
    }

    /**
     * eid becomes company_id for the new project unless it is empty or "-1".
     */
    public void requestCreatePro(String proName, String eid) {
        addRxBindingSubscribe(getCreateProParameter(proName, eid)
                .subscribeWith(new BaseVmObserver<GroupDiscussionInfo>(this) {
                    @Override
                    public void onNext(GroupDiscussionInfo discussionInfo) {
                        getCreateProData().setValue(discussionInfo);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getCreateProData().setValue(null);
                    }
                }), true);
    }

    /**
     * Posts the list of companies, or null on any failure.
     */
    public void requestCompanyList() {
        addRxBindingSubscribe(getCompanyListParameter()
                .subscribeWith(new BaseVmObserver<List<Company>>(this) {
                    @Override
                    public void onNext(List<Company> datas) {
                        getCompanyListData().setValue(datas);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getCompanyListData().setValue(null);
                    }
                }), true);
    }

    /**
     * Base parameters come from RequestParamsToken using the application instance, and each
     * builder adds its own fields.
     */
    public RequestParams getParams() {
        return RequestParamsToken.getExpandRequestParams(UclientApplication.getInstance());
    }

    private Observable<List<Company>> getCompanyListParameter() {
        RequestParams params = getParams();
        params.addBodyParameter("type", "1");
        return HttpRequest.commonRequest("https://api.example/jgb-company/company-list", Company.class, true, params);
    }

    private Observable<GroupDiscussionInfo> getCreateProParameter(String proName, String companyId) {
        RequestParams params = getParams();
        params.addBodyParameter("group_name", proName);

        // An empty id or "-1" leaves out company_id, so the project is created without a company.
        if (!TextUtils.isEmpty(companyId) && !"-1".equals(companyId)) {
            params.addBodyParameter("company_id", companyId);
        }
        return HttpRequest.commonRequest("https://api.example/group/create-team", GroupDiscussionInfo.class, false, params);
    }

    private Observable<GroupDiscussionInfo> getCreateCompanyParameter(String companyName) {
        RequestParams params = getParams();
        params.addBodyParameter("company_name", companyName);
        return HttpRequest.commonRequest("https://api.example/jgb-company/create-company", GroupDiscussionInfo.class, false, params);
    }

    /**
     * This getter and the two after it create their LiveData on first call and keep returning that
     * instance.
     */
    public MutableLiveData<GroupDiscussionInfo> getCreateCompanyData() {
        if (createCompanyData == null) {
            createCompanyData = new MutableLiveData<>();
        }
        return createCompanyData;
    }

    public MutableLiveData<GroupDiscussionInfo> getCreateProData() {
        if (createProData == null) {
            createProData = new MutableLiveData<>();
        }
        return createProData;
    }

    public MutableLiveData<List<Company>> getCompanyListData() {
        if (companyListData == null) {
            companyListData = new MutableLiveData<>();
        }
        return companyListData;
    }
}
