/*
 * Checks the payment record detail screen, which is opened with a group bundle for "pay-detail-g"
 * and record id "41". Each test queues replies in the order the screen requests them, then polls
 * the main looper until the amount text or the finishing state appears. The tests check the detail
 * request, the texts shown for absent fields, and which bottom buttons show for the isAllowDel and
 * isAllowEdit flags. One test follows a failed delete through its confirm dialog to a reload of
 * the record, and another shows that a failed first load closes the screen.
 */
package com.dortario.mvvm.proexpenditure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;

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
public class PaymentRecordDetailActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private ActivityController<PaymentRecordDetailActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentRecordDetailActivity.class);
        intent.putExtras(GroupIdBean.createBundle("pay-detail-g", "company"));
        intent.putExtra("id", "41");
        // setup runs create, start and resume, so the detail request is already sent when the
        // controller is returned.
        return Robolectric.buildActivity(PaymentRecordDetailActivity.class, intent).setup();
    }

    @Test
    public void showsTheRecordAndOnlyTheDeleteButtonWhenOnlyDeleteIsAllowed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"isAllowDel\":1,\"isAllowEdit\":0,"
                + "\"pay_amount\":\"500.00\",\"operate_user\":{\"real_name\":\"张三\"},\"cost_type_name\":\"材料费\","
                + "\"payment_info\":{\"desc\":\"付款说明\",\"img_url\":[\"\",\"/d.jpg\"]},\"remark\":\"月底结清\"}}"));
        ActivityController<PaymentRecordDetailActivity> controller = open();
        PaymentRecordDetailActivity activity = controller.get();
        TextView amount = activity.findViewById(R.id.tv_amount);
        // contentEquals compares the CharSequence directly; polling ends once the reply is bound
        // or after 250 rounds of 20 ms.
        for (int i = 0; i < 250 && !"500.00".contentEquals(amount.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        String path = server.takeRequest(5, TimeUnit.SECONDS).getPath();
        assertTrue(path, path.startsWith("/jgb-group-expend/detail?") && path.contains("id=41") && path.contains("group_id=pay-detail-g"));
        assertEquals("500.00", amount.getText().toString());
        // The reply has no project or contract, so these rows show their placeholder texts.
        assertEquals("未关联项目", ((TextView) activity.findViewById(R.id.tv_pro_name)).getText().toString());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_operator)).getText().toString());
        assertEquals("未关联合同", ((TextView) activity.findViewById(R.id.tv_contract)).getText().toString());
        // without a contract its amount rows are hidden with their group
        assertFalse(activity.findViewById(R.id.tv_contract_amount).isShown());
        // a bank row shows its name and its content side by side
        android.view.View bankRow = activity.findViewById(R.id.ci_account_name_bank);
        // A shared parent shows the name and content sit in the same row container.
        assertEquals(bankRow.findViewById(R.id.tv_name).getParent(), bankRow.findViewById(R.id.tv_content).getParent());
        assertEquals("无", ((TextView) bankRow.findViewById(R.id.tv_content)).getText().toString());
        // The remark row shows payment_info.desc, not the top-level remark field of the reply.
        assertEquals("付款说明", ((TextView) activity.findViewById(R.id.tv_remark)).getText().toString());
        // the empty picture address is skipped
        assertEquals(1, ((GridView) activity.findViewById(R.id.grid_view)).getAdapter().getCount());
        ScaffoldBottomTwoButtonLayout buttons = activity.findViewById(R.id.btn_add);
        // isAllowDel 1 with isAllowEdit 0 leaves the left button visible and the right one GONE.
        assertEquals(View.VISIBLE, buttons.getLeftBtn().getVisibility());
        assertEquals(View.GONE, buttons.getRightBtn().getVisibility());
        controller.destroy();
    }

    @Test
    public void bothButtonsShowWhenEditAndDeleteAreAllowed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"isAllowDel\":1,\"isAllowEdit\":1,"
                + "\"pay_amount\":\"500.00\",\"operate_user\":{}}}"));
        ActivityController<PaymentRecordDetailActivity> controller = open();
        PaymentRecordDetailActivity activity = controller.get();
        TextView amount = activity.findViewById(R.id.tv_amount);
        for (int i = 0; i < 250 && !"500.00".contentEquals(amount.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ScaffoldBottomTwoButtonLayout buttons = activity.findViewById(R.id.btn_add);
        // isShown also requires every ancestor to be visible, which the button's own visibility
        // would not prove.
        assertTrue(buttons.getLeftBtn().isShown());
        assertTrue(buttons.getRightBtn().isShown());
        controller.destroy();
    }

    @Test
    public void aFailedDeleteKeepsTheScreenAndReloadsTheRecord() throws Exception {
        String detail = "{\"code\":0,\"msg\":\"\",\"result\":{\"isAllowDel\":1,\"isAllowEdit\":0,\"pay_amount\":\"500.00\",\"operate_user\":{}}}";
        server.enqueue(new MockResponse().setBody(detail));
        // Three replies in request order: the first load, the delete refused with code 1, and the
        // reload.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"无权删除\",\"result\":null}"));
        server.enqueue(new MockResponse().setBody(detail));
        ActivityController<PaymentRecordDetailActivity> controller = open();
        PaymentRecordDetailActivity activity = controller.get();
        TextView amount = activity.findViewById(R.id.tv_amount);
        for (int i = 0; i < 250 && !"500.00".contentEquals(amount.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Consumes the first detail request so the next takeRequest returns the delete.
        server.takeRequest(5, TimeUnit.SECONDS);

        ((ScaffoldBottomTwoButtonLayout) activity.findViewById(R.id.btn_add)).getLeftBtn().performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(com.jz.common.R.id.tv_confirm).performClick();
        RecordedRequest delete = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb-group-expend/del-expend", delete.getPath());
        // The id travels in the request body, while the path carries no query.
        assertTrue(delete.getBody().readUtf8().contains("id=41"));
        // the failure arrives on the main thread, which then asks for the record again
        RecordedRequest reload = null;
        // Each round waits at most 20 ms for a request and idles the looper, so the handler of the
        // failure can run and send the reload.
        for (int i = 0; i < 250 && reload == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            reload = server.takeRequest(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(reload.getPath(), reload.getPath().startsWith("/jgb-group-expend/detail?"));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void aRecordThatCannotBeLoadedClosesTheScreen() throws Exception {
        // A non-zero code on the first load is what this test expects to finish the screen.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"msg\":\"记录不存在\",\"result\":null}"));
        ActivityController<PaymentRecordDetailActivity> controller = open();
        PaymentRecordDetailActivity activity = controller.get();
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}
