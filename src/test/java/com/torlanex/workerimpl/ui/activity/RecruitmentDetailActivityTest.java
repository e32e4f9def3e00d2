/*
 * Robolectric tests of RecruitmentDetailActivity, with a dispatcher set before each test that
 * records the detail query and counts detail requests. It also records the work-status form and
 * answers with the state held in workState. The first test checks what the detail screen shows for
 * recruitment 7. The second presses close twice and expects the detail to be fetched again only
 * after a reply with state 1.
 */
package com.torlanex.workerimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.workerimpl.R;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecruitmentDetailActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Volatile, because MockWebServer runs the dispatcher on its own thread while the test thread
     * reads these fields; the count is atomic for the same reason.
     */
    private volatile String detailQuery;
    private final java.util.concurrent.atomic.AtomicInteger details = new java.util.concurrent.atomic.AtomicInteger();
    private volatile String workStatusForm;
    /**
     * Starts at 0, so the first close in the second test gets a reply with state 0.
     */
    private volatile int workState;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath leaves out the query string, so the detail request matches even
                // though it carries ?id=7.
                String path = request.getRequestUrl().encodedPath();
                if ("/service/job/recruitment/detail".equals(path)) {
                    detailQuery = request.getRequestUrl().query();
                    details.incrementAndGet();
                    // The detail reply uses the code/msg/data shape with a JSON Content-Type. Its
                    // status is 2, and it carries a reason that the first test expects on screen.
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(
                            "{\"code\":0,\"msg\":\"success\",\"data\":{\"recruitment_info\":{\"pid\":7,\"title\":\"招钢筋工\",\"description\":\"长期\","
                                    + "\"address\":\"成都市武侯区\",\"status\":2,\"reason_content\":\"含联系方式\"},"
                                    + "\"publisher_info\":{\"show_name\":\"李工\"}}}");
                }
                if ("/jlwork/workstatus".equals(path)) {
                    workStatusForm = request.getBody().readUtf8();
                    // Echoes workState, so the test can choose whether the close reply asks for a
                    // reload.
                    return new MockResponse().setBody("{\"state\":" + workState + ",\"errmsg\":\"\"}");
                }
                // Every other path gets an empty list.
                return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"msg\":\"success\",\"data\":{\"list\":[]}}");
            }
        });
    }

    @Test
    public void showsTheRecruitmentItsCallerNames() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitmentDetailActivity.class);
        // A long extra; the detail request must carry it as the query id=7.
        intent.putExtra("recruitment_id", 7L);
        RecruitmentDetailActivity activity = Robolectric.buildActivity(RecruitmentDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        // Polls up to 100 times, 20 ms apart, until the detail title is filled in.
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("id=7", detailQuery);
        assertEquals("招钢筋工", title.getText().toString());
        assertEquals("成都市武侯区", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());
        // status 2: rejected, so the reason is shown
        TextView status = activity.findViewById(R.id.tv_status);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(true, status.getText().toString().contains("含联系方式"));
        // the actions stand in the bottom bar the screen shows and hides
        assertEquals(R.id.ll_bottom_action, ((View) activity.findViewById(R.id.bt_modify).getParent()).getId());
    }

    @Test
    public void closingPostsTheWorkStatusAndReloadsOnlyWhenTheStateSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitmentDetailActivity.class);
        intent.putExtra("recruitment_id", 7L);
        RecruitmentDetailActivity activity = Robolectric.buildActivity(RecruitmentDetailActivity.class, intent).setup().get();
        // Waits for the first detail load before pressing close.
        idleUntil(() -> details.get() == 1);

        activity.findViewById(R.id.bt_close_recruitment).performClick();
        // Once the form arrives, the sleep and idle give the state 0 reply time to be handled, so
        // a reload, had one started, would already show in the count.
        idleUntil(() -> workStatusForm != null);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, workStatusForm.contains("id=7&op=m") && workStatusForm.contains("work_status=0"));
        // Still one detail request: state 0 did not trigger a reload.
        assertEquals(1, details.get());

        // The next close reply carries state 1, which should fetch the detail a second time.
        workState = 1;
        activity.findViewById(R.id.bt_close_recruitment).performClick();
        idleUntil(() -> details.get() == 2);
        assertEquals(2, details.get());
    }

    /**
     * Idles the main looper and checks done up to 100 times, 20 ms apart (about 2 s). It returns
     * quietly even if done never holds, so callers assert afterwards.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
