/*
 * Drives the member detail screen under Robolectric against a local MockWebServer, queuing
 * responses in the order the screen will ask for them. The helper open starts the screen for the
 * member with uid 9 in project 5 and waits for the detail load. Each test then checks the fields
 * that are shown, or follows a row into the next screen by building that screen from the recorded
 * intent: remark editing, real-name info, the two-step registration or the ID card change.
 * takeRequest hands back requests in the order they arrived, so tests take the detail load first
 * and later takes match the request under test.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortario.common.JgjAddrList;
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
public class AccountPersonRemarkActivityTest {
    /**
     * Each test reaches the rule's server through this field to queue responses and take recorded
     * requests.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * Assigned by open, which every test calls, so tearDown always has a screen to destroy.
     */
    private org.robolectric.android.controller.ActivityController<AccountPersonRemarkActivity> controller;

    /** A screen left open would hear the next test's local broadcasts. */
    @org.junit.After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Queues one success wrapping the given member JSON as values, then opens the screen with a
     * member carrying uid 9 and pro_id 5 in the BEAN extra. setup takes the screen through create,
     * start and resume. The loop then idles the main looper for up to 200 rounds of 20 ms, about 4
     * s, until the name field is filled, which marks the detail as shown.
     */
    private AccountPersonRemarkActivity open(String person) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":" + person + "}"));
        JgjAddrList member = new JgjAddrList();
        member.setUid("9");
        member.setPro_id("5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountPersonRemarkActivity.class);
        intent.putExtra("BEAN", member);
        controller = Robolectric.buildActivity(AccountPersonRemarkActivity.class, intent).setup();
        AccountPersonRemarkActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.tv_name);
        // If the name never fills, the loop gives up after about 4 s and the test's own assertions
        // report the failure.
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void showsTheMembersDetailsAndWageStandard() throws Exception {
        // The wage text is built from last_tpl: 8 work hours per day gives the first part, and
        // overtime_type 1 with 4 overtime hours gives the day-based overtime part, joined by a
        // space and a newline.
        AccountPersonRemarkActivity activity = open("{\"uid\":\"9\",\"real_name\":\"张三\",\"telephone\":\"13800000000\",\"is_verify\":1,"
                + "\"last_tpl\":{\"group_name\":\"木工班\",\"tpl_info\":{\"work_hours_to_workday\":8,\"overtime_type\":1,\"overtime_hours_to_workday\":4,\"accounts_type\":1}},"
                + "\"comment_info\":{\"comment\":\"老实肯干\"}}");

        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().endsWith("jgbWorkday/get-labor-members-info"));
        String body = request.getBody().readUtf8();
        // The body is form-encoded, so the uid and pro_id from the intent appear as key=value
        // pairs.
        assertTrue(body, body.contains("uid=9") && body.contains("pro_id=5"));
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("所属班组：木工班", ((TextView) activity.findViewById(R.id.tv_pro_name)).getText().toString());
        assertEquals("上班：8小时算1个工 \n加班：按工天算 4小时算1个工", ((TextView) activity.findViewById(R.id.tv_wage)).getText().toString());
        assertEquals("老实肯干", ((TextView) activity.findViewById(R.id.tv_remarks)).getText().toString());
        // With is_verify 1, the link to the real-name info shows and the ID card upload is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_look_info).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_upload_id_card).getVisibility());
        assertEquals("加入黑名单", ((TextView) activity.findViewById(R.id.right_title)).getText().toString());
    }

    @Test
    public void anUnverifiedMemberWithoutAWageStandardIsAskedForTheIdCardAndShowsNoWage() throws Exception {
        // Without last_tpl the wage row is hidden. is_verify 0 brings in the ID card upload, and
        // is_black_list_user 1 hides the blacklist title while keeping its space (INVISIBLE, not
        // GONE).
        AccountPersonRemarkActivity activity = open("{\"uid\":\"9\",\"real_name\":\"李四\",\"is_verify\":0,\"is_black_list_user\":1}");

        assertEquals(View.GONE, activity.findViewById(R.id.rea_wage).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_upload_id_card).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.right_title).getVisibility());
    }

    @Test
    public void theRemarkRowEditsTheRemarkWhichShowsOnReturn() throws Exception {
        AccountPersonRemarkActivity activity = open("{\"uid\":\"9\",\"real_name\":\"张三\",\"is_verify\":1,\"comment_info\":{\"comment\":\"老实肯干\"}}");
        // Takes the detail load so that the next takeRequest returns the remark save.
        server.takeRequest();
        activity.findViewById(R.id.rea_remark).performClick();
        // The row starts the editor for a result, and the test builds that editor itself from the
        // recorded intent because Robolectric does not launch started activities.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AccountPersonRemarkSetActivity.class.getName(), intent.getComponent().getClassName());

        // This is the answer for the save, queued before the editor opens.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        AccountPersonRemarkSetActivity remark = Robolectric.buildActivity(AccountPersonRemarkSetActivity.class, intent).setup().get();
        android.widget.EditText edit = remark.findViewById(R.id.remark_edit);
        // The editor is prefilled with the current comment.
        assertEquals("老实肯干", edit.getText().toString());
        edit.setText("钢筋好手");
        // The save action is the title bar's right text, whose id comes from the workerimpl
        // module's R.
        remark.findViewById(com.torlanex.workerimpl.R.id.right_title).performClick();
        // Waits up to about 4 s for the editor to finish itself.
        for (int i = 0; i < 200 && !remark.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Decoded first, because the Chinese comment is percent-encoded in the form body.
        String body = java.net.URLDecoder.decode(server.takeRequest().getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("uid=9") && body.contains("comment=钢筋好手"));
        // 307 is the result code the editor sets when it finishes after saving.
        assertEquals(307, shadowOf(remark).getResultCode());

        // Hands the editor's result and data back to the detail screen's onActivityResult, which
        // must then show the new comment.
        shadowOf(activity).receiveResult(intent, 307, shadowOf(remark).getResultIntent());
        assertEquals("钢筋好手", ((TextView) activity.findViewById(R.id.tv_remarks)).getText().toString());
    }

    @Test
    public void aVerifiedMembersRealNameInfoShowsTheirIdCard() throws Exception {
        AccountPersonRemarkActivity activity = open("{\"uid\":\"9\",\"real_name\":\"张三\",\"is_verify\":1}");
        // Takes the detail load so that the next take is the info request.
        server.takeRequest();
        activity.findViewById(R.id.txt_look_info).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LabourRealNameInfoActivity.class.getName(), intent.getComponent().getClassName());

        // Queued before the info screen is built, because it sends its detail request as it opens.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"real_name\":\"张三\",\"telephone\":\"13800000000\",\"idCardNum\":\"510100199001011234\"}}"));
        LabourRealNameInfoActivity info = Robolectric.buildActivity(LabourRealNameInfoActivity.class, intent).setup().get();
        TextView idCard = info.findViewById(R.id.tv_id_card);
        // A filled ID card field marks the detail as shown.
        for (int i = 0; i < 200 && idCard.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb-real-verify/verify-detail", request.getPath());
        String body = request.getBody().readUtf8();
        // The info screen sends the same uid and pro_id that came in the detail screen's intent.
        assertTrue(body, body.contains("uid=9") && body.contains("pro_id=5"));
        assertEquals("姓名：张三", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("身份证号：510100199001011234", idCard.getText().toString());
    }

    /**
     * Idles the main looper and sleeps 20 ms per round, for up to 200 rounds (about 4 s), until
     * done holds. On timeout it returns without failing, leaving the failure to the assertions
     * that follow.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void anUnverifiedMemberIsRegisteredByNameThenIdCardAndTheDetailReloads() throws Exception {
        AccountPersonRemarkActivity activity = open("{\"uid\":\"9\",\"real_name\":\"李四\",\"is_verify\":0}");
        server.takeRequest();
        // The upload link starts the first registration step for a result.
        activity.findViewById(R.id.txt_upload_id_card).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.selrivia.ui.WorkerFirstStepActivity.class.getName(), intent.getComponent().getClassName());

        com.selrivia.ui.WorkerFirstStepActivity first = Robolectric.buildActivity(com.selrivia.ui.WorkerFirstStepActivity.class, intent).setup().get();
        // With the name empty, next shows only a toast and sends nothing, so no response has been
        // queued yet.
        first.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入姓名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) first.findViewById(R.id.edit_name)).setText("李四");
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        first.findViewById(R.id.btn_next).performClick();
        // Waits until the second step has been started, which follows the add-real-user request.
        waitFor(() -> shadowOf(first).peekNextStartedActivityForResult() != null);
        RecordedRequest add = server.takeRequest();
        assertEquals("/jgb-real-verify/add-real-user", add.getPath());
        String body = java.net.URLDecoder.decode(add.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("uid=9") && body.contains("pro_id=5") && body.contains("real_name=李四"));
        Intent secondIntent = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(com.dortario.mvvm.labour_realname.activity.LabourRealNameSecondStepActivity.class.getName(), secondIntent.getComponent().getClassName());

        com.dortario.mvvm.labour_realname.activity.LabourRealNameSecondStepActivity second =
                Robolectric.buildActivity(com.dortario.mvvm.labour_realname.activity.LabourRealNameSecondStepActivity.class, secondIntent).setup().get();
        // The name typed in the first step carries over into the second.
        assertEquals("李四", ((TextView) second.findViewById(R.id.edit_name)).getText().toString());
        second.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入身份证号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) second.findViewById(R.id.edit_id_card)).setText("510100199001011234");
        // Two answers in order: the first for add-user-identity, the second for the member detail
        // the page asks for again once it hears of the registration.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"uid\":\"9\",\"real_name\":\"李四\",\"is_verify\":1}}"));
        second.findViewById(R.id.btn_commit).performClick();
        waitFor(second::isFinishing);
        RecordedRequest identity = server.takeRequest();
        assertEquals("/jgb-real-verify/add-user-identity", identity.getPath());
        // Checked without decoding because the ID number holds only digits.
        assertTrue(identity.getBody().readUtf8().contains("id_card=510100199001011234"));
        // the member's page hears of the registration and asks for the member again
        waitFor(() -> activity.findViewById(R.id.txt_look_info).getVisibility() == View.VISIBLE);
        assertTrue(server.takeRequest().getPath().endsWith("jgbWorkday/get-labor-members-info"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_look_info).getVisibility());

        // The second step's result code goes back to the first step with no data, and the first
        // step then finishes, which closes the chain.
        shadowOf(first).receiveResult(secondIntent, shadowOf(second).getResultCode(), null);
        assertTrue(first.isFinishing());
    }

    @Test
    public void aVerifiedMembersIdCardIsModifiedFromWhatWasRegistered() throws Exception {
        AccountPersonRemarkActivity activity = open("{\"uid\":\"9\",\"real_name\":\"张三\",\"is_verify\":1}");
        server.takeRequest();
        // The modify link opens the second step directly, with type 3 in the intent.
        activity.findViewById(R.id.txt_modify_info).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("3", intent.getStringExtra("type"));

        // Answer for check-apply-info, which the second step sends on opening and which fills its
        // fields.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"real_name\":\"张三\",\"idCardNum\":\"510100199001011234\"}}"));
        com.dortario.mvvm.labour_realname.activity.LabourRealNameSecondStepActivity second =
                Robolectric.buildActivity(com.dortario.mvvm.labour_realname.activity.LabourRealNameSecondStepActivity.class, intent).setup().get();
        android.widget.EditText idCard = second.findViewById(R.id.edit_id_card);
        waitFor(() -> idCard.getText().length() > 0);
        assertEquals("/jgb-real-verify/check-apply-info", server.takeRequest().getPath());
        // Only the last digit changes, so the edit request must carry the new number.
        idCard.setText("510100199001011235");
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        second.findViewById(R.id.btn_commit).performClick();
        waitFor(second::isFinishing);
        RecordedRequest edit = server.takeRequest();
        assertEquals("/jgb-real-verify/edit-user-info", edit.getPath());
        String body = java.net.URLDecoder.decode(edit.getBody().readUtf8(), "UTF-8");
        // The unchanged name is sent along with the new ID number.
        assertTrue(body, body.contains("real_name=张三") && body.contains("id_card=510100199001011235"));
    }
}
