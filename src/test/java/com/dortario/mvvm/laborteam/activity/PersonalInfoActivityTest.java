/*
 * Tests PersonalInfoActivity, which loads a member by uid from a mock server using a state/values
 * envelope. It waits until the name field is filled, then checks the load request and the shown
 * fields. The bottom layout is shown for an unverified member and hidden for a verified one.
 */
package com.dortario.mvvm.laborteam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private PersonalInfoActivity open(String member) throws Exception {
        // One response is queued per activity, with the member JSON placed under values.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":" + member + "}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class);
        intent.putExtra("group_id", "66");
        intent.putExtra("class_type", "project");
        intent.putExtra("pro_id", "7");
        // The uid and pro_id extras are expected back in the request body.
        intent.putExtra("uid", "501");
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        // Loading completes off the test thread, so this polls up to 200 times at 20 ms until the
        // name field has text.
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void showsTheMemberLoadedByUid() throws Exception {
        PersonalInfoActivity activity = open("{\"uid\":\"501\",\"real_name\":\"李四\",\"telephone\":\"13900000000\","
                + "\"idCardNum\":\"510000199001011234\",\"bankName\":\"农业银行\",\"is_verify\":0}");

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // Only the prefix is checked, so a query string after the path would still match.
        assertTrue(request.getPath(), request.getPath().startsWith("/jgbWorkday/get-labor-members-info"));
        // The body is read raw; the checked parameters are plain ASCII, so no decoding is needed.
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("uid=501") && body.contains("pro_id=7"));
        assertEquals("李四", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("510000199001011234", ((TextView) activity.findViewById(R.id.tv_idnumber)).getText().toString());
        assertEquals("农业银行", ((TextView) activity.findViewById(R.id.tv_bank_name)).getText().toString());
        // With is_verify 0 the bottom layout stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void aVerifiedMemberCannotBeEdited() throws Exception {
        // The same member with is_verify 1: the bottom layout is hidden.
        PersonalInfoActivity activity = open("{\"uid\":\"501\",\"real_name\":\"李四\",\"telephone\":\"13900000000\",\"is_verify\":1}");

        assertEquals(View.GONE, activity.findViewById(R.id.bottom_layout).getVisibility());
    }
}
