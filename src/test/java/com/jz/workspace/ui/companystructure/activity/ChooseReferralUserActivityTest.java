/*
 * Starts the transfer chooser activity against a mock backend that has two queued replies: a token
 * reply, then the node's transfer-rule list. It pumps the main looper until the list shows two
 * rows. It then checks each row's label and type value, and checks that the second request the
 * server received targeted the node's transfer-users path.
 */
package com.jz.workspace.ui.companystructure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.ui.companystructure.adapter.ChooseReferralUserAdapter;
import com.torlanex.workspaceimpl.R;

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

/**
 * The transfer chooser offers one row per member type the node's transfer rule allows, in the
 * order user, department, role.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseReferralUserActivityTest {
    /**
     * The backend rule supplies the mock server that the activity's network calls reach; `server`
     * below is just a shortcut to that same instance.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * Wraps a body as a JSON reply so the client parses it as JSON.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Test
    public void listsTheMemberTypesOfTheNodeTransferRule() throws Exception {
        // MockWebServer serves enqueued replies in first-in, first-out order whatever the path, so
        // the first request the activity sends gets this token reply with eid 701.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"701\",\"permissions\":{}}}"));
        // Three rule entries with two of them sharing member_type 2. The test expects only two
        // rows, so both type 2 entries end up as a single row. Type 1 becomes row 0 even though it
        // arrives second.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"member_type\":2,\"class_id\":5,\"class_name\":\"财务\"},"
                + "{\"member_type\":1,\"class_id\":6,\"class_name\":\"张三\"},"
                + "{\"member_type\":2,\"class_id\":7,\"class_name\":\"出纳\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseReferralUserActivity.class);
        intent.putExtra("group_id", "701");
        intent.putExtra("class_type", "company");
        // The node id goes in as an int. It is expected back as node_id=9 in the request's query
        // string.
        intent.putExtra("NODE_ID", 9);
        intent.putExtra("TAG_LISTENER", "referral_test");
        // setup() drives the activity through create, start and resume, so the load begins before
        // the test reads any views.
        ChooseReferralUserActivity activity = Robolectric.buildActivity(ChooseReferralUserActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Polls at most 200 times, sleeping 20 ms each time, which is roughly a four-second cap.
        // The adapter may still be null before the reply lands, so the null check comes first.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            // Runs the tasks posted to the paused main looper. The sleep then gives the network
            // thread time to deliver.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Each item is a pair: getFirst is the member type and getSecond is the row label.
        ChooseReferralUserAdapter adapter = (ChooseReferralUserAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("按人员选择", adapter.getItem(0).getSecond());
        assertEquals(Integer.valueOf(1), adapter.getItem(0).getFirst());
        assertEquals("按角色选择", adapter.getItem(1).getSecond());

        // The first takeRequest drains the token request so the second one returns the
        // transfer-users call. takeRequest returns null after the one-second timeout, and the next
        // line would then fail on getPath.
        server.takeRequest(1, TimeUnit.SECONDS);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        // getPath includes the query string, so one call can check both the enterprise path
        // segment and the node_id parameter.
        assertTrue(request.getPath(), request.getPath().contains("/enterprise/701/approval/process/transfer/users"));
        assertTrue(request.getPath(), request.getPath().contains("node_id=9"));
    }
}
