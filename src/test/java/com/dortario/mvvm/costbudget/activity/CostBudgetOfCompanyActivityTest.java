/*
 * Tests the company budget page. One test checks the summary and the project list loaded from the
 * company request, then picks a project in selection mode. The other checks that a failed second
 * page keeps the first page's rows. setUp installs a dispatcher that serves the company request
 * and answers every other path with an empty result. It also points ARouter's stored context at
 * this test's application. The second test swaps in its own dispatcher. It also routes RxJava's
 * global error handler into a list, which it resets afterwards.
 */
package com.dortario.mvvm.costbudget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CostBudgetOfCompanyActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matches by prefix, since the request carries its group id and page as query
                // parameters.
                if (request.getPath().startsWith("/cost/budget-company")) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{"
                            + "\"summary\":{\"groupCount\":\"2\",\"groupName\":\"甲公司\",\"total\":\"500.00\"},"
                            + "\"items\":[{\"groupName\":\"一号楼\",\"total\":\"100.00\",\"classType\":\"project\",\"groupId\":\"1\"},"
                            + "{\"groupName\":\"二号楼\",\"total\":\"400.00\",\"classType\":\"project\",\"groupId\":\"2\"}]}}");
                }
                // Any other request the page makes gets a success envelope with an empty-string
                // result.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":\"\"}");
            }
        });
        // ARouter is set up once per JVM and keeps the first test's application; routes started
        // without a context must go through this test's one.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheCompanyBudgetAndCountsThePickedProjects() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CostBudgetOfCompanyActivity.class);
        intent.putExtra("key_class_type", "company");
        intent.putExtra("key_group_id", "88");
        CostBudgetOfCompanyActivity activity = Robolectric.buildActivity(CostBudgetOfCompanyActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name_for_company);
        // Polls for the company name from the summary, about four seconds at most, as the sign
        // that the reply has been applied.
        for (int i = 0; i < 200 && !"甲公司".contentEquals(name.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Other requests may have reached the server first. The loop skips them until the company
        // request turns up. If none arrives within five seconds, getPath fails on a null request.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        while (!request.getPath().startsWith("/cost/budget-company")) {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        }
        assertTrue(request.getPath(), request.getPath().contains("group_id=88"));
        assertTrue(request.getPath(), request.getPath().contains("page=1"));
        assertEquals("500.00", ((TextView) activity.findViewById(R.id.tv_total_budget_for_company)).getText().toString());
        // The count in the heading comes from the summary's groupCount of 2.
        assertEquals("公司项目总预算(以下2个项目)", ((TextView) activity.findViewById(R.id.tv_projects_active)).getText().toString());

        // The right title button is the one that switches the list into selection mode.
        TextView select = activity.findViewById(R.id.right_title);
        assertEquals(View.VISIBLE, select.getVisibility());
        select.performClick();
        TextView confirm = activity.findViewById(R.id.bt_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // The confirm button is visible but disabled while no project is picked.
        assertFalse(confirm.isEnabled());

        RecyclerView list = activity.findViewById(R.id.rv_project);
        // The list is laid out at a full screen size so both rows are created as children and can
        // be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        // Runs the updates posted by the tap before the button text is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The count in brackets follows the number of picked projects, one here.
        assertEquals("确定(1)", confirm.getText().toString());
        assertTrue(confirm.isEnabled());
        // in selection mode a tap only picks, it opens no project page
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRefusedNextPageKeepsTheLoadedProjects() throws Exception {
        StringBuilder items = new StringBuilder();
        // Builds exactly 20 project rows for the first page, with ids and names 1 to 20.
        for (int i = 1; i <= 20; i++) {
            items.append(i > 1 ? "," : "").append("{\"groupName\":\"").append(i)
                    .append("号楼\",\"total\":\"10.00\",\"classType\":\"project\",\"groupId\":\"").append(i).append("\"}");
        }
        // The summary reports 21 projects against the 20 items served. That gap of one is what
        // scrolling to the end relies on to ask for page 2.
        String firstPage = "{\"code\":0,\"msg\":\"\",\"result\":{\"summary\":{\"groupCount\":\"21\",\"groupName\":\"甲公司\","
                + "\"total\":\"210.00\"},\"items\":[" + items + "]}}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getPath().startsWith("/cost/budget-company")) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":\"\"}");
                }
                // Page 2 fails at the API level, with code 1 and a message. Every other company
                // request gets the full first page.
                return new MockResponse().setBody(request.getPath().contains("page=2") ? "{\"code\":1,\"msg\":\"系统繁忙\"}" : firstPage);
            }
        });
        List<Throwable> uncaught = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected here instead of being thrown, so
        // the test can assert that there are none.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CostBudgetOfCompanyActivity.class);
            intent.putExtra("key_class_type", "company");
            intent.putExtra("key_group_id", "88");
            CostBudgetOfCompanyActivity activity = Robolectric.buildActivity(CostBudgetOfCompanyActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_project);
            // Waits until all 20 first-page rows are in the adapter.
            for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View refresh = activity.findViewById(R.id.srl);
            // The refresh container is only 300 px tall, so the 20 rows overflow it and the list
            // can actually scroll.
            refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            refresh.layout(0, 0, 1080, 300);
            // Scrolls far beyond the content so the list reaches its last row and the next-page
            // load is triggered.
            list.scrollBy(0, 100000);
            // Waits for the backend's message to appear as a toast, the visible sign that the page
            // 2 failure was handled.
            for (int i = 0; i < 200 && !"系统繁忙".equals(ShadowToast.getTextOfLatestToast()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
            // an error that reaches RxJava's global handler ends the app
            assertTrue(uncaught.toString(), uncaught.isEmpty());
            // The 20 rows loaded before the failure are still in the adapter.
            assertEquals(20, list.getAdapter().getItemCount());
        } finally {
            // Setting the handler to null restores RxJava's default handling for the tests that
            // run after this one.
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
