/*
 * Loads the company's member tree and sends the single-member requests of the picker: make a
 * member an admin, hand the creator role to a member, or add a frequently chosen contact. Each
 * request is independent and publishes its outcome only through its own LiveData, which the screen
 * observes. The tree and the creator change take the group id from the caller. The admin request
 * reads both group id and class type from GlobalVariable, and the creator change still reads its
 * class type from there. The frequently chosen contact carries neither, only name and telephone.
 */
package com.dortario.mvvm.company.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.company.bean.CompanyMemberResult;
import com.dortario.network.HttpFactory;
import com.jz.basic.network.ApiManager;
import com.jz.workspace.net.NApiOfWorkSpace;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The company member picker (选择成员): the company's departments and members, and what a single
 * pick does (add an admin, replace the creator, add a frequently chosen contact).
 */
public class CompanyMemberViewModel extends BaseViewModel {
    /** The member tree of the company. */
    public final MutableLiveData<CompanyMemberResult> companyMemberLD = new MutableLiveData<>();
    /** The admin was added. */
    public final MutableLiveData<Object> addAdminLD = new MutableLiveData<>();
    /** The new creator's uid when the creator was replaced, null when the request failed. */
    public final MutableLiveData<String> modifyCreatorLD = new MutableLiveData<>();
    /** The frequently chosen contact was added. */
    public final MutableLiveData<Object> addOftenChooseLD = new MutableLiveData<>();

    public CompanyMemberViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts class_type and group_id to personManageTemp and converts the raw response with
     * CompanyMemberResult::of before it reaches the observer.
     */
    public void getCompanyMemberList(String classType, String groupId) {
        Map<String, String> map = new HashMap<>();
        map.put("class_type", classType);
        map.put("group_id", groupId);
        ApiManager.getAnnotationApiService(NApiOfWorkSpace.class).personManageTemp(map)
                .map(CompanyMemberResult::of)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<CompanyMemberResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<CompanyMemberResult> response) {
                        // A response without a result becomes an empty CompanyMemberResult, so
                        // this path never posts null and observers need no null check for it.
                        companyMemberLD.setValue(response.getResult() == null ? new CompanyMemberResult() : response.getResult());
                    }
                });
    }

    /** Makes the member an admin of the current company. */
    public void addCompanyManagePeople(Context context, String uid) {
        // The company comes from GlobalVariable rather than a parameter, so the admin is always
        // added to the group currently set there; the context argument is not read.
        HttpFactory.get().createApi(Api.class)
                .addCompanyAdmin(GlobalVariable.getGroupId(), GlobalVariable.getClassType(), uid)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // When the server sends no result, the uid is posted instead, so every
                        // success changes addAdminLD with a non-null value.
                        addAdminLD.setValue(response.getResult() == null ? uid : response.getResult());
                    }
                });
    }

    /** Hands the group's creator role to the member. */
    public void modifyProjectCreator(String groupId, String uid) {
        // The group id comes from the caller but the class type from GlobalVariable, so both must
        // describe the same group.
        HttpFactory.get().createApi(Api.class)
                .modifyCreator(groupId, GlobalVariable.getClassType(), uid)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // Success posts the uid and failure posts null, letting one observer tell
                        // the two outcomes apart.
                        modifyCreatorLD.setValue(uid);
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        modifyCreatorLD.setValue(null);
                    }
                });
    }

    /** Adds the member to the frequently chosen contacts. */
    public void addOftenChooseMember(String realName, String telephone) {
        HttpFactory.get().createApi(Api.class)
                .addOftenChooseMember(realName, telephone)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // As with the admin request, a missing result is replaced by the
                        // telephone, so a success always posts a non-null value.
                        addOftenChooseLD.setValue(response.getResult() == null ? telephone : response.getResult());
                    }
                });
    }

    interface Api {
        @FormUrlEncoded
        @POST(com.dortario.network.NetWorkRequest.REMOVE_OR_ADD_ADMIN)
        Observable<BaseResponse<Object>> addCompanyAdmin(@Field("group_id") String groupId, @Field("class_type") String classType, @Field("uid") String uid);

        @FormUrlEncoded
        @POST(com.dortario.network.NetWorkRequest.MODIFY_COMPANY_PROJECT_CREATOR)
        Observable<BaseResponse<Object>> modifyCreator(@Field("group_id") String groupId, @Field("class_type") String classType, @Field("uid") String uid);

        /**
         * A relative path, so Retrofit resolves it against the base URL of the instance
         * HttpFactory creates.
         */
        @FormUrlEncoded
        @POST("often-choose/add")
        Observable<BaseResponse<Object>> addOftenChooseMember(@Field("real_name") String realName, @Field("telephone") String telephone);
    }
}
