/*
 * Shows a project's salary change log page by page and opens the related flow screen for a chosen
 * entry. Every load, whether first or pulled by swipe, goes through autoRefresh, which bumps
 * pg_num and calls getData. getData reverses each page, builds a short name list per entry and
 * hands it to setVaues. setVaues binds page 1 fresh and inserts later pages above the rows already
 * shown. pg_num is shared state that is rolled back on failure and on an empty later page, so the
 * next pull asks for the same page again.
 */
package com.dortario.account.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortario.account.ui.adapter.AccountModiftHistoryAdapter;
import com.dortario.activity.BaseActivity;
import com.dortario.activity.account.AccountMainActivity;
import com.dortario.common.FlowOption;
import com.dortario.common.LaborGroupInfo;
import com.dortario.common.account.RecordChangeList;
import com.dortario.listener.HttpRequestListener;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.DateUtil;
import com.dortario.util.HttpUtils;
import com.dortario.util.SmoothScrollLayoutManager;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityModifyAccountHistoryBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description 工资调整记录
 */

public class AccountModifyHistoryActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AccountModiftHistoryAdapter.ToFLowListener {
    private ActivityModifyAccountHistoryBinding viewBinding;
    private NavigationCenterTitleBinding binding;
    private AccountModifyHistoryActivity mActivity;
    /**
     * Defaults to 0 when the extra is absent; the notice is shown, but requests still go out with
     * 0.
     */
    private int pro_id;
    /**
     * After page 1 this is the same list the adapter holds, so pages added here appear after
     * notifyDataSetChanged.
     */
    private List<RecordChangeList> recordChangeList;
    private AccountModiftHistoryAdapter adapter;
    /**
     * Last page requested; starting at 0 makes the first autoRefresh ask for page 1.
     */
    private int pg_num=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityModifyAccountHistoryBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        binding = NavigationCenterTitleBinding.bind(viewBinding.getRoot());
        getIntentData();
        initView();
        autoRefresh();
    }

    public void getIntentData() {
        pro_id = getIntent().getIntExtra("pro_id", 0);
        if (pro_id == 0) {
            CommonMethod.makeNoticeLong(this, "项目id错误：" + pro_id, false);
        }
    }

    public void initView() {
        mActivity = AccountModifyHistoryActivity.this;
        binding.title.setText(getString(R.string.account_modify_history_s));
        viewBinding.incudeBottom.btnSave.setText("继续批量修改工资金额");
        viewBinding.layoutDefault.redDefaultLayouts.setVisibility(View.GONE);
        viewBinding.layoutDefault.tvTop.setText("暂无修改记录数据哦~");
        viewBinding.layoutDefault.redDefaultBtn.setText("批量修改工资金额");
        viewBinding.swipeLayout.setColorSchemeColors(getResources().getColor(com.torlanex.useri.R.color.scaffold_primary), getResources().getColor(R.color.blue_46a6ff));
        SmoothScrollLayoutManager mManager = new SmoothScrollLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        viewBinding.recyclerView.setLayoutManager(mManager);
        ((SimpleItemAnimator) viewBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        viewBinding.incudeBottom.btnSave.setOnClickListener(this);
        viewBinding.layoutDefault.redDefaultLayouts.setOnClickListener(this);
        viewBinding.layoutDefault.redDefaultBtn.setOnClickListener(this);
        viewBinding.swipeLayout.setOnRefreshListener(this);

    }

    @Override
    public void onRefresh() {
        autoRefresh();
    }

    public void autoRefresh() {
        // Runs from the view's message queue, so the spinner, the page bump and the request happen
        // after the current call returns.
        viewBinding.swipeLayout.post(() -> {
            viewBinding.swipeLayout.setRefreshing(true);
            pg_num++;
            getData();
        });
    }

    public void getData() {
        HttpUtils.initialize().getWorkDayChangeLog(mActivity, pro_id, pg_num, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object data) {
                if (viewBinding.swipeLayout.isRefreshing()) {
                    viewBinding.swipeLayout.setRefreshing(false);
                }
                List<RecordChangeList> recordChangeList = (List<RecordChangeList>) data;
                // Reverses the page in place, so the server's last item becomes the first row of
                // that page.
                Collections.reverse(recordChangeList);
                for (RecordChangeList recordChangeList1 : recordChangeList) {
                    StringBuffer sb = new StringBuffer();
                    // Collects at most the first three real names, each followed by a comma; a
                    // null user_info ends the loop at once.
                    for (int i = 0; recordChangeList1.getAfter_value().getUser_info() != null && i < recordChangeList1.getAfter_value().getUser_info().size(); i++) {
                        if (i < 3) {
                            sb.append(recordChangeList1.getAfter_value().getUser_info().get(i).getReal_name() + ",");
                        }
                    }

                    // Drops the trailing comma: names A, B, C, D build "A,B,C," and are stored as
                    // "A,B,C". With no names the empty string is stored.
                    if (sb.toString().length() > 1) {
                        recordChangeList1.getAfter_value().setReal_name(sb.toString().substring(0, sb.toString().length() - 1));
                    } else {
                        recordChangeList1.getAfter_value().setReal_name(sb.toString());
                    }
                }
                setVaues(recordChangeList);
            }

            @Override
            public void httpFail() {
                // Undoes the increment so the next pull retries the same page.
                pg_num--;
                if (viewBinding.swipeLayout.isRefreshing()) {
                    viewBinding.swipeLayout.setRefreshing(false);
                }
            }
        });

    }

    public void setVaues(List<RecordChangeList> recordChangeList) {
        if (this.recordChangeList == null) {
            this.recordChangeList = new ArrayList<>();
        }
        // Page 1 replaces the list and adapter and scrolls to the last row; every later page is
        // inserted at index 0, above the current rows.
        if (pg_num == 1) {
            this.recordChangeList = recordChangeList;
            adapter = new AccountModiftHistoryAdapter(mActivity, recordChangeList, this);
            viewBinding.recyclerView.setAdapter(adapter);
            viewBinding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            this.recordChangeList.addAll(0, recordChangeList);
            adapter.notifyDataSetChanged();
            // An empty later page rolls pg_num back, so further pulls keep asking for that page
            // instead of skipping past it.
            if (recordChangeList.size() == 0) {
                pg_num--;
            }
            // Ten new rows give scroll position 11; no new rows give 0.
            viewBinding.recyclerView.scrollToPosition(recordChangeList.size() > 0 ? recordChangeList.size() + 1 : recordChangeList.size());
        }
        // The empty-state layout shows only when no entries are loaded, and the top view and
        // bottom bar show only when some are.
        findViewById(R.id.layout_default).setVisibility((this.recordChangeList.size() == 0) ? View.VISIBLE : View.GONE);
        findViewById(R.id.view_top).setVisibility((this.recordChangeList.size() == 0) ? View.GONE : View.VISIBLE);
        findViewById(com.torlanex.workerimpl.R.id.lin_bottom).setVisibility((this.recordChangeList.size() == 0) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The bottom button and both empty-state controls do nothing but close the screen.
        if (id == R.id.btn_save || id == R.id.red_default_btn || id == R.id.red_default_layouts) {
            mActivity.finish();
        }
    }

    @Override
    public void onFinish(View view) {
        super.onFinish(view);
    }

    @Override
    public void clickToFlow(int postion) {
        try {
            // A bad position, a non-numeric group_id, or a missing after_value or time makes a
            // call throw; the catch swallows it, so no screen opens.
            RecordChangeList recordChangeList = this.recordChangeList.get(postion);
            FlowOption flowOption = new FlowOption();
            List<Integer> accounts_type_list = new ArrayList<>();
            // The flow filter gets one account type and one group, both taken from this entry.
            accounts_type_list.add(recordChangeList.getAfter_value().getAccounts_type());
            flowOption.setAccountType(accounts_type_list);
            String startTime = recordChangeList.getAfter_value().getStart_time();
            String endTime = recordChangeList.getAfter_value().getEnd_time();
            String[] times = new String[4];

            // Dates are split only when both are exactly 8 characters in yyyyMMdd form, giving
            // yyyy-MM-dd plus a lunar text for each. Otherwise times keeps four null entries and
            // is still passed to actionStartFlow.
            if (startTime.length() == 8 && endTime.length() == 8) {
                String startTimeLunar = DateUtil.getLunarDateShowTodayText(Integer.parseInt(startTime.substring(0, 4)), Integer.parseInt(startTime.substring(4, 6)), Integer.parseInt(startTime.substring(6, 8)));
                String endTimeLunar = DateUtil.getLunarDateShowTodayText(Integer.parseInt(endTime.substring(0, 4)), Integer.parseInt(endTime.substring(4, 6)), Integer.parseInt(endTime.substring(6, 8)));
                startTime=startTime.substring(0, 4) + "-" + startTime.substring(4, 6) + "-" + startTime.substring(6, 8);
                endTime=endTime.substring(0, 4) + "-" + endTime.substring(4, 6) + "-" + endTime.substring(6, 8);
                times[0]=startTime;
                times[1]=startTimeLunar;
                times[2]=endTime;
                times[3]=endTimeLunar;
                flowOption.setTimes(times);
            }
            LaborGroupInfo laborGroupInfo = new LaborGroupInfo();
            laborGroupInfo.setGroup_id(Integer.parseInt(recordChangeList.getGroup_id()));
            laborGroupInfo.setGroup_name(recordChangeList.getGroup_name());
            ArrayList<LaborGroupInfo> laborGroupInfos = new ArrayList<>();
            laborGroupInfos.add(laborGroupInfo);
            flowOption.setGroupInfos(laborGroupInfos);
            // Workers are set only when the entry has user_info.
            if(recordChangeList.getAfter_value().getUser_info()!=null){
                flowOption.setWorkers(recordChangeList.getAfter_value().getUser_info());
            }
            // The role comes from the static field on AccountMainActivity, not from this screen.
            ActionStartUtils.actionStartFlow(mActivity, AccountMainActivity.role, recordChangeList.getPro_id(), recordChangeList.getGroup_id(), times, flowOption);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
