package com.dortario.util;

public class SetTitleName {
    public static void setTitle(android.view.View arg0, String arg1) {
    }
}
