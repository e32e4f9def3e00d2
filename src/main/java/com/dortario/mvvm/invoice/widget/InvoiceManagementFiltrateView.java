/*
 * Builds its whole UI in code: a scrolling column of option sections above a reset/confirm bar.
 * Each option view registers under its parameter key in options and toggles that key in chosen.
 * refresh(key) then repaints every option of that key from chosen, so chosen is the only state and
 * the views mirror it. Project options arrive later through setProjects, which rebuilds that
 * section and drops a project choice no longer offered. Confirm hands the listener a copy of
 * chosen, so later taps do not change a map it already has.
 */
package com.dortario.mvvm.invoice.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dortario.mvvm.invoice.bean.ProjectInvoiceBean;
import com.jz.basic.tools.DisplayUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.core.http.ParamHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Side filter panel of the invoice lists: the invoice's source (operate_type), its type
 * (invoice_type) and its project (team_group_id), one choice each or none; 确定 hands the chosen
 * parameters to the screen, 重置 clears them. The invoice list of one project has no project
 * filter, so it hides that row.
 */
public class InvoiceManagementFiltrateView extends LinearLayout {

    public interface OnConfirmListener {
        /**
         * param holds only keys that have a choice, so it is empty when nothing is chosen.
         */
        void onConfirm(ParamHashMap param);
    }

    private static final String KEY_PROJECT = "team_group_id";

    /**
     * Only hideProject sets this to false. Hiding does not remove a project already chosen, so
     * that project is still sent on confirm.
     */
    private boolean showProject = true;
    /**
     * Holds the title and the options so both are hidden together; projectOptions holds only the
     * option views that setProjects rebuilds.
     */
    private final LinearLayout projectSection;
    private final LinearLayout projectOptions;
    /** The chosen value of each parameter. */
    private final Map<String, String> chosen = new HashMap<>();
    /** The option views of each parameter. */
    private final Map<String, List<TextView>> options = new HashMap<>();
    private OnConfirmListener onConfirmListener;

    public InvoiceManagementFiltrateView(Context context) {
        this(context, null);
    }

    public InvoiceManagementFiltrateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // A clickable root consumes touches, so taps on empty parts of the panel do not reach the
        // views behind it.
        setClickable(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setPadding(dp(16), dp(8), dp(16), dp(16));
        content.addView(title("发票来源"));
        // "1" and "2" are the values sent for the key; the labels come from string resources.
        content.addView(optionRow("operate_type", "1", context.getString(R.string.export_invoice), "2", context.getString(R.string.receive_invoice)));
        content.addView(title("发票类型"));
        content.addView(optionRow("invoice_type", "1", context.getString(R.string.normal_invoice), "2", context.getString(R.string.special_invoice)));
        projectSection = new LinearLayout(context);
        projectSection.setOrientation(VERTICAL);
        projectSection.addView(title("项目"));
        projectOptions = new LinearLayout(context);
        projectOptions.setOrientation(VERTICAL);
        projectSection.addView(projectOptions);
        content.addView(projectSection);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        // Zero height with weight 1 gives the scroll view all the height left above the button
        // bar.
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bottom = new LinearLayout(context);
        TextView reset = button("重置", Color.parseColor("#FF333333"), Color.parseColor("#FFF5F5F5"));
        reset.setOnClickListener(v -> {
            // Reset clears every choice and repaints each key without calling the listener, so the
            // screen only learns of the change on confirm.
            chosen.clear();
            for (String key : options.keySet()) {
                refresh(key);
            }
        });
        TextView sure = button("确定", Color.WHITE, Color.parseColor("#FF249AF2"));
        sure.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                ParamHashMap param = new ParamHashMap();
                // A copy, not chosen itself, so later taps or a reset leave the delivered map
                // unchanged.
                param.putAll(chosen);
                onConfirmListener.onConfirm(param);
            }
        });
        // The two buttons split the bar's width in equal halves, each 48dp tall.
        bottom.addView(reset, new LayoutParams(0, dp(48), 1f));
        bottom.addView(sure, new LayoutParams(0, dp(48), 1f));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /** The projects that have invoices, one option each. */
    public void setProjects(List<ProjectInvoiceBean> projects) {
        // Old project views are dropped from both the layout and options, so refresh never
        // repaints detached views; option() then creates a fresh list for the key.
        projectOptions.removeAllViews();
        options.remove(KEY_PROJECT);
        String chosenProject = chosen.get(KEY_PROJECT);
        boolean found = false;
        if (projects != null) {
            for (ProjectInvoiceBean project : projects) {
                projectOptions.addView(option(KEY_PROJECT, project.getTeamGroupId(), project.getProName()));
                // A chosen project survives only if it is still offered. For example, with "12"
                // chosen, a new list with "12" and "15" keeps it, a list with only "15" removes
                // it, and a null list removes it too.
                if (chosenProject != null && chosenProject.equals(project.getTeamGroupId())) {
                    found = true;
                }
            }
        }
        if (!found) {
            chosen.remove(KEY_PROJECT);
        }
        // Needed because option() paints every new view unselected; this repaints the kept project
        // as chosen.
        refresh(KEY_PROJECT);
    }

    public void hideProject() {
        showProject = false;
        projectSection.setVisibility(GONE);
    }

    public boolean isShowProject() {
        return showProject;
    }

    private TextView title(String text) {
        TextView title = new TextView(getContext());
        title.setText(text);
        title.setTextColor(Color.parseColor("#FF333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setPadding(0, dp(12), 0, dp(8));
        return title;
    }

    /**
     * Two options per row, placed side by side because a LinearLayout is horizontal by default.
     */
    private LinearLayout optionRow(String key, String value1, String text1, String value2, String text2) {
        LinearLayout row = new LinearLayout(getContext());
        row.addView(option(key, value1, text1));
        row.addView(option(key, value2, text2));
        return row;
    }

    /** A tap chooses the option, or clears it when it was chosen. */
    private TextView option(String key, String value, String text) {
        TextView option = new TextView(getContext());
        option.setText(text);
        option.setGravity(Gravity.CENTER);
        option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        option.setPadding(dp(12), dp(8), dp(12), dp(8));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, dp(8), dp(8));
        option.setLayoutParams(params);
        // The tag holds the value that refresh compares with chosen.
        option.setTag(value);
        option.setOnClickListener(v -> {
            // Tapping the chosen option clears the key, and tapping another replaces it, so each
            // key has at most one value. For example, with invoice_type at "1", tapping "2"
            // chooses "2", and tapping "2" again removes invoice_type.
            if (value != null && value.equals(chosen.get(key))) {
                chosen.remove(key);
            } else {
                chosen.put(key, value);
            }
            // All options of the key are repainted, so the one chosen before is turned off.
            refresh(key);
        });
        // The list for a key is created by its first option.
        List<TextView> list = options.get(key);
        if (list == null) {
            list = new ArrayList<>();
            options.put(key, list);
        }
        list.add(option);
        setSelected(option, false);
        return option;
    }

    private void refresh(String key) {
        List<TextView> list = options.get(key);
        if (list != null) {
            for (TextView option : list) {
                // An option with a null tag is never shown as selected.
                setSelected(option, option.getTag() != null && option.getTag().equals(chosen.get(key)));
            }
        }
    }

    private static void setSelected(TextView option, boolean selected) {
        option.setSelected(selected);
        option.setTextColor(selected ? Color.WHITE : Color.parseColor("#FF333333"));
        option.setBackgroundColor(selected ? Color.parseColor("#FF249AF2") : Color.parseColor("#FFF5F5F5"));
    }

    private TextView button(String text, int textColor, int background) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(textColor);
        button.setBackgroundColor(background);
        return button;
    }

    /**
     * Converts dp to pixels through DisplayUtils for the current display.
     */
    private int dp(int value) {
        return DisplayUtils.dp2px(getContext(), value);
    }
}
