/*
 * A plan form built from intent extras: the plan bean (null for a new plan), the date as one
 * joined string, and a starting time. Save requires non-empty content, then passes id, date, time
 * and content to PlanScheduleViewModel.saveSchedule. When scheduleChangedLiveData turns true, it
 * posts "add" or "edit" on the "plan_schedule_info_change" bus and closes the form.
 */
package com.dortario.mvvm.plan_schedule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.plan_schedule.bean.PlanScheduleListBean;
import com.dortario.mvvm.plan_schedule.viewmodel.PlanScheduleViewModel;
import com.dortario.util.CommonMethod;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;

/**
 * Form for a new plan on the given day, or for changing a plan (handed over as the bean): its
 * time and content. Saving tells the schedule screens through "plan_schedule_info_change" and
 * closes the form.
 */
public class ScheduleAddAndEditActivity extends BaseActivity {
    private static final String KEY_BEAN = "BEAN";
    private static final String KEY_DATE = "key_date";
    private static final String KEY_TIME = "key_time";

    /**
     * @param bean the plan to change, or null for a new plan
     * @param time the time of day (HH:mm) to start with; empty for none
     */
    public static void startAction(Context context, @Nullable PlanScheduleListBean.ItemScheduleBean bean,
                                   String year, String month, String day, String time) {
        Intent intent = new Intent(context, ScheduleAddAndEditActivity.class);
        // The bean goes in as a Serializable and is read back with getSerializableExtra; a null
        // bean reads back as null, which marks a new plan.
        intent.putExtra(KEY_BEAN, bean);
        // The parts are joined with hyphens exactly as given, with no padding, so a month of "3"
        // stays "3".
        intent.putExtra(KEY_DATE, year + "-" + month + "-" + day);
        intent.putExtra(KEY_TIME, time);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_schedule_activity_add_edit);
        PlanScheduleListBean.ItemScheduleBean bean = (PlanScheduleListBean.ItemScheduleBean) getIntent().getSerializableExtra(KEY_BEAN);
        String date = getIntent().getStringExtra(KEY_DATE);
        // Finds the title view by binding the first child of the content root, so this layout must
        // start with the navigation title bar. The title reads "new plan" or "edit plan" depending
        // on the bean.
        NavigationCenterTitleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).title.setText(bean == null ? "新建计划" : "编辑计划");
        ((TextView) findViewById(R.id.tv_plan_schedule_edit_date)).setText(date);
        EditText etTime = findViewById(R.id.et_plan_schedule_edit_time);
        EditText etContent = findViewById(R.id.et_plan_schedule_edit_content);
        // A null or empty time extra leaves the field blank.
        etTime.setText(getIntent().getStringExtra(KEY_TIME));
        if (bean != null) {
            etContent.setText(bean.getContent());
        }
        PlanScheduleViewModel viewModel = new ViewModelProvider(this).get(PlanScheduleViewModel.class);
        // Observed before any save, so the result reaches this screen; a null value is ignored.
        viewModel.scheduleChangedLiveData.observe(this, saved -> {
            if (saved != null && saved) {
                // The bean captured at creation decides whether "add" or "edit" is posted.
                LiveEventBus.get("plan_schedule_info_change").post(bean == null ? "add" : "edit");
                finish();
            }
        });
        findViewById(R.id.tv_plan_schedule_edit_save).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // Only content is required; the time may be left empty.
            if (TextUtils.isEmpty(content)) {
                CommonMethod.makeNoticeShort("请输入计划内容", false);
                return;
            }
            // A new plan sends a null id.
            viewModel.saveSchedule(bean == null ? null : bean.getId(), date, etTime.getText().toString().trim(), content);
        });
    }
}
