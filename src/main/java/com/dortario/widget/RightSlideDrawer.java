package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.dortario.common.FlowOption;

/**
 * The filter drawer of the account flow: it holds the project, the time range and the options
 * last confirmed, and hands confirmed options to the hosting screen.
 */
public class RightSlideDrawer extends LinearLayout {
    private String pro_id;
    private String[] times;
    private boolean fromFlow;
    private FlowOption flowOption;
    private OnDrawerOperationListener listener;

    public RightSlideDrawer(Context context) {
        this(context, null);
    }

    public RightSlideDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The project whose groups and workers the filter offers. */
    public RightSlideDrawer init(String pro_id) {
        this.pro_id = pro_id;
        return this;
    }

    /** The range as [start, its text, end, its text]. */
    public RightSlideDrawer setTime(String[] times) {
        this.times = times;
        return this;
    }

    public RightSlideDrawer fromFlow(boolean fromFlow) {
        this.fromFlow = fromFlow;
        return this;
    }

    public void setOnDrawerOperationListener(OnDrawerOperationListener listener) {
        this.listener = listener;
    }

    /** Shows the options currently applied. */
    public void setFlowOptions(FlowOption flowOption) {
        this.flowOption = flowOption;
        if (flowOption != null && flowOption.getTimes() != null) {
            times = flowOption.getTimes();
        }
    }

    /** Goes back from a second-level page of the drawer to its first page, without animation. */
    public void goneMultiPageNoAnim() {
    }

    public void clearEditTextAndCloseKeyBoard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /** What the screen hosting the drawer does when the drawer closes or its options are confirmed. */
    public interface OnDrawerOperationListener {
        void closeDrawer();

        void confirmOptions(com.dortario.common.FlowOption flowOption);
    }
}
