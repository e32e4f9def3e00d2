/*
 * Drives the company member picker, CompanyMemberActivity, under Robolectric against the
 * MockWebServer held by MockBackend, and checks what each choose type sends and hands back. Each
 * test queues the member-list reply before the activity is built and waits for the two top-level
 * members to be bound. It then taps a row by its name and presses confirm. Finally it reads the
 * recorded HTTP requests, the EventBus post, the result code or the toast. The default EventBus
 * and GlobalVariable are process-wide, so the receiver is registered and unregistered around each
 * test, and any group info a test saves is put back. idleUntil, layout and rowNamed are
 * package-visible statics that the other picker tests reuse.
 */
package com.dortario.mvvm.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.dortario.mvvm.projectset.eventbus.ChooseMemberEventBus;
import com.dortario.util.FastClickUtil;
import com.jz.basic.network.MockBackend;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CompanyMemberActivityTest {
    /**
     * Member-list reply for group 5101. It has one child department (id 7) holding uid 1, plus
     * uids 3 and 4 at the top level, so the member list shows two rows and the department list
     * one.
     */
    static final String MEMBERS = "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":5101,\"level\":0,\"child_departments\":[{\"id\":7,"
            + "\"name\":\"工程部\",\"level\":1,\"users\":[{\"uid\":1,\"real_name\":\"甲\",\"status\":1}]}],"
            + "\"users\":[{\"uid\":3,\"real_name\":\"丙\",\"status\":1},"
            + "{\"uid\":4,\"real_name\":\"丁\",\"status\":1}]}}";

    @Rule public final MockBackend backend = new MockBackend();
    /**
     * Field initializers run in declaration order, so backend must be declared above this line for
     * its server to exist here.
     */
    private final MockWebServer server = backend.server;
    /**
     * Set only once a test opens the activity; while it stays null, tearDown has nothing to
     * destroy.
     */
    private ActivityController<CompanyMemberActivity> controller;
    private final Receiver receiver = new Receiver();

    /**
     * Keeps the last ChooseMemberEventBus posted on the default bus. It stays null when nothing is
     * posted, which the empty-confirm test checks.
     */
    public static class Receiver {
        ChooseMemberEventBus event;

        @Subscribe
        public void onEvent(ChooseMemberEventBus event) {
            this.event = event;
        }
    }

    @Before
    public void setUp() throws Exception {
        FastClickUtil.isSafeFastDoubleClick((View) null);
        // Registered before any activity is built, so a post made on confirm is caught.
        EventBus.getDefault().register(receiver);
    }

    @After
    public void tearDown() throws Exception {
        // The default bus outlives this test instance, so leaving the receiver registered would
        // let it collect events from later tests.
        EventBus.getDefault().unregister(receiver);
        if (controller != null) {
            // Walks the activity through the end of its lifecycle so it does not stay resumed into
            // the next test.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Runs at most 200 rounds of idling the main looper and sleeping 20 ms, about 4 seconds in
     * all. The server answers on its own thread, so each round gives it real time and then runs
     * whatever has been posted to the main thread. If the condition never holds, the method
     * returns silently and the caller's next assertion fails.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void layout(RecyclerView rv) {
        // Forces a measure and layout pass at a fixed 720×1280 size, so the RecyclerView binds
        // rows to child views before getChildAt is read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
    }

    /**
     * Returns the first laid-out row whose tv_member_name text matches, or null. The caller's
     * performClick then fails with a NullPointerException when the name is not among the rows that
     * fit in 1280 px.
     */
    static View rowNamed(RecyclerView rv, String name) {
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_member_name);
            // getText returns a CharSequence that may be a Spannable, so contentEquals compares
            // characters where String.equals would not match.
            if (tv != null && name.contentEquals(tv.getText())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the picker the way its callers do: a choose type and the company's group id. */
    private CompanyMemberActivity open(int type) throws Exception {
        return open(type, 0);
    }

    private CompanyMemberActivity open(int type, int max) throws Exception {
        // Must be queued before setup(), since building the activity sends the list request and
        // the server answers queued replies in order.
        server.enqueue(new MockResponse().setBody(MEMBERS));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyMemberActivity.class);
        // "int_parameter" carries the choose type and "int_parameter1" the maximum, which is 0
        // when the one-argument open is used.
        intent.putExtra("int_parameter", type);
        intent.putExtra("int_parameter1", max);
        intent.putExtra("group_id", "5101");
        intent.putExtra("class_type", "company");
        controller = Robolectric.buildActivity(CompanyMemberActivity.class, intent).setup();
        CompanyMemberActivity activity = controller.get();
        RecyclerView members = activity.findViewById(R.id.rv_common_member);
        // Two items are uids 3 and 4. The department's member, uid 1, is not in this list.
        idleUntil(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void listsTheCompanyMembersAndPostsThePickedOnes() throws Exception {
        CompanyMemberActivity activity = open(1);
        // Returns the list request the activity sent while opening, waiting at most 5 seconds.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb-department/department-users"));
        assertEquals("POST", request.getMethod());
        String form = request.getBody().readUtf8();
        assertTrue(form, form.contains("class_type=company") && form.contains("group_id=5101"));

        RecyclerView departments = activity.findViewById(R.id.rv_department);
        // One row: department 7 from the reply.
        assertEquals(1, departments.getAdapter().getItemCount());
        RecyclerView members = activity.findViewById(R.id.rv_common_member);
        // Tapping uid 4 selects it, and the confirm label counts the selection: one pick gives
        // "确定(1)".
        rowNamed(members, "丁").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        assertEquals("确定(1)", confirm.getText().toString());

        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(receiver.event);
        assertEquals("choose_member_authority_group", receiver.event.getTag());
        assertEquals(1, receiver.event.getList().size());
        // The JSON uid is the number 4, but it reaches the event as the string "4".
        assertEquals("4", receiver.event.getList().get(0).getUid());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theChosenMembersSheetCountsThemAgainstTheMaximumAndRemovesOne() throws Exception {
        // With type 15 and a maximum of 5, the count appears on tv_sure as picked/max, "确定(1/5)",
        // next to an expand control.
        CompanyMemberActivity activity = open(15, 5);
        rowNamed(activity.findViewById(R.id.rv_common_member), "丁").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView sure = activity.findViewById(R.id.tv_sure);
        assertTrue(sure.isShown() && activity.findViewById(R.id.tv_expand).isShown());
        assertEquals("确定(1/5)", sure.getText().toString());
        activity.findViewById(R.id.tv_expand).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet is a DialogFragment tagged "choose_member". Its views live in the dialog's
        // window, not the activity's, so they are reached through getDialog().
        View sheet = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("choose_member")).getDialog().findViewById(R.id.fl_container);
        assertEquals("已选择1/5人", ((TextView) sheet.findViewById(R.id.tv_selected_count)).getText().toString());
        RecyclerView chosen = sheet.findViewById(R.id.recyclerView);
        View row = rowNamed(chosen, "丁");
        row.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Deleting the only row empties CompanyMemberUtil's shared selection and hides the expand
        // control.
        assertTrue(CompanyMemberUtil.getSelectedList().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_expand).getVisibility());
    }

    @Test
    public void invitingSendsThePickedMembersToTheCurrentGroupAndCloses() throws Exception {
        // GlobalVariable is static, so the earlier info is kept here and restored in the finally
        // block for later tests.
        com.dortario.common.GroupDiscussionInfo before = com.dortario.constance.GlobalVariable.getCurrentInfo();
        com.dortario.common.GroupDiscussionInfo current = new com.dortario.common.GroupDiscussionInfo();
        current.setGroup_id("5102");
        current.setClass_type("team");
        com.dortario.constance.GlobalVariable.saveProjectCompanyInfo(current);
        try {
            CompanyMemberActivity activity = open(12);
            // Drains the list request so the takeRequest below gets the invite.
            server.takeRequest(5, TimeUnit.SECONDS);
            rowNamed(activity.findViewById(R.id.rv_common_member), "丁").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Queued only after the list reply is used, so it answers the invite request.
            server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));

            activity.findViewById(R.id.tv_confirm).performClick();
            idleUntil(activity::isFinishing);

            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/group/add-members", request.getPath());
            String body = java.net.URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
            // Group id and class type come from GlobalVariable (5102, team), not from the intent's
            // 5101 and company. group_members is URL-decoded JSON with the uid as a string.
            assertTrue(body, body.contains("groupId=5102") && body.contains("classType=team")
                    && body.contains("group_members=[{\"uid\":\"4\",\"real_name\":\"丁\"}]"));
            assertTrue(activity.isFinishing());
            assertEquals(1, shadowOf(activity).getResultCode());
        } finally {
            com.dortario.constance.GlobalVariable.saveProjectCompanyInfo(before);
        }
    }

    @Test
    public void aGroupChatIsCreatedWithThePickedMembersAndHandedBack() throws Exception {
        // Built by hand because this case also needs the choose_member_type and uid extras, which
        // open does not set.
        server.enqueue(new MockResponse().setBody(MEMBERS));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyMemberActivity.class);
        intent.putExtra("int_parameter", 13);
        intent.putExtra("choose_member_type", 20);
        intent.putExtra("group_id", "5101");
        intent.putExtra("class_type", "company");
        intent.putExtra("uid", "e");
        controller = Robolectric.buildActivity(CompanyMemberActivity.class, intent).setup();
        CompanyMemberActivity activity = controller.get();
        RecyclerView members = activity.findViewById(R.id.rv_common_member);
        idleUntil(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        server.takeRequest(5, TimeUnit.SECONDS);
        rowNamed(members, "丁").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"group_id\":\"9901\",\"class_type\":\"group\"}}"));

        activity.findViewById(R.id.tv_confirm).performClick();
        idleUntil(activity::isFinishing);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/group/create-chat", request.getPath());
        // The picked uid 4 is followed by the intent's uid "e".
        assertTrue(java.net.URLDecoder.decode(request.getBody().readUtf8(), "UTF-8").contains("uids=4,e"));
        // The result code equals the choose_member_type extra, 20.
        assertEquals(20, shadowOf(activity).getResultCode());
        // "BEAN" carries the group id taken from the create-chat reply.
        assertEquals("9901", ((com.dortario.common.GroupDiscussionInfo) shadowOf(activity).getResultIntent()
                .getSerializableExtra("BEAN")).getGroup_id());
    }

    @Test
    public void confirmingWithNothingPickedAsksForAMemberAndStays() throws Exception {
        CompanyMemberActivity activity = open(4);

        activity.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With nothing picked, confirm only shows a toast: the screen stays open and no event is
        // posted.
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(null, receiver.event);
    }
}
