package com.torlanex.library.base.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Helpers of the library screens: coloured parts of a text, names in urls and bean copies.
 */
public class Utils {
    /** The text with its first occurrence of selected in the colour. */
    public static SpannableStringBuilder setSelectedFontChangeColor(String content, String selected, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        if (content == null || TextUtils.isEmpty(selected)) {
            return builder;
        }
        int start = content.indexOf(selected);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, start + selected.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** The name encoded for a url parameter (UTF-8); null gives "". */
    public static String encodeName(String name) {
        if (name == null) {
            return "";
        }
        try {
            return URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return name;
        }
    }

    public static int getListSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /** Shows the title with a red "*" after it, marking a required field. */
    public static void setTextViewMustSelectText(TextView textView, String title) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title == null ? "" : title);
        int start = builder.length();
        builder.append("*");
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EB4E4E")), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /** A copy of the bean as another bean class with the same fields (through json). */
    public static <T> T modelA2B(Object source, Class<T> target) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(source), target);
    }
}
