/*
 * Checks that the project status screen lists the company's statuses by their sort value, whatever
 * order the server sends them in. Two replies are queued, a token reply and then the list. The
 * activity is built for group 709 and class type "company", and the main looper is polled until
 * the fragment's adapter holds three rows. The test then checks that the second request went to
 * the company's project status path.
 */
package com.jz.workspace.ui.unit.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.bean.req.ProjectStatus;
import com.jz.workspace.ui.unit.activity.ProjectStatusNewActivity;
import com.jz.workspace.ui.unit.adapter.UnitListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The project status screen lists the company's statuses in their sort order.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectStatusNewListFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Test
    public void listsTheStatusesInSortOrder() throws Exception {
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"709\",\"permissions\":{}}}"));
        // Sent in sort order 2, 1, 3, so the expected order 在建, 完工, 停工 comes only from sorting;
        // the sort 3 entry has status 2 and is still expected in the list.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"id\":2,\"sort\":2,\"name\":\"完工\",\"status\":1},"
                + "{\"id\":1,\"sort\":1,\"name\":\"在建\",\"status\":1},"
                + "{\"id\":3,\"sort\":3,\"name\":\"停工\",\"status\":2}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectStatusNewActivity.class);
        intent.putExtra("arg_group_id", "709");
        intent.putExtra("arg_class_type", "company");
        ProjectStatusNewActivity activity = Robolectric.buildActivity(ProjectStatusNewActivity.class, intent).setup().get();
        ProjectStatusNewListFragment fragment =
                (ProjectStatusNewListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        UnitListAdapter<?> adapter = (UnitListAdapter<?>) fragment.getMViewBinding().getRvUnits().getAdapter();
        // Waits up to 200 rounds of 20 ms for all three rows.
        for (int i = 0; i < 200 && adapter.getItemCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        List<?> items = adapter.getCurrentList();
        assertEquals(3, items.size());
        assertEquals("在建", ((ProjectStatus.ListResp) items.get(0)).getName());
        assertEquals("完工", ((ProjectStatus.ListResp) items.get(1)).getName());
        assertEquals("停工", ((ProjectStatus.ListResp) items.get(2)).getName());

        // The request answered by the token reply is discarded; only the second request's path is
        // checked.
        server.takeRequest(1, TimeUnit.SECONDS);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().contains("/enterprise/709/project-status"));
    }
}
