/*
 * Robolectric test that builds the input bottom sheet through its builder and checks the counter,
 * the length cap and the save path. It shows the sheet, checks the counter against the preset
 * text, types past the limit, then taps save and checks what reaches the result callback. The main
 * looper is idled after the sheet is shown and after the click, so that posted work runs before
 * the assertions.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torlanex.scaffold.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InputTitleMarkDoubleButtonBottomSheetDialogTest {

    @Test
    fun inputIsCappedCountedAndHandedToTheResultOnSave() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The MaterialComponents theme is set before the dialog is created, so that the views in
        // the sheet inflate under a Material theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val results = mutableListOf<String>()
        // The builder takes a factory lambda that creates the dialog, and then configures that
        // instance.
        val dialog = InputTitleMarkDoubleButtonBottomSheetDialog.Builder { InputTitleMarkDoubleButtonBottomSheetDialog(activity) }
            .setMaxLength(5)
            .setText("备注")
            .setBottomEndBtText("保存")
            .setInputResult { _, content ->
                results.add(content)
                true
            }
            .build()
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        // one pair of buttons: the title row shows no second 取消
        assertEquals(1, shown(dialog.window!!.decorView, "取消"))
        val counter = dialog.findViewById<TextView>(R.id.tv_content_max_length)!!
        // The counter reads current length over maximum: the preset text has 2 characters and the
        // limit is 5, which gives "2/5".
        assertEquals("2/5", counter.text.toString())
        val content = dialog.findViewById<EditText>(R.id.et_content)!!
        content.setText("一二三四五六七")
        // The 7-character input is cut to its first 5 characters, and the counter moves to the
        // cap.
        assertEquals("一二三四五", content.text.toString())
        assertEquals("5/5", counter.text.toString())

        val save = dialog.findViewById<TextView>(R.id.bt_bottom_end)!!
        assertEquals("保存", save.text.toString())
        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("一二三四五"), results)
        // The result consumed the click, so the sheet stays open for the caller to close.
        assertTrue(dialog.isShowing)
    }

    /**
     * Counts visible TextViews whose text matches exactly, recursing through every ViewGroup.
     * isShown is false if the view or any ancestor is not visible, so a button in a hidden row
     * adds 0.
     */
    private fun shown(view: android.view.View, text: String): Int = when {
        view is TextView && view.isShown && text == view.text.toString() -> 1
        view is android.view.ViewGroup -> (0 until view.childCount).sumOf { shown(view.getChildAt(it), text) }
        else -> 0
    }
}
