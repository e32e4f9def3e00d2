/*
 * Robolectric test of the single-button message dialog: the builder's message and button text
 * appear in the shown dialog, and tapping the button dismisses it.
 */
package com.torlanex.scaffold.popup.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torlanex.scaffold.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleContainedButtonJustMessageDialogTest {

    @Test
    fun showsTheMessageAndTheButtonClosesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        // The builder takes the activity directly, not a factory lambda as the bottom-sheet
        // builders do.
        val dialog = SingleContainedButtonJustMessageDialog.Builder(activity)
            .setMessage("该项目已结束")
            .setButtonText("知道了")
            .build()
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isShowing)
        assertEquals("该项目已结束", dialog.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        val button = dialog.findViewById<TextView>(R.id.bt_action)!!
        assertEquals("知道了", button.text.toString())

        button.performClick()
        // Idling the looper lets any posted dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
