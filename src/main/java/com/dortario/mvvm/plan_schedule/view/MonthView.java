package com.dortario.mvvm.plan_schedule.view;

import android.content.Context;
import android.graphics.Color;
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
import java.util.List;

/**
 * The plan calendar: the days of the loaded months, seven to a row. A tap selects a day and reports
 * it; when scrolling stops, the range of cells in view is reported so their plans can load.
 */
public class MonthView extends RecyclerView {

    private static final int DAYS_OF_WEEK = 7;

    private final List<CalendarBean> dateTimeList = new ArrayList<>();
    private final GridLayoutManager gridLayoutManager;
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

    public void setDateTimeList(List<CalendarBean> list) {
        dateTimeList.clear();
        if (list != null) {
            dateTimeList.addAll(list);
        }
        getAdapter().notifyDataSetChanged();
    }

    /** Selects the cell at index and scrolls it into view, without reporting a tap. */
    public void initSelect(int index) {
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
            int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(0, padding, 0, padding);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DayHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            CalendarBean bean = dateTimeList.get(position);
            holder.textView.setText(bean.getDay());
            boolean selected = position == selectPosition;
            holder.textView.setBackgroundColor(selected ? Color.parseColor("#EB4E4E") : Color.TRANSPARENT);
            holder.textView.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            holder.textView.setOnClickListener(v -> {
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
