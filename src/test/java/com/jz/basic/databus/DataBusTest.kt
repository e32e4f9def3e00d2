/*
 * Checks that a DataBus channel delivers a posted value to a forever observer and stops delivering
 * once that observer is removed.
 */
package com.jz.basic.databus

import android.os.Looper
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBusTest {

    /** A channel named without a type argument carries text, and an observer of Any receives it. */
    @Test
    fun untypedChannelDeliversTextToObserversOfASupertype() {
        val received = mutableListOf<Any>()
        val observer = Observer<Any> { received.add(it) }
        DataBus.instance().with("WORK_SPACE_PERMISSIONS_CHANGE_PID").observeForeverIn(observer)
        DataBus.instance().with("WORK_SPACE_PERMISSIONS_CHANGE_PID").postData("刷新")
        // Posting is delivered through the main looper, so idling it is needed before the value
        // reaches the observer.
        shadowOf(Looper.getMainLooper()).idle()
        DataBus.instance().with("WORK_SPACE_PERMISSIONS_CHANGE_PID").removeObserverIn(observer)
        DataBus.instance().with("WORK_SPACE_PERMISSIONS_CHANGE_PID").postData("again")
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first value arrives, since the second post comes after removeObserverIn.
        assertEquals(listOf<Any>("刷新"), received)
    }
}
