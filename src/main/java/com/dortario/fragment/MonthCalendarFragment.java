/*
 * Shows one month as a grid of day cells built from the DateTime passed in the arguments, and
 * fills those cells with recorded entries fetched from the server. refreshData posts the month
 * plus the group, class type and project taken from the hosting AccountMainActivity. It then
 * attaches each returned CalendarDetail to the cell with the same day of month and pushes the
 * month totals to the activity's footer. After the grid's first layout it registers itself with
 * the activity's ResetHeightViewPager so the pager can size to it. Tapping a cell opens either the
 * entry screen for an empty day or the weekly calendar for a recorded day.
 */
package com.dortario.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.account.AccountMainActivity;
import com.dortario.adapter.MonthCalendarDataAapter;
import com.dortario.common.CalendarDetail;
import com.dortario.common.Cell;
import com.dortario.common.MonthCalendar;
import com.dortario.common.MonthCalendarTotal;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.DateUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.StrUtil;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.ResetHeightViewPager;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.LUtils;
import com.jz.basic.tools.DisplayUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public class MonthCalendarFragment extends Fragment implements AdapterView.OnItemClickListener {
    private DateTime mShowDate;
    private MonthCalendarDataAapter calendarItemAdapter;
    /**
     * Set before a request is sent and cleared in each callback, so repeated refreshData calls
     * while a request is in flight return early.
     */
    private boolean isLoading;
    /**
     * Set in onCreateView, so the first onResume after the view is built skips the reload that
     * onActivityCreated already handles.
     */
    private boolean isFirstEnter;


    @Override
    public void onResume() {
        super.onResume();
        LUtils.i("onResume");
        //后台切回可见时刷新
        if (!isFirstEnter && calendarItemAdapter != null) {
            calendarItemAdapter.updateList(Cell.getCellData(mShowDate, true, false));
            if (getUserVisibleHint()) {
                refreshData();
            }
        }
        isFirstEnter = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isFirstEnter = true;
        return inflater.inflate(R.layout.gridview_no_head, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        boolean isRefresh = false;
        View rootView = getView();
        if (bundle != null) {
            // With no arguments, mShowDate stays null and refreshData returns without sending
            // anything.
            mShowDate = (DateTime) bundle.getSerializable("BEAN");
            isRefresh = bundle.getBoolean("BOOLEAN");
        }
        if (rootView != null) {
            GridView needScrollView = rootView.findViewById(com.torlanex.workerimpl.R.id.gridView);
            needScrollView.setHorizontalSpacing(DisplayUtils.dp2px(getContext(), 1));
            needScrollView.setVerticalSpacing(DisplayUtils.dp2px(getContext(), 1));

            calendarItemAdapter = new MonthCalendarDataAapter(getActivity(),
                    Cell.getCellData(mShowDate, true, false), this);
            needScrollView.setAdapter(calendarItemAdapter);
            initViewPagerHeight(needScrollView);

            if (isRefresh) {
                // The flag is cleared in the arguments so that recreating the view does not fetch
                // again through this path; later reloads go through onResume.
                bundle.putBoolean("BOOLEAN", false);
                refreshData();
            }

        }
    }

    private void initViewPagerHeight(GridView gridView) {
        // Runs after layout, when the grid has its measured height, and hands the grid to the
        // pager under its position so the pager can resize to it. Only the visible page triggers
        // resetHeight. The listener is removed only once the activity is available, so a layout
        // pass without an activity leaves it in place for the next pass.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AccountMainActivity activity = getParentActivity();
                if (activity != null) {
                    ResetHeightViewPager viewPager = activity.getCalendarViewPagaer();
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        int fragmentPosition = bundle.getInt("fragmentPosition");
                        viewPager.setObjectForPosition(gridView, fragmentPosition);
                        if (getUserVisibleHint()) {
                            viewPager.resetHeight(fragmentPosition);
                        }
                    }
                    Utils.removeLoadCallBack(gridView, this);
                }
            }
        });
    }

    /**
     * 清除本月所有已填写的数据
     */
    public void clearCellDate(boolean isUpdate) {
        // Drops each cell's record but keeps the cells; passing false lets a caller that redraws
        // afterwards skip an extra notify.
        List<Cell> cellList = calendarItemAdapter.getList();
        for (Cell cell : cellList) {
            if (cell != null && cell.recordAccount != null) {
                cell.recordAccount = null;

            }
        }
        if (isUpdate)
            calendarItemAdapter.notifyDataSetChanged();
    }


    public void refreshData() {
        if (mShowDate == null || isLoading) {
            return;
        }
        isLoading = true;

        AccountMainActivity parentActivity = getParentActivity();

        if (parentActivity == null)
            return;
        RequestParams defaultParams = RequestParamsToken.getExpandRequestParams(parentActivity);
        // The month key is the year followed by the month text from DateUtil.getStringDay.
        defaultParams.addBodyParameter("date", mShowDate.getYear()+ DateUtil.getStringDay(mShowDate.getMonthOfYear()));
        defaultParams.addBodyParameter("group_id", parentActivity.getGroupId());
        defaultParams.addBodyParameter("class_type", parentActivity.getClassType());
        defaultParams.addBodyParameter("pro_id", parentActivity.getProId());

        CommonHttpRequest.commonRequest(parentActivity,
                "https://api.example/jgbWorkday/worker-month-total",
                MonthCalendar.class, false, defaultParams, false, new CommonHttpRequest.CommonRequestCallBack<MonthCalendar>() {

                    @Override
                    public void onSuccess(MonthCalendar monthCalendar) {
                        isLoading = false;
                        // Old records are cleared first so that days missing from the response
                        // show as empty; if b_total is null, the cells stay cleared and are only
                        // redrawn.
                        clearCellDate(false);
                        MonthCalendarTotal b_total = monthCalendar.getB_total();
                        if (b_total != null && !parentActivity.isDestroyed()) {
                            //刷新底部数据
                            parentActivity.setMonthStatisticsInfo(
                                    b_total.getTotal(),
                                    b_total.getWorking_hours(),
                                    b_total.getManhour(),
                                    b_total.getOvertime_hours(),
                                    b_total.getOvertime());

                            if (monthCalendar.getList() != null && !monthCalendar.getList().isEmpty()) {
                                for (Cell cell : calendarItemAdapter.getList()) {
                                    if (cell == null) continue;
                                    for (CalendarDetail calCalendarDetail : monthCalendar.getList()) {
                                        // Matching uses only the day of month, and each cell takes
                                        // the first detail with that day, so the cell for the 15th
                                        // gets the detail whose date is 15. Cells with no match
                                        // keep a null record.
                                        if (calCalendarDetail.getDate() == cell.date.getDayOfMonth()) {
                                            cell.recordAccount = calCalendarDetail;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Runs whether or not totals arrived, so a cleared grid is redrawn as
                        // well.
                        calendarItemAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On failure the footer shows zeros, while the cells keep the records they
                        // had before.
                        isLoading = false;
                        if (parentActivity != null && !parentActivity.isDestroyed()) {
                            parentActivity.setMonthStatisticsInfo("0.00", "0",
                                    "0", "0", "0");
                        }
                    }
                });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // intentionally does not save state
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A second tap in quick succession is dropped, so two screens do not open.
        if (StrUtil.isFastDoubleClick()) {
            return;
        }
        Cell cellBean = calendarItemAdapter.getList().get(position);
        AccountMainActivity parentActivity = getParentActivity();
        if (cellBean == null || parentActivity == null) {
            return;
        }
        // An empty day opens the entry screen, but only when the activity's permission check
        // passes.
        if (cellBean.recordAccount == null) {
            if (parentActivity.checkPermission())
                ActionStartUtils.actionStartActForAccount(getActivity(), cellBean.date, parentActivity.getProId(),
                        parentActivity.getGroupId(), parentActivity.isAdminOrCreater());
        } else {
            // A recorded day opens the weekly calendar route with request code 1, carrying the
            // date and the project and group context read from the activity.
            Bundle bundle = new Bundle();
            bundle.putSerializable("BEAN", cellBean.date);
            bundle.putString("pid", parentActivity.getProId());
            bundle.putString("group_id", parentActivity.getGroupId());
            bundle.putString("classType", parentActivity.getClassType());
            bundle.putString("group_name", parentActivity.getProName());
            bundle.putSerializable("array", (Serializable) parentActivity.getRecorderLabourGroup());
            bundle.putBoolean("is_admin_or_creator", parentActivity.isAdminOrCreater());
            ARouter.getInstance()
                    .build("/account/weekcalendar")
                    .with(bundle)
                    .navigation(getActivity(), 1);

        }
    }


    /**
     * The cast requires the host to be an AccountMainActivity; it returns null while the fragment
     * is detached, which the callers check.
     */
    private AccountMainActivity getParentActivity() {
        return (AccountMainActivity) getActivity();
    }


}
