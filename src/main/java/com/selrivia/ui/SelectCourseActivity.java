/*
 * Lists a project's courses by title and opens the course detail screen for the one tapped. When
 * that screen finishes with result code 280, this screen returns the tapped course as the
 * course_bean extra with the same code and closes. courses and the adapter's titles are filled in
 * the same order, so a row position indexes straight into courses. opened remembers the tapped
 * course between the click and the result.
 */
package com.selrivia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.example.library_teach.databinding.ActivitySelectCourseBinding;
import com.lidroid.xutils.http.RequestParams;
import com.selrivia.bean.CourseDetailBean;
import com.torlanex.library.base.activity.BaseActivity;
import com.torlanex.library.base.network.NetWorkRequest;
import com.example.library_teach.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择课程：项目可用的课程（GET_COURSE_LIST），点一门看课程详情，在详情里选定后以 280 带回该课程（course_bean）。
 */
@Route(path = "/teach/select/course")
public class SelectCourseActivity extends BaseActivity {
    /**
     * Request code for the detail screen, checked again in onActivityResult.
     */
    private static final int REQ_DETAIL = 5;
    private final List<CourseDetailBean> courses = new ArrayList<>();
    /**
     * Null until a row is tapped; a result that arrives while it is null is ignored.
     */
    private CourseDetailBean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String proId = getIntent().getStringExtra("pro_id");
        ActivitySelectCourseBinding binding = ActivitySelectCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.tvTitle.setText("选择课程");
        ListView list = binding.list;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_text_row, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            opened = courses.get(position);
            // Navigating with a request code starts the detail screen for a result, which is
            // delivered to onActivityResult.
            ARouter.getInstance().build("/teach/course_detail")
                    .withString("course_id", opened.getCourse_id())
                    .withString("pro_id", proId)
                    .navigation(this, REQ_DETAIL);
        });

        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pro_id", proId);
        CommonHttpRequest.commonRequest(this, NetWorkRequest.GET_COURSE_LIST, CourseDetailBean.class, CommonHttpRequest.LIST, params, true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // Both lists are cleared before refilling, so a repeated response replaces
                        // the rows rather than duplicating them.
                        courses.clear();
                        courses.addAll((List<CourseDetailBean>) result);
                        adapter.clear();
                        for (CourseDetailBean course : courses) {
                            adapter.add(course.getCourse_title());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, any other result code, or no tapped course leaves this screen
        // open.
        if (requestCode == REQ_DETAIL && resultCode == 280 && opened != null) {
            // CourseDetailBean is Serializable, which lets the whole object go into the result
            // intent.
            setResult(280, new Intent().putExtra("course_bean", opened));
            finish();
        }
    }
}
