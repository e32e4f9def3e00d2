/*
 * Checks the administrator screen for a company. setUp saves group 66 as the current
 * project-company info, and tearDown destroys the screen and resets globals. open queues the list
 * reply before building the screen, then waits until the count text fills in. The first test reads
 * two admins and shows 2/5. It deletes the first row and waits for the count to drop to 1/5. The
 * second test shows the empty view and 0/5 for an empty list.
 */
package com.dortario.mvvm.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SetCompanyManagePeopleActivityTest {
    /**
     * Two admins with uids 11 and 12; ONE_ADMIN is the same list after uid 11 is removed.
     */
    private static final String TWO_ADMINS = "{\"code\":0,\"msg\":\"\",\"result\":["
            + "{\"uid\":\"11\",\"real_name\":\"郑一\",\"telephone\":\"13800000001\"},"
            + "{\"uid\":\"12\",\"real_name\":\"王二\",\"telephone\":\"13800000002\"}]}";
    private static final String ONE_ADMIN = "{\"code\":0,\"msg\":\"\",\"result\":["
            + "{\"uid\":\"12\",\"real_name\":\"王二\",\"telephone\":\"13800000002\"}]}";

    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private org.robolectric.android.controller.ActivityController<SetCompanyManagePeopleActivity> controller;

    @Before
    public void setUp() throws Exception {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("66");
        info.setClass_type("company");
        // The screen is opened with no group in its intent, so this saved info is its only source
        // for group 66.
        GlobalVariable.saveProjectCompanyInfo(info);
    }

    @After
    public void tearDown() throws Exception {
        // The screen listens on the event bus; a live one would reload on later tests' events.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        GlobalVariable.reset();
    }

    private SetCompanyManagePeopleActivity open(String reply) throws Exception {
        // Queued before the activity is built, because the list reply must already be waiting when
        // the screen starts.
        server.enqueue(new MockResponse().setBody(reply));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetCompanyManagePeopleActivity.class);
        // The 5 appears as the denominator in the count text, for example 2/5 for two admins.
        intent.putExtra("int_parameter", 5);
        controller = Robolectric.buildActivity(SetCompanyManagePeopleActivity.class, intent).setup();
        SetCompanyManagePeopleActivity activity = controller.get();
        TextView count = activity.findViewById(R.id.administrator_count);
        // The count text stays empty until the list reply has been applied, so non-empty text
        // marks the load as done; this gives up after about 4 seconds.
        for (int i = 0; i < 200 && count.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    /**
     * Repeats the idle-and-sleep poll until the condition holds or 200 rounds have passed.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void listsTheAdministratorsAndRemovesOne() throws Exception {
        SetCompanyManagePeopleActivity activity = open(TWO_ADMINS);
        RecordedRequest list = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(list.getPath(), list.getPath().startsWith("/chat/oper-members-list"));
        TextView count = activity.findViewById(R.id.administrator_count);
        assertEquals("已有管理员（2/5)", count.getText().toString());

        // Queues the handle-admin success followed by two one-admin list replies, so any list
        // reload after the delete returns only uid 12.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{}}"));
        server.enqueue(new MockResponse().setBody(ONE_ADMIN));
        server.enqueue(new MockResponse().setBody(ONE_ADMIN));
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        // The RecyclerView has no child rows until it is measured and laid out; a fixed 720x1280
        // size creates row 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        // Row 0 is uid 11, the first entry in TWO_ADMINS.
        rv.getChildAt(0).findViewById(R.id.tv_del).performClick();

        RecordedRequest del = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/chat/handle-admin", del.getPath());
        // The delete is sent form-encoded, so the uid appears as uid=11 in the body.
        assertTrue(del.getBody().readUtf8().contains("uid=11"));
        // The count moves from 2/5 to 1/5 only after a one-admin reload has been applied.
        idleUntil(() -> "已有管理员（1/5)".contentEquals(count.getText()));
        assertEquals("已有管理员（1/5)", count.getText().toString());
    }

    @Test
    public void withoutAdministratorsTheEmptyViewOffersAdding() throws Exception {
        SetCompanyManagePeopleActivity activity = open("{\"code\":0,\"msg\":\"\",\"result\":[]}");

        // With no admins, the empty view is shown and the list is hidden entirely.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_parent).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
        assertEquals("已有管理员（0/5)", ((TextView) activity.findViewById(R.id.administrator_count)).getText().toString());
    }
}
