/*
 * Covers the sign-in detail screen. One test queues a detail response for sign 9 in group 55. It
 * checks the POST body and the rendered type, address and remark. The other two open the screen
 * without a group, with and without the track flag, and expect it to finish at once.
 */
package com.jz.sign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.jz.sign.bean.LaborGroupInfo;
import com.torlanex.signimpl.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttendanceSigninNewDetailActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void showsTheSignInOfTheGroupItsCallerNames() throws Exception {
        // The reply has sign_type 1 and outwork 1. Together these render as "上班签到 (外勤)". The
        // address is split into sign_addr and sign_addr_detail.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(
                "{\"code\":0,\"msg\":\"success\",\"data\":{\"has_trace\":0,\"sign_info\":{\"sign_time\":1700000000,"
                        + "\"sign_addr\":\"成都市\",\"sign_addr_detail\":\"天府三街\",\"outwork\":1,\"sign_type\":1,\"remark\":\"路上堵车\"}}}"));
        LaborGroupInfo group = new LaborGroupInfo();
        group.setClass_type("team");
        group.setGroup_id("55");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceSigninNewDetailActivity.class);
        intent.putExtra("sign_in_id", 9);
        intent.putExtra("BEAN1", group);
        AttendanceSigninNewDetailActivity activity = Robolectric.buildActivity(AttendanceSigninNewDetailActivity.class, intent).setup().get();
        TextView type = activity.findViewById(R.id.tv_sign_type);
        // Waits for the type label to start with "上班", meaning the reply has been bound. The wait
        // is capped at 100 rounds of 20 ms.
        for (int i = 0; i < 100 && !type.getText().toString().startsWith("上班"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb-sign/sign-detail", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        // The body is JSON. sign_id is sent as the string "9" even though the extra was the int 9,
        // and group_id "55" comes from the group extra. The body is the failure message, so a
        // mismatch shows what was sent.
        assertTrue(body, body.contains("\"sign_id\":\"9\"") && body.contains("\"group_id\":\"55\""));
        assertEquals("上班签到 (外勤)", type.getText().toString());
        // The two address parts are joined with no separator.
        assertEquals("成都市天府三街", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("路上堵车", ((TextView) activity.findViewById(R.id.txt_remark)).getText().toString());
    }

    @Test
    public void withoutTheGroupItClosesWithoutARequest() {
        // sign_in_id alone is not enough. Without "BEAN1" the screen finishes and makes no
        // request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceSigninNewDetailActivity.class);
        intent.putExtra("sign_in_id", 9);
        AttendanceSigninNewDetailActivity activity = Robolectric.buildActivity(AttendanceSigninNewDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void withoutTheGroupTheTrackFlagClosesWithoutCrashing() {
        // Fine and coarse location are granted first, so that permission handling does not decide
        // the outcome. The test then checks that, with show_track_dialog set and no group, the
        // screen still just finishes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceSigninNewDetailActivity.class);
        intent.putExtra("sign_in_id", 9);
        intent.putExtra("show_track_dialog", true);
        AttendanceSigninNewDetailActivity activity = Robolectric.buildActivity(AttendanceSigninNewDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
