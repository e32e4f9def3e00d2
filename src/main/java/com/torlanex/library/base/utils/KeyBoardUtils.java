/*
 * Three static helpers taking an activity, a context, or an edit text. isKeyboardShowing returns
 * false.
 */
package com.torlanex.library.base.utils;

public class KeyBoardUtils {
    public static boolean isKeyboardShowing(android.app.Activity activity) {
        return false;
    }
    public static void hindKeyboard(android.content.Context context) {
    }
    public static void closeKeybord(android.widget.EditText editText, android.app.Activity activity) {
    }
}
