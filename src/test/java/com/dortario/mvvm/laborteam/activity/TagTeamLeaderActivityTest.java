/*
 * Drives the foreman-tagging screen against a mock backend. It loads the labor members and checks
 * that the member flagged group_user=1 sits apart in the foreman header while the other two fill
 * the list. It then taps the first list row, confirms the dialog, and checks the set-group-leader
 * form and the result code. Replies are handled off the main thread, so the test repeatedly idles
 * the main looper and sleeps until the screen reacts.
 */
package com.dortario.mvvm.laborteam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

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
public class TagTeamLeaderActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    /**
     * Queued responses are served in order, so the member-list reply must be queued before the
     * activity starts loading.
     */
    private final MockWebServer server = backend.server;

    @Test
    public void showsTheForemanApartAndMakesThePickedMemberForeman() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":["
                + "{\"uid\":\"1\",\"real_name\":\"孙八\",\"telephone\":\"13100000000\",\"group_user\":1},"
                + "{\"uid\":\"2\",\"real_name\":\"周九\",\"telephone\":\"13200000000\"},"
                + "{\"uid\":\"3\",\"real_name\":\"吴十\",\"telephone\":\"13300000000\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagTeamLeaderActivity.class);
        intent.putExtra("group_id", "88");
        intent.putExtra("class_type", "project");
        intent.putExtra("pro_id", "7");
        // The load form must carry this laborGroupId value (5) as group_id, not the group_id extra
        // 88, as the form assertion below checks.
        intent.putExtra("laborGroupId", "5");
        TagTeamLeaderActivity activity = Robolectric.buildActivity(TagTeamLeaderActivity.class, intent).setup().get();
        TextView foreman = activity.findViewById(R.id.tv_foreman_name);
        // Polls up to 200 times with 20 ms sleeps (about 4 s) until the foreman name is filled. It
        // idles the main looper each pass so the posted response callback runs.
        for (int i = 0; i < 200 && foreman.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // takeRequest waits up to 5 s; if nothing came it returns null and the next line fails
        // with a NullPointerException instead of an assertion message.
        RecordedRequest load = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(load.getPath(), load.getPath().startsWith("/jgbWorkday/get-labor-members-list"));
        String form = load.getBody().readUtf8();
        assertTrue(form, form.contains("pro_id=7") && form.contains("group_id=5") && form.contains("class_type=project"));
        assertEquals("孙八", foreman.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_foreman_info).getVisibility());
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // Three members come back but only two rows show, because the flagged member is shown in
        // the header instead.
        assertEquals(2, rv.getAdapter().getItemCount());

        // RecyclerView creates no child views until it is measured and laid out, so getChildAt(0)
        // would be null without these two calls.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        rv.getChildAt(0).performClick();
        // The reply to the tagging request is queued before confirming, so it is already waiting
        // when the request goes out.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.jz.common.R.id.tv_confirm).performClick();

        RecordedRequest tag = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgbWorkday/set-group-leader", tag.getPath());
        String body = tag.getBody().readUtf8();
        assertTrue(body, body.contains("uid=2") && body.contains("group_id=5") && body.contains("pro_id=7"));
        // Besides the ids, the tagging form must say classType=laborGroup and must not send an
        // is_active field.
        assertTrue(body, body.contains("classType=laborGroup") && !body.contains("is_active"));
        // The screen finishes only after the tagging reply is handled on the main thread, so the
        // test polls again before reading the result code.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(4, shadowOf(activity).getResultCode());
    }
}
