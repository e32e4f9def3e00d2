/*
 * Tests CompanyMemberSingleActivity when it is opened to pick a company admin. A tap on a member
 * row sends the admin request, posts a refresh event and closes the picker, while a tap on the
 * group's creator sends nothing. The group id comes from the GroupDiscussionInfo saved into
 * GlobalVariable in setUp, not from the intent, and GlobalVariable.reset() clears it after each
 * test. openForAdmin queues the member reply, builds the activity and checks the list request
 * before returning the member RecyclerView.
 */
package com.dortario.mvvm.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.util.FastClickUtil;
import com.jz.basic.network.MockBackend;
import com.jz.common.bean.BaseEventBusBean;
import com.torlanex.jgj.corporate.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CompanyMemberSingleActivityTest {
    /**
     * No child departments. uid 31 is flagged is_creator and uid 32 is a plain member, giving two
     * rows.
     */
    private static final String MEMBERS = "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":5103,\"level\":0,\"child_departments\":[],"
            + "\"users\":[{\"uid\":31,\"real_name\":\"赵主\",\"status\":1,\"is_creator\":true},"
            + "{\"uid\":32,\"real_name\":\"钱工\",\"status\":1}]}}";
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<CompanyMemberSingleActivity> controller;
    private final Receiver receiver = new Receiver();

    /**
     * Keeps the type of the last BaseEventBusBean posted on the default bus; it stays null until
     * one arrives.
     */
    public static class Receiver {
        String type;

        @Subscribe
        public void onEvent(BaseEventBusBean event) {
            type = event.getType();
        }
    }

    @Before
    public void setUp() throws Exception {
        FastClickUtil.isSafeFastDoubleClick((View) null);
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("5103");
        info.setClass_type("company");
        // Saved before the activity opens; the list request's group_id=5103 comes from here.
        GlobalVariable.saveProjectCompanyInfo(info);
        EventBus.getDefault().register(receiver);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(receiver);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Clears the shared group info so it cannot reach other test classes.
        GlobalVariable.reset();
    }

    /** Opened as the company admin screen opens it: type 6, the current admins' uids, no title. */
    private RecyclerView openForAdmin() throws Exception {
        server.enqueue(new MockResponse().setBody(MEMBERS));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyMemberSingleActivity.class);
        intent.putExtra("STRING", "31");
        intent.putExtra("int_parameter", 0);
        intent.putExtra("int_parameter1", 6);
        intent.putExtra("STRING1", "");
        intent.putExtra("BOOLEAN", false);
        controller = Robolectric.buildActivity(CompanyMemberSingleActivity.class, intent).setup();
        RecyclerView members = controller.get().findViewById(R.id.rv_common_member);
        // Waits for both members to be bound before the list request is checked.
        CompanyMemberActivityTest.idleUntil(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        RecordedRequest list = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(list.getPath(), list.getPath().startsWith("/jgb-department/department-users"));
        assertTrue(list.getBody().readUtf8().contains("group_id=5103"));
        return members;
    }

    @Test
    public void pickingAMemberMakesThemAnAdminAndClosesThePicker() throws Exception {
        RecyclerView members = openForAdmin();
        // Queued before the tap, because the tap itself sends the request.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{}}"));

        // takeRequest follows the click with no idle, so the request leaves without the main
        // looper running. Handling the reply does need the looper, hence the idleUntil below.
        CompanyMemberActivityTest.rowNamed(members, "钱工").performClick();

        RecordedRequest add = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/chat/handle-admin", add.getPath());
        String body = add.getBody().readUtf8();
        assertTrue(body, body.contains("uid=32") && body.contains("group_id=5103"));
        // The refresh event is posted once the reply has been handled on the main thread.
        CompanyMemberActivityTest.idleUntil(() -> receiver.type != null);
        assertEquals("refresh_company_manage_people", receiver.type);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theCreatorCannotBePickedAsAnAdmin() throws Exception {
        RecyclerView members = openForAdmin();

        CompanyMemberActivityTest.rowNamed(members, "赵主").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // takeRequest returns null when no request arrives within 300 ms. The looper was idled
        // first, so any work the tap posted has already run.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        assertFalse(controller.get().isFinishing());
    }
}
