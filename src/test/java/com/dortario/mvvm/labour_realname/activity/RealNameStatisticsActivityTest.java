/*
 * Checks the company real-name statistics screen. A header row shows the verified and unverified
 * totals from one request, the rows after it come from a paged project list, and typing in the
 * search box re-sends the list request with a keyword. The dispatcher first answers a token
 * request whose eid becomes part of the enterprise path. Every request path is recorded in paths,
 * and assertions search that list because the order of requests is not fixed.
 */
package com.dortario.mvvm.labour_realname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jz.basic.network.MockBackend;
import com.jz.workspace.ui.labor.bean.VerifiedStatistics;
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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class RealNameStatisticsActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Written on the server's thread and read on the test thread, hence a copy-on-write list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private ActivityController<RealNameStatisticsActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                MockResponse json = new MockResponse().setHeader("Content-Type", "application/json");
                // The token reply supplies eid e91, which the later list path is expected to
                // contain.
                if (path.contains("get-jgb-token-for-golang")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"eid\":\"e91\",\"permissions\":{}}}");
                }
                // This check must come before the plain statistics one, because the list path also
                // contains "/worker/verified-statistics".
                if (path.contains("/worker/verified-statistics/list")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                            + "{\"project_id\":\"7\",\"project_name\":\"一号楼\",\"verified_count\":\"3\",\"unverified_count\":\"2\"}]}}");
                }
                if (path.contains("/worker/verified-statistics")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"total_count\":\"1205\",\"verified_count\":\"1200\",\"unverified_count\":\"5\"}}");
                }
                // Any other request gets null data.
                return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":null}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Polls up to 250 times at 20 ms, about 5 s, idling the main looper between checks, and gives
     * up silently.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheTotalsAndTheProjectsAndSearchesByName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealNameStatisticsActivity.class);
        intent.putExtra("class_type", "company");
        intent.putExtra("group_id", "9101");
        controller = Robolectric.buildActivity(RealNameStatisticsActivity.class, intent).setup();
        RealNameStatisticsActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.statistics_recycle);
        // The cast lets the test read the adapter's data list directly.
        BaseQuickAdapter<VerifiedStatistics.ListBean, ?> adapter = (BaseQuickAdapter<VerifiedStatistics.ListBean, ?>) list.getAdapter();
        // the list and the totals come from two requests: wait for both
        waitFor(() -> {
            // Laying out inside the poll makes the header row exist, so its text can be checked as
            // soon as it is bound.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            return adapter.getData().size() == 1 && list.getChildAt(0) != null
                    && ((TextView) list.getChildAt(0).findViewById(R.id.real_name_count_txt)).getText().length() > 0;
        });
        // One more idle and layout after the wait, so any last posted update is bound before
        // reading.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // The statistics header is the list's first row.
        TextView verified = list.getChildAt(0).findViewById(R.id.real_name_count_txt);

        // The adapter data holds only the project while child 0 is the header, so data index 0 and
        // child 0 are different rows.
        assertEquals("一号楼", adapter.getData().get(0).getProjectName());
        // The header's totals, with thousands separators.
        assertEquals("1,200人", verified.getText().toString());
        // The unverified total of 5 needs no separator, and both totals carry the same suffix.
        assertEquals("5人", ((TextView) list.getChildAt(0).findViewById(R.id.not_real_name_count_txt)).getText().toString());
        // The first page asks for 20 items under the eid taken from the token reply.
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.contains("/enterprise/e91/worker/verified-statistics/list?pg=1&pagesize=20")));

        ((com.dortario.widget.AppSearchEdittextView) activity.findViewById(R.id.search_layout)).getClearEditText().setText("二号");
        // Searches once the text has rested for 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        // Waits until a recorded path carries the start of an encoded keyword. The next assertion
        // then checks the whole typed text, percent-encoded as UTF-8, still on page 1.
        waitFor(() -> paths.stream().anyMatch(p -> p.contains("keyword=%E4")));
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.contains("/worker/verified-statistics/list?pg=1&pagesize=20&keyword=%E4%BA%8C%E5%8F%B7")));
    }
}
