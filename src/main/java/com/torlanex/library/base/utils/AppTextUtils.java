package com.torlanex.library.base.utils;

import android.widget.TextView;

/**
 * Text helpers of the library forms.
 */
public class AppTextUtils {
    /** The trimmed text of the input, never null. */
    public static String getEditText(TextView editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    public static String setTextNonNull(String text) {
        return text == null ? "" : text;
    }
}
