package com.dortario.widget;

public class StarBar {
    public void setVisibility(int arg0) {
    }
    public void setIntegerMark(boolean arg0) {
    }
    public void setStarMark(float arg0) {
    }
}
