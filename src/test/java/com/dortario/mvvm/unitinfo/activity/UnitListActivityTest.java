/*
 * Tests UnitListActivity for company group "5106". open() queues one reply, then builds the
 * activity with a type bean whose id defaults to 3. The tests check the list request's form
 * fields, row binding and the tap that opens CompanyInformationShowActivity. They also check the
 * empty-state prompt for an empty list, and that the filter of type 1 sits in an end-side drawer.
 * idleUntil is package-private and static, and the other activity tests in this package reuse it
 * for polling.
 */
package com.dortario.mvvm.unitinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.mvvm.unitinfo.bean.UnitTypeBean;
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
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class UnitListActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<UnitListActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Before each test, reflection sets the private static mContext field of _ARouter to the
        // test application.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Idles the main looper and sleeps 20 ms for up to 200 rounds, about 4 seconds. It returns
     * quietly on timeout, so callers must assert the condition afterwards.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private UnitListActivity open(String reply) throws Exception {
        return open(reply, 3);
    }

    /**
     * The reply is queued before the build because the list request is sent during setup. The type
     * name is always "我方单位", so only typeId varies.
     */
    private UnitListActivity open(String reply, int typeId) throws Exception {
        server.enqueue(new MockResponse().setBody(reply));
        UnitTypeBean type = new UnitTypeBean();
        type.setId(typeId);
        type.setType_name("我方单位");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitListActivity.class)
                .putExtra("BEAN", type).putExtra("class_type", "company").putExtra("group_id", "5106");
        controller = Robolectric.buildActivity(UnitListActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void listsTheUnitsOfTheTypeAndOpensOne() throws Exception {
        // This reply puts the list under "data" instead of "result", and the test still expects
        // two rows.
        UnitListActivity activity = open("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"id\":5,\"unit_name\":\"建工一公司\",\"linkman_name\":\"周工\"},{\"id\":6,\"unit_name\":\"建工二公司\"}]}}");
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb/get-cooperation-unit-list"));
        String form = request.getBody().readUtf8();
        // The list request is a form body with new_unit_type taken from the type id (3), pg=1 for
        // the first page, and the group id.
        assertTrue(form, form.contains("new_unit_type=3") && form.contains("pg=1") && form.contains("group_id=5106"));
        assertEquals(2, rv.getAdapter().getItemCount());

        // Measuring and laying out at 720×1280 makes the RecyclerView create child views; without
        // it getChildAt(0) would be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        assertEquals("建工一公司", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_unit)).getText().toString());
        rv.getChildAt(0).performClick();
        Intent started = null;
        // Polls up to 100 times, without sleeping, for the activity started by the row tap.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(CompanyInformationShowActivity.class.getName(), started.getComponent().getClassName());
        // The tapped first row is unit 5, passed as BEAN1, and the type passes through unchanged
        // as BEAN.
        assertEquals(5, ((UnitListBean) started.getSerializableExtra("BEAN1")).getId());
        assertEquals(3, ((UnitTypeBean) started.getSerializableExtra("BEAN")).getId());
    }

    @Test
    public void anEmptyTypeShowsTheAddPromptInsteadOfTheList() throws Exception {
        UnitListActivity activity = open("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":[]}}");
        View empty = activity.findViewById(R.id.defaultLayout);
        View list = activity.findViewById(R.id.srl);
        // The list is expected to become INVISIBLE rather than GONE when the reply is empty.
        idleUntil(() -> list.getVisibility() == View.INVISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        // The empty prompt contains the type name "我方单位".
        assertEquals("暂无我方单位信息记录～", ((TextView) activity.findViewById(R.id.defaultDesc)).getText().toString());
        assertEquals(View.INVISIBLE, list.getVisibility());
    }

    @Test
    public void theFilterOfAUnitTypeWithLabelsOpensItsDrawer() throws Exception {
        // Queued ahead of the reply open() adds, so the first request the activity sends gets this
        // empty list and the second gets the one-unit list.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":[]}}"));
        UnitListActivity activity = open("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":[{\"id\":5,\"unit_name\":\"建工一公司\"}]}}", 1);
        shadowOf(Looper.getMainLooper()).idle();
        // opening needs an end-side drawer holding the label list
        activity.findViewById(R.id.tv_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View labels = activity.findViewById(R.id.rv_filter);
        // Climbs from rv_filter to its ancestor that is a direct child of a DrawerLayout. If there
        // is no DrawerLayout, the cast fails once the walk reaches a parent that is not a View.
        while (!(labels.getParent() instanceof androidx.drawerlayout.widget.DrawerLayout)) {
            labels = (View) labels.getParent();
        }
        // The drawer child's gravity must be END.
        assertEquals(androidx.core.view.GravityCompat.END, ((androidx.drawerlayout.widget.DrawerLayout.LayoutParams) labels.getLayoutParams()).gravity);
    }
}
