// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting, not served here): a View that
// keeps its PieData and draws it plainly, clockwise from the top: one arc per slice in the data set's
// colours, a white hole in the middle (half the radius) and the centre text. A tap on a slice selects
// it (Highlight x = slice index) and a tap elsewhere selects nothing, each reported to the listener.
// Description, legend, entry labels, values, rotation and the transparent circle are not drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Selecting a slice by tap draws no highlight and shifts no slice out. A second tap on the same
 * slice selects it again, whereas MPAndroidChart's pie clears a repeated selection and reports
 * onNothingSelected.
 */
public class PieChart extends View {

    private static final float HOLE_RATIO = 0.5f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Legend legend = new Legend();

    private PieData data;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean highlightPerTapEnabled = true;
    private Description description = new Description();
    private OnChartValueSelectedListener selectedListener;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        holePaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(sp(12f));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextSize(float sizeSp) {
        // This stub reads the size as sp, while MPAndroidChart reads setCenterTextSize in dp.
        textPaint.setTextSize(sp(sizeSp));
        invalidate();
    }

    public void setCenterTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
        invalidate();
    }

    /**
     * This setter is ignored here, as are the transparent circle, rotation and entry-label setters
     * below. In MPAndroidChart each of them changes logging or drawing.
     */
    public void setLogEnabled(boolean enabled) {
    }

    public void setDescription(Description description) {
        // The description is kept but never drawn, unlike MPAndroidChart, which draws an enabled
        // description in a corner of the chart.
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectedListener = listener;
    }

    private float total(List<PieEntry> entries) {
        float sum = 0f;
        for (PieEntry entry : entries) {
            sum += Math.max(0f, entry.getValue());
        }
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (data != null && data.getDataSet() != null) {
            PieDataSet dataSet = data.getDataSet();
            List<PieEntry> entries = dataSet.getEntries();
            float sum = total(entries);
            if (sum > 0f) {
                // Slice space is cut from each sweep as degrees of arc here, whereas
                // MPAndroidChart spaces slices by a distance in pixels.
                float gap = entries.size() > 1 ? dataSet.getSliceSpace() : 0f;
                float start = -90f;
                for (int i = 0; i < entries.size(); i++) {
                    float sweep = Math.max(0f, entries.get(i).getValue()) / sum * 360f;
                    slicePaint.setColor(dataSet.getColor(i));
                    canvas.drawArc(oval, start + gap / 2f, Math.max(0f, sweep - gap), true, slicePaint);
                    start += sweep;
                }
            }
        }
        canvas.drawCircle(cx, cy, radius * HOLE_RATIO, holePaint);
        if (drawCenterText && centerText.length() > 0) {
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(centerText.toString(), cx, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTapEnabled || data == null || data.getDataSet() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        int index = sliceAt(event.getX(), event.getY());
        if (selectedListener != null) {
            if (index < 0) {
                selectedListener.onNothingSelected();
            } else {
                PieEntry entry = data.getDataSet().getEntries().get(index);
                selectedListener.onValueSelected(entry, new Highlight(index));
            }
        }
        performClick();
        return true;
    }

    /** The slice under this point, or -1 outside the ring of slices. */
    private int sliceAt(float x, float y) {
        PieDataSet dataSet = data.getDataSet();
        if (!dataSet.isHighlightEnabled()) {
            return -1;
        }
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        double distance = Math.hypot(x - cx, y - cy);
        if (distance > radius || distance < radius * HOLE_RATIO) {
            return -1;
        }
        List<PieEntry> entries = dataSet.getEntries();
        float sum = total(entries);
        if (sum <= 0f) {
            return -1;
        }
        double angle = Math.toDegrees(Math.atan2(y - cy, x - cx)) + 90d;
        if (angle < 0) {
            angle += 360d;
        }
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.max(0f, entries.get(i).getValue()) / sum * 360f;
            if (angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }
}
