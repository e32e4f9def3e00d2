package com.dortario.widget;

public class ChooseFiltrateTime {
    public void setTitle(String arg0) {
    }
    public void resetData() {
    }
    public interface OnClickListener {
    }
}
