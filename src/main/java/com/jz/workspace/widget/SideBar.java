/*
 * Vertical letter index drawn as 27 equal slots, A to Z and then #. During a touch, the finger's y
 * position maps to a slot. Whenever the slot changes, the listener receives that letter, the
 * optional TextView shows it, and the slot is redrawn highlighted. Lifting or cancelling the touch
 * clears the highlight and hides the TextView. The listener and TextView can be set in any order.
 */
package com.jz.workspace.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧的字母索引条：按住滑动时回调当前字母，并在 {@link #setTextView} 设置的文字上放大显示
 */
public class SideBar extends View {

    /**
     * Order matters: a letter's index is both its draw position and the value reported for touches
     * in that slot.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index of the highlighted slot, or -1 when no touch is active.
     */
    private int choose = -1;
    private final Paint paint = new Paint();

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT);
        // 12 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Each letter gets an equal share of the height; for example, a 540 px bar gives 20 px per
        // slot.
        float singleHeight = (float) height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3370FF") : Color.parseColor("#646A73"));
            // Centres each letter horizontally by subtracting half its measured width from the
            // midpoint.
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of each slot, so with 20 px slots A is drawn at y 20
            // and B at y 40.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps y to a slot; for example, y 100 on a 540 px bar gives 100 / 540 × 27 = 5, the
        // letter F. Positions below the bar give 27 or more and are ignored further down.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (textDialog != null) {
                textDialog.setVisibility(View.INVISIBLE);
            }
            // Handled before the index check, so lifting the finger always ends the selection,
            // even outside the bar.
            return true;
        }
        // Comparing with choose fires the callback once per slot change rather than on every move
        // event.
        if (index != choose && index >= 0 && index < LETTERS.length) {
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
            choose = index;
            invalidate();
        }
        // Returning true for every event, including the down, keeps the rest of the gesture coming
        // to this view.
        return true;
    }
}
