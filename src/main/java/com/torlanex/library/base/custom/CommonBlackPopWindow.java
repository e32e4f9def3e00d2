package com.torlanex.library.base.custom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torlanex.library.base.bean.ChatManagerItem;

import java.util.ArrayList;

/**
 * A black drop-down menu: one row per item; a click closes the menu and hands the item's type to
 * the listener.
 */
public class CommonBlackPopWindow extends PopupWindow {
    public CommonBlackPopWindow(Activity activity, ArrayList<ChatManagerItem> list, ClickPopWindowListener listener) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#E6000000"));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        for (ChatManagerItem item : list) {
            TextView row = new TextView(activity);
            row.setText(item.getMenu());
            row.setTextColor(Color.WHITE);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding / 2);
            row.setCompoundDrawablesWithIntrinsicBounds(item.getDrawable(), null, null, null);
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
