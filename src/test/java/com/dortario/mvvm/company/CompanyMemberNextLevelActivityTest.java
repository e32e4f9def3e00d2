/*
 * Checks the two-screen path through the company member picker. Tapping a department's next-level
 * control on CompanyMemberActivity starts CompanyMemberNextLevelActivity for that department, and
 * confirming a pick there posts the choice and closes both screens. Robolectric only records the
 * started intent, so the test builds the second activity from it by hand. It reuses
 * CompanyMemberActivityTest's member reply and its idleUntil, layout and rowNamed helpers, and
 * registers an EventBus receiver around each test as that class does.
 */
package com.dortario.mvvm.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CompanyMemberNextLevelActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<CompanyMemberActivity> first;
    /**
     * Each controller stays null unless its screen was built, and tearDown checks both.
     */
    private ActivityController<CompanyMemberNextLevelActivity> next;
    private final Receiver receiver = new Receiver();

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
        EventBus.getDefault().register(receiver);
    }

    @After
    public void tearDown() throws Exception {
        // The default bus is process-wide, so the receiver is removed before the next test.
        EventBus.getDefault().unregister(receiver);
        // Screens are destroyed in reverse of the order they were started.
        if (next != null) {
            next.pause().stop().destroy();
        }
        if (first != null) {
            first.pause().stop().destroy();
        }
    }

    @Test
    public void opensTheTappedDepartmentAndPostsItsPickedMember() throws Exception {
        // This is the only reply queued for the whole test.
        server.enqueue(new MockResponse().setBody(CompanyMemberActivityTest.MEMBERS));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyMemberActivity.class);
        intent.putExtra("int_parameter", 1);
        // The queued reply answers the list request whatever group id it names, so 5102 here does
        // not change what loads.
        intent.putExtra("group_id", "5102");
        first = Robolectric.buildActivity(CompanyMemberActivity.class, intent).setup();
        RecyclerView departments = first.get().findViewById(R.id.rv_department);
        CompanyMemberActivityTest.idleUntil(() -> departments.getAdapter() != null && departments.getAdapter().getItemCount() == 1);
        // Lays out the department list so its single row exists as a child view.
        CompanyMemberActivityTest.layout(departments);
        departments.getChildAt(0).findViewById(R.id.tv_next_level).performClick();

        // getNextStartedActivity pops the intent the tap recorded; Robolectric does not launch the
        // activity itself.
        Intent started = shadowOf(first.get()).getNextStartedActivity();
        assertNotNull(started);
        // Department id 7 travels under "int_parameter", the same key the first screen reads as
        // its choose type.
        assertEquals(7, started.getIntExtra("int_parameter", 0));
        next = Robolectric.buildActivity(CompanyMemberNextLevelActivity.class, started).setup();
        CompanyMemberNextLevelActivity activity = next.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("工程部", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView members = activity.findViewById(R.id.rv_common_member);
        // Read after a single idle with nothing else queued: the department's one member, uid 1.
        assertEquals(1, members.getAdapter().getItemCount());

        CompanyMemberActivityTest.rowNamed(members, "甲").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(receiver.event);
        assertEquals(1, receiver.event.getList().size());
        assertEquals("1", receiver.event.getList().get(0).getUid());
        assertTrue(activity.isFinishing());
        // Confirming on the second screen finishes both it and the first screen.
        assertTrue(first.get().isFinishing());
    }
}
