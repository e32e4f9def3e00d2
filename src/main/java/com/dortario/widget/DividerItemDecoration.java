package com.dortario.widget;

public class DividerItemDecoration {
    public DividerItemDecoration(android.app.Activity arg0, int arg1, int arg2, int arg3) {
    }
}
