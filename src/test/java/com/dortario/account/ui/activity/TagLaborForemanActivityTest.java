/*
 * Opens the foreman picker for group 7 of project 5 and checks how the member list reply is split.
 * The member marked group_user 1 is shown in the foreman panel and left out of the list. Tapping
 * the remaining member and confirming the dialog sends set-group-leader and finishes the screen
 * with result code 4.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class TagLaborForemanActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void showsTheForemanApartAndMovesTheRoleToTheTappedMember() throws Exception {
        // Only the first member has group_user 1, so the list below holds a single row.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"uid\":\"1\",\"real_name\":\"班长\",\"telephone\":\"13800000001\",\"group_user\":1},"
                + "{\"uid\":\"2\",\"real_name\":\"张三\",\"telephone\":\"13800000002\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagLaborForemanActivity.class);
        intent.putExtra("pro_id", "5");
        intent.putExtra("laborGroupId", "7");
        TagLaborForemanActivity activity = Robolectric.buildActivity(TagLaborForemanActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // Waits for the adapter to be set, or gives up after 200 rounds of idling and 20 ms
        // sleeps.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Consumes the list request so that the next takeRequest returns the set-leader one.
        server.takeRequest();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_foreman_info).getVisibility());
        assertEquals("班长", ((TextView) activity.findViewById(R.id.txt_foreman_name)).getText().toString());
        assertEquals(1, list.getAdapter().getCount());

        // Queued before the tap so that the set-leader request gets an empty success reply.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        list.performItemClick(null, 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.jz.common.R.id.tv_confirm).performClick();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest();
        assertEquals("/jgbWorkday/set-group-leader", request.getPath());
        String body = request.getBody().readUtf8();
        // group_id comes from the laborGroupId extra, uid is the tapped member's, and the body
        // must carry no is_active field.
        assertTrue(body, body.contains("uid=2") && body.contains("group_id=7") && !body.contains("is_active"));
        assertEquals(4, shadowOf(activity).getResultCode());
    }
}
