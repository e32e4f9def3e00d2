package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dortario.work.bean.FloatWindowConfigNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the promotional float window of a detail page: no float-window (ad) configuration
 * is served here, so no page has a float to show and the view stays hidden.
 */
public class FloatLayoutView extends FrameLayout {

    private CloseBtnListener closeBtnListener;

    public FloatLayoutView(Context context) {
        this(context, null);
    }

    public FloatLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** The floats configured for the page; none here. */
    public List<FloatWindowConfigNewBean> getFloatList(String page) {
        return new ArrayList<>();
    }

    public void setCloseBtnListener(CloseBtnListener closeBtnListener) {
        this.closeBtnListener = closeBtnListener;
    }

    public void initFloatWindow(FloatWindowConfigNewBean bean, int type) {
    }

    public interface CloseBtnListener {
        void close();
    }
}
