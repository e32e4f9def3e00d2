/*
 * Drops taps that come less than interval milliseconds after the last accepted tap, and passes the
 * rest to onSingleClick.
 */
package com.dortario.mvvm.company;

import android.os.SystemClock;
import android.view.View;

/**
 * 防连点的点击：距上次执行不足 interval 毫秒的点击被忽略，其余的交给 onSingleClick，并带上这次执行的时间。
 */
public abstract class ExtClearClickBaseClickListener implements View.OnClickListener {
    private final long interval;
    private long mLastClickTime;

    public ExtClearClickBaseClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Zero means no tap has been accepted yet. With an interval of 500, taps at 1000 and 1300
        // give one call, and a tap at 1500 gives a second.
        if (mLastClickTime == 0 || now - mLastClickTime >= interval) {
            mLastClickTime = now;
            onSingleClick(v, mLastClickTime);
        }
    }

    public abstract void onSingleClick(View v, long mLastClickTime);
}
