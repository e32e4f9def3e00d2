/*
 * Static helpers that style keyword or regex matches in a SpannableString, join lists with a
 * separator, cut strings with an ellipsis, parse numbers with a zero fallback, and format a color
 * int as a "#rrggbb" string. The helpers share no state; themeColor2String resolves a color
 * resource and hands it to color2String, and the first joinToString overload delegates to the
 * second.
 */
package com.jz.basic.tools;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.arch.core.util.Function;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Marks every non-overlapping occurrence of keyWord with a ClickableSpan that draws the
     * keyColor resource without an underline; a click only reports to VdsAgent. The loop cuts
     * matched text off the front of content, and start holds how far that remainder sits from the
     * beginning of the original string.
     */
    @SuppressWarnings("unused")
    public static SpannableString setSpanColorStr(Context context, String content, String keyWord, final int keyColor) {
        SpannableString spannableString = new SpannableString(content);
        // The empty-keyWord guard also keeps the loop finite, since contains("") is true for every
        // string.
        if (!TextUtils.isEmpty(keyWord) && !TextUtils.isEmpty(content) && content.contains(keyWord)) {
            int start = 0;
            while (content.contains(keyWord)) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The color resource is looked up again through the application context on
                        // each draw-state update.
                        ds.setColor(context.getApplicationContext().getResources().getColor(keyColor));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        VdsAgent.onClick(this, widget);
                    }
                }, content.indexOf(keyWord) + start, content.indexOf(keyWord) + start + keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // offset of the rest after this match, relative to the current remainder
                int end = content.indexOf(keyWord) + keyWord.length();
                // Example with "abab" and "ab": the first span covers 0..2, end = 2, start becomes
                // 2 and content becomes "ab"; the second span then covers 2..4.
                start += end;
                content = content.substring(end);
            }
        }
        return spannableString;
    }

    /**
     * Each entry of key is compiled as a regular expression, not matched literally, so "." matches
     * any character; every match gets both the color and an AbsoluteSizeSpan whose size is in dip
     * because of the true flag.
     */
    @SuppressWarnings("unused")
    public static SpannableString setSpanColorAndSize(String content, List<String> key, int keyColor, int keySize){
        SpannableString spannableString = new SpannableString(content);
        if(!TextUtils.isEmpty(content) && key != null && !key.isEmpty()){
            for(String regex : key){
                Matcher matcher = Pattern.compile(regex).matcher(content);
                while (matcher.find()){
                    spannableString.setSpan(new ForegroundColorSpan(keyColor), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(keySize, true), matcher.start(),matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }

    @SuppressWarnings("unused")
    public static String joinToString(List<String> list, String separator) {
        return joinToString(list, separator, s -> s);
    }

    @SuppressWarnings("unused")
    public static <T> String joinToString(List<T> list, String separator, Function<T, String> transform) {
        StringBuilder stringBuilder = new StringBuilder();
        // A null or empty list yields "".
        if (list == null || list.isEmpty()) return stringBuilder.toString();
        for (int i = 0; i < list.size(); i++) {
            // The separator goes only between items, so [a, b, c] with "," gives "a,b,c".
            if (i != 0) {
                stringBuilder.append(separator);
            }
            stringBuilder.append(transform.apply(list.get(i)));
        }
        return stringBuilder.toString();
    }

    /**
     * Keeps the first maxLength characters and appends one ellipsis character: "abcdef" with 3
     * gives "abc…". Null, empty or short input is returned unchanged.
     */
    @SuppressWarnings("unused")
    public static String setTextViewEllipsizeEnd(String inComeString, int maxLength) {
        String outGoString;
        if (!TextUtils.isEmpty(inComeString) && inComeString.length() > maxLength) {
            outGoString = inComeString.substring(0, maxLength) + "…";
        } else {
            outGoString = inComeString;
        }
        return outGoString;
    }

    /**
     * Null, empty or unparsable text yields 0 and the exception is printed; the same holds for the
     * int, long and double variants below.
     */
    public static float stringToFloat(String value) {
        float a = 0f;
        try {
            if (!TextUtils.isEmpty(value))
                a = Float.parseFloat(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return a;
    }

    public static int stringToInt(String value) {
        int a = 0;
        try {
            if (!TextUtils.isEmpty(value))
                a = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return a;
    }

    public static long stringToLong(String value) {
        long a = 0;
        try {
            if (!TextUtils.isEmpty(value))
                a = Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return a;
    }

    /**
     * @param themeColor 当前要获取的颜色，eg：获取当前的主色调
     * @return 16进制字符串, eg: #01ADD6
     */
    public static String themeColor2String(Context context, @ColorRes int themeColor) {
        return color2String(ContextCompat.getColor(context, themeColor));
    }

    /**
     * Each channel is turned into hex and padded to two digits: 0xFF01ADD6 gives "ff", "01", "ad",
     * "d6", so the result is lowercase "#01add6".
     */
    public static String color2String(@ColorInt int color) {
        try {
            String alpha = Integer.toHexString(Color.alpha(color));
            String red = Integer.toHexString(Color.red(color));
            String green = Integer.toHexString(Color.green(color));
            String blue = Integer.toHexString(Color.blue(color));
            if (alpha.length() == 1) {
                alpha = "0" + alpha;
            }
            if (red.length() == 1) {
                red = "0" + red;
            }
            if (green.length() == 1) {
                green = "0" + green;
            }
            if (blue.length() == 1) {
                blue = "0" + blue;
            }
            String result = alpha + red + green + blue;
            // drop the alpha part
            result = "#" + result.substring(2);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // If anything throws, a fixed color string is returned instead.
            return "#01ADD6";
        }

    }

    public static double stringToDouble(String value) {
        double a = 0;
        try {
            if (!TextUtils.isEmpty(value))
                a = Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return a;
    }
}
