/*
 * A view model with two requests: load the skill levels, and publish the job-seeker card. Each
 * request builds the Retrofit Api through HttpFactory and moves delivery to the main thread with
 * Transformer.schedulersMain. The success result is posted to a LiveData that the screen observes.
 * A null result is replaced with an empty list or a new bean, so a success never reaches observers
 * as null.
 */
package com.dortario.mvvm.job.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.common.BaseNetNewBean;
import com.dortario.network.HttpFactory;
import com.dortario.work.bean.SortFilterBean;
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

/**
 * Completing the job-seeker card (完善找活信息): the skill levels to pick from, and publishing the
 * card with the role, work types, cities and, by role, the level or the group/team size.
 */
public class CompleteFindJobViewModel extends BaseViewModel {
    /**
     * Filled by requestWorkLevel.
     */
    private final MutableLiveData<List<SortFilterBean>> workLevelData = new MutableLiveData<>();
    /**
     * Filled by requestPublishWorker.
     */
    private final MutableLiveData<BaseNetNewBean> data = new MutableLiveData<>();

    public CompleteFindJobViewModel(@NonNull Application application) {
        super(application);
    }

    /** The skill levels; an empty list when none came back. */
    public MutableLiveData<List<SortFilterBean>> getWorkLevelData() {
        return workLevelData;
    }

    /** The published card. */
    public MutableLiveData<BaseNetNewBean> getData() {
        return data;
    }

    public void requestWorkLevel() {
        HttpFactory.get().createApi(Api.class)
                .getWorkLevel()
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<SortFilterBean>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<SortFilterBean>> response) {
                        // setValue is used here because the result is delivered on the main
                        // thread.
                        workLevelData.setValue(response.getResult() == null ? new ArrayList<>() : response.getResult());
                    }
                });
    }

    /**
     * Publishes the card under id, the extra the screen was opened with; a null level, group number or team number is left out.
     */
    public void requestPublishWorker(String realName, String role, String workTypeIds, String cityCodes, String id,
                                     String workLevel, String groupNumber, String teamNumber) {
        // Each argument is sent under the form field named in Api, so the argument order must
        // match publishWorker's parameters.
        HttpFactory.get().createApi(Api.class)
                .publishWorker(realName, role, workTypeIds, cityCodes, id, workLevel, groupNumber, teamNumber)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<BaseNetNewBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<BaseNetNewBean> response) {
                        // A null result still reaches observers as an empty bean, so the screen
                        // can treat it as a success.
                        data.setValue(response.getResult() == null ? new BaseNetNewBean() : response.getResult());
                    }
                });
    }

    /**
     * The request paths are constants from NetWorkRequest.
     */
    interface Api {
        @GET(com.dortario.network.NetWorkRequest.GET_WORK_LEVEL)
        Observable<BaseResponse<List<SortFilterBean>>> getWorkLevel();

        @FormUrlEncoded
        @POST(com.dortario.network.NetWorkRequest.PUBLISH_WORKER_INFO_NEW)
        Observable<BaseResponse<BaseNetNewBean>> publishWorker(@Field("real_name") String realName, @Field("role_type") String role,
                                                            @Field("work_type") String workTypeIds, @Field("work_city") String cityCodes,
                                                            @Field("id") String id, @Field("work_level") String workLevel,
                                                            @Field("group_num") String groupNumber, @Field("team_num") String teamNumber);
    }
}
