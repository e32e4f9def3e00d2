package com.jz.basic.tools;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Supplier;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class CharSequenceTools {

    /**
     * A null or empty source comes back unchanged. Any other text is copied into a new
     * SpannableString with the color over its whole length.
     */
    public static CharSequence tint(CharSequence source, int color) {
        if (TextUtils.isEmpty(source)) return source;
        Spannable spannable = new SpannableString(source);
        // The flag only matters if the result is later copied into editable text: text typed at
        // the start would take the color, text typed at the end would not.
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static CharSequence tint(Context ctx, CharSequence source, @ColorRes int color) {
        return tint(source, ContextCompat.getColor(ctx, color));
    }

    /**
     * 给找到的第一个目标字符串设置所有样式<br>
     *
     * @param target 目标字符串，找到后设置样式
     * @return Highly stylized {@link CharSequence}
     */
    public static CharSequence setSpansToFirstTarget(CharSequence source, CharSequence target, Object[] spans) {
        // With any null or empty argument the original source is returned as is, not a Spannable
        // copy.
        if (source == null || source.length() == 0 || target == null || target.length() == 0 || spans == null || spans.length == 0)
            return source;
        SpannableString spannableString = new SpannableString(source);
        // When the target is absent, start is -1 and the guard below skips styling, so an unstyled
        // copy is returned.
        int start = source.toString().indexOf(target.toString()), end = start + target.length();
        if (start >= 0 && start < end && end <= source.toString().length()) {
            // The same span objects are attached here. That is why this variant styles only the
            // first match, while the all-target variant takes Suppliers.
            for (Object span : spans) {
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 给找到的所有目标字符串设置所有样式<br>
     *
     * @param target 目标字符串，找到后设置样式
     * @return Highly stylized {@link CharSequence}
     */
    public static CharSequence setSpansToAllTarget(CharSequence source, CharSequence target, Supplier<?>... spans) {
        if (source == null || source.length() == 0 || target == null || target.length() == 0 || spans == null || spans.length == 0)
            return source;
        SpannableString spannableString = new SpannableString(source);
        // Each search resumes one character after the previous match, so overlapping matches are
        // all styled. For example, target "aa" in "aaa" is styled at 0..2 and 1..3.
        int start = source.toString().indexOf(target.toString()), end;
        while (start >= 0) {
            end = start + target.length();
            if (start < end && end <= source.toString().length()) {
                // Each supplier is called once per match, so every range gets its own span
                // instance. Null suppliers are skipped.
                for (Supplier<?> span : spans) {
                    if (span != null) {
                        spannableString.setSpan(span.get(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            start = source.toString().indexOf(target.toString(), start + 1);
        }
        return spannableString;
    }

    /**
     * 给找到的第一个目标字符串设置样式，只设置颜色
     *
     * @param target 目标字符串，找到后设置样式
     */
    public static CharSequence tintFirstTarget(CharSequence source, CharSequence target, @ColorInt int color) {
        return setSpansToFirstTarget(source, target, new Object[]{new ForegroundColorSpan(color)});
    }

    /**
     * 给找到的第一个目标字符串设置样式，只设置颜色
     *
     * @param target 目标字符串，找到后设置样式
     */
    public static CharSequence tintFirstTarget(Context context, CharSequence source, CharSequence target, @ColorRes int color) {
        return tintFirstTarget(source, target, ContextCompat.getColor(context, color));
    }

    /**
     * 给找到的所有目标字符串设置样式，只设置颜色
     *
     * @param target 目标字符串，找到后设置样式
     */
    public static CharSequence tintAllTarget(CharSequence source, CharSequence target, @ColorInt int color) {
        // The lambda builds a new ForegroundColorSpan for each match.
        return setSpansToAllTarget(source, target, new Supplier[]{() -> new ForegroundColorSpan(color)});
    }

    /**
     * 给找到的所有目标字符串设置样式，只设置颜色
     *
     * @param target 目标字符串，找到后设置样式
     */
    public static CharSequence tintAllTarget(Context context, CharSequence source, CharSequence target, @ColorRes int color) {
        return tintAllTarget(source, target, ContextCompat.getColor(context, color));
    }

    /**
     * 用于对部分文字设置点击事件
     * 给所有找到的目标字符串设置点击事件，可以设置特定字符串颜色<br>
     * 用于对部分文字设置点击事件。<br>
     * Return a {@link CharSequence} whose every found target has a {@link ClickableSpan}.<br>
     * It maybe convenient to set font's fore ground color<br>
     *
     * @param source       the whole source
     * @param target       target will has {@code onClick}
     * @param linkColor    if null means ignoring configuring font's color
     * @param onClickLogic will do when target been click
     */
    public static CharSequence setAllClickable(CharSequence source, CharSequence target, Integer linkColor, View.OnClickListener onClickLogic) {
        // Each match gets its own ClickableSpan. A null linkColor keeps the color set by
        // super.updateDrawState. The underline is always removed.
        return setSpansToAllTarget(source, target, new Supplier[]{() -> new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (linkColor != null) {
                    ds.setColor(linkColor);
                }
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                // VdsAgent receives the click first. The caller's listener runs only if it was
                // given.
                VdsAgent.onClick(this, v);
                //will do this to jump to another page or else
                if (onClickLogic != null) onClickLogic.onClick(v);
            }
        }});
    }

    /**
     * 用于对部分文字设置点击事件
     * 给找到的第一个的目标字符串设置点击事件，可以设置特定字符串颜色<br>
     * 用于对部分文字设置点击事件。<br>
     * Return a {@link CharSequence} whose found target has a {@link ClickableSpan}.<br>
     * It maybe convenient to set font's fore ground color<br>
     *
     * @param source       the whole source
     * @param target       target will has {@code onClick}
     * @param linkColor    if null means ignoring configuring font's color
     * @param onClickLogic will do when target been click
     */
    public static CharSequence setFirstClickable(CharSequence source, CharSequence target, Integer linkColor, View.OnClickListener onClickLogic) {
        // Only the first match is styled, so one ClickableSpan instance is enough.
        return setSpansToFirstTarget(source, target, new Object[]{new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                if (linkColor != null) {
                    ds.setColor(linkColor);
                }
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //will do this to jump to another page or else
                if (onClickLogic != null) onClickLogic.onClick(v);
            }
        }});
    }

    /**
     * TODO: 可能有问题
     *
     * @param source   长文本
     * @param paint    字体画笔
     * @param width    指定宽度
     * @param maxLine  行最大
     * @param endMark  最后一行最后的标识符
     * @return 构造的处理过的字符串。
     */
    public static CharSequence subCharSequenceMaxLine(CharSequence source, TextPaint paint, int width,
                                               int maxLine, String endMark) {
        // A null endMark falls back to "...".
        if (endMark == null) {
            endMark = "...";
        }

        SpannableStringBuilder themeColorEndText = new SpannableStringBuilder();

        // StaticLayout.Builder needs API 23. Older devices use a fixed 50-character cut that
        // ignores paint, width and maxLine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout staticLayout = StaticLayout.Builder.obtain(source, 0, source.length(), paint, width).build();
            // Text is cut only when it lays out to more than maxLine lines. maxLine must be at
            // least 1, because line maxLine - 1 is read below.
            if (staticLayout.getLineCount() > maxLine) {
                float endMarkWidth = paint.measureText(endMark);
                int indexLineStart = staticLayout.getLineStart(maxLine - 1);
                int indexLineEnd = staticLayout.getLineEnd(maxLine - 1);
                CharSequence lastLine = source.subSequence(indexLineStart, indexLineEnd);
                int lastLineLen = lastLine.length();

                int delIndex = 0;
                // 当endMark的宽是大于一行多少个字符串长的，会根据这个缩小长度，指导合适为止
                for (int i = lastLineLen - 1; i >= 0; i--) {
                    if (paint.measureText(lastLine.subSequence(i, lastLineLen).toString()) >= endMarkWidth) {
                        delIndex = i;
                        break;
                    }
                }

                // The result is the first maxLine - 1 lines, the trimmed last line and endMark.
                // Lines after maxLine are dropped.
                themeColorEndText.append(source.subSequence(0, indexLineStart))
                        .append(lastLine.subSequence(0, delIndex))
                        .append(endMark);

            } else {
                themeColorEndText.append(source);
            }
        } else {
            // Longer sources become their first 50 characters plus endMark.
            if (source.length() > 50) {
                themeColorEndText.append(source.subSequence(0, 50)).append(endMark);
            } else {
                themeColorEndText.append(source);
            }
        }

        return themeColorEndText;
    }


}
