/*
 * Sends the first step of an education setup (project, chosen workers, course and pass standard)
 * and posts the returned education on data. Nothing is posted on failure, so observers of data
 * hear only from successful submits. Each call sends a new request, and each success posts in
 * turn.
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
 * 设置职前教育第一步：课程、工人、通过标准
 */
public class TeachSettingFirstStepViewModel extends BaseViewModel {
    /**
     * 提交成功后返回的职前教育，带 education_id
     */
    public MutableLiveData<PreEduBean.PreEduList> data = new MutableLiveData<>();

    public TeachSettingFirstStepViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * group_uids is sent exactly as the caller built it; standard is sent as decimal text, e.g. 80
     * becomes "80".
     */
    public void setFirstStep(String pro_id, String group_uids, String course_id, int standard) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(UclientApplication.getInstance());
        params.addBodyParameter("pro_id", pro_id);
        params.addBodyParameter("group_uids", group_uids);
        params.addBodyParameter("course_id", course_id);
        params.addBodyParameter("pass_standard", String.valueOf(standard));
        // The response is decoded straight into one PreEduList row; its education_id feeds the
        // second step.
        addRxBindingSubscribe(HttpRequest.<PreEduBean.PreEduList>commonRequest(NetWorkRequest.EDU_FIRST_STEP, PreEduBean.PreEduList.class, false, params)
                .subscribeWith(new BaseVmObserver<PreEduBean.PreEduList>(this) {
                    @Override
                    public void onNext(PreEduBean.PreEduList bean) {
                        data.setValue(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                }), true);
    }
}
