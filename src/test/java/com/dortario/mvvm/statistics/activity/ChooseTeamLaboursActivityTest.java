/*
 * Robolectric test for ChooseTeamLaboursActivity. It starts the screen through its startAction
 * with a group id, a class type and a preticked team id. It waits for the team list, taps one more
 * team and confirms. It then checks the comma-joined team ids and names returned under
 * RESULT_CODE.
 */
package com.dortario.mvvm.statistics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.util.FastClickUtil;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseTeamLaboursActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void returnsTheEarlierAndTheTappedTeams() throws Exception {
        // Three teams: 11, 12 and 13.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":[{\"group_id\":\"11\",\"group_name\":\"木工班\"},"
                + "{\"group_id\":\"12\",\"group_name\":\"钢筋班\"},{\"group_id\":\"13\",\"group_name\":\"水电班\"}]}"));
        // as the export screen opens it: its group id and class type
        android.app.Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // lastIds "11" preticks the first team.
        ChooseTeamLaboursActivity.startAction(host, "88", "team", "11", "选择人员范围");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ChooseTeamLaboursActivity activity = Robolectric.buildActivity(ChooseTeamLaboursActivity.class, intent).setup().get();
        View confirm = activity.findViewById(R.id.tv_confirm);
        // Confirm becomes enabled once the list has loaded; this waits up to about 4 s.
        for (int i = 0; i < 200 && !confirm.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        assertEquals(3, recyclerView.getAdapter().getItemCount());
        // No timeout is given, which relies on the list request already having been made.
        okhttp3.mockwebserver.RecordedRequest request = server.takeRequest();
        // Path and body are joined, so the parameters are found whether they were sent in the
        // query or in a form body.
        String sent = request.getPath() + request.getBody().readUtf8();
        assertTrue(sent, sent.contains("group_id=88") && sent.contains("class_type=team"));

        // Row 1 is team 12, which is added after the preticked 11.
        recyclerView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FastClickUtil.isSafeFastDoubleClick("");
        confirm.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(ChooseTeamLaboursActivity.RESULT_CODE, shadow.getResultCode());
        assertEquals("11,12", shadow.getResultIntent().getStringExtra("BEAN"));
        assertEquals("木工班,钢筋班", shadow.getResultIntent().getStringExtra("BEAN1"));
    }
}
