package com.dortario.widget;

public class WrapLinearLayoutManager {
    public void setOrientation(int arg0) {
    }
}
