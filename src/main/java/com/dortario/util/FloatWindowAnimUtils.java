package com.dortario.util;

public class FloatWindowAnimUtils {
    public FloatWindowAnimUtils(com.dortario.widget.FloatLayoutView arg0, android.app.Activity arg1) {
    }
}
