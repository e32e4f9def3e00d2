/*
 * Accepts an edit only if the text it would produce is all digits and its value is at most upper.
 * Returning null keeps the edit, and returning an empty string rejects it.
 */
package com.jz.basic.tools.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 整数输入：只能输入数字，且结果不大于upper
 */
public class IntegerUpperInputFilter implements InputFilter {

    private final int upper;

    public IntegerUpperInputFilter(int upper) {
        this.upper = upper;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the would-be text: with dest "12", typing "3" at the end gives "123". Clearing
        // the field gives "", which is allowed.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.chars().allMatch(Character::isDigit)) {
            return "";
        }
        try {
            // Parsing as a long lets values above the int range still be compared; digit strings
            // too long even for a long are rejected.
            return Long.parseLong(result) > upper ? "" : null;
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
