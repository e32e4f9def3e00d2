package com.torlanex.library.base.baiduasr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for the voice-input bar: the speech engine behind it is not part of this build. */
public class VoiceLayout extends LinearLayout {

    public VoiceLayout(Context context) {
        this(context, null);
    }

    public VoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
