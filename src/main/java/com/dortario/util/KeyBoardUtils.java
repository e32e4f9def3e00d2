package com.dortario.util;

public class KeyBoardUtils {
    public static void closeKeyboard(android.widget.EditText arg0, android.app.Activity arg1) {
    }
    public static void openKeybord(android.widget.EditText arg0, android.content.Context arg1) {
    }
}
