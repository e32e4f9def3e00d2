/*
 * Shows two lists for one education in one project: progress per group and progress per worker.
 * Both requests send the same pro_id and education_id from the launching intent, and each fills
 * its own adapter when it succeeds. The two requests are independent, so either may arrive first.
 */
package com.selrivia.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.example.library_teach.R;
import com.example.library_teach.databinding.ActivityCheckCourseBinding;
import com.lidroid.xutils.http.RequestParams;
import com.selrivia.adapter.GroupLearnAdapter;
import com.selrivia.adapter.WorkLearnAdapter;
import com.selrivia.bean.GroupLearnBean;
import com.selrivia.bean.WorkLearnBean;
import com.torlanex.library.base.activity.BaseActivity;
import com.torlanex.library.base.network.NetWorkRequest;

import java.util.List;

/**
 * 查看学习情况：一次职前教育里各班组（GROUP_LEARN）和各工人（WORKER_LEARN）的学习、考试完成情况。
 */
@Route(path = "/teach/check_course")
public class CheckCourseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCheckCourseBinding binding = ActivityCheckCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.tvTitle.setText("查看学习情况");
        GroupLearnAdapter groupAdapter = new GroupLearnAdapter(R.layout.item_group_learn);
        // A RecyclerView draws nothing without a layout manager, so the helper sets a vertical one
        // along with the adapter.
        list(binding.rvGroupLearn, groupAdapter);
        WorkLearnAdapter workerAdapter = new WorkLearnAdapter(R.layout.item_work_learn);
        list(binding.rvWorkLearn, workerAdapter);

        // This single params object is sent with both requests below.
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pro_id", getIntent().getStringExtra("pro_id"));
        params.addBodyParameter("education_id", getIntent().getStringExtra("education_id"));
        // The group request parses a list of GroupLearnBean; the worker request below parses a
        // single WorkLearnBean.
        CommonHttpRequest.commonRequest(this, NetWorkRequest.GROUP_LEARN, GroupLearnBean.class, CommonHttpRequest.LIST, params, true,
                new CommonHttpRequest.CommonRequestCallBack<List<GroupLearnBean>>() {
                    @Override
                    public void onSuccess(List<GroupLearnBean> groups) {
                        groupAdapter.setNewData(groups);
                    }
                });
        CommonHttpRequest.commonRequest(this, NetWorkRequest.WORKER_LEARN, WorkLearnBean.class, CommonHttpRequest.OBJECT, params, false,
                new CommonHttpRequest.CommonRequestCallBack<WorkLearnBean>() {
                    @Override
                    public void onSuccess(WorkLearnBean workers) {
                        // The education info is set before the rows, so newly bound worker rows
                        // already have the course details they show.
                        workerAdapter.setEduInfo(workers.getEducation_info());
                        workerAdapter.setNewData(workers.getList());
                    }
                });
    }

    private void list(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
