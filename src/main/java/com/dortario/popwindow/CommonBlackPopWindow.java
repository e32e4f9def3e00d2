package com.dortario.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortario.common.ChatManagerItem;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * A black drop-down menu: one row per item (icon, text and, when the item has one, its unread
 * count); a click closes the menu and hands the item's type to the listener.
 */
public class CommonBlackPopWindow extends PopupWindow {
    public CommonBlackPopWindow(Activity activity, List<ChatManagerItem> list, ClickPopWindowListener listener) {
        super(activity);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.pop_common_black, null);
        for (ChatManagerItem item : list) {
            View row = LayoutInflater.from(activity).inflate(R.layout.item_common_black_pop, layout, false);
            TextView menu = row.findViewById(R.id.tv_menu);
            menu.setText(item.getMenu());
            menu.setCompoundDrawablesWithIntrinsicBounds(item.getDrawable(), null, null, null);
            if (!TextUtils.isEmpty(item.getUnreadNum())) {
                TextView unread = row.findViewById(R.id.tv_unread);
                unread.setText(item.getUnreadNum());
                unread.setVisibility(View.VISIBLE);
            }
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.clickView(item.getMenuType());
                }
            });
            layout.addView(row);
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
