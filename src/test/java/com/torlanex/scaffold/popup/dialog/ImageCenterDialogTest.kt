/*
 * Robolectric test that opens the centered image dialog with a file path and taps its image. It
 * checks that the assigned click listener receives the image view and that the dialog is dismissed
 * afterwards. Only the click path is checked, not whether the image loads.
 */
package com.torlanex.scaffold.popup.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torlanex.scaffold.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageCenterDialogTest {

    @Test
    fun tappingTheImageRunsItsListenerAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val clicked = mutableListOf<View>()
        val dialog = ImageCenterDialog(activity, "/sdcard/none/activity.png")
        // The listener is assigned before show, which is the order this test relies on.
        dialog.imageClickListener = View.OnClickListener { clicked.add(it) }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        val image = dialog.findViewById<View>(R.id.image)!!
        image.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The listener got the image view itself, once, and the tap also closed the dialog.
        assertEquals(listOf(image), clicked)
        assertFalse(dialog.isShowing)
    }
}
