package com.dortario.mvvm.blacklist.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Puts one worker on the blacklist (添加黑名单) of the company or project.
 */
public class AddBlacklistViewModel extends BaseViewModel {
    /** Set once the worker has been added. */
    public final MutableLiveData<String> addBlacklistLD = new MutableLiveData<>();

    public AddBlacklistViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Adds worker uid, picked in project proId and team groupId, to the blacklist of classType/corpId;
     * a null value is left out of the request.
     */
    public void addUserToBlacklist(String classType, String corpId, String proId, String groupId, String uid) {
        HttpFactory.get().createApi(Api.class)
                .addUserToBlacklist(classType, corpId, proId, groupId, uid)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        addBlacklistLD.setValue(uid);
                    }
                });
    }

    interface Api {
        @FormUrlEncoded
        @POST(NetWorkRequest.ADD_USER_TO_BLACK_LIST)
        Observable<BaseResponse<Object>> addUserToBlacklist(@Field("class_type") String classType, @Field("corp_id") String corpId,
                                                          @Field("pro_id") String proId, @Field("group_id") String groupId,
                                                          @Field("uid") String uid);
    }
}
