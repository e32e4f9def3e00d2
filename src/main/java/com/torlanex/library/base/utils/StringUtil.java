package com.torlanex.library.base.utils;

import androidx.arch.core.util.Function;

import java.util.List;
public class StringUtil {
    /** The items, each turned to text by transform, joined with separator ("" for none). */
    public static <T> String joinToString(List<T> list, String separator, Function<T, String> transform) {
        return com.jz.basic.tools.StringUtils.joinToString(list, separator, transform);
    }
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
