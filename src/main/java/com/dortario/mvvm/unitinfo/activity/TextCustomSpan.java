/*
 * Span that sets text size in dp and typeface style both when text is measured and when it is
 * drawn, so line layout matches what is painted; the colour is applied only when drawing.
 */
package com.dortario.mvvm.unitinfo.activity;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Colours the text and sets its size (in dp) and typeface style (Typeface.NORMAL, BOLD...).
 */
public class TextCustomSpan extends MetricAffectingSpan {
    private final int color;
    private final int textSize;
    private final int style;

    public TextCustomSpan(int color, int textSize, int style) {
        this.color = color;
        this.textSize = textSize;
        this.style = style;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Size and style must match measurement, or glyphs would overflow the width measured for
        // them.
        apply(textPaint);
        textPaint.setColor(color);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        apply(textPaint);
    }

    private void apply(TextPaint textPaint) {
        // dp times the paint's density, for example 14 at density 3 gives 42 px.
        textPaint.setTextSize(textSize * textPaint.density);
        // Derives from the current typeface, so the font family is kept and only the style
        // changes.
        textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), style));
    }
}
