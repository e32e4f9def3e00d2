/*
 * A static helper that appends one InputFilter to an EditText's current filters through
 * setFilters, keeping the earlier filters first so they run before the new one.
 */
package com.torlanex.scaffold.inputFilter;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

/**
 * 输入过滤器工具
 */
public class InputFilterUtils {

    private InputFilterUtils() {
    }

    /** 在输入框已有的过滤器之后追加 */
    public static void addContentFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
