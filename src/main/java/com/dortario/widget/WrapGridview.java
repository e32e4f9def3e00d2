package com.dortario.widget;

public class WrapGridview {
    public void setVisibility(int arg0) {
    }
}
