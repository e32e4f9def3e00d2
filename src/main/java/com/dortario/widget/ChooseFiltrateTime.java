package com.dortario.widget;

public class ChooseFiltrateTime {
    public void setTitle(String arg0) {
    }
    public void resetData() {
    }
    public ChooseFiltrateTime(android.content.Context arg0, com.dortario.widget.ChooseFiltrateTime.OnClickListener arg1) {
    }
    public ChooseFiltrateTime() {
    }
    public interface OnClickListener {
    }
}
