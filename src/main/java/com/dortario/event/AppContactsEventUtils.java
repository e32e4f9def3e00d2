package com.dortario.event;

public class AppContactsEventUtils {
    public static void visitPageContactsList() {
    }
    public static void clickContactsButton(String arg0, int arg1) {
    }
    public static void clickContactsButton(String arg0, int arg1, String arg2) {
    }
}
