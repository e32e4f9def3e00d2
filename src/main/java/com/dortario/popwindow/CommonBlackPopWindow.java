package com.dortario.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortario.common.ChatManagerItem;

import java.util.List;

/**
 * A black drop-down menu: one row per item (icon, text and, when the item has one, its unread
 * count); a click closes the menu and hands the item's type to the listener.
 */
public class CommonBlackPopWindow extends PopupWindow {
    public CommonBlackPopWindow(Activity activity, List<ChatManagerItem> list, ClickPopWindowListener listener) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#E6000000"));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        for (ChatManagerItem item : list) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            TextView menu = new TextView(activity);
            menu.setText(item.getMenu());
            menu.setTextColor(Color.WHITE);
            menu.setCompoundDrawablePadding(padding / 2);
            menu.setCompoundDrawablesWithIntrinsicBounds(item.getDrawable(), null, null, null);
            row.addView(menu);
            if (!TextUtils.isEmpty(item.getUnreadNum())) {
                TextView unread = new TextView(activity);
                unread.setText(item.getUnreadNum());
                unread.setTextColor(Color.WHITE);
                unread.setBackgroundColor(Color.RED);
                unread.setPadding(padding / 3, 0, padding / 3, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = padding / 2;
                row.addView(unread, params);
            }
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.clickView(item.getMenuType());
                }
            });
            layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** How far from the menu's right edge its pointer sits; the menu keeps that much room on its right. */
    public void setImgSanJiaoMarginRight(int marginRight) {
        getContentView().setPadding(0, 0, marginRight, 0);
    }

    public interface ClickPopWindowListener {
        /** The type of the ChatManagerItem that was clicked. */
        void clickView(int type);
    }
}
