/*
 * Exercises CommentDialog as built by its Builder, in two layouts. A two-button dialog with
 * click-dismiss off must report left and right taps, in order, to its multiple-button listener and
 * stay open. A single-button dialog must hide the row that holds the left button and close when
 * its single button is tapped.
 */
package com.dortario.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentDialogTest {

    /** The agreement prompt: the buttons report left/right and, with clickDismiss off, the dialog stays up. */
    @Test
    public void buttonsReportLeftAndRight_clickDismissOffKeepsItOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clicks are recorded as strings so the assertions can check both how many callbacks ran
        // and their order.
        List<String> clicks = new ArrayList<>();
        CommentDialog dialog = new CommentDialog.Builder(activity)
                .setSingleButton(false)
                .setClickDismiss(false)
                .setTitleText("温馨提示")
                .setLeftText("暂不")
                .setRightText("去同意")
                .build();
        dialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                clicks.add("left");
            }

            @Override
            public void onRightButtonClick(View view) {
                clicks.add("right");
            }
        });
        dialog.show();
        assertEquals("暂不", dialog.getLeftButton().getText().toString());
        dialog.getLeftButton().performClick();
        dialog.getRightButton().performClick();
        assertEquals(2, clicks.size());
        assertEquals("left", clicks.get(0));
        assertEquals("right", clicks.get(1));
        // With setClickDismiss(false), neither button tap may close the dialog, so it must still
        // be showing after both taps.
        assertTrue(dialog.isShowing());

        CommentDialog single = new CommentDialog.Builder(activity).setSingleButton(true).setTipsText("材料已选择是否出库？").build();
        single.show();
        // Visibility is read from the left button's parent, the container that the single-button
        // layout hides.
        assertEquals(View.GONE, ((View) single.getLeftButton().getParent()).getVisibility());
        single.getSingleButton().performClick();
        // This builder never calls setClickDismiss, yet tapping the single button must still close
        // the dialog.
        assertFalse(single.isShowing());
    }
}
