/*
 * Fetches a course's detail and publishes it through one LiveData held by the view model. Each
 * getData call sends a new request but returns the same LiveData, so an observer registered once
 * sees every later result. Nothing is posted on failure, so observers keep the last value.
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
import com.selrivia.bean.CourseDetailBean;
import com.torlanex.library.base.BaseViewModel;

/**
 * 课程详情
 */
public class CourseDetailViewModel extends BaseViewModel {
    /**
     * One instance for the life of the view model; getData always returns it.
     */
    private MutableLiveData<CourseDetailBean> data = new MutableLiveData<>();

    public CourseDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<CourseDetailBean> getData(String course_id, String education_id) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(UclientApplication.getInstance());
        params.addBodyParameter("course_id", course_id);
        // education_id is sent only when given, so a plain course lookup sends just course_id.
        if (education_id != null) {
            params.addBodyParameter("education_id", education_id);
        }
        // The true passed with the subscription is the same flag that PreEduCourseViewModel passes
        // as showLoading.
        addRxBindingSubscribe(HttpRequest.<CourseDetailBean>commonRequest(NetWorkRequest.COURSE_DETAIL, CourseDetailBean.class, false, params)
                .subscribeWith(new BaseVmObserver<CourseDetailBean>(this) {
                    @Override
                    public void onNext(CourseDetailBean bean) {
                        data.setValue(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                }), true);
        return data;
    }
}
