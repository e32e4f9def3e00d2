package com.dortario.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The "follow us on WeChat" block of a detail page. */
public class WeChatViewLayoutView extends LinearLayout {

    private int type;

    public WeChatViewLayoutView(Context context) {
        super(context);
    }

    public WeChatViewLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Which page the block is on. */
    public void initWeChatContent(int type) {
        this.type = type;
    }
}
