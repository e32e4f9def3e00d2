/*
 * Loads, deletes and saves a group's expenditure records through Retrofit and reports each outcome
 * to the screen through LiveData. Every request is built by params, which reads group_id and
 * class_type from groupIdBean, so initGroupIdClassType must run with the screen's intent before
 * any call. Each request is moved onto the main thread by Transformer.schedulersMain and answered
 * by a DataObserver. Its onSuccess and onFailure both set the matching LiveData, so a failure also
 * reaches observers: an empty list, a null record, or false. present strips null values from every
 * parameter map before it is sent.
 */
package com.dortario.mvvm.proexpenditure.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.common.ProExpenditure;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * One payment (expenditure) record of a group: its detail, saving it and deleting it.
 */
public class PaymentManagerViewModel extends BaseViewModel {

    /**
     * The GET calls send their map as the query string, and the POST calls send it as form fields,
     * which Retrofit requires FormUrlEncoded for.
     */
    interface Api {
        @GET(NetWorkRequest.EXPEND_LIST)
        Observable<BaseResponse<List<ProExpenditure>>> getExpendList(@QueryMap ParamHashMap params);

        @GET(NetWorkRequest.EXPEND_DETAIL)
        Observable<BaseResponse<ProExpenditure>> getExpendDetail(@QueryMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.DELETE_PAYMENT_DETAIL)
        Observable<BaseResponse<Object>> deleteExpend(@FieldMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.ADD_EXPEND)
        Observable<BaseResponse<Object>> addExpend(@FieldMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.EDIT_EXPEND)
        Observable<BaseResponse<Object>> editExpend(@FieldMap ParamHashMap params);
    }

    /** one page of the group's records; an empty page when the request failed */
    public MutableLiveData<List<ProExpenditure>> expendListLiveData = new MutableLiveData<>();
    /** the record; null when it could not be loaded, for instance because it was deleted */
    public MutableLiveData<ProExpenditure> paymentDetailLiveData = new MutableLiveData<>();
    /** result of a delete */
    public MutableLiveData<Boolean> isSuccess = new MutableLiveData<>();
    /** result of a save (add or edit) */
    public MutableLiveData<Boolean> isSaved = new MutableLiveData<>();

    /**
     * Starts empty and is filled by initGroupIdClassType; every request reads its group id and
     * class type from here.
     */
    private final GroupIdBean groupIdBean = new GroupIdBean();

    public PaymentManagerViewModel(@NonNull Application application) {
        super(application);
    }

    public void initGroupIdClassType(Intent intent) {
        groupIdBean.initIntentData(intent);
    }

    public GroupIdBean getGroupIdBean() {
        return groupIdBean;
    }

    public String getGroupId() {
        return groupIdBean.getGroupId();
    }

    public String getClassType() {
        return groupIdBean.getClassType();
    }

    /**
     * Each request asks HttpFactory for the Api again, rather than keeping one in a field.
     */
    private Api api() {
        return HttpFactory.get().createApi(Api.class);
    }

    /**
     * Passing a null id leaves the id key out, because present removes null values; list requests
     * use this, and so do adds.
     */
    private ParamHashMap params(String id) {
        return present(new ParamHashMap().add("group_id", getGroupId()).add("class_type", getClassType()).add("id", id));
    }

    /** One page (pageSize records) of the group's expenditure records. */
    public void loadList(int page, int pageSize) {
        // For example, page 2 with pageSize 20 sends group_id, class_type, page=2 and pagesize=20,
        // with no id.
        api().getExpendList(params(null).add("page", page).add("pagesize", pageSize))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<ProExpenditure>>(this, page == 1) {
                    @Override
                    protected void onSuccess(BaseResponse<List<ProExpenditure>> response) {
                        // A null result is turned into an empty list, so an observer never gets
                        // null from a successful load.
                        expendListLiveData.setValue(response.getResult() == null ? new ArrayList<>() : response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        expendListLiveData.setValue(new ArrayList<>());
                    }
                });
    }

    public void loadDetail(String id) {
        api().getExpendDetail(params(id))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ProExpenditure>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<ProExpenditure> response) {
                        paymentDetailLiveData.setValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // Failure and a null result both end as null here, so an observer cannot
                        // tell them apart.
                        paymentDetailLiveData.setValue(null);
                    }
                });
    }

    public void deleteDetail(String id) {
        api().deleteExpend(params(id))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        isSuccess.setValue(true);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        isSuccess.setValue(false);
                    }
                });
    }

    /**
     * Saves the record: an edit of the record id names, or a new record when id is empty.
     */
    public void saveDetail(String id, String payAmount, String remark) {
        // A null or "" id means a new record. For example, id "" sends addExpend with no id key,
        // and id "42" sends editExpend with id=42.
        boolean isEdit = id != null && !id.isEmpty();
        // params has already run present, but payAmount or remark may be null, so present runs
        // again on the finished map just below.
        ParamHashMap params = params(isEdit ? id : null).add("pay_amount", payAmount).add("remark", remark);
        (isEdit ? api().editExpend(present(params)) : api().addExpend(present(params)))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        isSaved.setValue(true);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        isSaved.setValue(false);
                    }
                });
    }

    /** Retrofit refuses null map values; a value not known is left out. */
    private static ParamHashMap present(ParamHashMap params) {
        // Removing through the map's values view deletes each whole entry whose value is null; the
        // map is changed in place and returned so calls can be chained.
        params.values().removeAll(java.util.Collections.singleton(null));
        return params;
    }
}
