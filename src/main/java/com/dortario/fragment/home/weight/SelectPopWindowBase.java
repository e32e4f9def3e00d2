package com.dortario.fragment.home.weight;

import android.view.View;

/**
 * A picker shown as a popup on the home page: it can offer a "create" entry, reports each pick,
 * and releases what it observes when the popup goes away.
 */
public interface SelectPopWindowBase {

    interface OperatingListener {
        /**
         * @param unchanged true when the pick keeps the current group (or switched as a team), false
         *                  when it switched to another company
         */
        void onClick(View view, boolean unchanged);
    }

    void setOnClickCreateListener(View.OnClickListener listener);

    void setOnOperatingListener(OperatingListener onOperatingListener);

    void destroy();
}
