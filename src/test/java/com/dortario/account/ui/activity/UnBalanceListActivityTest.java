/*
 * Checks the unsettled wage screen for group 7 of project 5. It covers the request, the total and
 * unset count the screen renders, how the wording and the search button depend on privilege_role,
 * the formula popup, and the path into UnSetMoneyActivity where records get a wage one at a time
 * or in a batch. The open helper only starts the activity, so each test first queues replies or
 * installs a dispatcher; waitFor then polls a TextView for the expected text.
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
public class UnBalanceListActivityTest {
    /**
     * The second test switches privilege_role from 2 to 1 by plain string replace, so the key and
     * value must stay written exactly as here.
     */
    private static final String REPLY = "{\"state\":1,\"values\":{\"un_set_num\":3,\"total_money\":\"1200.00\",\"privilege_role\":2,"
            + "\"list\":[{\"name\":\"木工班\",\"money\":\"1200.00\"}]}}";
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private UnBalanceListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnBalanceListActivity.class);
        intent.putExtra("pro_id", "5");
        intent.putExtra("group_id", "7");
        return Robolectric.buildActivity(UnBalanceListActivity.class, intent).setup().get();
    }

    /**
     * Up to 200 rounds of draining the main looper and sleeping 20 ms. On timeout it returns
     * quietly and leaves failure to the assertions.
     */
    private void waitFor(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 200 && !text.contentEquals(view.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheUnsettledTotalAndTheUnsetCountOfTheGroupPage() throws Exception {
        // Queued twice so that up to two requests from the screen get the same reply.
        server.enqueue(new MockResponse().setBody(REPLY));
        server.enqueue(new MockResponse().setBody(REPLY));
        UnBalanceListActivity activity = open();
        TextView money = activity.findViewById(R.id.txt_un_balance_money);
        waitFor(money, "1200.00");

        RecordedRequest request = server.takeRequest();
        assertEquals("/jlworkstream/unbalance-list", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("pro_id=5") && body.contains("group_id=7"));
        assertEquals("1200.00", money.getText().toString());
        TextView unset = activity.findViewById(R.id.txt_un_set_amounts);
        assertEquals(View.VISIBLE, unset.getVisibility());
        // The role 2 wording starts with 你有 and has a space before the count; the role 1 wording
        // in the next test has neither.
        assertEquals("你有 3笔 点工还未设置工资金额", unset.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_search).getVisibility());

        // 说明 opens the formula bubble, its arrow placed by the ConstraintLayout params the code sets
        activity.findViewById(R.id.txt_un_balance_tips).performClick();
        // Idles once so that work posted by the click runs before the latest popup is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow formula = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(formula != null && formula.isShowing());
        assertEquals("未结工资=点工工钱+包工工钱-已借支-已结算",
                ((TextView) formula.getContentView().findViewById(R.id.txt_formula)).getText().toString());
    }

    @Test
    public void aPlainMemberSeesTheCountButNoSearchButton() throws Exception {
        String reply = REPLY.replace("\"privilege_role\":2", "\"privilege_role\":1");
        server.enqueue(new MockResponse().setBody(reply));
        server.enqueue(new MockResponse().setBody(reply));
        UnBalanceListActivity activity = open();
        TextView unset = activity.findViewById(R.id.txt_un_set_amounts);
        waitFor(unset, "有3笔 点工还未设置工资金额");

        assertEquals("有3笔 点工还未设置工资金额", unset.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_search).getVisibility());
    }

    @Test
    public void theUnsetRecordsGetTheirWageOneByOneOrAllTogether() throws Exception {
        // The list is written by the server's dispatch threads and read here, so it is
        // copy-on-write. The assertions expect arrival order: the single set first, then the
        // batch.
        java.util.List<RecordedRequest> sets = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The unset list holds two records, bill_id 41 and 42, which become the record_id
                // values of the set requests.
                if (request.getPath().endsWith("/get-work-record-unAmounts-list")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"bill_id\":41,\"work_date\":\"2026-12-01\",\"labor_info\":{\"real_name\":\"张三\"}},"
                            + "{\"bill_id\":42,\"work_date\":\"2026-12-02\",\"labor_info\":{\"real_name\":\"李四\"}}]}}");
                }
                // contains matches both set-amounts-by-record and set-batch-amounts-by-record.
                if (request.getPath().contains("amounts-by-record")) {
                    sets.add(request);
                    return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
                }
                // Everything else, the list screen's own requests included, gets REPLY.
                return new MockResponse().setBody(REPLY);
            }
        });
        UnBalanceListActivity activity = open();
        activity.findViewById(R.id.txt_un_set_amounts).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UnSetMoneyActivity.class.getName(), intent.getComponent().getClassName());

        UnSetMoneyActivity unset = Robolectric.buildActivity(UnSetMoneyActivity.class, intent).setup().get();
        android.view.ViewGroup rows = unset.findViewById(R.id.ll_rows);
        for (int i = 0; i < 200 && rows.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Row text is work_date, two spaces, then real_name; row 1 is the record with bill_id 42.
        assertEquals("2026-12-02  李四", ((TextView) rows.getChildAt(1)).getText().toString());
        rows.getChildAt(1).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.common_tv_center_input_confirm).performClick();
        // Confirming an empty amount only shows a toast, so sets still starts with the single set
        // sent below.
        assertEquals("请输入金额", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) dialog.findViewById(R.id.common_et_center_input)).setText("300");
        dialog.findViewById(R.id.common_tv_center_input_confirm).performClick();
        unset.findViewById(R.id.btn_batch).performClick();
        dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.common_et_center_input)).setText("250");
        dialog.findViewById(R.id.common_tv_center_input_confirm).performClick();
        for (int i = 0; i < 200 && sets.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(sets.get(0).getPath(), sets.get(0).getPath().endsWith("/set-amounts-by-record"));
        String one = sets.get(0).getBody().readUtf8();
        assertTrue(one, one.contains("pro_id=5") && one.contains("record_id=42") && one.contains("amounts=300"));
        assertTrue(sets.get(1).getPath(), sets.get(1).getPath().endsWith("/set-batch-amounts-by-record"));
        // The batch body is URL-decoded because the comma joining the two record ids is encoded on
        // the wire.
        String all = java.net.URLDecoder.decode(sets.get(1).getBody().readUtf8(), "UTF-8");
        assertTrue(all, all.contains("record_id=41,42") && all.contains("amounts=250"));
    }
}
