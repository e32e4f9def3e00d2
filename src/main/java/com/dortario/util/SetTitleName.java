package com.dortario.util;

public class SetTitleName {
    /** Shows the text in the given title view (a TextView); nothing happens without one. */
    public static void setTitle(android.view.View titleView, String title) {
        if (titleView instanceof android.widget.TextView) {
            ((android.widget.TextView) titleView).setText(title);
        }
    }
}
