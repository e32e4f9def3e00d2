/*
 * Tests the member profile screen as seen from team group 71. A dispatcher records each request as
 * path plus decoded body and answers the payment check and the blacklist removal. Every other
 * request gets the same profile, with is_black taken from the isBlack field at request time.
 * open() builds the activity and idles until the name field is filled. The tests cover the request
 * and the fields shown, a remark edited in a child screen and handed back on back, the upgrade
 * dialog shown instead of a chat, and removal from the blacklist.
 */
package com.dortario.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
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
import org.robolectric.shadows.ShadowActivity;

import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Copy-on-write because the server thread appends while the tests read and stream the list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Kept so tearDown can destroy the activity.
     */
    private ActivityController<UserProfileActivity> controller;
    /**
     * Volatile because the dispatcher reads it on the server's thread; a test sets it before
     * open() to get a blacklisted profile.
     */
    private volatile int isBlack = 0;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    // Path and body are joined with ? so each request is one readable string that
                    // tests can match with startsWith and contains.
                    requests.add(request.getPath() + "?" + URLDecoder.decode(request.getBody().readUtf8(), "UTF-8"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                if (request.getPath().startsWith("/service/office/enterprise/payment/check")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"data\":{\"total\":0}}");
                }
                if (request.getPath().startsWith("/group/rm-black-list")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
                }
                // Fallback for every other path, including the profile load. It returns uid 601
                // whichever uid was asked for.
                return new MockResponse().setBody("{\"state\":1,\"values\":{\"uid\":\"601\",\"real_name\":\"王五\",\"nick_name\":\"老王\","
                        + "\"chat_name\":\"王工\",\"gender\":1,\"verified\":2,\"is_black\":" + isBlack + "}}");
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
     * Idles the looper until tv_realname has text, up to 200 rounds of 20 ms. The activity is
     * returned even if the text is still empty.
     */
    private UserProfileActivity open(Intent intent) throws InterruptedException {
        controller = Robolectric.buildActivity(UserProfileActivity.class, intent).setup();
        UserProfileActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.tv_realname);
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    /**
     * Every test views the person from team group 71; only the uid varies.
     */
    private static Intent profileOf(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class);
        intent.putExtra(UserProfileActivity.KEY_UID, uid);
        intent.putExtra(UserProfileActivity.KEY_CLASS_TYPE, "team");
        intent.putExtra(UserProfileActivity.KEY_GROUP_ID, "71");
        return intent;
    }

    @Test
    public void showsThePersonsProfileAsSeenFromTheGroup() throws Exception {
        UserProfileActivity activity = open(profileOf("601"));

        // The profile load is the first request the screen sends.
        String sent = requests.get(0);
        assertTrue(sent, sent.startsWith("/chat/get-chat-member-info?") && sent.contains("uid=601")
                && sent.contains("group_id=71") && sent.contains("class_type=team"));
        assertEquals("王工", ((TextView) activity.findViewById(R.id.tv_realname)).getText().toString());
        // The chat name heads the screen, while the sub-line shows real_name with nick_name in
        // parentheses.
        assertEquals("姓名: 王五(老王)", ((TextView) activity.findViewById(R.id.tv_sub_name)).getText().toString());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.tv_real_name_auth).getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.ll_remark_name).getVisibility());
        // the remark name stands in its row, and the bottom actions carry their words
        assertEquals(R.id.ll_remark_name, ((android.view.View) activity.findViewById(R.id.tv_remark_name).getParent()).getId());
        assertEquals("发消息", ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.ll_send_message)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aNewRemarkIsShownAndHandedBackWithResult0x106() throws Exception {
        Intent intent = profileOf("601");
        // Opened with req 10011, unlike the other tests.
        intent.putExtra("req", 10011);
        UserProfileActivity activity = open(intent);

        activity.findViewById(R.id.ll_remark_name).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent editor = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ModifyGroupTeamInfoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("71", editor.getStringExtra("group_id"));
        // The editor's result is fed back by hand with result code 4 and a comment_name of 小王.
        shadow.receiveResult(editor, 4, new Intent().putExtra("comment_name", "小王"));
        assertEquals("小王", ((TextView) activity.findViewById(R.id.tv_remark_name)).getText().toString());

        activity.onBackPressed();
        // Back hands the new remark on with result code 0x106 (262).
        assertEquals(0x106, shadow.getResultCode());
        assertEquals("小王", shadow.getResultIntent().getStringExtra("comment_name"));
    }

    /**
     * Depth-first search of the view tree for any TextView whose text contains the given text.
     */
    private static boolean showsText(android.view.View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (showsText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void withoutTheChatServiceSomeoneOutsideTheCompanyGetsTheUpgradeDialogNotAChat() throws Exception {
        UserProfileActivity activity = open(profileOf("602"));

        activity.findViewById(R.id.ll_send_message).performClick();
        // Waits for any dialog to appear, up to 200 rounds of 20 ms.
        for (int i = 0; i < 200 && org.robolectric.shadows.ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(showsText(dialog.getWindow().getDecorView(), "试用版暂不支持非本企业人员私聊"));
        // The payment check must have been requested, and no is-black-list request may appear
        // among the recorded ones.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/service/office/enterprise/payment/check")));
        for (String request : requests) {
            assertTrue(request, !request.startsWith("/group/is-black-list"));
        }
        // Dismissed before tearDown destroys the activity.
        dialog.dismiss();
    }

    @Test
    public void takingABlacklistedPersonOutOfTheBlacklistHidesTheRow() throws Exception {
        // Set before open() so the profile load already reports is_black 1.
        isBlack = 1;
        UserProfileActivity activity = open(profileOf("603"));
        android.view.View remove = activity.findViewById(R.id.ll_remove_from_black_list);
        assertEquals(android.view.View.VISIBLE, remove.getVisibility());

        remove.performClick();
        // Removal is asynchronous; the test waits until the row stops being visible.
        for (int i = 0; i < 200 && remove.getVisibility() == android.view.View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // orElse gives an empty string when no removal was sent, so the contains check below fails
        // rather than throwing.
        String sent = requests.stream().filter(r -> r.startsWith("/group/rm-black-list?")).findFirst().orElse("");
        // uid=601 although 603 was opened, because the removal uses the uid from the served
        // profile.
        assertTrue(sent, sent.contains("uid=601"));
        assertEquals(android.view.View.GONE, remove.getVisibility());
    }
}
