package com.dortario.mvvm.receive_payment.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.BaseOssUploadViewModel;
import com.dortario.mvvm.receive_payment.bean.CollectDetailBean;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.receive_payment.bean.ProjectShowListBean;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Payment management (收款管理) of one group: the group it works for, read from the screen's extras,
 * the payments listed by project and the records of one kind, a page at a time.
 */
public class ReceivePaymentViewModel extends BaseOssUploadViewModel {
    public static final int PAGE_SIZE = 20;

    /** One page of projects with their payments; null when the request failed. */
    public final MutableLiveData<List<ProjectShowListBean>> projectListShowData = new MutableLiveData<>();
    /** One page of collection records; null when the request failed. */
    public final MutableLiveData<List<CollectDetailBean>> collectListData = new MutableLiveData<>();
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

    /**
     * Loads the current page of the group's collection records of one kind (0 project payments,
     * 1 non-project payments), narrowed to one project when proId is set.
     */
    public void getCollectList(int type, String proId) {
        HttpFactory.get().createApi(Api.class)
                .getCollectList(getGroupId(), getClassType(), type, proId, getCurrentPage(), PAGE_SIZE)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<CollectDetailBean>>(this, getCurrentPage() == 1) {
                    @Override
                    protected void onSuccess(BaseResponse<List<CollectDetailBean>> response) {
                        collectListData.setValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        collectListData.setValue(null);
                    }
                });
    }

    interface Api {
        @GET(NetWorkRequest.GET_COLLECT_LIST_DATA)
        Observable<BaseResponse<List<CollectDetailBean>>> getCollectList(
                @Query("group_id") String groupId, @Query("class_type") String classType,
                @Query("type") int type, @Query("pro_id") String proId,
                @Query("page") int page, @Query("pagesize") int pageSize);

        @GET(NetWorkRequest.GET_COLLECT_LIST_BY_PROJECT)
        Observable<BaseResponse<List<ProjectShowListBean>>> getCollectListByProject(
                @Query("group_id") String groupId, @Query("class_type") String classType,
                @Query("pro_name") String proName, @Query("page") int page, @Query("pagesize") int pageSize);
    }
}
