package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LaborEvaluateActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private String evaluationsReply;

    @Before
    public void setUp() throws Exception {
        // the help text of the screen asks the server too; only the evaluation list gets the reply under test
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/jgb/get-labor-evaluate-list")) {
                    return new MockResponse().setBody(evaluationsReply);
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
            }
        });
    }

    private LaborEvaluateActivity open(String values) throws Exception {
        evaluationsReply = "{\"state\":1,\"values\":" + values + "}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaborEvaluateActivity.class);
        intent.putExtra("pro_id", "5");
        LaborEvaluateActivity activity = Robolectric.buildActivity(LaborEvaluateActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void listsTheProjectsEvaluationsAndOpensOne() throws Exception {
        LaborEvaluateActivity activity = open("{\"labor_member\":3,\"labor_group\":1,\"list\":[{\"id\":\"31\",\"pro_id\":\"5\",\"group_id\":\"7\","
                + "\"text\":\"干活认真\",\"update_time\":\"2024-03-02\",\"labor_info\":{\"real_name\":\"张三\"},\"group_info\":{\"group_name\":\"木工班\"}}]}");

        RecordedRequest request = server.takeRequest();
        while (!request.getPath().endsWith("/jgb/get-labor-evaluate-list")) {
            request = server.takeRequest();
        }
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("pro_id=5") && body.contains("pg=1") && body.contains("pagesize=20"));
        ListView list = activity.findViewById(R.id.listview);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, new FrameLayout(activity));
        assertEquals("干活认真", ((TextView) row.findViewById(R.id.txt_evaluate_content)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_go_evaluate).getVisibility());

        list.performItemClick(row, list.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaborEvaluateDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("id"));
    }
}
