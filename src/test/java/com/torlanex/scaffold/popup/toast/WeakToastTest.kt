/*
 * Verifies that WeakToast colours success and failure toasts differently and leaves an ordinary
 * toast without a coloured view.
 */
package com.torlanex.scaffold.popup.toast

import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeakToastTest {

    private fun latestBackground(msg: String, type: Int?): Int? {
        WeakToast.instance().showShortToast(RuntimeEnvironment.getApplication(), msg, type)
        // The helper returns null when the latest toast has no view, which is what the test
        // expects for an ordinary type. Otherwise the view is the TextView built by
        // ScaffoldToastShower.
        val view = ShadowToast.getLatestToast().view ?: return null
        assertEquals(msg, (view as TextView).text.toString())
        return (view.background as ColorDrawable).color
    }

    @Test
    fun successAndFailureToastsAreColouredOrdinaryStaysPlain() {
        assertNull(latestBackground("普通", null))
        val success = latestBackground("保存成功", 1)
        val failure = latestBackground("保存失败", -2)
        assertNotEquals(null, success)
        assertNotEquals(null, failure)
        assertNotEquals(success, failure)
        // The failure toast was shown last, so the latest toast's text must be the failure
        // message.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
    }
}
