/*
 * An InputFilter that drops every character for which Character.isWhitespace is true, such as
 * spaces, tabs and line breaks; "a b\n" becomes "ab", and input with nothing removed returns null
 * so it is kept with its spans.
 */
package com.torlanex.scaffold.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 去掉空白字符
 */
public class SpaceInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                changed = true;
            } else {
                builder.append(c);
            }
        }
        return changed ? builder.toString() : null;
    }
}
