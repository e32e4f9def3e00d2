/*
 * A full-width PopupWindow holding year, month and day NumberPickers, whose day range follows the
 * chosen month. The constructor inflates pop_date_picker, sets the wheel ranges, links year and
 * month changes to updateDayRange, and then shows the starting date. confirm reads the three
 * wheels, reports them through OnDateChickListener and dismisses. The view fields are set only by
 * that constructor, so the other methods need it to have run.
 */
package com.torlanex.library.base.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torlanex.library.base.utils.DateUtil;
import com.hcs.library_base.R;

import java.util.Calendar;

/**
 * Bottom popup with year, month and day wheels. 确定 hands the picked date to the listener and
 * closes the popup.
 */
public class DatePickerPopWindow extends PopupWindow {
    /**
     * Used by showPopup to find the decor view the popup anchors to.
     */
    private Activity activity;
    /**
     * Starting date; a value of 0 or less for any part means today's value for that part.
     */
    private int year;
    private int month;
    private int day;
    private OnDateChickListener listener;
    private TextView titleView;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public void setTitle(String title) {
        titleView.setText(title);
    }
    /** Turns the wheels to the date given to the constructor (today where it gave none). */
    public void showSelectedDate() {
        Calendar today = Calendar.getInstance();
        yearPicker.setValue(year > 0 ? year : today.get(Calendar.YEAR));
        // The month wheel is 1-based while Calendar.MONTH counts from 0, hence the +1.
        monthPicker.setValue(month > 0 ? month : today.get(Calendar.MONTH) + 1);
        // Must run before the day is set, so the day is clamped to the chosen month's length: day
        // 31 with month 4 sets 30.
        updateDayRange();
        dayPicker.setValue(day > 0 ? Math.min(day, dayPicker.getMaxValue()) : today.get(Calendar.DAY_OF_MONTH));
    }
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /** Shows the picker at the bottom of the activity's window. */
    public void show() {
        showPopup();
    }
    public void hideDayView() {
        dayPicker.setVisibility(View.GONE);
    }
    public void setTextSizeContent(int size) {
        titleView.setTextSize(size);
    }
    public void showPopup() {
        show(activity.getWindow().getDecorView());
    }
    public void setWheelHeight(int height) {
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            picker.getLayoutParams().height = height;
        }
    }
    public DatePickerPopWindow(Activity activity, int year, int month, int day, boolean arg4, boolean arg5, boolean arg6, OnDateChickListener listener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
        this.listener = listener;
        View root = LayoutInflater.from(activity).inflate(R.layout.pop_date_picker, null);
        titleView = root.findViewById(R.id.tv_picker_title);
        root.findViewById(R.id.tv_picker_confirm).setOnClickListener(v -> confirm());
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Years run from 50 before the earlier of this year and the given year to 50 after this
        // year. For example, a given year 10 below this one moves the start to 60 below it.
        yearPicker = picker(root, R.id.picker_year, Math.min(thisYear, year > 0 ? year : thisYear) - 50, thisYear + 50);
        monthPicker = picker(root, R.id.picker_month, 1, 12);
        dayPicker = picker(root, R.id.picker_day, 1, 31);
        NumberPicker.OnValueChangeListener rangeListener = (picker, oldValue, newValue) -> updateDayRange();
        yearPicker.setOnValueChangedListener(rangeListener);
        monthPicker.setOnValueChangedListener(rangeListener);
        setContentView(root);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs last, after the wheels and their listeners exist. setValue does not fire the change
        // listener, so showSelectedDate calls updateDayRange itself.
        showSelectedDate();
    }
    public DatePickerPopWindow() {
    }

    private static NumberPicker picker(View root, int id, int min, int max) {
        NumberPicker picker = root.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        return picker;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time so that only the set year, the month and day 1 count, and
        // the month is made 0-based for Calendar. For example, month 2 of a year divisible by 4
        // but not by 100 gives 29, and month 4 gives 30.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void confirm() {
        int pickedYear = yearPicker.getValue();
        int pickedMonth = monthPicker.getValue();
        int pickedDay = dayPicker.getValue();
        if (listener != null) {
            String yearText = String.valueOf(pickedYear);
            // yearText is passed both as date and as yearstr; the month and day strings come from
            // DateUtil.getStringDay.
            listener.onOkDateClick(yearText, pickedYear, yearText, pickedMonth, DateUtil.getStringDay(pickedMonth), pickedDay, DateUtil.getStringDay(pickedDay));
        }
        dismiss();
    }

    public interface OnDateChickListener {
    void onOkDateClick(String date, int year, String yearstr, int month, String monthstr, int day, String daystr);
    }
}
