/*
 * Wraps two requests for a single blacklist entry: a GET of its detail by id and a form POST that
 * removes it with a reason. Each success is pushed to its own LiveData for the screen to observe.
 * Neither subscriber overrides onFailure, so a failed request posts nothing here.
 */
package com.dortario.mvvm.blacklist.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.blacklist.bean.BlacklistDetailResult;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * One blacklist entry (黑名单详情): its log and the person's info, and taking the person off the
 * blacklist.
 */
public class BlacklistDetailViewModel extends BaseViewModel {
    /** The entry's log and user info. */
    public final MutableLiveData<BlacklistDetailResult> blacklistDetailLD = new MutableLiveData<>();
    /** Set once the entry has been removed. */
    public final MutableLiveData<Object> removeBlacklistLD = new MutableLiveData<>();

    public BlacklistDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Takes the id as an int, while BlacklistBean carries it as a String.
     */
    public void getBlacklistDetail(int id) {
        HttpFactory.get().createApi(Api.class)
                .getBlacklistDetail(id)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<BlacklistDetailResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<BlacklistDetailResult> response) {
                        // A null result becomes an empty BlacklistDetailResult, so observers
                        // always get an object, though its log_list and user_info are then null.
                        blacklistDetailLD.setValue(response.getResult() == null ? new BlacklistDetailResult() : response.getResult());
                    }
                });
    }

    /**
     * Takes entry id off the blacklist of the company or project orgType/orgId, for the reason
     * given.
     */
    public void removeBlacklist(String orgType, int orgId, int id, String reason) {
        HttpFactory.get().createApi(Api.class)
                .removeBlacklist(orgType, orgId, id, reason)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // Posts the removed entry's id, boxed to Integer, as the value; observers
                        // learn only that the removal succeeded.
                        removeBlacklistLD.setValue(id);
                    }
                });
    }

    interface Api {
        /**
         * The entry id travels as the "id" query parameter.
         */
        @GET(NetWorkRequest.BLACK_LIST_USER_DETAIL)
        Observable<BaseResponse<BlacklistDetailResult>> getBlacklistDetail(@Query("id") int id);

        /**
         * Form-encoded POST; all four fields are always sent, and org_id and id are primitives, so
         * they can never be left out.
         */
        @FormUrlEncoded
        @POST(NetWorkRequest.BLACK_LIST_USER_REMOVE_USER)
        Observable<BaseResponse<Object>> removeBlacklist(@Field("org_type") String orgType, @Field("org_id") int orgId,
                                                       @Field("id") int id, @Field("reason") String reason);
    }
}
