/*
 * Robolectric tests of the add-member screen against a mock backend. Every test first opens the
 * screen, which requests the existing member list, and waits for that response to reach the UI.
 * The tests then cover a successful add that finishes the screen and opens the detail screen, a
 * duplicate name that is refused with a toast and sends no request, and a blank second phone row.
 * Each response is queued before the action that triggers its request.
 */
package com.torlanex.telephonebook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AddMemberActivityTest {
    /**
     * The MockBackend rule provides the mock web server that the screen's network calls reach.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private AddMemberActivity openWithMembers() throws Exception {
        // The list with one existing member "张三" must be queued before the activity starts,
        // because the screen requests it on creation.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":1,\"username\":\"张三\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMemberActivity.class);
        intent.putExtra("classType", "project");
        intent.putExtra("group_id", "12");
        AddMemberActivity activity = Robolectric.buildActivity(AddMemberActivity.class, intent).setup().get();
        // takeRequest waits up to 5 seconds and returns null on timeout, in which case getPath
        // fails.
        RecordedRequest list = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/pro-telephone/get-pro-telephone-list", list.getPath());
        // The response is delivered off the main thread, so the looper is pumped 20 times with 20
        // ms sleeps, about 400 ms in all, for it to reach the UI.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    private static void fill(AddMemberActivity activity, String name, String phone) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_phone_one)).setText(phone);
    }

    @Test
    public void addsTheMemberAndOpensItsDetail() throws Exception {
        AddMemberActivity activity = openWithMembers();
        // The add reply carries pro_tel_id 9, which must appear later in the detail intent.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"pro_tel_id\":9}}"));
        fill(activity, "王五", "13812345678");

        activity.findViewById(R.id.layout_confirm).performClick();
        RecordedRequest add = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/pro-telephone/edit-pro-telephone", add.getPath());
        String body = add.getBody().readUtf8();
        // The body is form-encoded, so it is checked for key=value pairs, and the body is shown if
        // the check fails.
        assertTrue(body, body.contains("group_id=12") && body.contains("class_type=project") && body.contains("telephone=13812345678"));
        // Polls for up to 200 × 20 ms, about 4 seconds, until the screen finishes after the add
        // reply.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(PersonnelDetailEditActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9, detail.getIntExtra("pro_tel_id", 0));
    }

    @Test
    public void aNameAlreadyInTheBookIsRefused() throws Exception {
        AddMemberActivity activity = openWithMembers();
        // "张三" matches the member already loaded from the list, so the check runs before any
        // request is made.
        fill(activity, "张三", "13812345678");

        activity.findViewById(R.id.layout_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("已存在该人员，请重新填写姓名", ShadowToast.getTextOfLatestToast());
        // Waiting 300 ms confirms that no add request was sent.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBlankSecondPhoneRowIsLeftOutOfTheTelephone() throws Exception {
        AddMemberActivity activity = openWithMembers();
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"pro_tel_id\":9}}"));
        // Adds a second phone row, which is left blank.
        activity.findViewById(R.id.img_add_phone).performClick();
        fill(activity, "王五", "13812345678");

        activity.findViewById(R.id.layout_confirm).performClick();
        RecordedRequest add = server.takeRequest(5, TimeUnit.SECONDS);
        String body = add.getBody().readUtf8();
        // The telephone value is followed directly by &category_ids=, so nothing from the blank
        // row was appended.
        assertTrue(body, body.contains("telephone=13812345678&category_ids="));
    }
}
