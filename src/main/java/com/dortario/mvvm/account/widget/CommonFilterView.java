/*
 * Holds a filter drawer's pending choice of project, unit and date range, draws it into four rows,
 * and reports back, reset and confirm to the screen through OnClickListener. Tapping the project
 * or unit row opens a FiltrateOptionMoreView over the drawer; only one is open at a time. Picking
 * in it stores the bean, closes it and redraws the rows. The screen loads the project and unit
 * lists into this view, and when a list opens it may return a loader through
 * OnOpenCLoseSecondListener to page and search that list on the server. Dates come from a date
 * picker as both a request value and a display value.
 */
package com.dortario.mvvm.account.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The filter drawer of a list screen: project (shown only where set by paymentRequestStatus), unit
 * and date range. Picking a project or unit opens its list as a second level over the drawer. The
 * choice made here is only pending until the screen reads getSelectedData on confirm.
 */
public class CommonFilterView extends FrameLayout {

    /**
     * Calls from the bottom buttons. When onClickReset runs, reset has already cleared and redrawn
     * the choice.
     */
    public interface OnClickListener {
        void onClickBack();

        void onClickReset();

        void onClickConfirm();
    }

    /**
     * Called after a second-level list is added and after it has been removed.
     */
    public interface OnOpenCLoseSecondListener {
        void onDrawerClosedSecond(FiltrateOptionMoreView view);

        /** The loader of the list just opened; null when the list is searched in place. */
        FiltrateOptionMoreView.CommonOptionLoadListener onDrawerOpenedSecond(FiltrateOptionMoreView view);
    }

    /** The pending choice of the drawer. */
    public static class SelectedData {
        private FiltrateCommonOptionView.CommonOptionBean projectData;
        private FiltrateCommonOptionView.CommonOptionBean unitData;
        private String startTime;
        private String endTime;
        private String startTimeShow;
        private String endTimeShow;

        public FiltrateCommonOptionView.CommonOptionBean getProjectData() {
            return projectData;
        }

        public FiltrateCommonOptionView.CommonOptionBean getUnitData() {
            return unitData;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTimeShow() {
            return startTimeShow;
        }

        public String getEndTimeShow() {
            return endTimeShow;
        }
    }

    /**
     * One instance for the view's whole life. getSelectedData returns this same object, so a
     * screen holding it sees later changes.
     */
    private final SelectedData selectedData = new SelectedData();
    /**
     * These lists are handed to the second level by reference, so that view and these lists share
     * the same beans and selection flags.
     */
    private final List<FiltrateCommonOptionView.CommonOptionBean> projectList = new ArrayList<>();
    private final List<FiltrateCommonOptionView.CommonOptionBean> unitList = new ArrayList<>();
    private final TextView tvProject;
    private final TextView tvUnit;
    private final TextView tvStartTime;
    private final TextView tvEndTime;
    private boolean showProject;
    private DrawerLayout drawerLayout;
    private OnClickListener onClickListener;
    private OnOpenCLoseSecondListener openCLoseSecondListener;
    /**
     * The open second level, or null; at most one is open at a time.
     */
    private FiltrateOptionMoreView secondView;
    /**
     * Set only when the unit list is opened, so the screen can push new pages into it; cleared
     * when that list closes.
     */
    private FiltrateOptionMoreView unitView;

    public CommonFilterView(@NonNull Context context) {
        this(context, null);
    }

