/*
 * Robolectric tests of the screen listing the user's own recruitment posts and of the screens
 * reached from it. A helper queues the first page reply and waits until either the list or the
 * empty prompt appears. The tests cover the unread badge cap, the empty state, and the stick
 * record screen reached from the title menu, where cancelling a post sends a request and reloads
 * the list. They also check that a load more that fails is asked for again with the same page
 * number.
 */
package com.dortario.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.MockBackend;
import com.jz.user.i.constance.UserStoreConstance;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MyPublishRecruitActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // The data store gets a token and uid 1001 before each activity is built.
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
    }

    /**
     * Queues the given values as the only reply, builds the screen, and polls for up to 200 rounds
     * of 20 ms. The && in the loop ends the wait as soon as either the adapter is set or the
     * default prompt has text, so it serves both filled and empty lists.
     */
    private MyPublishRecruitActivity openAndWaitForList(String values) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":" + values + "}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPublishRecruitActivity.class);
        MyPublishRecruitActivity activity = Robolectric.buildActivity(MyPublishRecruitActivity.class, intent).setup().get();
        TextView tvDefault = activity.findViewById(com.torlanex.workerimpl.R.id.tv_default);
        ListView listView = activity.findViewById(com.torlanex.workerimpl.R.id.listView);
        for (int i = 0; i < 200 && listView.getAdapter() == null && tvDefault.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void listsThePostsOfPageOneWithTheUnreadBadgeCapped() throws Exception {
        MyPublishRecruitActivity activity = openAndWaitForList("{\"red_num\":150,\"project_list\":"
                + "[{\"pid\":5,\"pro_title\":\"招木工\",\"approval_integral\":\"4.5\",\"city_code_name\":\"成都市\"}]}");

        RecordedRequest request = server.takeRequest();
        assertEquals("/foreman/self-project-list", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("pg=1"));
        ListView listView = activity.findViewById(com.torlanex.workerimpl.R.id.listView);
        // Subtracting the header count leaves one row for the one project in the reply.
        assertEquals(1, listView.getAdapter().getCount() - listView.getHeaderViewsCount());
        // The rows hold a txt_unread of their own; the title bar's badge comes before the list.
        TextView unread = activity.findViewById(R.id.txt_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        // A red_num of 150 is shown as "99+", so the badge is capped.
        assertEquals("99+", unread.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_default).getVisibility());
    }

    @Test
    public void noPostsShowsThePublishPrompt() throws Exception {
        MyPublishRecruitActivity activity = openAndWaitForList("{\"red_num\":0,\"project_list\":[]}");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_default).getVisibility());
        TextView tvDefault = activity.findViewById(com.torlanex.workerimpl.R.id.tv_default);
        assertTrue(tvDefault.getText().toString().contains("你还没有发布招工信息"));
        // the prompt shows inside the empty state it is shown with
        assertEquals(activity.findViewById(R.id.layout_default), tvDefault.getParent());
        // With red_num 0 the badge is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_unread).getVisibility());
    }

    /** 招工置顶记录 (the title menu when stick was bought) lists the stuck posts; a stuck one is cancelled after 确定. */
    @Test
    public void theStickRecordListsThePostsAndCancelsAStuckOne() throws Exception {
        // The router's static context field is set by reflection to the application, so that
        // navigation from the title menu can run in the test.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // is_buy_stick 1 makes the title menu offer the stick record entry.
        MyPublishRecruitActivity activity = openAndWaitForList("{\"is_buy_stick\":1,\"red_num\":0,\"project_list\":[]}");
        activity.findViewById(com.torlanex.workerimpl.R.id.right_title).performClick();
        ViewGroup rows = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The second row of the popup is the stick record entry, which starts
        // TopPublishRecruitActivity.
        rows.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopPublishRecruitActivity.class.getName(), started.getComponent().getClassName());

        String records = "{\"state\":1,\"values\":[{\"pid\":5,\"pro_title\":\"招木工\",\"city_code_name\":\"成都市\",\"stick_info\":{\"stick_status\":1}},"
                + "{\"pid\":6,\"pro_title\":\"招钢筋工\",\"city_code_name\":\"绵阳市\",\"stick_info\":{\"stick_status\":2}}]}";
        // Three replies in order: the record list on open, an empty object for the cancel, and the
        // record list again for the reload that follows it.
        server.enqueue(new MockResponse().setBody(records));
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        server.enqueue(new MockResponse().setBody(records));
        TopPublishRecruitActivity record = Robolectric.buildActivity(TopPublishRecruitActivity.class, started).setup().get();
        ListView list = record.findViewById(com.torlanex.jgj.corporate.R.id.list);
        for (int i = 0; i < 200 && list.getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The first recorded request is still the post list fetched when the first screen opened,
        // so it is taken and dropped here.
        server.takeRequest();
        RecordedRequest view = server.takeRequest();
        // The record screen loads its rows from the stick operation path.
        assertEquals("/foreman/operate-stick-info", view.getPath());
        // Each row reads title, city and status, separated by two spaces: stick_status 1 gives 置顶中
        // and 2 gives 已结束.
        assertEquals("招木工  成都市  置顶中", list.getAdapter().getItem(0));
        assertEquals("招钢筋工  绵阳市  已结束", list.getAdapter().getItem(1));

        list.performItemClick(null, 1, 1);
        // Tapping the ended post must not show a confirm dialog.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        list.performItemClick(null, 0, 0);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Four requests in all (post list, record load, cancel, reload), so the loop waits until
        // the server has counted the fourth.
        for (int i = 0; i < 200 && server.getRequestCount() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String body = server.takeRequest().getBody().readUtf8();
        // The cancel carries stick_way=1 and the tapped post's pid as object_id=5.
        assertTrue(body, body.contains("stick_way=1") && body.contains("object_id=5"));
        // After the cancel, the list is requested again on the same path.
        assertEquals("/foreman/operate-stick-info", server.takeRequest().getPath());
    }

    /** A load-more that fails stops loading, and the next one asks for the same page again. */
    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        MyPublishRecruitActivity activity = openAndWaitForList("{\"red_num\":0,\"project_list\":"
                + "[{\"pid\":5,\"pro_title\":\"招木工\",\"approval_integral\":\"4.5\",\"city_code_name\":\"成都市\"}]}");
        // Takes the page one request so the next takeRequest sees only load more calls.
        server.takeRequest();
        ListView listView = activity.findViewById(com.torlanex.workerimpl.R.id.listView);
        // The first load more gets a 500 and the retry gets an empty page.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"red_num\":0,\"project_list\":[]}}"));

        // Telling the list that scrolling stopped is what sets off a load more of page 2.
        shadowOf(listView).getOnScrollListener().onScrollStateChanged(listView, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The timed takeRequest returns null after 5 s instead of blocking for ever.
        assertTrue(server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getBody().readUtf8().contains("pg=2"));
        // About 1 s of idling lets the failed reply be handled, which must end the loading so a
        // new load more can start.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(listView).getOnScrollListener().onScrollStateChanged(listView, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        RecordedRequest again = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue("no second load-more was sent", again != null);
        String body = again.getBody().readUtf8();
        // The retry asks for pg=2 again instead of moving on to page 3.
        assertTrue(body, body.contains("pg=2"));
    }
}
