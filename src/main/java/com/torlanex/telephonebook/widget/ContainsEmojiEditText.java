/*
 * Edit text that strips emoji-like characters from typed or pasted input by adding one InputFilter
 * after any filters already set. The filter drops every surrogate char and every char of type
 * OTHER_SYMBOL.
 */
package com.torlanex.telephonebook.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 不能输入表情的输入框
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Copies the existing filters, such as a length limit from layout attributes, so that
        // adding this one does not discard them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    /**
     * 去掉输入里的表情（代理对和其他符号）
     */
    static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // sb stays null while every char passes, and null tells the framework to keep source
            // unchanged. At the first rejected char, sb starts with the accepted prefix. Example:
            // "a😀b" is a, two surrogate chars and b, so the result is "ab".
            StringBuilder sb = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isEmojiCharacter(c)) {
                    if (sb == null) {
                        sb = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (sb != null) {
                    sb.append(c);
                }
            }
            return sb == null ? null : sb.toString();
        }

        private boolean isEmojiCharacter(char c) {
            return Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL;
        }
    }
}
