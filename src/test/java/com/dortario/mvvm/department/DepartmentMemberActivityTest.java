/*
 * Drives DepartmentMemberActivity under Robolectric against one stubbed department-users response,
 * in which department 2 sits inside department 1. Each test launches with a department under
 * "BEAN" and an already chosen member under "BEAN1", idles the main looper until the member list
 * arrives, then lays out the RecyclerView and taps a row. Tapping a different member finishes with
 * RESULT_OK and returns that member; tapping the preselected one keeps the screen open and empties
 * userInfo. setUp stores a company group in the static GlobalVariable before each test, and
 * tearDown resets it so it doesn't carry into other tests.
 */
package com.dortario.mvvm.department;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.GroupMemberInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.company.bean.CompanyMemberBean;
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
import org.robolectric.shadows.ShadowActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DepartmentMemberActivityTest {
    /**
     * The rule owns the MockWebServer, and the server field is read from it when the test instance
     * is built; responses are queued on that field before each launch.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // The activity reads this static company info when it starts, so it must be saved before
        // the activity is built.
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("66");
        info.setClass_type("company");
        GlobalVariable.saveProjectCompanyInfo(info);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.reset();
    }

    @Test
    public void opensInTheMembersDepartmentAndReturnsAnotherPick() throws Exception {
        // Department 2 holds users 1 and 2, while user 3 hangs off the root. Opening at department
        // 2 must therefore show exactly two rows, and user 3 must not appear.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"child_departments\":[{\"id\":1,"
                + "\"name\":\"研发部\",\"child_departments\":[{\"id\":2,\"name\":\"前端组\",\"users\":["
                + "{\"uid\":1,\"real_name\":\"甲\",\"status\":1},{\"uid\":2,\"real_name\":\"乙\",\"status\":1}]}]}],"
                + "\"users\":[{\"uid\":3,\"real_name\":\"丙\",\"status\":1}]}}"));
        CompanyMemberBean department = new CompanyMemberBean("前端组");
        department.setDepartment_id(2);
        GroupMemberInfo chosen = new GroupMemberInfo();
        chosen.setUid("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentMemberActivity.class);
        intent.putExtra("BEAN", department);
        intent.putExtra("BEAN1", chosen);
        // setup() carries the activity through create, start and resume. The response comes back
        // off the main thread, so the adapter may still be empty or null here.
        DepartmentMemberActivity activity = Robolectric.buildActivity(DepartmentMemberActivity.class, intent).setup().get();
        RecyclerView members = activity.findViewById(R.id.rv_member);
        // The loop polls up to 200 times with 20 ms sleeps (about 4 s), idling the main looper so
        // posted callbacks run. It stops once the adapter exists and holds two rows; a timeout
        // doesn't fail here, but the assertion below will.
        for (int i = 0; i < 200 && (members.getAdapter() == null || members.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(2, members.getAdapter().getItemCount());
        // A RecyclerView only creates child views during layout, so without measure and layout
        // getChildAt would return null; 720x1280 leaves room for both rows.
        members.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 720, 1280);
        // Index 1 is the second row, user 2, who is not the preselected user 1.
        View second = members.getChildAt(1);
        assertEquals("乙", ((TextView) second.findViewById(com.jz.common.R.id.tv_name)).getText().toString());
        second.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        GroupMemberInfo picked = (GroupMemberInfo) shadow.getResultIntent().getSerializableExtra("BEAN1");
        // The returned bean carries the tapped row's uid, not the "1" passed in.
        assertEquals("2", picked.uid);
    }

    @Test
    public void opensInTheMembersDepartmentWhenEveryMemberHasOne() throws Exception {
        // This is the same tree with an empty root user list, so every member belongs to some
        // department and the lookup must still find department 2.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"child_departments\":[{\"id\":1,"
                + "\"name\":\"研发部\",\"child_departments\":[{\"id\":2,\"name\":\"前端组\",\"users\":["
                + "{\"uid\":1,\"real_name\":\"甲\",\"status\":1},{\"uid\":2,\"real_name\":\"乙\",\"status\":1}]}]}],"
                + "\"users\":[]}}"));
        CompanyMemberBean department = new CompanyMemberBean("前端组");
        department.setDepartment_id(2);
        GroupMemberInfo chosen = new GroupMemberInfo();
        chosen.setUid("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentMemberActivity.class);
        intent.putExtra("BEAN", department);
        intent.putExtra("BEAN1", chosen);
        DepartmentMemberActivity activity = Robolectric.buildActivity(DepartmentMemberActivity.class, intent).setup().get();
        RecyclerView members = activity.findViewById(R.id.rv_member);
        TextView title = activity.findViewById(R.id.title);
        // The wait is on the title rather than the adapter: the title switching to department 2's
        // name shows that the screen has moved into that department.
        for (int i = 0; i < 200 && !"前端组".contentEquals(title.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("前端组", title.getText().toString());
        assertEquals(2, members.getAdapter().getItemCount());
        members.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 720, 1280);
        // the chosen member is preselected, so a tap on it clears the choice instead of picking
        members.getChildAt(0).performClick();
        // No result was set, so the activity stays open, and the tap dropped the preselection
        // stored in userInfo.
        assertFalse(activity.isFinishing());
        assertNull(activity.userInfo);
    }
}
