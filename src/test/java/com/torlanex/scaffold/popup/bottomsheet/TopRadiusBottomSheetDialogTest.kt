/*
 * Robolectric test of the rounded-top bottom sheet's builder and its default click handling. The
 * first sheet has a title, a hidden close button and a renamed confirm button. With no listener,
 * its confirm button dismisses it. A second sheet gets a view-click listener, and the test checks
 * that the tapped view is passed to the listener instead of closing the sheet.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torlanex.scaffold.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopRadiusBottomSheetDialogTest {

    @Test
    fun builderSetsTitleHidesCloseAndRenamesConfirm() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        // The builder takes a factory lambda, so each build call works on the dialog that lambda
        // creates.
        val dialog = TopRadiusBottomSheetDialog.Builder { TopRadiusBottomSheetDialog(activity) }
            .setTitleText("选择班组")
            .setLeftText(isShow = false)
            .setRightText(rightText = "完成")
            .build()
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("选择班组", dialog.findViewById<TextView>(R.id.scaffold_dialog_title)!!.text.toString())
        // setLeftText(isShow = false) sets the close view to GONE, not INVISIBLE.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.scaffold_close_dialog)!!.visibility)
        val sure = dialog.findViewById<TextView>(R.id.scaffold_sure_dialog)!!
        assertEquals(View.VISIBLE, sure.visibility)
        assertEquals("完成", sure.text.toString())

        // with no listener the confirm closes the sheet; with one, the tapped view goes to it
        sure.performClick()
        // This sheet has no listener, so tapping confirm falls through to the default handling,
        // which dismisses it.
        assertEquals(false, dialog.isShowing)
        var tapped: View? = null
        // A second sheet is built because the first one is already dismissed.
        val listened = TopRadiusBottomSheetDialog.Builder { TopRadiusBottomSheetDialog(activity) }
            .setOnDialogViewClickListener { _, view -> tapped = view }
            .build()
        listened.show()
        listened.findViewById<View>(R.id.scaffold_close_dialog)!!.performClick()
        assertEquals(R.id.scaffold_close_dialog, tapped!!.id)
        // Once a listener is set, a tap on close no longer dismisses the sheet; closing it is left
        // to the listener.
        assertEquals(true, listened.isShowing)
    }
}
