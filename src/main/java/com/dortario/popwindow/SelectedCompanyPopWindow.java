/*
 * Builds a list of group names in the same order as the given companies and shows them in a
 * full-width bottom ListView. A tapped position is mapped back to the company at the same index.
 */
package com.dortario.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dortario.common.Company;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup listing the companies a group can be moved into; tapping one hands it to the listener and closes.
 */
public class SelectedCompanyPopWindow extends PopupWindow {

    public interface SelectedCompanyListener {
        void selected(Company company);
    }

    public SelectedCompanyPopWindow(Activity activity, List<Company> list, SelectedCompanyListener listener) {
        super(activity);
        // Names are built in list order, so a ListView position is also an index into list.
        List<String> names = new ArrayList<>();
        for (Company company : list) {
            names.add(company.getGroup_name());
        }
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The window closes before the listener runs, so the listener may open another window.
            dismiss();
            if (listener != null) {
                // list is kept by reference; it must not change while the window is open, or
                // positions no longer match the names shown.
                listener.selected(list.get(position));
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
