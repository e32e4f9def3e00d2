/*
 * Constructing PhoneAutoLoginUtils is the whole action. Under Robolectric, the test expects it to
 * fail at once with the toast pointing to verification-code login, and to call neither its success
 * callback nor its back callback.
 */
package com.jz.user.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PhoneAutoLoginUtilsTest {

    @Test
    public void withoutOneKeyLoginItPointsToTheVerificationCodeLogin() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicBoolean succeeded = new AtomicBoolean();
        AtomicBoolean backed = new AtomicBoolean();

        // The success callback takes a token and the back callback takes nothing. Both return Unit
        // because they are Kotlin function types called from Java. Each one only sets its flag, so
        // a call would show up in the assertions below.
        new PhoneAutoLoginUtils(activity, token -> {
            succeeded.set(true);
            return Unit.INSTANCE;
        }, () -> {
            backed.set(true);
            // The fourth constructor argument is passed as null.
            return Unit.INSTANCE;
        }, null);

        assertEquals("免密登录失败，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        assertFalse(succeeded.get());
        assertFalse(backed.get());
    }
}
