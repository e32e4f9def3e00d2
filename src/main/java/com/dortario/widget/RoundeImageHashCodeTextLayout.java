package com.dortario.widget;

public class RoundeImageHashCodeTextLayout {
    public void setOnClickListener(android.view.View.OnClickListener arg0) {
    }
    public void setVisibility(int arg0) {
    }
    public void setDEFAULT_TEXT_SIZE(int arg0) {
    }
    public void setView(String arg0, String arg1, int arg2) {
    }
}
