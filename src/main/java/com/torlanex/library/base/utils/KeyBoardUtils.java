package com.torlanex.library.base.utils;

public class KeyBoardUtils {
    public static boolean isKeyboardShowing(android.app.Activity arg0) {
        return false;
    }
    public static void hindKeyboard(android.content.Context arg0) {
    }
}
