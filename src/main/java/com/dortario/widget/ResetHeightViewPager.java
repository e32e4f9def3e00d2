package com.dortario.widget;

public class ResetHeightViewPager {
    public void setObjectForPosition(android.widget.GridView arg0, int arg1) {
    }
    public void resetHeight(int arg0) {
    }
}
