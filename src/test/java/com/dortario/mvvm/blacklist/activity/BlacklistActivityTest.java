/*
 * Checks the blacklist list screen in company scope against a mock server: its first page request,
 * the identity filter reached from the title's filter panel, the empty-result text, the link to
 * removal records, and paging that stops on an empty page. setUp saves company group 66 in
 * GlobalVariable, and the screen sends it as class_type and corp_id in its query. tearDown
 * destroys the one controller and clears that state. Replies are queued before the action that
 * triggers each request, since the mock server answers in order.
 */
package com.dortario.mvvm.blacklist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BlacklistActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Set once a test builds the screen; tearDown skips destroy when a test failed before that.
     */
    private ActivityController<BlacklistActivity> controller;

    @Before
    public void setUp() throws Exception {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("66");
        info.setClass_type("company");
        GlobalVariable.saveProjectCompanyInfo(info);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
        GlobalVariable.reset();
    }

    /**
     * Ten looper drains 20 ms apart give replies from network threads time to be posted back and
     * handled.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Lays the list out at 720x1280 so rows exist as child views, then clicks the child at that
     * index; a child index matches the adapter position only while the list is unscrolled.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.getChildAt(position).performClick();
    }

    @Test
    public void listsTheCompanyBlacklistAndFiltersItByIdentity() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"is_exists_balck_list_record\":1,"
                + "\"list\":[{\"id\":\"9\",\"real_name\":\"王五\",\"telephone\":\"13700000000\"}]}}"));
        controller = Robolectric.buildActivity(BlacklistActivity.class).setup();
        BlacklistActivity activity = controller.get();
        RecordedRequest list = server.takeRequest(5, TimeUnit.SECONDS);
        idle();
        // The first load asks for page 1 with pagesize 20, with corp_id taken from the group id
        // saved in setUp.
        assertEquals("/jgb/get-black-user-list?class_type=company&corp_id=66&page=1&pagesize=20", list.getPath());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The filter's options are fetched on the first tap of the title's filter button.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{"
                + "\"worker_type\":[{\"type\":1,\"text\":\"工人\"},{\"type\":2,\"text\":\"班组长\"}],"
                + "\"worker_status\":[{\"status\":1,\"text\":\"在场\"}],\"tag_list\":[{\"id\":\"3\",\"content\":\"手艺好\"}]}}"));
        activity.findViewById(R.id.right_title).performClick();
        RecordedRequest options = server.takeRequest(5, TimeUnit.SECONDS);
        idle();
        assertEquals("/jgb-company/team-labor-group-where?class_type=company&group_id=66", options.getPath());

        // Rows: project, group, work type, identity, tag title, tags, work status.
        ((ViewGroup) activity.findViewById(R.id.ll_content_list)).getChildAt(3).performClick();
        // Child 3 of ll_content_list was the identity row, by the order listed above; its option
        // panel is taken as the last child of level1_parent.
        ViewGroup level1 = activity.findViewById(R.id.level1_parent);
        View identityPanel = level1.getChildAt(level1.getChildCount() - 1);
        // Row 1 is the second identity option in the filter reply, type 2.
        clickRow(identityPanel.findViewById(R.id.recyclerView), 1);

        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":[]}}"));
        // Confirm sends the filtered list request, answered by the empty list queued just before
        // it.
        activity.findViewById(R.id.confirm_button).performClick();
        RecordedRequest filtered = server.takeRequest(5, TimeUnit.SECONDS);
        idle();

        assertTrue(filtered.getPath(), filtered.getPath().contains("worker_type=2"));
        assertTrue(filtered.getPath(), filtered.getPath().contains("page=1"));
        // The summary text is built from the chosen identity's label.
        assertEquals("身份为班组长的劳务人员", ((TextView) activity.findViewById(R.id.tv_filtrate_text)).getText().toString());
        // An empty filtered result says nothing was found.
        assertEquals("未搜索到相关内容", ((TextView) activity.findViewById(R.id.defaultDesc)).getText().toString());

        // The removal records open on their own screen, in company scope.
        activity.findViewById(R.id.tv_remove_record).performClick();
        android.content.Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemoveBlacklistRecordActivity.class.getName(), records.getComponent().getClassName());
        // int_parameter 1 marks company scope for the records screen.
        assertEquals(1, records.getIntExtra("int_parameter", 0));
    }

    @Test
    public void anEmptyNextPageEndsLoadMore() throws Exception {
        // Exactly 20 rows make a full page at pagesize 20, so the screen expects a further page.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"real_name\":\"工人").append(i).append("\"}");
        }
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"is_exists_balck_list_record\":1,"
                + "\"list\":[" + rows + "]}}"));
        // Two empty replies: one for page 2 and a spare, which stays unserved if paging stops as
        // expected.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":[]}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":[]}}"));
        controller = Robolectric.buildActivity(BlacklistActivity.class).setup();
        BlacklistActivity activity = controller.get();
        server.takeRequest(5, TimeUnit.SECONDS);
        idle();
        View refresh = activity.findViewById(R.id.refresh_layout);
        // 300 px is shorter than 20 rows, so the list can scroll and reach its end.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 720, 300);
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // Scrolling far past the end triggers load-more for page 2.
        list.scrollBy(0, 100000);
        RecordedRequest next = server.takeRequest(5, TimeUnit.SECONDS);
        idle();
        assertTrue(next.getPath(), next.getPath().contains("page=2"));

        // Scrolling back and to the end again gives load-more a second chance to fire.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        idle();

        // No request within a second shows the empty page 2 ended loading more, and the list keeps
        // its first 20 rows.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        assertEquals(20, list.getAdapter().getItemCount());
    }
}
