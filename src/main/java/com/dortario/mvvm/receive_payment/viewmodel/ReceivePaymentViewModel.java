package com.dortario.mvvm.receive_payment.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.BaseOssUploadViewModel;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.receive_payment.bean.ProjectShowListBean;
import com.dortario.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Payment management (收款管理) of one group: the group it works for, read from the screen's extras,
 * and the payments listed by project a page at a time.
 */
public class ReceivePaymentViewModel extends BaseOssUploadViewModel {
    public static final int PAGE_SIZE = 20;

    /** One page of projects with their payments; null when the request failed. */
    public final MutableLiveData<List<ProjectShowListBean>> projectListShowData = new MutableLiveData<>();
    private final GroupIdBean groupIdBean = new GroupIdBean();

    public ReceivePaymentViewModel(@NonNull Application application) {
        super(application);
    }

    public void initGroupIdClassType(Intent intent) {
        groupIdBean.initIntentData(intent);
    }

    public void initGroupIdClassType(Bundle bundle) {
        groupIdBean.initIntentData(bundle);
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

    public String getGroupName() {
        return groupIdBean.getGroupName();
    }

    public String getCompanyId() {
        return groupIdBean.getCompanyId();
    }

    public boolean isCompany() {
        return groupIdBean.isCompany();
    }

    /**
     * Loads the current page of the group's payments by project, filtered by the project name.
     */
    public void getCollectListByProject(String proName, boolean showLoading) {
        HttpFactory.get().createApi(Api.class)
                .getCollectListByProject(getGroupId(), getClassType(), proName, getCurrentPage(), PAGE_SIZE)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<ProjectShowListBean>>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseResponse<List<ProjectShowListBean>> response) {
                        projectListShowData.setValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        projectListShowData.setValue(null);
                    }
                });
    }

    interface Api {
        @GET("collection/project-list")
        Observable<BaseResponse<List<ProjectShowListBean>>> getCollectListByProject(
                @Query("group_id") String groupId, @Query("class_type") String classType,
                @Query("pro_name") String proName, @Query("page") int page, @Query("pagesize") int pageSize);
    }
}
