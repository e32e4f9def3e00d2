/*
 * Requests one page of past educations, 20 rows per page, and publishes it through list; an empty
 * first page goes to emptyView instead. A failed page after the first posts page - 1 on
 * currentPage, while a failed first page posts nothing. All three LiveData stay the same instances
 * for the life of the view model.
 */
package com.selrivia.viewmodel;

import com.torlanex.library.base.network.NetWorkRequest;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.application.UclientApplication;
import com.dortario.mvp.model.HttpRequest;
import com.dortario.mvvm.BaseVmObserver;
import com.dortario.util.RequestParamsToken;
import com.lidroid.xutils.http.RequestParams;
import com.selrivia.bean.PreEduBean;
import com.torlanex.library.base.BaseViewModel;

/**
 * 往期职前教育列表，分页
 */
public class PreEduCourseViewModel extends BaseViewModel {
    private MutableLiveData<PreEduBean> list = new MutableLiveData<>();
    private MutableLiveData<Integer> currentPage = new MutableLiveData<>();
    /**
     * 第一页没有数据
     */
    public MutableLiveData<Boolean> emptyView = new MutableLiveData<>();

    public PreEduCourseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<PreEduBean> getList(String pro_id, int page, boolean showLoading) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(UclientApplication.getInstance());
        params.addBodyParameter("pro_id", pro_id);
        params.addBodyParameter("pg", String.valueOf(page));
        // The page size is fixed here; the caller only chooses the page number.
        params.addBodyParameter("pagesize", "20");
        addRxBindingSubscribe(HttpRequest.<PreEduBean>commonRequest(NetWorkRequest.PRE_EDU_LIST, PreEduBean.class, false, params)
                .subscribeWith(new BaseVmObserver<PreEduBean>(this) {
                    @Override
                    public void onNext(PreEduBean bean) {
                        // Only page 1 can trigger the empty view. A later page that comes back
                        // empty still goes to list.
                        if (page == 1 && (bean == null || bean.getList() == null || bean.getList().isEmpty())) {
                            // list is not set in this case, so its observers keep the previous
                            // value.
                            emptyView.setValue(true);
                            return;
                        }
                        list.setValue(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // 加载失败时页码退回
                        if (page > 1) {
                            // For example, a failure on page 4 posts 3; a failure on page 1 leaves
                            // currentPage unchanged.
                            currentPage.setValue(page - 1);
                        }
                    }
                }), showLoading);
        return list;
    }

    public MutableLiveData<Integer> getCurrentPage() {
        return currentPage;
    }
}
