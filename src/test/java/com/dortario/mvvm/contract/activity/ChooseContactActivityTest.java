/*
 * Checks the contact picker for a cooperating unit. The test queues two contacts, opens the screen
 * with a group, a class type and unit id 12, then waits until both rows are bound. It checks that
 * the request asked for unit_id=12 and that the first row shows the name with its duty. Clicking
 * that row must finish the screen with RESULT_OK and return that contact.
 */
package com.dortario.mvvm.contract.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.contract.bean.ContactInfo;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ChooseContactActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void returnsThePickedContactOfTheUnit() throws Exception {
        // The first contact has a duty and the second has none, so the first row's label includes
        // the duty.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":["
                + "{\"linkman_name\":\"赵六\",\"linkman_telephone\":\"13600000000\",\"duty\":\"项目经理\"},"
                + "{\"linkman_name\":\"钱七\",\"linkman_telephone\":\"13500000000\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseContactActivity.class);
        intent.putExtra("group_id", "66");
        intent.putExtra("class_type", "company");
        // Passed as "id", but it reaches the server as the unit_id query parameter.
        intent.putExtra("id", "12");
        ChooseContactActivity activity = Robolectric.buildActivity(ChooseContactActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // Waits until an adapter is set and holds both contacts, for at most 200 rounds of idle
        // plus a 20 ms sleep.
        for (int i = 0; i < 200 && (rv.getAdapter() == null || rv.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb/cooperation-unit-linkman"));
        assertTrue(request.getPath(), request.getPath().contains("unit_id=12"));
        // Rows exist only after measure and layout; child 0 is then the first contact.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        View first = rv.getChildAt(0);
        // The row label joins the name and the duty, with the duty in full-width parentheses.
        assertEquals("赵六（项目经理）", ((TextView) first.findViewById(R.id.tv_member_name)).getText().toString());
        first.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picked contact comes back as a Serializable under the "data" key.
        ContactInfo picked = (ContactInfo) shadow.getResultIntent().getSerializableExtra("data");
        assertEquals("13600000000", picked.getLinkman_telephone());
    }
}
