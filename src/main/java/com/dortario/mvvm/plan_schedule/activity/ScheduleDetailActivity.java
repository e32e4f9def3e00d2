/*
 * Shows one plan loaded through PlanScheduleViewModel.loadScheduleDetail by the id in the intent,
 * and keeps the last loaded bean in detail for the edit button. Edit opens the form with the
 * plan's date split back into year, month and day. Delete calls deleteSchedule, and when
 * scheduleChangedLiveData turns true it posts "delete" on "plan_schedule_info_change" and closes.
 * The same bus event reloads the detail, so a save from the edit form refreshes this screen.
 */
package com.dortario.mvvm.plan_schedule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dortario.activity.BaseActivity;
import com.dortario.mvvm.plan_schedule.bean.PlanScheduleListBean;
import com.dortario.mvvm.plan_schedule.viewmodel.PlanScheduleViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;

/**
 * One plan of the schedule: its day, time and content, requested by id. It can be edited, or
 * deleted, which closes the screen; both tell the schedule list through
 * "plan_schedule_info_change".
 */
public class ScheduleDetailActivity extends BaseActivity {
    private static final String KEY_ID = "key_schedule_id";

    private PlanScheduleViewModel viewModel;
    /**
     * Null until the first detail arrives, so edit taps do nothing before then.
     */
    private PlanScheduleListBean.ItemScheduleBean detail;

    public static void startAction(Context context, String id) {
        Intent intent = new Intent(context, ScheduleDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_schedule_activity_detail);
        NavigationCenterTitleBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).title.setText("计划详情");
        String id = getIntent().getStringExtra(KEY_ID);
        viewModel = new ViewModelProvider(this).get(PlanScheduleViewModel.class);
        TextView tvDate = findViewById(R.id.tv_plan_schedule_detail_date);
        TextView tvContent = findViewById(R.id.tv_plan_schedule_detail_content);
        viewModel.scheduleDetailLiveData.observe(this, bean -> {
            // A null detail is ignored and the previous text stays on screen.
            if (bean == null) {
                return;
            }
            detail = bean;
            // The time is appended after a space only when it is present; otherwise only the date
            // is shown.
            tvDate.setText(TextUtils.isEmpty(bean.getTime()) ? bean.getDate() : bean.getDate() + " " + bean.getTime());
            tvContent.setText(bean.getContent());
        });
        viewModel.scheduleChangedLiveData.observe(this, deleted -> {
            if (deleted != null && deleted) {
                LiveEventBus.get("plan_schedule_info_change").post("delete");
                finish();
            }
        });
        findViewById(R.id.tv_plan_schedule_detail_edit).setOnClickListener(v -> {
            if (detail == null) {
                return;
            }
            // Splits on "-". A null date gives no parts, and any missing part is passed as an
            // empty string, so "Y-M" sends "Y", "M" and "".
            String[] date = detail.getDate() == null ? new String[0] : detail.getDate().split("-");
            ScheduleAddAndEditActivity.startAction(this, detail,
                    date.length > 0 ? date[0] : "", date.length > 1 ? date[1] : "", date.length > 2 ? date[2] : "",
                    detail.getTime());
        });
        findViewById(R.id.tv_plan_schedule_detail_delete).setOnClickListener(v -> viewModel.deleteSchedule(id));
        // An edit elsewhere reloads the shown detail.
        LiveEventBus.get("plan_schedule_info_change").observe(this, o -> viewModel.loadScheduleDetail(id));
        // First load; later loads come from the bus observer above.
        viewModel.loadScheduleDetail(id);
    }
}
