package com.dortario.util;

public class AppPermissionDialogUtil {
    public static boolean accessLogin(android.app.Activity arg0, int arg1) {
        return false;
    }
}
