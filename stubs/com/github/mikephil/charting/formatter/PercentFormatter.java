// Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting, not served here): the
// value format a PieData names; the stand-in chart writes no values.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
