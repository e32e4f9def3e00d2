/*
 * Tests the conversation-group settings screen against a dispatcher that answers the get and set
 * sort endpoints and returns 404 for anything else. openLoaded() starts the activity and waits
 * until the group list has items. One test flips the grouped switch, saves through the top bar's
 * right title, and checks the saved type and order and the OK result. The other checks that
 * backing out with an unsaved flip leaves a dialog up instead of finishing.
 */
package com.dortario.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ConvrSettingActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // A dispatcher is used rather than queued responses, so requests are answered by path
        // whatever order they arrive in.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.endsWith("/chat/get-msg-type-sort")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(
                            "{\"code\":0,\"msg\":\"\",\"result\":{\"type\":1,\"convrGroups\":[{\"mId\":1,\"groupName\":\"置顶\"},"
                                    + "{\"mId\":5,\"groupName\":\"项目\"},{\"mId\":3,\"groupName\":\"班组\"}]}}");
                }
                if (path.endsWith("/chat/set-msg-type-sort")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"msg\":\"\",\"result\":{}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    /**
     * Idles the main looper in 20 ms steps until done holds or 200 tries (about 4 s) pass. It
     * returns silently on timeout, so the caller's later assertions are what fail.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private ConvrSettingActivity openLoaded() throws Exception {
        ConvrSettingActivity activity = Robolectric.buildActivity(ConvrSettingActivity.class).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rv_group);
        // Loading is asynchronous; the list counts as ready once its adapter exists and has at
        // least one item.
        waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void showsTheGroupsAndSavesTheSwitchWithTheOrder() throws Exception {
        ConvrSettingActivity activity = openLoaded();
        RecyclerView groups = activity.findViewById(R.id.rv_group);

        assertEquals("置顶", ((TextView) activity.findViewById(R.id.group_fixed).findViewById(R.id.tv_name)).getText().toString());
        // The first served group, 置顶, sits in the fixed row, leaving two of the three served
        // groups in the list.
        assertEquals(2, groups.getAdapter().getItemCount());
        // Starts selected, matching type 1 in the served response; one click should make the save
        // send type=0.
        assertTrue(activity.findViewById(R.id.iv_grouped_switch).isSelected());

        activity.findViewById(R.id.rl_grouped_switch).performClick();
        activity.findViewById(R.id.top_bar).findViewById(R.id.right_title).performClick();
        waitUntil(activity::isFinishing);

        RecordedRequest save;
        // Requests other than the save, such as the initial load, are skipped. Each poll waits up
        // to a second; if none arrives, takeRequest returns null and the loop fails.
        do {
            save = server.takeRequest(1, TimeUnit.SECONDS);
        } while (!save.getRequestUrl().encodedPath().endsWith("/chat/set-msg-type-sort"));
        String body = save.getBody().readUtf8();
        // sort=1%2C5%2C3 is "1,5,3" form-encoded: the served ids in their served order, fixed
        // group first.
        assertTrue(body, body.contains("type=0") && body.contains("sort=1%2C5%2C3"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void backWithAnUnsavedChangeAsksFirst() throws Exception {
        ConvrSettingActivity activity = openLoaded();

        activity.findViewById(R.id.rl_grouped_switch).performClick();
        activity.onBackPressed();

        // Back does not finish while the flip is unsaved; the latest dialog is the prompt that
        // appears instead.
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
