package com.dortario.dialog;

public class DialogMore {
    public static String getUserInfoBean() {
        return null;
    }
    public void showAtLocation(android.widget.LinearLayout arg0, int arg1, int arg2, int arg3) {
    }
    public DialogMore(android.app.Activity arg0, String arg1, com.dortario.dialog.DialogMore.DialogMoreInterFace arg2) {
    }
    public DialogMore() {
    }
    public interface DialogMoreInterFace {
        void success();

        void delete();
    }
}
