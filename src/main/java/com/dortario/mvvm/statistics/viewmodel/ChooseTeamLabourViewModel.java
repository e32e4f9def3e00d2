/*
 * Lists the labour teams of one group for a picker. initIntentData fills a GroupIdBean from the
 * caller's intent, and loadLaboursList reads its group id and class type for the request, so that
 * call must come first. When the answer arrives, teams whose ids appear in a comma-separated
 * string are flagged as selected, and the list is posted to userLaboursListLivaData. A failed
 * request posts null instead.
 */
package com.dortario.mvvm.statistics.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.statistics.bean.CompanyGroupLaboursBean;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The labour teams of one project, for picking the teams a statistic covers.
 */
public class ChooseTeamLabourViewModel extends BaseViewModel {

    /**
     * Retrofit interface for the fixed labour-team endpoint; every query parameter comes from the
     * map.
     */
    interface Api {
        @GET(NetWorkRequest.COMPANY_GROUP_LABOURS)
        Observable<BaseResponse<List<CompanyGroupLaboursBean>>> getLabourGroupList(@QueryMap ParamHashMap params);
    }

    /** null when the request failed */
    public MutableLiveData<List<CompanyGroupLaboursBean>> userLaboursListLivaData = new MutableLiveData<>();

    /**
     * Filled once by initIntentData and read again by each loadLaboursList call.
     */
    private final GroupIdBean groupIdBean = new GroupIdBean();

    public ChooseTeamLabourViewModel(@NonNull Application application) {
        super(application);
    }

    /** The group whose labour teams are listed, with its class type (the export screen hands its own). */
    public static Bundle createBundle(String groupId, String classType) {
        return GroupIdBean.createBundle(groupId, classType);
    }

    public void initIntentData(Intent intent) {
        groupIdBean.initIntentData(intent);
    }

    /**
     * Loads the teams; those whose ids are in the comma-separated lastGroupIds come back selected.
     */
    public void loadLaboursList(String lastGroupIds) {
        // A new Api is created per call; present drops the group id or class type when either is
        // null, so the server never receives those keys empty.
        HttpFactory.get().createApi(Api.class)
                .getLabourGroupList(present(new ParamHashMap().add("group_id", groupIdBean.getGroupId()).add("class_type", groupIdBean.getClassType())))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<CompanyGroupLaboursBean>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<CompanyGroupLaboursBean>> response) {
                        List<CompanyGroupLaboursBean> list = response.getResult();
                        // A null or empty lastGroupIds leaves each team's selected flag as the
                        // server sent it; otherwise every team is set explicitly, true or false.
                        if (list != null && !TextUtils.isEmpty(lastGroupIds)) {
                            // Matching is exact string equality, so "3,7" selects teams "3" and
                            // "7" but not "5", and " 7" with a space would not match "7".
                            List<String> ids = Arrays.asList(lastGroupIds.split(","));
                            for (CompanyGroupLaboursBean bean : list) {
                                bean.setSelected(ids.contains(bean.getGroup_id()));
                            }
                        }
                        // A null result is posted as null too, the same value a failure posts.
                        userLaboursListLivaData.setValue(list);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        userLaboursListLivaData.setValue(null);
                    }
                });
    }

    /** Retrofit refuses null map values; a value not known is left out. */
    private static ParamHashMap present(ParamHashMap params) {
        // Removing through the values view drops each entry whose value is null, key included; for
        // example, a null group_id removes "group_id" from the query.
        params.values().removeAll(java.util.Collections.singleton(null));
        return params;
    }
}
