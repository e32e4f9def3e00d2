/*
 * Opens the blacklist entry detail screen against a mock server and checks what it shows, the
 * removal request sent from the reason dialog, and that a record already removed hides the remove
 * control. open queues the detail reply before building the screen, passes entry id 9, the removed
 * flag and scope 1 as extras, and polls until the name view fills in. setUp saves company group
 * 66, which the removal body carries as org_id, and tearDown resets it.
 */
package com.dortario.mvvm.blacklist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BlacklistDetailActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("66");
        info.setClass_type("company");
        GlobalVariable.saveProjectCompanyInfo(info);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.reset();
    }

    /**
     * Polls up to 200 times, 20 ms apart, about four seconds, until the name text is non-empty; it
     * returns either way, so a failed load shows up in the caller's asserts.
     */
    private BlacklistDetailActivity open(boolean isRemoveRecord) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"log_list\":[\"2026-01-02 加入黑名单：偷工减料\"],"
                + "\"user_info\":{\"real_name\":\"王五\",\"telephone\":\"13700000000\",\"gender\":1,\"age\":40,\"role_type\":2}}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlacklistDetailActivity.class);
        intent.putExtra("blacklist_id", 9);
        intent.putExtra("BOOLEAN", isRemoveRecord);
        intent.putExtra("int_parameter", 1);
        BlacklistDetailActivity activity = Robolectric.buildActivity(BlacklistDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void showsTheEntryAndRemovesItForTheGivenReason() throws Exception {
        BlacklistDetailActivity activity = open(false);
        RecordedRequest detail = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb/black-list-user-detail?id=9", detail.getPath());
        assertEquals("王五", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // role_type 2 in the reply is shown as its label text.
        assertEquals("班组长", ((TextView) activity.findViewById(R.id.tv_role_type)).getText().toString());
        // The one log_list entry becomes one row.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Reply for the removal request, queued before the dialog is confirmed.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{}}"));
        activity.findViewById(R.id.tv_remove).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("已整改");
        dialog.findViewById(R.id.tv_right).performClick();

        RecordedRequest remove = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb/black-list-remove-user", remove.getPath());
        // The body is form-encoded, so it is URL-decoded before checking the Chinese reason text.
        String body = java.net.URLDecoder.decode(remove.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("reason=已整改"));
        assertTrue(body, body.contains("org_id=66"));
        assertTrue(body, body.contains("id=9"));
        // Finishing follows the reply on the main looper, so it is polled the same way as in open.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRemovedRecordCannotBeRemovedAgain() throws Exception {
        BlacklistDetailActivity activity = open(true);

        // With the BOOLEAN extra true the whole remove container is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_remove).getVisibility());
    }
}
