/*
 * Builds one parameter set from the intent and sends it to two endpoints. One fills the header
 * with the course title and question count; the other appends a numbered row for each question.
 * The two requests are independent, so the header and the rows may fill in either order.
 */
package com.selrivia.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.example.library_teach.databinding.ActivityTestDetailBinding;
import com.lidroid.xutils.http.RequestParams;
import com.selrivia.bean.CourseDetailBean;
import com.selrivia.bean.ExercisesBean;
import com.torlanex.library.base.activity.BaseActivity;
import com.torlanex.library.base.network.NetWorkRequest;
import com.example.library_teach.R;

import java.util.List;

/**
 * 查看试卷：课程的考试记录（COURSE_STUDY_TEST_DETAIL，课程名与题数）和它的题目（EXERCISES），
 * 从某次教育打开时带上 education_id。
 */
@Route(path = "/teach/test_detail")
public class TestDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTestDetailBinding binding = ActivityTestDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.tvTitle.setText("查看试卷");
        TextView head = binding.tvHead;
        LinearLayout questions = binding.llQuestions;

        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("course_id", getIntent().getStringExtra("course_id"));
        params.addBodyParameter("pro_id", getIntent().getStringExtra("pro_id"));
        String educationId = getIntent().getStringExtra("education_id");
        // education_id is added only when the extra is present, so opening from a course outside
        // an education sends just the course and project ids.
        if (educationId != null) {
            params.addBodyParameter("education_id", educationId);
        }
        CommonHttpRequest.commonRequest(this, NetWorkRequest.COURSE_STUDY_TEST_DETAIL, CourseDetailBean.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<CourseDetailBean>() {
                    @Override
                    public void onSuccess(CourseDetailBean course) {
                        // For example, title "安全" with 10 exercises gives "《安全》 共10题".
                        head.setText(String.format("《%s》 共%d题", course.getCourse_title(), course.getExercises_number()));
                    }
                });
        // The same params object is reused here; LIST mode decodes the response into a list of
        // ExercisesBean.
        CommonHttpRequest.commonRequest(this, NetWorkRequest.EXERCISES, ExercisesBean.class, CommonHttpRequest.LIST, params, false,
                new CommonHttpRequest.CommonRequestCallBack<List<ExercisesBean>>() {
                    @Override
                    public void onSuccess(List<ExercisesBean> list) {
                        // Numbering starts at 1: the third item shows "3、" followed by its title.
                        // Rows are appended without clearing, so every successful response adds
                        // after any rows already there.
                        for (int i = 0; i < list.size(); i++) {
                            // The row is inflated with the container for its layout params but not
                            // attached, so the addView below attaches it exactly once; the cast
                            // requires item_text_row's root to be a TextView.
                            TextView question = (TextView) getLayoutInflater().inflate(R.layout.item_text_row, questions, false);
                            question.setText((i + 1) + "、" + list.get(i).getTitle());
                            questions.addView(question);
                        }
                    }
                });
    }
}
