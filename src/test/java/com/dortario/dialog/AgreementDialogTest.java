/*
 * Checks, under Robolectric, that tapping the right radio button of the agreement dialog calls the
 * right-button callback exactly once and then closes the dialog.
 */
package com.dortario.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dortario.dialog.common.DialogLeftRightBtnConfirm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {

    @Test
    public void agreeingReportsConsentAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array works as a counter the anonymous listener can change, because
        // captured locals must be effectively final.
        int[] agreed = new int[1];
        AgreementDialog dialog = new AgreementDialog(activity, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickLeftBtnCallBack() {
            }

            @Override
            public void clickRightBtnCallBack() {
                agreed[0]++;
            }
        });
        dialog.show();
        dialog.findViewById(com.torlanex.jgj.corporate.R.id.radiobtn_right).performClick();
        // Draining the main looper lets any work posted by the click run before the count and the
        // dialog's visibility are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, agreed[0]);
        assertFalse(dialog.isShowing());
    }
}
