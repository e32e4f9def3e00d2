/*
 * Builds a CommentDialog with a title, content and both button texts on a plain Robolectric
 * activity and shows it. It then clicks the right button and checks that the listener received
 * this same dialog instance and that the dialog is no longer showing.
 */
package com.torlanex.library.base.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torlanex.library.base.listener.MultipleButtonClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentDialogTest {

    @Test
    public void theRightButtonHandsTheDialogToTheListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommentDialog dialog = new CommentDialog.Builder(activity)
                .setTitleText("温馨提示")
                .setContentText("确定删除吗")
                .setLeftText("取消")
                .setRightText("确定")
                .build();
        // A one-slot array lets the anonymous listener record its argument, since captured locals
        // must be effectively final.
        CommentDialog[] clicked = new CommentDialog[1];
        dialog.setOnMultipleButtonClickListener(new MultipleButtonClickListener() {
            @Override
            public void onLeftButtonClick(CommentDialog d) {
            }

            @Override
            public void onRightButtonClick(CommentDialog d) {
                clicked[0] = d;
            }
        });
        dialog.show();
        dialog.getRightButton().performClick();
        // Idling runs anything the click posted to the main looper before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(dialog, clicked[0]);
        assertFalse(dialog.isShowing());
    }
}
