// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting, not served here): the chart's
// legend, which the app switches off; the stand-in chart draws none.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
