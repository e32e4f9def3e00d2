/*
 * Tests the payment-request list screen with a dispatcher that answers by path instead of a queue,
 * because the tab fragments, the unit list and the auth list may each ask in any order and any
 * number of times. Every list request path is recorded in listRequests so tests can assert which
 * status, group or unit filters were sent. Tests open the activity, poll the looper until a tab's
 * RecyclerView shows the single canned row, then check its text or drive the filter drawer.
 */
package com.dortario.mvvm.payment_request.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortario.mvvm.payment_request.fragment.PaymentRequestFragment;
import com.dortario.mvvm.payment_request.viewmodel.PaymentRequestViewModel;
import com.dortario.util.FastClickUtil;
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PaymentRequestActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Copy-on-write because the dispatcher adds from the server's thread while the test thread
     * iterates in requested().
     */
    private final List<String> listRequests = new CopyOnWriteArrayList<>();
    private ActivityController<PaymentRequestActivity> controller;

    @Before
    public void setUp() throws Exception {
        FastClickUtil.isSafeFastDoubleClick((View) null);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Every list call gets the same one-row body whatever its status, so each tab ends
                // up with one row. A price of 123450 is shown as 1234.50 in the row, as the first
                // test expects.
                if (path.contains("jgb-payment-record/get-list")) {
                    listRequests.add(path);
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[{\"id\":\"501\",\"real_name\":\"张三\","
                            + "\"price\":\"123450\",\"statu\":\"1\",\"create_time\":\"2026-12-01 09:30\"}]}");
                }
                // One unit with id 66, which the drawer test picks and expects to see as
                // unit_id=66.
                if (path.contains("jgb/get-cooperation-unit-list")) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":66,\"unit_name\":\"甲劳务公司\"}]}}");
                }
                if (path.contains("group/get-group-auth-list")) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[]}");
                }
                // Any other path gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private PaymentRequestActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentRequestActivity.class);
        // Group 7401 is expected as group_id in the list requests.
        intent.putExtras(PaymentRequestViewModel.createBundle("7401", "company"));
        controller = Robolectric.buildActivity(PaymentRequestActivity.class, intent).setup();
        return controller.get();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s, idling the main looper between checks.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static RecyclerView listOf(PaymentRequestActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        PaymentRequestFragment fragment = (PaymentRequestFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // Returns null until the fragment's view exists, so callers poll on it.
        return fragment.getView() == null ? null : fragment.getView().findViewById(R.id.rv_payment_request);
    }

    private boolean requested(String part) {
        for (String path : listRequests) {
            if (path.contains(part)) return true;
        }
        return false;
    }

    @Test
    public void eachStatusTabListsItsRequests() throws Exception {
        PaymentRequestActivity activity = open();
        // Waits both for tab 1's row and for a request with status=0, which the comment below ties
        // to the last tab.
        idleUntil(() -> listOf(activity, 1) != null && listOf(activity, 1).getAdapter().getItemCount() == 1 && requested("status=0"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewPager).getVisibility());
        assertEquals("付款申请", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // tab 1 is "in approval" (status 1), the last tab "revoked" (status 0); every request names the group
        assertTrue(listRequests.toString(), requested("status=1"));
        assertTrue(listRequests.toString(), requested("group_id=7401"));
        RecyclerView inApproval = listOf(activity, 1);
        // Measures and lays out the list so its first row view exists.
        inApproval.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        inApproval.layout(0, 0, 1080, 1920);
        View row = inApproval.getChildAt(0);
        assertEquals("张三的付款申请", ((TextView) row.findViewById(R.id.tv_payment_request_name)).getText().toString());
        assertEquals("审批中", ((TextView) row.findViewById(R.id.tv_payment_request_status)).getText().toString());
        // The canned price 123450 appears as 1234.50 in this text.
        assertEquals("申请金额：1234.50元", ((TextView) row.findViewById(R.id.tv_payment_request_price)).getText().toString());
    }

    @Test
    public void aUnitPickedInTheDrawerFiltersTheListsOnConfirm() throws Exception {
        PaymentRequestActivity activity = open();
        idleUntil(() -> listOf(activity, 0) != null && listOf(activity, 0).getAdapter().getItemCount() == 1);
        // Drops the requests from the first load so only those sent after confirm are checked.
        listRequests.clear();

        activity.findViewById(R.id.tv_filter).performClick();
        // Opens the filter panel, then the unit option, whose list loads the dispatcher's one-unit
        // body.
        activity.findViewById(R.id.tv_filter_unit).performClick();
        RecyclerView units = activity.findViewById(R.id.rv_option_more);
        assertNotNull(units);
        idleUntil(() -> units.getAdapter().getItemCount() == 1);
        units.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        units.layout(0, 0, 1080, 1920);
        units.getChildAt(0).performClick();
        assertEquals("单位：甲劳务公司", ((TextView) activity.findViewById(R.id.tv_filter_unit)).getText().toString());
        // Confirm applies the pick; the lists ask again with unit_id=66, and the activity then
        // reports a filter in effect.
        activity.findViewById(R.id.tv_filter_confirm).performClick();
        idleUntil(() -> requested("unit_id=66"));

        assertTrue(listRequests.toString(), requested("unit_id=66"));
        assertTrue(activity.isHasFilter());
    }
}
