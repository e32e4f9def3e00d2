/*
 * Drives DepartmentSelectActivity, a department tree picker built from a single department-users
 * response, under Robolectric. The first test launches with no extras and checks the request path
 * and its form body. It then descends into department 1 through its next-level button and picks
 * department 2 by its name, which finishes with RESULT_OK and returns that department under
 * "BEAN". The second test launches already at department 2 and checks that each back press climbs
 * one level until the root, and that a back press at the root closes the screen. Static company
 * info is saved before each test and reset after it.
 */
package com.dortario.mvvm.department;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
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
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DepartmentSelectActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("66");
        info.setClass_type("company");
        GlobalVariable.saveProjectCompanyInfo(info);
    }

    @After
    public void tearDown() throws Exception {
        GlobalVariable.reset();
    }

    /**
     * The helper idles the main looper and sleeps 20 ms per round, for at most 200 rounds, until
     * the condition holds. A final idle then runs anything queued by the step that met the
     * condition; a timeout doesn't fail, so the caller's assertions decide.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensASubDepartmentAndReturnsThePickedOne() throws Exception {
        // The root holds department 1, which contains department 2, and department 3; no users are
        // included, because this screen lists departments only.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"child_departments\":[{\"id\":1,"
                + "\"name\":\"研发部\",\"child_departments\":[{\"id\":2,\"name\":\"前端组\"}]},"
                + "{\"id\":3,\"name\":\"财务部\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentSelectActivity.class);
        DepartmentSelectActivity activity = Robolectric.buildActivity(DepartmentSelectActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_department);
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);

        // The response has already been served, so takeRequest returns the recorded request at
        // once instead of blocking.
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath().startsWith("/jgb-department/department-users"));
        // The body is form-encoded and carries the group id saved in setUp.
        assertTrue(request.getBody().readUtf8().contains("group_id=66"));
        assertEquals(2, rv.getAdapter().getItemCount());

        // Layout must run again after each adapter change, because rows for the new level exist
        // only once laid out.
        layout(rv);
        // The next-level button descends, while tapping the department name (below) picks it; the
        // two targets act differently.
        rv.getChildAt(0).findViewById(R.id.tv_next_level).performClick();
        // The descent's view updates are posted to the main looper, so an idle is needed before
        // the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("研发部", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(1, rv.getAdapter().getItemCount());

        layout(rv);
        TextView name = rv.getChildAt(0).findViewById(R.id.tv_department);
        assertEquals("前端组", name.getText().toString());
        name.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        CompanyMemberBean picked = (CompanyMemberBean) shadow.getResultIntent().getSerializableExtra("BEAN");
        assertEquals(2, picked.getDepartment_id());
    }

    /**
     * The helper lays out at a fixed 720x1280 so the RecyclerView builds its child views.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
    }

    @Test
    public void opensAtTheCurrentDepartmentAndBackGoesUpOneLevel() throws Exception {
        // This tree nests three levels (department 1 > 2 > 4) beside department 3, so the screen
        // can open two levels below the root.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"child_departments\":[{\"id\":1,"
                + "\"name\":\"研发部\",\"child_departments\":[{\"id\":2,\"name\":\"前端组\","
                + "\"child_departments\":[{\"id\":4,\"name\":\"移动端\"}]}]},"
                + "{\"id\":3,\"name\":\"财务部\"}]}}"));
        CompanyMemberBean current = new CompanyMemberBean("前端组");
        current.setDepartment_id(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentSelectActivity.class);
        intent.putExtra("BEAN", current);
        // The same bean goes under both keys, so the screen opens positioned at department 2.
        intent.putExtra("BEAN1", current);
        DepartmentSelectActivity activity = Robolectric.buildActivity(DepartmentSelectActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title);
        idleUntil(() -> "前端组".contentEquals(title.getText()));

        assertEquals("前端组", title.getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rv_department);
        // That one row is department 4, the only child of department 2.
        assertEquals(1, rv.getAdapter().getItemCount());

        // Back presses run synchronously with no idle: from department 2 to department 1, then to
        // the root title with its two departments. A third press at the root finishes the activity
        // instead of navigating.
        activity.onBackPressed();
        assertEquals("研发部", title.getText().toString());
        activity.onBackPressed();
        assertEquals("选择部门", title.getText().toString());
        assertEquals(2, rv.getAdapter().getItemCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
