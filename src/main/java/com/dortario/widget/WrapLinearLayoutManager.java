package com.dortario.widget;

public class WrapLinearLayoutManager {
    public void setOrientation(int arg0) {
    }
    public WrapLinearLayoutManager(android.app.Activity arg0) {
    }
    public WrapLinearLayoutManager() {
    }
}
