/*
 * Checks that the picture save dialog writes to the gallery. It shows the dialog over a plain
 * activity with a 4x4 bitmap and clicks the first child of the dialog's content view. It then
 * checks two things: that Robolectric's content resolver shadow recorded an insert under the
 * external images URI, and that the latest toast is the success text.
 */
package com.jz.sign.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/**
 * The "保存图片" dialog of a long-pressed picture puts the shown picture into the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class SavaPicDialogTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery decodes the saved file
    public void savingTheShownPictureAddsItToTheGallery() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The bitmap's pixels are never checked, so a blank 4x4 ARGB bitmap is enough to give the
        // dialog something to save.
        SavaPicDialog dialog = new SavaPicDialog(activity, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        dialog.show();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();

        // The flag is ORed over every recorded insert, so the check passes if any one insert
        // targets the gallery, whatever other rows the save also wrote.
        boolean inGallery = false;
        for (ShadowContentResolver.InsertStatement insert : shadowOf(activity.getContentResolver()).getInsertStatements()) {
            inGallery |= MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(insert.getUri());
        }
        assertTrue(inGallery);
        assertTrue("保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
