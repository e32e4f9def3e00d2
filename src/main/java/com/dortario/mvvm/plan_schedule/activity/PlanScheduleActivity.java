/*
 * Shows a month calendar above a paged list of schedule entries for the selected day. preActive
 * sets up the list adapter, the calendar callbacks, load more and the add button.
 * subscribeObserver binds the view model's LiveData to the title, calendar and list, and
 * dataObserve asks the view model for today. The page number lives in the view model and is set
 * before each loadPlan call, and the list observer reads it to decide whether to replace or append
 * rows. A bus event reloads page one and the visible calendar range.
 */
package com.dortario.mvvm.plan_schedule.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.mvvm.plan_schedule.adapter.PlanScheduleAdapter;
import com.dortario.mvvm.plan_schedule.bean.CalendarBean;
import com.dortario.mvvm.plan_schedule.bean.PlanScheduleListBean;
import com.dortario.mvvm.plan_schedule.view.MonthView;
import com.dortario.mvvm.plan_schedule.viewmodel.PlanScheduleViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.databinding.ActivityPlanScheduleBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.library.core.interfaces.LoadingView;
import com.jz.common.utils.UserTools;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划排程
 */
public class PlanScheduleActivity extends BaseActivity<ActivityPlanScheduleBinding, PlanScheduleViewModel> {
    private NavigationCenterTitleBinding titleBinding;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PlanScheduleActivity.class);
        context.startActivity(intent);
    }

    private PlanScheduleAdapter adapter;
    /**
     * The adapter holds this same list, so the list observer changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<PlanScheduleListBean.ItemScheduleBean> mList = new ArrayList<>();

    @Override
    protected void preActive() {
        titleBinding = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        titleBinding.bottomLine.setVisibility(View.GONE);
        adapter = new PlanScheduleAdapter(mList);
        // The lambda's adapter parameter hides the field, so the field is reached through
        // PlanScheduleActivity.this. A null item at the clicked position is ignored.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            PlanScheduleListBean.ItemScheduleBean item = PlanScheduleActivity.this.adapter.getItem(position);
            if (item == null) {
                return;
            }
            ScheduleDetailActivity.startAction(this, item.getId());
        });
        mViewBinding.recyclerViewList.setAdapter(adapter);
        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.monthView.setMonthListener(new MonthView.MonthListener() {
            @Override
            public void onItemClick(int position, CalendarBean dateTimeItemBean) {
                // Tapping a day restarts paging: setting page 1 before loading makes the list
                // observer clear the old rows.
                mViewModel.setCurrentPage(1);
                mViewModel.loadPlan(true, dateTimeItemBean);
            }

            @Override
            public void selectMonth(int firstShowPosition, int lastShowPosition) {
                // Sends the first and last visible calendar positions to the view model, which
                // works out the shown time range from them.
                mViewModel.setPlanTimePage(firstShowPosition, lastShowPosition);
            }
        });

        mViewBinding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves the view model's page forward before loading with false, and keeps the day
                // currently selected in the calendar.
                mViewModel.setCurrentPage(mViewModel.getCurrentPage() + 1);
                mViewModel.loadPlan(false, mViewBinding.monthView.getSelectCalendarBean());
            }
        });

        mViewBinding.bottomLayout.setOnClickListener(view -> {
            // Guests get an alert instead. Other users open the add screen with no item, the
            // selected day's year, month and day, and an empty string.
            UserTools.runIfNotGuestOrAlertIfGuest(this, () -> {
                CalendarBean calendarBean = mViewBinding.monthView.getSelectCalendarBean();
                ScheduleAddAndEditActivity.startAction(this, null, calendarBean.getYear(), calendarBean.getMonth(), calendarBean.getDay(), "");
            });

        });
    }


    private LoadingView loadingViewCalendar;

    @Override
    protected void subscribeObserver() {
        loadingViewCalendar = createLoadingView();
        // A null or false value hides the loading view, and only true shows it.
        mViewModel.showLoadDialog.observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                loadingViewCalendar.showLoading();
            } else {
                loadingViewCalendar.hideLoading();
            }

        });

        mViewModel.currCalendarTitleBean.observe(this, titleBean -> {
            titleBinding.title.setText(titleBean);
        });

        mViewModel.calendarLiveData.observe(this, calendarBeanListListPair ->
                mViewBinding.monthView.setDateTimeList(calendarBeanListListPair.first, calendarBeanListListPair.second));

        // A null index falls back to the first calendar cell.
        mViewModel.currSelectCalendarIndex.observe(this, selectCalendarIndex -> {
            if (selectCalendarIndex == null) {
                selectCalendarIndex = 0;
            }
            mViewBinding.monthView.initSelect(selectCalendarIndex);
        });

        mViewModel.planListLiveData.observe(this, lists -> {
            // Page 1 is a fresh load, so earlier rows are dropped. Later pages append to them.
            if (mViewModel.getCurrentPage() == 1) {
                mList.clear();
            }
            if (lists == null || lists.isEmpty()) {
                mViewBinding.smartRefresh.setEnableLoadMore(false);
            } else {
                // A page that is full keeps load more on. With PAGE_SIZE rows returned it stays
                // enabled, and with one row fewer the page is taken as the last and load more is
                // turned off.
                mViewBinding.smartRefresh.setEnableLoadMore(lists.size() >= PlanScheduleViewModel.PAGE_SIZE);
                mList.addAll(lists);
            }
            // Both spinners are stopped, whichever of them started this load.
            mViewBinding.smartRefresh.finishRefresh();
            mViewBinding.smartRefresh.finishLoadMore();
            adapter.notifyDataSetChanged();
            // The empty state is judged on all accumulated rows, not on the latest page alone.
            if (mList.isEmpty()) {
                mViewBinding.multipleView.showEmpty();
            } else {
                mViewBinding.multipleView.showContent();
            }
        });

        // Shows the empty state until the first page of rows arrives.
        mViewBinding.multipleView.showEmpty();
        LiveEventBus.get("plan_schedule_info_change").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                LUtils.d(PlanScheduleActivity.class.getSimpleName(), "plan_schedule_info_change" + o.toString());
                onEventRefresh();
            }
        });

    }

    @Override
    protected void dataObserve() {
        mViewModel.initToDay();
    }

    private void onEventRefresh() {
        mViewModel.setCurrentPage(1);
        mViewModel.loadPlan(true, mViewBinding.monthView.getSelectCalendarBean());
        // Reads the visible range again from the calendar's grid layout manager, so the same range
        // that selectMonth reports is reloaded after the change event.
        int firstShowPosition = mViewBinding.monthView.getGridLayoutManager().findFirstVisibleItemPosition();
        int lastShowPosition = mViewBinding.monthView.getGridLayoutManager().findLastVisibleItemPosition();
        mViewModel.setPlanTimePage(firstShowPosition, lastShowPosition);
    }
}
