/*
 * Builds a bottom popup from a list of SingleSelected options. The constructor inflates one text
 * row per option into the list container, in list order, and wires a cancel row. A tap dismisses
 * the popup first and then reports the option to the listener given at construction. onDismiss
 * sets the activity's background alpha back to 1.
 */
package com.dortario.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortario.common.SingleSelected;
import com.dortario.util.BackGroundUtil;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * Bottom popup with one row per option and "取消": tapping a row closes it and hands that option
 * to the listener. Closing it restores the window that the caller dimmed.
 */
public class SingleSelectedPopWindow extends PopupWindowExpand {

    public interface SingleSelectedListener {
        void getSingleSelcted(SingleSelected singleSelected);
    }

    public SingleSelectedPopWindow(Activity activity, List<SingleSelected> list, SingleSelectedListener listener) {
        super(activity);
        popView = LayoutInflater.from(activity).inflate(R.layout.pop_single_selected, null);
        setContentView(popView);
        setPopParameter();
        LinearLayout items = popView.findViewById(R.id.single_selected_list);
        for (SingleSelected singleSelected : list) {
            // Each row is inflated with the container for its layout params but not attached, so
            // addView below adds it exactly once. An empty list leaves only the cancel row.
            TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.pop_single_selected_item, items, false);
            item.setText(singleSelected.getName());
            item.setOnClickListener(v -> {
                dismiss();
                listener.getSingleSelcted(singleSelected);
            });
            items.addView(item);
        }
        popView.findViewById(R.id.single_selected_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDismiss() {
        BackGroundUtil.backgroundAlpha(activity, 1f);
    }
}
