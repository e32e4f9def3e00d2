/*
 * Builds a filter block in code: a title line above a row that holds start and end date labels
 * separated by a "至" label. A tap on either label opens a date dialog set to today; the chosen
 * date is written into that label and passed to the OnClickListener as both the request value and
 * the shown text. The block keeps no dates apart from the label text, so resetData only blanks the
 * labels.
 */
package com.dortario.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Time-range block of a side filter panel: a title and a start and an end date, each picked in a
 * date dialog. Each pick is handed to the listener as the request value ("yyyy-MM-dd") and the
 * text shown.
 */
public class ChooseFiltrateTime extends LinearLayout {

    public interface OnClickListener {
        void onClickStartTime(String time, String show);

        void onClickEndTime(String time, String show);
    }

    private final TextView title;
    private final TextView startTime;
    private final TextView endTime;
    private final OnClickListener listener;

    public ChooseFiltrateTime(Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        // 15 dp in px, used as padding around the block and as the gap above the date row; at
        // density 2.0 this is 30 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        addView(title);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, padding, 0, 0);
        startTime = createTimeView(context, "开始时间");
        endTime = createTimeView(context, "结束时间");
        TextView to = new TextView(context);
        to.setText(" 至 ");
        // Both date labels take weight 1 at width 0, so they split the row equally around the
        // fixed-width "至".
        row.addView(startTime, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(to);
        row.addView(endTime, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row);

        startTime.setOnClickListener(v -> pickDate(startTime, true));
        endTime.setOnClickListener(v -> pickDate(endTime, false));
    }

    private TextView createTimeView(Context context, String hint) {
        TextView textView = new TextView(context);
        textView.setHint(hint);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    private void pickDate(TextView target, boolean start) {
        // The dialog opens on today's date every time, not on the date already shown in the label.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            // DatePickerDialog months run 0 to 11, hence month + 1. Month 2 with day 5 becomes
            // "-03-05", and each part is zero-padded to its width.
            String time = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            target.setText(time);
            // The label is updated even when there is no listener; only the report is skipped.
            if (listener == null) {
                return;
            }
            if (start) {
                listener.onClickStartTime(time, time);
            } else {
                listener.onClickEndTime(time, time);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void setTitle(String text) {
        title.setText(text);
        // An empty or null title hides the title line, so no blank gap is left above the dates.
        title.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Clears both dates on screen; the caller clears its own copy of them.
     */
    public void resetData() {
        startTime.setText(null);
        endTime.setText(null);
    }
}
