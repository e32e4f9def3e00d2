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
    public void setView(String arg0, String arg1, int arg2, int arg3) {
    }
    public void loadLocalPic(int arg0, int arg1) {
    }
    public void loadingDefaultImage(String arg0, int arg1) {
    }
    public void setImageResource(int arg0) {
    }
}
