/*
 * Robolectric tests of the category management screen against a mock backend. Each test queues the
 * category list response, or a failure, opens the screen with group and class extras, and pumps
 * the looper until the UI reflects the response. The tests cover a loaded list and the delete-mode
 * toggle, an empty list that hides management, and a failed load after which the toggle does
 * nothing.
 */
package com.torlanex.telephonebook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * No response is queued here; each test queues its own before calling open.
     */
    private GroupManageActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupManageActivity.class);
        intent.putExtra("group_id", "12");
        intent.putExtra("classType", "project");
        return Robolectric.buildActivity(GroupManageActivity.class, intent).setup().get();
    }

    /**
     * Pumps the main looper for up to 200 rounds of 20 ms, about 4 seconds. It returns silently on
     * timeout, and the assertions that follow report the failure.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T screenChild(GroupManageActivity activity, int id) {
        // Only the direct children of the content root's first child are scanned; if no child
        // matches, an AssertionError is thrown.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return (T) root.getChildAt(i);
            }
        }
        throw new AssertionError("no child " + id);
    }

    @Test
    public void listsTheGroupsCategoriesAndTogglesDeleteMode() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":3,\"cat_name\":\"钢筋班\"},{\"id\":4,\"cat_name\":\"木工班\"}]}}"));
        GroupManageActivity activity = open();
        ListView list = activity.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null);

        // takeRequest without a timeout blocks until the request arrives; here it was already
        // sent.
        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb-pro-telephone/get-category-list", request.getPath());
        String body = request.getBody().readUtf8();
        // The list request carries group_id, class_type and is_show_all=0.
        assertTrue(body, body.contains("group_id=12") && body.contains("class_type=project") && body.contains("is_show_all=0"));
        assertEquals(2, list.getAdapter().getCount());
        // The rows have a tv_del of their own, so the screen's one is looked up among the root's children.
        TextView del = screenChild(activity, R.id.tv_del);
        assertEquals(View.VISIBLE, del.getVisibility());

        // onClick is called directly with the screen's own delete view.
        activity.onClick(del);
        assertEquals("取消", del.getText().toString());
        // In delete mode the toggle reads "取消" and the add row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_add).getVisibility());
    }

    @Test
    public void noCategoriesAndNoKeywordHidesTheManagement() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[]}}"));
        GroupManageActivity activity = open();
        TextView empty = activity.findViewById(R.id.tv_empty);
        // An empty list with no keyword shows the empty-state text.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals("你还没有任何分组~", empty.getText().toString());
        // With nothing to manage, both the delete toggle and the search row are hidden.
        assertEquals(View.GONE, screenChild(activity, R.id.tv_del).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_search).getVisibility());
    }

    @Test
    public void theDeleteToggleWaitsForTheList() throws Exception {
        // The list request fails with HTTP 500.
        server.enqueue(new MockResponse().setResponseCode(500));
        GroupManageActivity activity = open();
        server.takeRequest();
        // The condition is never true, so the looper is pumped for the full wait and the failed
        // response is fully handled.
        waitUntil(() -> false);

        TextView del = screenChild(activity, R.id.tv_del);
        activity.onClick(del);
        // With no list loaded, the toggle keeps its original text "删除/修改".
        assertEquals("删除/修改", del.getText().toString());
    }
}
