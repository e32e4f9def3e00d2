/*
 * Drives the approval screen against the rule's mock server. Each test either queues responses or
 * installs a dispatcher before building the activity. The screen is opened with a labour group
 * under "BEAN1", an application id and an entry source. The tests then wait on the main looper for
 * the network result and assert on the request that was recorded and on the views.
 */
package com.jz.sign.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
public class ApprovalSignNewActivityTest {
    /**
     * The rule supplies the MockWebServer that receives the screen's requests and records them, so
     * requests can be inspected with takeRequest and counted with getRequestCount.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void anApproverSeesThePendingApplicationWithItsButtons() throws Exception {
        // Only one response is queued, for the detail load: application 3 with audit_status 1 and
        // a remark. Any further request would find nothing queued.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(
                "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":3,\"uid\":\"77\",\"sign_type\":1,\"replenish_sign_time\":1700000000,"
                        + "\"remark\":\"忘记打卡\",\"audit_status\":1,\"user_info\":{\"real_name\":\"赵六\"}}}"));
        // The group goes in under "BEAN1". Without it the screen closes, as the last test shows.
        LaborGroupInfo group = new LaborGroupInfo();
        group.setClass_type("team");
        group.setGroup_id("55");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalSignNewActivity.class);
        intent.putExtra("BEAN1", group);
        intent.putExtra("id", 3);
        intent.putExtra("enterSource", 1);
        ApprovalSignNewActivity activity = Robolectric.buildActivity(ApprovalSignNewActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        // The response arrives off the main thread, so this loop repeatedly idles the main looper
        // and sleeps until the name shows. It gives up after 100 rounds of 20 ms, about two
        // seconds. The loop does not fail on timeout; the assertions below report it.
        for (int i = 0; i < 100 && !"赵六".contentEquals(name.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The first recorded request must be the detail GET, with the id query parameter carrying
        // the int extra 3 as the string "3".
        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb-sign/replenish-sign-info", request.getRequestUrl().encodedPath());
        assertEquals("3", request.getRequestUrl().queryParameter("id"));
        assertEquals("赵六", name.getText().toString());
        // With audit_status 1, the state label reads "审批中" and the approver's bottom bar is
        // visible.
        assertEquals("审批中", ((TextView) activity.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("忘记打卡", ((TextView) activity.findViewById(R.id.tv_reason)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.replenish_lin_bottom).getVisibility());
        // the approver's bar holds 拒绝 and 同意; the applicant's bar (撤销, 修改) stays hidden
        View agree = activity.findViewById(R.id.btn_right);
        // Checking the parent ties this btn_right to the approver's bar, rather than accepting any
        // view with that id elsewhere in the layout.
        assertEquals(R.id.replenish_lin_bottom, ((View) agree.getParent()).getId());
        assertEquals("同意", ((TextView) agree).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.notify_lin_bottom).getVisibility());
    }

    @Test
    public void aRefusedApprovalKeepsTheScreenOpen() throws Exception {
        // A dispatcher is used instead of a queue because the screen makes several requests. Paths
        // containing "replenish-sign-approve" get code 500. Every other path, including repeat
        // detail loads, gets the pending application.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getPath().contains("replenish-sign-approve")
                        ? "{\"code\":500,\"msg\":\"已被处理\",\"data\":null}"
                        : "{\"code\":0,\"msg\":\"success\",\"data\":{\"id\":3,\"uid\":\"77\",\"sign_type\":1,"
                                + "\"audit_status\":1,\"user_info\":{\"real_name\":\"赵六\"}}}";
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        LaborGroupInfo group = new LaborGroupInfo();
        group.setClass_type("team");
        group.setGroup_id("55");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalSignNewActivity.class)
                .putExtra("BEAN1", group).putExtra("id", 3).putExtra("enterSource", 1);
        ApprovalSignNewActivity activity = Robolectric.buildActivity(ApprovalSignNewActivity.class, intent).setup().get();

        // Calls the approval method directly with an empty string, rather than going through the
        // buttons, so that the refused reply is what the screen reacts to.
        activity.setReplenishSign("");
        // Three requests are expected: the first detail load, the refused approval and a second
        // detail load. The loop stops as soon as the count reaches three, or after 100 rounds.
        for (int i = 0; i < 100 && server.getRequestCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the refused approval is answered by reloading the application, not by closing the screen
        assertTrue(server.getRequestCount() >= 3);
        // The screen must still be open after the refusal.
        assertEquals(false, activity.isFinishing());
    }

    @Test
    public void withoutTheGroupItCloses() {
        // No extras are given, so "BEAN1" is absent. The screen must finish during setup, before
        // any request reaches the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalSignNewActivity.class);
        assertTrue(Robolectric.buildActivity(ApprovalSignNewActivity.class, intent).setup().get().isFinishing());
        assertEquals(0, server.getRequestCount());
    }
}
