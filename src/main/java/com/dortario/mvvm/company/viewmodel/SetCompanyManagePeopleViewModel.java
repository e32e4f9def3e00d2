/*
 * Lists the admins of the company set in GlobalVariable and removes one of them by uid. Both
 * requests read the group id and class type from GlobalVariable at call time and publish through
 * their own LiveData. The removal only posts the uid; refreshing adminListLD is left to the
 * observer, for example by calling getAdminList again.
 */
package com.dortario.mvvm.company.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.common.GroupMemberInfo;
import com.dortario.constance.GlobalVariable;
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
 * 设置企业管理员: the current company's admins, and removing one.
 */
public class SetCompanyManagePeopleViewModel extends BaseViewModel {
    /** The admins; an empty list when there are none. */
    public final MutableLiveData<List<GroupMemberInfo>> adminListLD = new MutableLiveData<>();
    /** The uid of the admin removed. */
    public final MutableLiveData<String> delAdminLD = new MutableLiveData<>();

    public SetCompanyManagePeopleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The context argument is not read; the group comes from GlobalVariable.
     */
    public void getAdminList(Context context) {
        HttpFactory.get().createApi(Api.class)
                .getAdminList(GlobalVariable.getGroupId(), GlobalVariable.getClassType())
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<GroupMemberInfo>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<GroupMemberInfo>> response) {
                        // A missing result becomes an empty list, so observers of a successful
                        // load never get null.
                        adminListLD.setValue(response.getResult() == null ? new ArrayList<>() : response.getResult());
                    }
                });
    }

    public void delCompanyManagePeople(Context context, String uid) {
        HttpFactory.get().createApi(Api.class)
                .delAdmin(GlobalVariable.getGroupId(), GlobalVariable.getClassType(), uid)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // Only the removed uid is posted; the list in adminListLD is not changed
                        // here.
                        delAdminLD.setValue(uid);
                    }
                });
    }

    interface Api {
        /**
         * A GET whose group and class type travel as query parameters, unlike the POSTs, which
         * send form fields.
         */
        @GET(com.dortario.network.NetWorkRequest.ADMIN_LIST)
        Observable<BaseResponse<List<GroupMemberInfo>>> getAdminList(@Query("group_id") String groupId, @Query("class_type") String classType);

        /**
         * Same path and same three fields as addCompanyAdmin in CompanyMemberViewModel.
         */
        @FormUrlEncoded
        @POST(com.dortario.network.NetWorkRequest.REMOVE_OR_ADD_ADMIN)
        Observable<BaseResponse<Object>> delAdmin(@Field("group_id") String groupId, @Field("class_type") String classType, @Field("uid") String uid);
    }
}
