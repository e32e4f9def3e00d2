/*
 * Shows and hides the soft keyboard through InputMethodManager and guesses from the window's
 * visible frame whether the keyboard is up; every method returns quietly when given null.
 */
package com.dortario.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard.
 */
public class KeyBoardUtils {
    public static void openKeybord(EditText editText, Context context) {
        if (editText == null || context == null) {
            return;
        }
        // The field is made focusable and focused first, because showSoftInput acts on the view
        // that holds input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // SHOW_IMPLICIT is a request the system may decline.
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void closeKeyboard(EditText editText, Context context) {
        if (editText == null || context == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Hiding is keyed by the field's window token, so it only takes effect while the field
            // is attached to a window.
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void closeKeybord(EditText editText, Context context) {
        // Same as closeKeyboard under another spelling.
        closeKeyboard(editText, context);
    }

    /** Closes the keyboard of the screen's focused view. */
    public static void hindKeyboard(Context context) {
        // A plain Context has no focused view to look up, so non-activity contexts and null do
        // nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Whether the keyboard covers the lower part of the screen (more than a quarter of it). */
    public static boolean isKeyboardShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        // E.g. a 2000px root with visible bottom 1100 leaves 900 covered, over 500, so true; a
        // height of 0 before layout gives false.
        return height > 0 && height - visible.bottom > height / 4;
    }
}
