/*
 * Sets up an attendance empty-state view for one of two cases. For records older than a year it
 * shows dark text telling the user to export them, plus a visible bottom line. Otherwise it shows
 * the default no-data text in a lighter colour and hides the bottom line. Each branch sets colour,
 * text and visibility, so the same view can be switched back and forth; a null view is ignored.
 */
package com.dortario.mvvm.statistics.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jz.common.R;

public class EmptyExportViewUtils {

    public static void emptyViewExport(Context context, View empty, boolean isOneYearAgo) {
        if (empty != null) {
            TextView tvTop = empty.findViewById(R.id.tv_top);
            TextView tvBottom = empty.findViewById(R.id.tv_bottom);
            if (isOneYearAgo) {
                tvTop.setTextColor(ContextCompat.getColor(context, com.torlanex.useri.R.color.scaffold_color_333333));
                tvTop.setText("更早的考勤统计需导出查看");
                tvBottom.setText("1年前的考勤记录不支持在线查看");
                tvBottom.setVisibility(View.VISIBLE);
            } else {
                tvTop.setTextColor(ContextCompat.getColor(context, com.torlanex.useri.R.color.scaffold_color_999999));
                tvTop.setText(R.string.scaffold_not_data);
                tvBottom.setText("");
                tvBottom.setVisibility(View.GONE);
            }
        }
    }
}
