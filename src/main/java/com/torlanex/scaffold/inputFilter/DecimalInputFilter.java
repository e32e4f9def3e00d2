/*
 * An InputFilter that rebuilds the text as it would read after the edit, then accepts or rejects
 * the whole edit by checking that text's integer and decimal parts.
 */
package com.torlanex.scaffold.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 数字输入：整数部分最多integerLength位，小数部分最多decimalLength位（为0时不能输入小数点）
 */
public class DecimalInputFilter implements InputFilter {

    private final int integerLength;
    private final int decimalLength;

    public DecimalInputFilter(int integerLength, int decimalLength) {
        this.integerLength = integerLength;
        this.decimalLength = decimalLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Returning "" drops the inserted text. With lengths 3 and 2, typing 4 after "12.3" gives
        // "12.34", which is kept; typing 5 after that gives "12.345", which is refused.
        return isAccepted(result) ? null : "";
    }

    private boolean isAccepted(String value) {
        // Empty text is allowed so the field can be cleared. ".5" also passes when decimals are
        // allowed, because an empty integer part has length 0.
        if (value.isEmpty()) {
            return true;
        }
        int dot = value.indexOf('.');
        String integerPart = dot < 0 ? value : value.substring(0, dot);
        String decimalPart = dot < 0 ? "" : value.substring(dot + 1);
        if (dot >= 0 && (decimalLength <= 0 || decimalPart.indexOf('.') >= 0)) {
            return false;
        }
        return integerPart.length() <= integerLength && decimalPart.length() <= decimalLength
                && integerPart.chars().allMatch(Character::isDigit) && decimalPart.chars().allMatch(Character::isDigit);
    }
}
