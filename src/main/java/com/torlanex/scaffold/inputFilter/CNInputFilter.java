/*
 * An InputFilter that keeps only characters Character.isLetterOrDigit accepts, in any script, and
 * drops surrogate halves, so characters outside the basic plane are removed too; for example, "a
 * b1" becomes "ab1".
 */
package com.torlanex.scaffold.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只允许输入汉字、字母和数字，其余字符被去掉
 */
public class CNInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) && !Character.isSurrogate(c)) {
                builder.append(c);
            } else {
                changed = true;
            }
        }
        // Returning null tells the TextView to keep the source as typed, spans included.
        return changed ? builder.toString() : null;
    }
}
