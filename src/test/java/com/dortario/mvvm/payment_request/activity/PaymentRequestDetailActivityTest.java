/*
 * Tests the payment-request detail screen. Each test queues one or two detail JSON bodies and
 * opens the activity with a group bundle, a request id and an optional comment id under "STRING2".
 * It then polls the main looper until a visible text, a hidden button, a finish or a toast
 * appears. The shared body holds an approval node followed by a comment with id c9, and serves the
 * row, export, recreate and jump tests. The shows helper matches only views currently on screen,
 * so scrolling and screen height decide which rows it can find.
 */
package com.dortario.mvvm.payment_request.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.payment_request.viewmodel.AddReceiveAccountViewModel;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PaymentRequestDetailActivityTest {
    /** A request in approval: one approver's node, then a comment (id c9). */
    private static final String DETAIL_WITH_COMMENT = "{\"code\":0,\"result\":{\"id\":\"57\",\"statu\":\"1\",\"price\":\"12345\","
            + "\"has_pay_amount\":\"0\",\"reason\":\"买钢筋\",\"apply_user\":{\"uid\":\"someone-else\",\"real_name\":\"张三\"},"
            + "\"progress\":[{\"type\":1,\"status\":1,\"act_type\":1,\"user_count\":1,\"users\":[{\"uid\":\"u2\",\"real_name\":\"李四\",\"type\":1}]},"
            + "{\"users\":[{\"id\":\"c9\",\"uid\":\"u3\",\"real_name\":\"王五\",\"type\":5,\"desc\":\"请尽快付款\"}]}]}}";
    /**
     * The rule supplies the server for each test; responses are queued in the order the screen
     * requests them.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void anApproverSeesAgreeRefuseAndTransferOnARequestInApproval() throws Exception {
        // A request with status 1, can_examine 1 and an applicant other than the current user. The
        // test expects agree, refuse and transfer to be shown and revoke to be hidden.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":{\"id\":\"55\",\"statu\":\"1\",\"can_examine\":1,"
                + "\"has_pay_amount\":\"0\",\"group_id\":\"pdet2-g\",\"group_name\":\"工地\",\"company_id\":\"c1\","
                + "\"apply_user\":{\"uid\":\"someone-else\"}}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentRequestDetailActivity.class);
        intent.putExtras(AddReceiveAccountViewModel.createBundle("pdet2-g", "c0", "team", "c1"));
        intent.putExtra("id", "55");
        // Builds the activity directly rather than through open(), so no comment id is put.
        ActivityController<PaymentRequestDetailActivity> controller = Robolectric.buildActivity(PaymentRequestDetailActivity.class, intent).setup();
        PaymentRequestDetailActivity activity = controller.get();
        View agree = activity.findViewById(R.id.tv_agree);
        // revoke starts shown in the layout; the detail hides it for an approver
        for (int i = 0; i < 200 && activity.findViewById(R.id.tv_revoke).getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // takeRequest without a timeout blocks until a request arrives. By now the loop above has
        // shown the response was handled.
        RecordedRequest request = server.takeRequest();
        // The detail endpoint is called with the request id in the query.
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb-payment-record/detail"));
        assertTrue(request.getPath().contains("id=55"));
        assertEquals(View.VISIBLE, agree.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_refuse).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_transfer_review).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aRequestNoLongerThereClosesTheScreen() throws Exception {
        // A null result means the request is gone, and the screen must finish itself.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":null}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentRequestDetailActivity.class);
        intent.putExtras(AddReceiveAccountViewModel.createBundle("pdet2-g2", "c0", "team", "c1"));
        intent.putExtra("id", "56");
        ActivityController<PaymentRequestDetailActivity> controller = Robolectric.buildActivity(PaymentRequestDetailActivity.class, intent).setup();
        PaymentRequestDetailActivity activity = controller.get();
        // Polls up to 200 times with 20 ms sleeps until the activity is finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1200dp") // every row is on screen above the bottom bar
    public void theApprovalNodesAndCommentsAreShownAsRows() throws Exception {
        // The taller screen qualifier lets the node and reason rows fit above the bottom bar, so
        // shows finds them without scrolling.
        server.enqueue(new MockResponse().setBody(DETAIL_WITH_COMMENT));
        ActivityController<PaymentRequestDetailActivity> controller = open("pdet3-rows", "57", null);
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // Waits until the status text of the node row is on screen.
        for (int i = 0; i < 200 && !shows(list, "审批中"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(shows(list, "买钢筋"));
        assertTrue(shows(list, "审批中"));
        // The last row is the comment. Scrolling brings it on screen, since shows skips views not
        // shown.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(list, "请尽快付款"));
        controller.pause().stop().destroy();
    }

    @Test
    public void exportSavesThePictureOfTheDetailListWhereTheUserChose() throws Exception {
        server.enqueue(new MockResponse().setBody(DETAIL_WITH_COMMENT));
        ActivityController<PaymentRequestDetailActivity> controller = open("pdet3-export", "57", null);
        PaymentRequestDetailActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 200 && !shows(list, "审批中"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Export starts a create-document request, and the test answers it with a uri backed by a
        // byte stream.
        activity.findViewById(R.id.tv_export).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult saveAs = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, saveAs.intent.getAction());
        android.net.Uri chosen = android.net.Uri.parse("content://documents/detail.png");
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        // Any write the activity makes to this uri through its content resolver lands in the byte
        // array, so the test can check that bytes were written.
        shadowOf(activity.getContentResolver()).registerOutputStream(chosen, file);
        // Delivers RESULT_OK with the chosen uri as data, standing in for the document picker's
        // answer.
        shadowOf(activity).receiveResult(saveAs.intent, android.app.Activity.RESULT_OK, new Intent().setData(chosen));
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast());
        // A non-empty file shows the list's picture was written to the chosen place.
        assertTrue(file.size() > 0);

        // The same test then opens the comment dialog and taps its tip icon, which must show a
        // popup with the upload hint.
        activity.findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment comment = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogApprovalComment");
        comment.getDialog().findViewById(R.id.iv_tip_pic).performClick();
        android.widget.PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shows(tip.getContentView(), "可上传图片或PDF文件"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aCommentDialogOpenWhenTheScreenIsRecreatedClosesItself() throws Exception {
        server.enqueue(new MockResponse().setBody(DETAIL_WITH_COMMENT));
        // Two bodies, because the recreated activity loads the detail again.
        server.enqueue(new MockResponse().setBody(DETAIL_WITH_COMMENT));
        ActivityController<PaymentRequestDetailActivity> controller = open("pdet3-recreate", "57", null);
        controller.get().findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys and rebuilds the activity, and the fragment manager restores the
        // open dialog, which the screen must then dismiss.
        PaymentRequestDetailActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        // without its view model the re-created dialog could submit nothing
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DialogApprovalComment"));
        controller.pause().stop().destroy();
    }

    @Test
    public void openedFromACommentTheListScrollsToIt() throws Exception {
        server.enqueue(new MockResponse().setBody(DETAIL_WITH_COMMENT));
        // Comment id c9 exists in the body, so the screen scrolls to it and shows no toast.
        ActivityController<PaymentRequestDetailActivity> controller = open("pdet3-jump-found", "57", "c9");
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        for (int i = 0; i < 200 && !shows(list, "请尽快付款"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(shows(list, "请尽快付款"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void aCommentNoLongerInTheRequestIsToldDeleted() throws Exception {
        // This body has no comment at all, so the id c-gone cannot be found.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":{\"id\":\"58\",\"statu\":\"1\",\"price\":\"100\","
                + "\"apply_user\":{\"uid\":\"someone-else\"},\"progress\":[{\"type\":1,\"status\":1,\"users\":[{\"uid\":\"u2\",\"type\":1}]}]}}"));
        ActivityController<PaymentRequestDetailActivity> controller = open("pdet3-jump", "58", "c-gone");
        // Polls until any toast appears, then checks it is the deleted-comment message.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("该评论已被删除", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    private static ActivityController<PaymentRequestDetailActivity> open(String groupId, String id, String commentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentRequestDetailActivity.class);
        intent.putExtras(AddReceiveAccountViewModel.createBundle(groupId, "c0", "team", "c1"));
        intent.putExtra("id", id);
        // STRING2 carries the id of the comment to jump to; null means no jump.
        intent.putExtra("STRING2", commentId);
        return Robolectric.buildActivity(PaymentRequestDetailActivity.class, intent).setup();
    }

    /**
     * Depth-first search that is true if any shown TextView's text equals the given text exactly.
     * isShown needs the view and every ancestor to be visible and attached, and contentEquals
     * compares the CharSequence, so styled text still matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
