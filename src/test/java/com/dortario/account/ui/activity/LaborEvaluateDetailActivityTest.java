/*
 * Opens the evaluation detail screen against one queued server reply and checks both the request
 * it makes and what it renders. The open helper puts a chosen privilege role into the reply,
 * starts the screen with a project id and an evaluation id, and then pumps the main looper until
 * the content text appears. With role 2 the bottom bar is shown; with role 1 it is hidden.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LaborEvaluateDetailActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * privilegeRole is written straight into the reply JSON, so the caller picks the role the
     * screen sees.
     */
    private LaborEvaluateDetailActivity open(int privilegeRole) throws Exception {
        // Only one reply is queued, so the screen's first request gets it. The image list puts an
        // empty name between two real ones for the grid count check.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"info\":{\"text\":\"干活认真\",\"update_time\":\"2024-03-02\","
                + "\"privilege_role\":" + privilegeRole + ",\"labor_info\":{\"real_name\":\"张三\"},\"group_info\":{\"group_name\":\"木工班\"},"
                + "\"operate_log\":[{\"real_name\":\"王五\",\"uid\":\"77\"}],\"imgs\":[\"a.jpg\",\"\",\"b.jpg\"],"
                + "\"tag_info\":[{\"id\":\"1\",\"content\":\"守时\"}]}}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaborEvaluateDetailActivity.class);
        intent.putExtra("pro_id", "5");
        intent.putExtra("id", "31");
        LaborEvaluateDetailActivity activity = Robolectric.buildActivity(LaborEvaluateDetailActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.txt_evaluate_content);
        // Each round drains the main looper and sleeps 20 ms, stopping once the content text is
        // non-empty or after 200 rounds (about 4 s). A timeout does not fail here; the assertions
        // below do.
        for (int i = 0; i < 200 && content.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void showsTheEvaluationFetchedByItsId() throws Exception {
        LaborEvaluateDetailActivity activity = open(2);

        // takeRequest returns the request the queued reply answered, and its form body must carry
        // the id extra, 31.
        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb/get-labor-evaluate-info", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("id=31"));
        assertEquals("干活认真", ((TextView) activity.findViewById(R.id.txt_evaluate_content)).getText().toString());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.txt_realname)).getText().toString());
        assertEquals("所属班组：木工班", ((TextView) activity.findViewById(R.id.txt_group_name)).getText().toString());
        // The line joins update_time, four spaces, and the first operate_log real_name followed by
        // 评价.
        assertEquals("2024-03-02    王五评价", ((TextView) activity.findViewById(R.id.txt_create_time)).getText().toString());
        // empty image names are skipped
        assertEquals(2, ((android.widget.GridView) activity.findViewById(R.id.wrap_grid)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());
        android.view.ViewGroup tags = activity.findViewById(R.id.evaluate_tag);
        assertEquals("守时", ((TextView) tags.getChildAt(0).findViewById(R.id.txt_tag_name)).getText().toString());
    }

    @Test
    public void someoneElseWithoutManagerRightsGetsNoDeleteOrEditBar() throws Exception {
        LaborEvaluateDetailActivity activity = open(1);

        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());
    }
}
