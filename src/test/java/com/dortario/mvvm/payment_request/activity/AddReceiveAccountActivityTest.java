/*
 * Exercises the receive-account screen against a MockBackend web server. Each test queues JSON
 * responses in the order the screen will ask for them, builds the activity with an intent naming
 * group 88, then polls the main looper until the list or the bottom sheet reaches the expected
 * state. Recorded requests are checked for their paths, query parameters and form body.
 * MockWebServer hands out queued bodies strictly in arrival order, so adding or reordering a
 * request in the activity shifts which body each call gets.
 */
package com.dortario.mvvm.payment_request.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.payment_request.bean.ReceiveAccountBean;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AddReceiveAccountActivityTest {
    /**
     * The rule supplies the server for each test, and the server field takes it from the rule.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private static Intent intent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddReceiveAccountActivity.class);
        // Group 88 is what the list request must carry as group_id.
        intent.putExtras(GroupIdBean.createBundle("88", "company"));
        intent.putExtra("BOOLEAN", true);
        intent.putExtra("id", "5");
        intent.putExtra("unit_type", "2");
        // This unit name is what the add sheet is expected to prefill as the account name in the
        // second test.
        intent.putExtra("coordinate", "甲单位");
        return intent;
    }

    /**
     * Polls up to 200 times with 20 ms sleeps, about 4 s in all, idling the main looper each round
     * so network callbacks posted back to it get run. It returns quietly on timeout, so the
     * assertions that follow report the failure.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void inSelectModeTappingAnAccountReturnsIt() throws Exception {
        // A single account with id 9, which the tap must return.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[{\"id\":\"9\",\"account_name\":\"甲单位\","
                + "\"open_account_bank\":\"某银行\",\"card_num\":\"6222000011112222\"}]}"));
        AddReceiveAccountActivity activity = Robolectric.buildActivity(AddReceiveAccountActivity.class, intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the one row before the request is read, so the response has been handled.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().contains("jgb/get-unit-bank-account-list?"));
        assertTrue(request.getPath(), request.getPath().contains("group_id=88"));
        // A fixed 1080x1920 box makes the list create its row view so the row can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The tapped account comes back under "BEAN"; id 9 matches the queued body.
        ReceiveAccountBean bean = (ReceiveAccountBean) shadow.getResultIntent().getSerializableExtra("BEAN");
        assertEquals("9", bean.getId());
    }

    @Test
    public void withNoAccountsTheAddSheetOpensWithTheUnitNameAndSavesTheAccount() throws Exception {
        // Queue order: an empty list, which makes the screen open the add sheet; then an
        // empty-object save result; then a one-account reload.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[]}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[{\"id\":\"9\",\"account_name\":\"甲单位\"}]}"));
        AddReceiveAccountActivity activity = Robolectric.buildActivity(AddReceiveAccountActivity.class, intent()).setup().get();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("AddReceiveAccountDialog") != null);
        // Consumes the initial list request so the next takeRequest returns the save.
        server.takeRequest(5, TimeUnit.SECONDS);

        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("AddReceiveAccountDialog");
        assertNotNull(sheet);
        // Idles again so the sheet's view is created before its fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = sheet.getView();
        assertEquals("甲单位", ((EditText) root.findViewById(R.id.et_receive_account_name)).getText().toString());
        ((EditText) root.findViewById(R.id.et_receive_account_bank)).setText("某银行");
        ((EditText) root.findViewById(R.id.et_receive_account_card)).setText("6222000011112222");
        // Save sends the three fields; the empty-object reply counts as success.
        root.findViewById(R.id.tv_receive_account_save).performClick();

        RecordedRequest save = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(save.getPath(), save.getPath().contains("jgb/edit-unit-bank-account"));
        String body = save.getBody().readUtf8();
        // The save goes as a form body, checked here for the entered card number.
        assertTrue(body, body.contains("card_num=6222000011112222"));
        // the sheet closes once the save succeeded, and the list is asked again
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // One row can only come from the third queued body, so this waits for the reload.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("AddReceiveAccountDialog"));
        RecordedRequest reload = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(reload.getPath(), reload.getPath().contains("jgb/get-unit-bank-account-list?"));
    }

    @Test
    public void savingAnAccountAfterTheSecondPageReloadsTheListFromPageOne() throws Exception {
        // Builds a page of 20 accounts with ids 1 to 20. The test relies on this 20-row reply
        // leading the screen to ask for a next page when scrolled to the end.
        StringBuilder page = new StringBuilder("{\"code\":0,\"msg\":\"\",\"result\":[");
        for (int i = 1; i <= 20; i++) {
            page.append(i == 1 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"account_name\":\"甲单位\",\"open_account_bank\":\"某银行\",\"card_num\":\"62220000").append(i).append("\"}");
        }
        page.append("]}");
        // Queue order: page 1, then page 2 with one account (id 21), then the save result, then
        // page 1 again for the reload.
        server.enqueue(new MockResponse().setBody(page.toString()));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[{\"id\":\"21\",\"account_name\":\"甲单位\"}]}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{}}"));
        server.enqueue(new MockResponse().setBody(page.toString()));
        AddReceiveAccountActivity activity = Robolectric.buildActivity(AddReceiveAccountActivity.class, intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        // Scrolls far past the end to reach the last row, which the screen answers by requesting
        // page 2; 21 rows then shows it was appended.
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() == 21);

        // Returns to the top and lays out again so child 0 is the first account's row.
        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 600);
        list.getChildAt(0).findViewById(R.id.tv_receive_account_edit).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("AddReceiveAccountDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Saves with the sheet's prefilled values.
        activity.getSupportFragmentManager().findFragmentByTag("AddReceiveAccountDialog").getView()
                .findViewById(R.id.tv_receive_account_save).performClick();

        // the saved list is asked again from page 1 and replaces the rows shown
        idleUntil(() -> list.getAdapter().getItemCount() != 21);
        // Skips the page-1, page-2 and save requests; the fourth request is the reload.
        for (int i = 0; i < 3; i++) {
            server.takeRequest(5, TimeUnit.SECONDS);
        }
        RecordedRequest reload = server.takeRequest(5, TimeUnit.SECONDS);
        // 20 rows rather than 41 or 21 shows the reload replaced the rows instead of appending to
        // them.
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(reload.getPath(), reload.getPath().contains("page=1"));
    }
}
