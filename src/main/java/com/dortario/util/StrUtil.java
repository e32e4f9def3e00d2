package com.dortario.util;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Checks and joins of texts.
 */
public class StrUtil {
    private static final long FAST_CLICK_TIME = 500;
    private static long lastClickTime;

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && mobile.matches("^1\\d{10}$");
    }

    /** Empty, null or the text "null". */
    public static boolean isNull(String text) {
        return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text.trim());
    }

    /** A second tap within the click time. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_TIME;
        lastClickTime = now;
        return fast;
    }

    /** The place's full address: province, city, district and the place itself. */
    public static String jointPOIAddress(PoiItem item) {
        StringBuilder builder = new StringBuilder();
        appendPart(builder, item.getProvinceName());
        if (!TextUtils.equals(item.getProvinceName(), item.getCityName())) {
            appendPart(builder, item.getCityName());
        }
        appendPart(builder, item.getAdName());
        appendPart(builder, item.getSnippet());
        if (!TextUtils.equals(item.getSnippet(), item.getTitle())) {
            appendPart(builder, item.getTitle());
        }
        return builder.toString();
    }

    /** The items joined with "、", e.g. the cities a worker expects to work in. */
    public static String jointStingList2(List<?> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object item : list) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(item);
        }
        return builder.toString();
    }

    private static void appendPart(StringBuilder builder, String part) {
        if (!TextUtils.isEmpty(part)) {
            builder.append(part);
        }
    }
}
