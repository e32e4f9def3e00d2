package com.torlanex.library.base.utils;

public class KeyBoardUtils {
    public static boolean isKeyboardShowing(android.app.Activity arg0) {
        return false;
    }
    public static void hindKeyboard(android.content.Context arg0) {
    }
    public static void closeKeybord(android.widget.EditText arg0, android.app.Activity arg1) {
    }
}
