/*
 * Shows day cells in a seven-column grid and keeps its own copy of the cells, the set of dates
 * with plans, and the selected index. setDateTimeList replaces the cells and plan dates and
 * redraws the grid. initSelect moves the highlight without a callback, while a tap moves it and
 * calls onItemClick. When a scroll comes to rest, selectMonth receives the first and last visible
 * adapter positions, so the caller can retitle and fetch plan dates for that range. Each cell's
 * dot key is built from its year, month and day strings, so they must be formatted the same way as
 * the plan dates.
 */
package com.dortario.mvvm.plan_schedule.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.plan_schedule.bean.CalendarBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The plan calendar: the days of the loaded months, seven to a row, those with plans marked. A tap selects a day and reports
 * it; when scrolling stops, the range of cells in view is reported so their plans can load.
 */
public class MonthView extends RecyclerView {

    /**
     * Column count of the grid; each row holds this many consecutive cells.
     */
    private static final int DAYS_OF_WEEK = 7;

    private final List<CalendarBean> dateTimeList = new ArrayList<>();
    /**
     * Held as a set so each bind checks its cell's date quickly; entries must be yyyy-MM-dd to
     * match the key built in onBindViewHolder.
     */
    private final Set<String> planDays = new HashSet<>();
    private final GridLayoutManager gridLayoutManager;
    /**
     * Index into dateTimeList of the highlighted cell; -1 means none, and an index outside the
     * list highlights nothing.
     */
    private int selectPosition = -1;
    private MonthListener monthListener;

    public MonthView(@NonNull Context context) {
        this(context, null);
    }

    public MonthView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gridLayoutManager = new GridLayoutManager(context, DAYS_OF_WEEK);
        setLayoutManager(gridLayoutManager);
        setAdapter(new DayAdapter());
        // Reports only at SCROLL_STATE_IDLE, so a drag or fling gives one range report when it
        // stops rather than one per frame. The positions can be -1 when nothing is laid out, which
        // the view model's range check rejects.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && monthListener != null) {
                    monthListener.selectMonth(gridLayoutManager.findFirstVisibleItemPosition(),
                            gridLayoutManager.findLastVisibleItemPosition());
                }
            }
        });
    }

    public void setMonthListener(MonthListener monthListener) {
        this.monthListener = monthListener;
    }

    /** The day cells, and the days (yyyy-MM-dd) that hold plans, each marked with a dot. */
    public void setDateTimeList(List<CalendarBean> list, List<String> planDays) {
        // The cells are copied into this view's own list, so later changes to the caller's list
        // show only after the next call.
        dateTimeList.clear();
        if (list != null) {
            dateTimeList.addAll(list);
        }
        this.planDays.clear();
        if (planDays != null) {
            this.planDays.addAll(planDays);
        }
        // A full refresh is used because both the cells and the dots may have changed.
        getAdapter().notifyDataSetChanged();
    }

    /** Selects the cell at index and scrolls it into view, without reporting a tap. */
    public void initSelect(int index) {
        // The index is stored even when it is out of range; then no cell matches it, and
        // getSelectCalendarBean returns null.
        selectPosition = index;
        getAdapter().notifyDataSetChanged();
        if (index >= 0 && index < dateTimeList.size()) {
            scrollToPosition(index);
        }
    }

    /** The selected day, or null while none is selected. */
    public CalendarBean getSelectCalendarBean() {
        if (selectPosition < 0 || selectPosition >= dateTimeList.size()) {
            return null;
        }
        return dateTimeList.get(selectPosition);
    }

    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    public interface MonthListener {
        void onItemClick(int position, CalendarBean dateTimeItemBean);

        void selectMonth(int firstShowPosition, int lastShowPosition);
    }

    private class DayAdapter extends RecyclerView.Adapter<DayHolder> {

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            // Ten dp of vertical padding converted to pixels; at a density of 3 that is 30 px
            // above and below.
            int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(0, padding, 0, padding);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DayHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            CalendarBean bean = dateTimeList.get(position);
            holder.textView.setText(bean.getDay());
            // Background, text colour and dot are set on every bind, including the unselected and
            // no-plan cases, because a recycled holder may still carry a previous cell's red
            // background or dot.
            boolean selected = position == selectPosition;
            holder.textView.setBackgroundColor(selected ? Color.parseColor("#EB4E4E") : Color.TRANSPARENT);
            holder.textView.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            Drawable dot = null;
            // The key joins the cell's strings as year-month-day, and only an exact string match
            // with a plan date draws the dot; a month stored as "3" rather than "03" would never
            // match.
            if (planDays.contains(bean.getYear() + "-" + bean.getMonth() + "-" + bean.getDay())) {
                int size = (int) (4 * getResources().getDisplayMetrics().density);
                GradientDrawable oval = new GradientDrawable();
                oval.setShape(GradientDrawable.OVAL);
                // The dot is white on the selected red background and red otherwise, so it stays
                // visible in both states.
                oval.setColor(selected ? Color.WHITE : Color.parseColor("#EB4E4E"));
                oval.setSize(size, size);
                dot = oval;
            }
            // The bottom compound drawable puts the dot under the day number; passing null clears
            // any dot left from a recycled cell.
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, dot);
            holder.textView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time, since rows
                // can shift after binding. NO_POSITION means the row is being removed or laid out
                // again, so the click is ignored.
                int clicked = holder.getAdapterPosition();
                if (clicked == NO_POSITION) {
                    return;
                }
                selectPosition = clicked;
                notifyDataSetChanged();
                if (monthListener != null) {
                    monthListener.onItemClick(clicked, dateTimeList.get(clicked));
                }
            });
        }

        @Override
        public int getItemCount() {
            return dateTimeList.size();
        }
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        DayHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
