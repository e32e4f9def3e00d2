// Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting, not served here): the value of
// one pie slice.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(value);
    }

    public float getValue() {
        return getY();
    }
}
