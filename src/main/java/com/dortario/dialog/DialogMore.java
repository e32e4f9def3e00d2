package com.dortario.dialog;

public class DialogMore {
    public static String getUserInfoBean() {
        return null;
    }
    public DialogMore(android.app.Activity arg0, String arg1, com.dortario.dialog.DialogMore.DialogMoreInterFace arg2) {
    }
    public DialogMore() {
    }
    public static class DialogMoreInterFace {
    }
}
