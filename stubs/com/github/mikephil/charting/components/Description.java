// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, not served here): the
// chart's description text, which the app switches off; the stand-in chart draws none.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
