/*
 * Watches each touch that reaches this cell before its children get it, and turns the touch into
 * drag callbacks. Movement is measured in screen coordinates from the last ACTION_DOWN, so the
 * offsets stay correct while the cell itself is being moved. A drag starts on the first move once
 * the cell is armed, not discarded and has a listener. From then on, moves and the release are
 * consumed here, and the parent is told not to intercept, so a scrolling container cannot take
 * over the gesture.
 */
package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A cell that can be dragged once a long press has armed it (setOpenStartDrag(true)). While
 * dragged it reports how far it moved from the press; on release it reports the end of the drag.
 * A tap without a drag is reported as a click.
 */
public class DragFullScrollView extends FrameLayout {

    private boolean openStartDrag;
    private boolean discard;
    private boolean dragging;
    private float downX;
    private float downY;
    private DragFinishListener listener;

    public DragFullScrollView(Context context) {
        super(context);
    }

    public DragFullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOpenStartDrag(boolean openStartDrag) {
        this.openStartDrag = openStartDrag;
    }

    /** A discarded cell takes no drag. */
    public void setDiscard(boolean discard) {
        this.discard = discard;
    }

    public void setListener(DragFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // These are computed before the switch. On ACTION_DOWN they still refer to the previous
        // press and go unused; on later events they are the offset from the current press.
        int deltaX = (int) (event.getRawX() - downX);
        int deltaY = (int) (event.getRawY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (openStartDrag && !discard && listener != null) {
                    if (!dragging) {
                        dragging = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        // scrollInit receives the first offset once per drag, before onScroll is
                        // called for the same event.
                        listener.scrollInit(deltaX, deltaY);
                    }
                    listener.onScroll(deltaX, deltaY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && listener != null) {
                    dragging = false;
                    // The flag is true when the drag ended with a finger lift and false when it
                    // was cancelled.
                    listener.onScrollFinish(deltaX, deltaY, event.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                // A click is reported only when no drag took place and the cell is not armed, so
                // an armed cell that was not moved reports nothing.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null && !openStartDrag) {
                    listener.onClick();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public interface DragFinishListener {
        void onScrollFinish(int deltaX, int deltaY, boolean b);

        void onScroll(int deltaX, int deltaY);

        void scrollInit(int deltaX, int deltaY);

        void onClick();
    }
}
