/*
 * Robolectric test of the showTipsBubble extension on View. It shows one bubble with only the tips
 * text, and then one with a null title. The test reads each popup from the application's shadow.
 * With no title argument, the bubble shows a default title and a divider line; with a null title,
 * both are GONE.
 */
package com.torlanex.scaffold.popup.popuowindow

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.torlanex.scaffold.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BubblePopupWindowTest {

    /**
     * Each call starts a new activity and places a 100x60 TextView in a FrameLayout. The looper is
     * idled so the anchor is attached to a window before a popup is shown from it.
     */
    private fun anchor(): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val anchor = TextView(activity).apply { text = "?" }
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 100, 60) })
        shadowOf(Looper.getMainLooper()).idle()
        return anchor
    }

    /**
     * Robolectric keeps the most recently shown PopupWindow on the application shadow.
     */
    private fun latestBubble() =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun aTitledBubbleShowsTitleAndLineAnEmptyTitleHidesBoth() {
        // Only tips is given, so the title takes its default value of "注意".
        anchor().showTipsBubble(tips = "超出考勤范围不能打卡")
        shadowOf(Looper.getMainLooper()).idle()
        val titled = latestBubble().contentView
        assertTrue(latestBubble().isShowing)
        assertEquals("注意", titled.findViewById<TextView>(R.id.tv_tips_title)!!.text.toString())
        assertEquals(View.VISIBLE, titled.findViewById<View>(R.id.tv_tips_title)!!.visibility)
        assertEquals(View.VISIBLE, titled.findViewById<View>(R.id.line)!!.visibility)
        assertEquals("超出考勤范围不能打卡", titled.findViewById<TextView>(R.id.tv_notice)!!.text.toString())

        // A null title hides both the title view and the divider line.
        anchor().showTipsBubble(null, "仅管理员可见")
        shadowOf(Looper.getMainLooper()).idle()
        // latestBubble now returns the second popup, not the first.
        val untitled = latestBubble().contentView
        assertEquals(View.GONE, untitled.findViewById<View>(R.id.tv_tips_title)!!.visibility)
        assertEquals(View.GONE, untitled.findViewById<View>(R.id.line)!!.visibility)
        assertEquals("仅管理员可见", untitled.findViewById<TextView>(R.id.tv_notice)!!.text.toString())
    }
}
