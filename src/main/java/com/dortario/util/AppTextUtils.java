package com.dortario.util;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Text helpers of the forms: input reading, null-safe text and the medium-bold paint of titles.
 */
public class AppTextUtils {
    /**
     * The trimmed text of the input, never null.
     */
    public static String getEditText(TextView editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    public static boolean checkInputIsEmpty(EditText editText) {
        return TextUtils.isEmpty(getEditText(editText));
    }

    public static String setTextNonNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * The view's paint drawn medium bold (a fill with a thin stroke).
     */
    public static Paint getTextPaint(TextView textView) {
        return strokePaint(textView, 0.8f);
    }

    public static Paint getTextPaint6F(TextView textView) {
        return strokePaint(textView, 0.6f);
    }

    private static Paint strokePaint(TextView textView, float width) {
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(width);
        return paint;
    }
}
