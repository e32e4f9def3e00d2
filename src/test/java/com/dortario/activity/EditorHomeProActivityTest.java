/*
 * Tests the home-function editor for a team group. Each test queues a function list with two
 * active functions, 31 and 32, in one group, and starts the activity with that group's info. It
 * then waits until the first group's inner grid has laid out its cells. Tapping a cell switches
 * that function off and raises the static EditorHomeProActivity.isChange flag, and saving posts
 * the ids still on. layout() gives the lists a fixed 1080x1920 size so they create child views,
 * and tap() sends a down/up pair. The second test checks that a drag neither counts as a tap nor
 * blocks a later one.
 */
package com.dortario.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.jz.basic.network.MockBackend;
import com.jz.user.i.bean.LoginStatusBean;
import com.jz.user.utils.LoginUtils;
import com.torlanex.jgj.corporate.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
public class EditorHomeProActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Kept so tearDown can pause, stop and destroy the activity after each test.
     */
    private ActivityController<EditorHomeProActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Stores a signed-in user with uid 1001 before each activity is built.
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Runs the rest of the lifecycle so each test's activity is torn down. The controller
            // stays null if a test failed before building it.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Measures and lays out the view at exactly 1080x1920 so a RecyclerView binds and creates its
     * child views. It is called again after each looper idle, since new data needs a new pass.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * A down at (1,1) and an up 50 ms later at the same point: a click-length gesture with no
     * movement.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void switchingAFunctionOffAndSavingSendsTheFunctionsLeftOn() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"id\":5,\"name\":\"常用\",\"sort\":1,\"use_function\":["
                + "{\"id\":31,\"name\":\"晴雨表\",\"key\":\"gn_qyb\",\"is_active\":1,\"sort\":1},"
                + "{\"id\":32,\"name\":\"相册\",\"key\":\"gn_xc\",\"is_active\":1,\"sort\":2}]}]}"));
        // The second response answers the save request.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("100");
        info.setClass_type("team");
        info.setCan_at_all(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorHomeProActivity.class).putExtra("group_info", info);
        controller = Robolectric.buildActivity(EditorHomeProActivity.class, intent).setup();
        EditorHomeProActivity activity = controller.get();
        // The list load must be the first request; takeRequest blocks until it arrives.
        assertEquals("/jgb/get-index-list-new", server.takeRequest().getPath());

        RecyclerView groups = activity.findViewById(R.id.rv_groups);
        RecyclerView used = null;
        // Up to 100 rounds of 20 ms. Each round lays out the outer list, then its first row's
        // inner grid, and accepts the grid only once it shows both cells.
        for (int i = 0; i < 100 && used == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            layout(groups);
            if (groups.getChildCount() > 0) {
                used = groups.getChildAt(0).findViewById(R.id.useing_recycler_view);
                layout(used);
                used = used.getChildCount() == 2 ? used : null;
            }
        }
        assertNotNull(used);
        assertEquals("晴雨表", ((TextView) used.getChildAt(0).findViewById(R.id.txt_menu_name)).getText().toString());

        tap(used.getChildAt(0).findViewById(R.id.layout_root));
        // isChange is a static field read straight from the activity class.
        assertTrue(EditorHomeProActivity.isChange);
        TextView save = activity.findViewById(R.id.right_title);
        assertEquals("保存", save.getText().toString());
        save.performClick();

        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb/set-index-function", request.getPath());
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        // Function 31 was switched off, so only 32 remains in function_ids.
        assertTrue(body, body.contains("function_ids=32"));
        // Saving is asynchronous; the test waits for the activity to finish before reading its
        // result code.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aFunctionStillSwitchesOffAfterItWasDragged() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"id\":5,\"name\":\"常用\",\"sort\":1,\"use_function\":["
                + "{\"id\":31,\"name\":\"晴雨表\",\"key\":\"gn_qyb\",\"is_active\":1,\"sort\":1},"
                + "{\"id\":32,\"name\":\"相册\",\"key\":\"gn_xc\",\"is_active\":1,\"sort\":2}]}]}"));
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("101");
        info.setClass_type("team");
        info.setCan_at_all(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorHomeProActivity.class).putExtra("group_info", info);
        controller = Robolectric.buildActivity(EditorHomeProActivity.class, intent).setup();
        RecyclerView groups = controller.get().findViewById(R.id.rv_groups);
        // Waits for both cells before any gesture is sent.
        RecyclerView used = usedGrid(groups, 2);
        View tile = used.getChildAt(0).findViewById(R.id.layout_root);

        // long press arms the drag; the cell is dragged 100px to the right and let go
        tile.performLongClick();
        long now = SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 101, 1, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 101, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // A drag must not count as a tap, so nothing has been switched off yet.
        assertEquals(false, EditorHomeProActivity.isChange);

        // The grid is fetched again after the drag, waiting for two cells, before the tap.
        used = usedGrid(groups, 2);
        tap(used.getChildAt(0).findViewById(R.id.layout_root));
        assertTrue(EditorHomeProActivity.isChange);
        // After the tap the grid shrinks to one cell and 相册 (id 32) is left, so the earlier drag
        // did not block switching 31 off.
        assertEquals("相册", ((TextView) usedGrid(groups, 1).getChildAt(0).findViewById(R.id.txt_menu_name)).getText().toString());
    }

    /** The first group's used-functions grid once it shows the given number of cells. */
    private static RecyclerView usedGrid(RecyclerView groups, int cells) throws InterruptedException {
        // Unlike the loop in the first test, this checks before sleeping and throws after 100
        // rounds (about 2 s) instead of returning null.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            layout(groups);
            if (groups.getChildCount() > 0) {
                RecyclerView used = groups.getChildAt(0).findViewById(R.id.useing_recycler_view);
                layout(used);
                if (used.getChildCount() == cells) {
                    return used;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no grid of " + cells + " cells");
    }
}
