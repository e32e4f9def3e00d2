/*
 * Robolectric tests of the screen that lists a company's payments by project, run against the
 * MockWebServer of the MockBackend rule. Each test queues responses that are served in order,
 * opens the activity with a group bundle, and polls the main looper until the list or the empty
 * view shows the result. Afterwards it inspects the recorded request paths. The tests cover the
 * first-page query, the header texts, and the two routes out of a row. They also cover appending
 * page 2 after a scroll, replacing the list from page 1 when a payment-change event is posted, and
 * the empty view for an empty first page.
 */
package com.dortario.mvvm.receive_payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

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
public class ReceivePaymentProjectShowActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void listsTheProjectsAndOpensOneAsATeamOrItsRecords() throws Exception {
        // The only queued response holds one project with group id p7.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[{\"group_id\":\"p7\",\"pro_name\":\"二号楼\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivePaymentProjectShowActivity.class);
        intent.putExtras(GroupIdBean.createBundle("rp-show-g", "总公司", "company", null));
        ActivityController<ReceivePaymentProjectShowActivity> controller = Robolectric.buildActivity(ReceivePaymentProjectShowActivity.class, intent).setup();
        ReceivePaymentProjectShowActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Each round runs whatever has been posted to the main looper, then sleeps 20 ms. The loop
        // stops once a row is bound, or after 250 rounds (about 5 s), leaving the failure to the
        // assertions below.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // takeRequest returns requests in arrival order and returns null after 5 s without one, in
        // which case getPath throws.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        String path = request.getPath();
        assertTrue(path, path.startsWith("/jgb/get-collect-list-by-project?"));
        assertTrue(path, path.contains("group_id=rp-show-g") && path.contains("page=1") && path.contains("pagesize=20"));
        assertEquals("按项目查看", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("总公司", ((TextView) activity.findViewById(R.id.tv_pro_name)).getText().toString());

        // Laying the list out at a fixed size creates the row views that the clicks below need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("二号楼", ((TextView) row.findViewById(R.id.tv_project_show_name)).getText().toString());

        // the row opens payment management of that project as a team of the company
        row.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // activity started after it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceivePaymentRecordActivity.class.getName(), started.getComponent().getClassName());
        // The row's project id is passed as the group id with class type team, and the company's
        // own group id is passed as the company id.
        assertEquals("p7", started.getStringExtra(GroupIdBean.KEY_GROUP_ID));
        assertEquals("team", started.getStringExtra(GroupIdBean.KEY_CLASS_TYPE));
        assertEquals("rp-show-g", started.getStringExtra(GroupIdBean.KEY_COMPANY_ID));

        // its record link opens the records of that project within the company
        row.findViewById(R.id.tv_project_show_record).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceivePaymentRecordListActivity.class.getName(), started.getComponent().getClassName());
        // For the record list the project id goes under its own key, and the company stays the
        // group id.
        assertEquals("p7", started.getStringExtra(GroupIdBean.KEY_PRO_ID));
        assertEquals("rp-show-g", started.getStringExtra(GroupIdBean.KEY_GROUP_ID));
        // Destroying the activity ends it before the next test's backend starts.
        controller.destroy();
    }

    @Test
    public void aPaymentChangeAfterLoadingMoreReloadsFromTheFirstPage() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Twenty rows make a first page as long as the pagesize of 20 that the request asks for.
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"group_id\":\"p").append(i).append("\",\"pro_name\":\"项目").append(i).append("\"}");
        }
        String fullPage = "{\"code\":0,\"msg\":\"\",\"result\":[" + rows + "]}";
        // Responses are served in queue order: the full page as page 1, the same full page again
        // as page 2, then a single row for the reload.
        server.enqueue(new MockResponse().setBody(fullPage));
        server.enqueue(new MockResponse().setBody(fullPage));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[{\"group_id\":\"p7\",\"pro_name\":\"二号楼\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivePaymentProjectShowActivity.class);
        intent.putExtras(GroupIdBean.createBundle("rp-show-more-g", "总公司", "company", null));
        ActivityController<ReceivePaymentProjectShowActivity> controller = Robolectric.buildActivity(ReceivePaymentProjectShowActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Consumes the page-1 request so that the next takeRequest returns the load-more request.
        server.takeRequest(5, TimeUnit.SECONDS);
        // Scrolls far beyond any content so the end of the list is reached.
        list.scrollBy(0, 100000);
        // Forty items mean page 2's twenty rows were appended to page 1's twenty.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String more = server.takeRequest(5, TimeUnit.SECONDS).getPath();
        assertTrue(more, more.contains("page=2"));

        // After the change event the loop waits for exactly one item. Appending the reload would
        // give 41, so one item shows the list was replaced.
        LiveEventBus.get("receive_payment_info_change").post("修改");
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The third request restarts at page 1 rather than asking for page 3.
        String reload = server.takeRequest(5, TimeUnit.SECONDS).getPath();
        assertTrue(reload, reload.contains("page=1"));
        assertEquals(1, list.getAdapter().getItemCount());
        controller.destroy();
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyView() throws Exception {
        // An empty result array on the first page.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivePaymentProjectShowActivity.class);
        intent.putExtras(GroupIdBean.createBundle("rp-show-empty-g", "总公司", "company", null));
        ActivityController<ReceivePaymentProjectShowActivity> controller = Robolectric.buildActivity(ReceivePaymentProjectShowActivity.class, intent).setup();
        ReceivePaymentProjectShowActivity activity = controller.get();
        com.dortario.widget.MultipleStatusView status = activity.findViewById(R.id.multiple_view);
        // Polls until the empty view of the MultipleStatusView is visible, or for at most about 5
        // s.
        for (int i = 0; i < 250 && status.getEmptyView().getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(View.VISIBLE, status.getEmptyView().getVisibility());
        // Nothing is bound to the list when the first page is empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        controller.destroy();
    }
}
