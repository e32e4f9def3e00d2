package com.dortario.dialog;

public class DialogMore {
    public static String getUserInfoBean() {
        return null;
    }
    public static class DialogMoreInterFace {
    }
}
