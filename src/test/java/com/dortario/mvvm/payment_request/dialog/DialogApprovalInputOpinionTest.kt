/*
 * Shows an approval-opinion dialog fragment on a bare activity under Robolectric, recreates the
 * activity, and checks that no fragment tagged "opinion" remains afterwards.
 */
package com.dortario.mvvm.payment_request.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogApprovalInputOpinionTest {

    @Test
    fun recreatedWithItsScreen_theDialogClosesItself() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        DialogApprovalInputOpinion("审批意见", null, status = 1, signType = 0, clickToSignature = null, clickConfirmListener = { _, _ -> })
                .show(controller.get().supportFragmentManager, "opinion")
        // Runs the pending show transaction so the dialog is attached before the recreate.
        shadowOf(Looper.getMainLooper()).idle()

        val activity = controller.recreate().get()
        // Lets the recreated activity finish restoring its fragments before the lookup.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("opinion"))
    }
}
