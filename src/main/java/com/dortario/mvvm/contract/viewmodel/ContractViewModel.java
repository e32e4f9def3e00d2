/*
 * Keeps the group context of the current screen and runs the contract requests for it.
 * initGroupIdClassType fills groupIdBean from the intent, and every later call sends that group id
 * and class type with its request. Each load or action builds the Retrofit Api through HttpFactory
 * and moves delivery to the main thread with Transformer.schedulersMain. It then reports through
 * its own LiveData field, which the screens observe. The methods share no other state and can be
 * called in any order once the group context is set.
 */
package com.dortario.mvvm.contract.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.common.Contract;
import com.dortario.mvvm.contract.bean.ContactInfo;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Contracts of a group (合同): one contract's detail, deleting it, and a unit's contact people to
 * choose from.
 */
public class ContractViewModel extends BaseViewModel {
    /** The contract; null when it no longer exists. */
    /** The group's contracts. */
    public final MutableLiveData<List<Contract>> listLiveData = new MutableLiveData<>();
    /**
     * Set only by loadContractDetail, straight from the response's result, so it can receive null;
     * that observer handles success only.
     */
    public final MutableLiveData<Contract> detailLiveData = new MutableLiveData<>();
    /** Whether the contract was deleted. */
    public final MutableLiveData<Boolean> isSuccess = new MutableLiveData<>();
    /** True once a contract was saved from the add/edit form. */
    public final MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    /** The unit's contact people. */
    public final MutableLiveData<List<ContactInfo>> contactListLiveData = new MutableLiveData<>();

    /**
     * Shared by every request below; it stays unfilled until initGroupIdClassType is called.
     */
    private final GroupIdBean groupIdBean = new GroupIdBean();

    public ContractViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the group id and class type from the intent into groupIdBean; call it before any
     * request.
     */
    public void initGroupIdClassType(Intent intent) {
        groupIdBean.initIntentData(intent);
    }

    /**
     * Returns this instance itself, so a caller such as ContractListActivity can build a bundle
     * that hands the same group context to the next screen.
     */
    public GroupIdBean getGroupIdBean() {
        return groupIdBean;
    }

    public String getGroupId() {
        return groupIdBean.getGroupId();
    }

    public String getClassType() {
        return groupIdBean.getClassType();
    }

    /** The group's contracts, page 1 of 20; an empty list when the request failed. */
    public void loadContractList() {
        // Always asks for page 1 with 20 rows; no later page is requested here, so only the first
        // 20 contracts reach the list.
        HttpFactory.get().createApi(Api.class)
                .getContractList(getGroupId(), getClassType(), 1, 20)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<Contract>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<Contract>> response) {
                        // A null result becomes an empty list, so observers never receive null
                        // from this method.
                        listLiveData.setValue(response.getResult() == null ? new ArrayList<>() : response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        // A failure also shows as an empty list, which looks the same as a group
                        // without contracts.
                        listLiveData.setValue(new ArrayList<>());
                    }
                });
    }

    /**
     * Loads one contract by id into detailLiveData.
     */
    public void loadContractDetail(String id) {
        HttpFactory.get().createApi(Api.class)
                .getContractDetail(getGroupId(), getClassType(), id)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Contract>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Contract> response) {
                        detailLiveData.setValue(response.getResult());
                    }
                });
    }

    /**
     * Adds a contract (id empty) or changes the contract with that id.
     */
    public void saveContract(String id, String contractName, String contractAmount, String signDate) {
        // A null id is sent as an empty string, the same as the add case described above.
        HttpFactory.get().createApi(Api.class)
                .editContract(getGroupId(), getClassType(), id == null ? "" : id, contractName, contractAmount, signDate)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // Only true is ever posted; on failure this observer does nothing, so
                        // saveSuccess keeps its previous value.
                        saveSuccess.setValue(true);
                    }
                });
    }

    public void deleteContract(String id) {
        HttpFactory.get().createApi(Api.class)
                .deleteContract(getGroupId(), getClassType(), id)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // True on success and false on failure, so an observer can react to both
                        // outcomes of the delete.
                        isSuccess.setValue(true);
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        isSuccess.setValue(false);
                    }
                });
    }

    /**
     * Loads the contact people of the unit with unitId under the current group.
     */
    public void loadContactList(String unitId) {
        HttpFactory.get().createApi(Api.class)
                .getContactList(getGroupId(), getClassType(), unitId)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<ContactInfo>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<ContactInfo>> response) {
                        // A null result becomes an empty list, while a failure posts null below,
                        // so observers can tell an empty unit from a failed request.
                        contactListLiveData.setValue(response.getResult() == null ? new ArrayList<>() : response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        contactListLiveData.setValue(null);
                    }
                });
    }

    /**
     * Retrofit service for the contract endpoints: reads use GET with query parameters, while
     * delete and edit send form-encoded POST fields; every method carries group_id and class_type.
     */
    interface Api {
        @GET(com.dortario.network.NetWorkRequest.CONTRACT_LIST)
        Observable<BaseResponse<List<Contract>>> getContractList(@Query("group_id") String groupId, @Query("class_type") String classType,
                                                               @Query("page") int page, @Query("pagesize") int pageSize);

        @GET(com.dortario.network.NetWorkRequest.CONTRACT_DETAIL)
        Observable<BaseResponse<Contract>> getContractDetail(@Query("group_id") String groupId, @Query("class_type") String classType,
                                                           @Query("id") String id);

        @FormUrlEncoded
        @POST(com.dortario.network.NetWorkRequest.DELETE_CONTRACT)
        Observable<BaseResponse<Object>> deleteContract(@Field("group_id") String groupId, @Field("class_type") String classType,
                                                      @Field("id") String id);

        @FormUrlEncoded
        @POST(com.dortario.network.NetWorkRequest.EDIT_CONTRACT)
        Observable<BaseResponse<Object>> editContract(@Field("group_id") String groupId, @Field("class_type") String classType,
                                                      @Field("id") String id, @Field("contract_name") String contractName,
                                                      @Field("contract_amount") String contractAmount, @Field("sign_date") String signDate);

        @GET(com.dortario.network.NetWorkRequest.GET_CONTACT_LIST)
        Observable<BaseResponse<List<ContactInfo>>> getContactList(@Query("group_id") String groupId, @Query("class_type") String classType,
                                                                 @Query("unit_id") String unitId);
    }
}
