/*
 * Robolectric test of the flow layout's line limit and its ellipsis child. Four 40-wide tags and
 * one 30-wide ellipsis view are laid out at a width of 100, first with depth 1 and then with depth
 * -1. The test checks the measured height and the child positions and widths in each case.
 */
package com.torlanex.scaffold.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaffoldFlowLayoutTest {

    /**
     * Creates a child with a fixed width and a height of 10, so that each line of tags is 10 tall.
     */
    private static View fixed(int width) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ScaffoldFlowLayout.LayoutParams(width, 10));
        return view;
    }

    /**
     * The width is exactly 100 and the height is unspecified, so the measured height reflects the
     * lines used.
     */
    private static void layout(ScaffoldFlowLayout layout) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());
    }

    /** With depth 1 the tags past the first line are hidden and the ellipsis view ends that line. */
    @Test
    public void depthLimitsLinesAndTheEllipsisChildEndsTheLastOne() {
        ScaffoldFlowLayout layout = new ScaffoldFlowLayout(RuntimeEnvironment.getApplication());
        View[] tags = {fixed(40), fixed(40), fixed(40), fixed(40)};
        for (View tag : tags) layout.addView(tag);
        View more = fixed(30);
        ((ScaffoldFlowLayout.LayoutParams) more.getLayoutParams()).setEllipsis(true);
        layout.addView(more);

        layout.setDepth(1);
        // With depth 1, the first tag takes 0–40. Adding the second tag and the ellipsis would
        // reach 40+40+30=110, which is more than 100, so the ellipsis takes 40–70. tags[1] ends up
        // with zero width, and the height is 10.
        layout(layout);
        assertEquals(10, layout.getMeasuredHeight());
        assertEquals(0, tags[0].getLeft());
        assertEquals(40, more.getLeft());
        assertEquals(0, tags[1].getWidth());

        layout.setDepth(-1);
        // With no depth limit, two 40-wide tags fit in each line of 100, so four tags need 2
        // lines, which gives a height of 20. The ellipsis view is not needed and gets zero width.
        layout(layout);
        assertEquals(20, layout.getMeasuredHeight());
        assertEquals(40, tags[1].getLeft());
        assertTrue(more.getWidth() == 0);
    }
}