    public CommonFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this view, so second levels added later lie on top of these rows.
        LayoutInflater.from(context).inflate(R.layout.layout_common_filter_view, this, true);
        tvProject = findViewById(R.id.tv_filter_project);
        tvUnit = findViewById(R.id.tv_filter_unit);
        tvStartTime = findViewById(R.id.tv_filter_start_time);
        tvEndTime = findViewById(R.id.tv_filter_end_time);
        findViewById(R.id.tv_filter_back).setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClickBack();
        });
        findViewById(R.id.tv_filter_reset).setOnClickListener(v -> {
            // Reset clears the choice and redraws before telling the screen. It leaves an open
            // second level as it is.
            setProject(null);
            setUnit(null);
            setTime(null, null);
            setTimeShow(null, null);
            showFiltrate();
            if (onClickListener != null) onClickListener.onClickReset();
        });
        findViewById(R.id.tv_filter_confirm).setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClickConfirm();
        });
        tvProject.setOnClickListener(v -> openSecond("PROJECT", "选择项目", projectList));
        // Only the unit list's view is kept; the project list has no handle once opened.
        tvUnit.setOnClickListener(v -> unitView = openSecond("UNIT", "选择单位", unitList));
        tvStartTime.setOnClickListener(v -> pickDate(true));
        tvEndTime.setOnClickListener(v -> pickDate(false));
        // Starts with the project row hidden until the screen calls paymentRequestStatus(true).
        paymentRequestStatus(false);
        showFiltrate();
    }

    /** The project row shows only for a company's list. */
    public void paymentRequestStatus(boolean isCompany) {
        showProject = isCompany;
        tvProject.setVisibility(isCompany ? VISIBLE : GONE);
    }

    public boolean isShowProject() {
        return showProject;
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOpenCLoseSecondListener(OnOpenCLoseSecondListener openCLoseSecondListener) {
        this.openCLoseSecondListener = openCLoseSecondListener;
    }

    public void openDrawerLayout() {
        if (drawerLayout != null) {
            // The drawer opens from the end edge; with no drawer set, nothing happens.
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    public void setProjectList(List<FiltrateCommonOptionView.CommonOptionBean> list) {
        // The entries are copied into the held list, so a null list just empties it.
        projectList.clear();
        if (list != null) projectList.addAll(list);
    }

    public void setUnitList(List<FiltrateCommonOptionView.CommonOptionBean> list) {
        // Passing the held list itself is skipped: clearing it first would leave nothing to copy
        // back and would empty it.
        if (list != unitList) {
            unitList.clear();
            if (list != null) unitList.addAll(list);
        }
    }

    /** Shows the unit list as it now stands, if it is open. */
    public void refreshUnitData() {
        if (unitView != null) {
            // The open unit view holds unitList itself, so entries added by setUnitList show once
            // this redraws it.
            unitView.refreshData();
        }
    }

    /** The unit list while it is open, else null. */
    public FiltrateOptionMoreView getUnitView() {
        return unitView;
    }

    public SelectedData getSelectedData() {
        return selectedData;
    }

    public void setProject(FiltrateCommonOptionView.CommonOptionBean project) {
        // The setters only change the pending choice; showFiltrate must be called to redraw the
        // rows.
        selectedData.projectData = project;
    }

    public void setUnit(FiltrateCommonOptionView.CommonOptionBean unit) {
        selectedData.unitData = unit;
    }

    /**
     * The request value and the shown text are kept apart, so one date needs both setTime and
     * setTimeShow.
     */
    public void setTime(String startTime, String endTime) {
        selectedData.startTime = startTime;
        selectedData.endTime = endTime;
    }

    public void setTimeShow(String startTimeShow, String endTimeShow) {
        selectedData.startTimeShow = startTimeShow;
        selectedData.endTimeShow = endTimeShow;
    }

    /** Writes the pending choice into the rows. */
    public void showFiltrate() {
        // A null project or unit reads as all, and a missing shown date reads as a prompt to
        // choose.
        tvProject.setText("项目：" + (selectedData.projectData == null ? "全部" : FiltrateOptionMoreView.nameOf(selectedData.projectData)));
        tvUnit.setText("单位：" + (selectedData.unitData == null ? "全部" : FiltrateOptionMoreView.nameOf(selectedData.unitData)));
        tvStartTime.setText("开始日期：" + (TextUtils.isEmpty(selectedData.startTimeShow) ? "请选择" : selectedData.startTimeShow));
        tvEndTime.setText("结束日期：" + (TextUtils.isEmpty(selectedData.endTimeShow) ? "请选择" : selectedData.endTimeShow));
    }

    /** Closes the open second level, if any. */
    public void closeSecond() {
        if (secondView != null) {
            // The view is removed and both handles are cleared before the listener hears of it.
            FiltrateOptionMoreView closing = secondView;
            removeView(closing);
            secondView = null;
            // unitView is cleared only when the unit list is the one closing.
            if (closing == unitView) {
                unitView = null;
            }
            if (openCLoseSecondListener != null) {
                openCLoseSecondListener.onDrawerClosedSecond(closing);
            }
        }
    }

    private FiltrateOptionMoreView openSecond(String tag, String title, List<FiltrateCommonOptionView.CommonOptionBean> list) {
        // Any open list is closed first, so there is at most one second level.
        closeSecond();
        FiltrateCommonOptionView.CommonOptionBean current = "PROJECT".equals(tag) ? selectedData.projectData : selectedData.unitData;
        for (FiltrateCommonOptionView.CommonOptionBean bean : list) {
            // Marks by reference: only the very bean stored as the current choice gets the tick.
            // An equal copy from a reload stays unmarked.
            bean.setSelected(bean == current);
        }
        FiltrateOptionMoreView view = new FiltrateOptionMoreView(getContext(), tag, title, list, new FiltrateOptionMoreView.OnPickListener() {
            @Override
            public void onBack(FiltrateOptionMoreView view) {
                closeSecond();
            }

            @Override
            public void onPick(FiltrateOptionMoreView view, FiltrateCommonOptionView.CommonOptionBean bean) {
                // The tag given in openSecond decides which choice the bean fills.
                if ("PROJECT".equals(view.getTagStr())) {
                    setProject(bean);
                } else {
                    setUnit(bean);
                }
                closeSecond();
                showFiltrate();
            }
        });
        secondView = view;
        // Added full size as the top child, covering the filter rows while open.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (openCLoseSecondListener != null) {
            // The loader must be set before closeRefresh below, because the load-more row shows
            // only when a loader is present.
            view.setLoadListener(openCLoseSecondListener.onDrawerOpenedSecond(view));
        }
        // Fewer than 20 entries is read as the last page. For example, 12 entries hide the
        // load-more row, while 20 show it.
        view.closeRefresh(list.size() < 20);
        return view;
    }

    /** Dates go to the request as "yyyy-MM-dd" and show as "yyyy年MM月dd日". */
    private void pickDate(boolean start) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date, not on the date already chosen.
        new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            // DatePickerDialog months count from 0, hence month + 1. Month 2 and day 5 give
            // "-03-05" and "03月05日".
            String value = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
            String show = String.format(Locale.CHINA, "%d年%02d月%02d日", year, month + 1, day);
            if (start) {
                // Only the picked end changes; the other end keeps its value and shown text.
                setTime(value, selectedData.endTime);
                setTimeShow(show, selectedData.endTimeShow);
            } else {
                setTime(selectedData.startTime, value);
                setTimeShow(selectedData.startTimeShow, show);
            }
            showFiltrate();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
