package com.dortario.util;

public class SmoothScrollLayoutManager {
    public SmoothScrollLayoutManager(android.app.Activity arg0, int arg1, boolean arg2) {
    }
}
