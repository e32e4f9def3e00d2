package com.dortario.util;

import java.util.List;
public class StringUtils {
    /** The items joined by the separator, for example "12,34"; "" for an empty list. */
    public static String joinedString(String separator, java.util.List<java.lang.String> items) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(items.get(i));
        }
        return builder.toString();
    }
}
