/*
 * An InputFilter that walks the inserted text by code point, so a surrogate pair is judged as one
 * character, and removes any code point in the ranges tested below.
 */
package com.torlanex.scaffold.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 去掉表情符号（补充平面字符和杂项符号、装饰符号区的字符）
 */
public class EmoticonInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();
        boolean changed = false;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (Character.isSupplementaryCodePoint(codePoint) || (codePoint >= 0x2600 && codePoint <= 0x27BF)) {
                changed = true;
            } else {
                builder.appendCodePoint(codePoint);
            }
            i += count;
        }
        // Returning null keeps the original text; otherwise only the kept code points are
        // inserted, so a letter, a symbol from 0x2600–0x27BF and another letter leave just the two
        // letters.
        return changed ? builder.toString() : null;
    }
}
