/*
 * Exercises the member screen in the two modes selected by the BOOLEAN extra. With true, the typed
 * worker is sent to operate-labor-member and the screen finishes with 289. With false, the typed
 * worker is returned in the result intent with 288 and no add request is made. A phone number that
 * is too short keeps the add dialog open. Each test opens the screen through open, fills the
 * dialog through typeInWorker and polls through waitForFinish, while one dispatcher answers every
 * request.
 */
package com.dortario.mvvm.laborteam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dortario.common.JgjAddrList;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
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
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class TeamMemberActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Kept so tearDown can destroy the activity started by open; it stays null in a test that
     * never opened one.
     */
    private ActivityController<TeamMemberActivity> controller;

    @Before
    public void setUp() throws Exception {
        // A dispatcher instead of queued responses, because the screen may send list requests in
        // any number and order. Only operate-labor-member gets the added worker back; any other
        // path gets a one-member list.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/jgbWorkday/operate-labor-member")) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"uid\":\"9\",\"real_name\":\"郑十一\",\"telephone\":\"13900000000\"}}");
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[{\"uid\":\"2\",\"real_name\":\"周九\",\"telephone\":\"13200000000\"}]}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    private TeamMemberActivity open(boolean isMultipartPerson) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamMemberActivity.class);
        // The add form is expected to carry labour_group_id=5, taken from the laborGroupId extra
        // set below rather than from this bundle's ids.
        intent.putExtras(GroupIdBean.createBundle("88", "team", "3"));
        intent.putExtra("BOOLEAN", isMultipartPerson);
        intent.putExtra("laborGroupId", "5");
        intent.putExtra("STRING", "1");
        intent.putExtra("STRING1", "13100000000");
        controller = Robolectric.buildActivity(TeamMemberActivity.class, intent).setup();
        // Idles once so work posted during setup, such as the list load, runs before a test clicks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Taps the given button, fills name and phone in the latest dialog and taps its confirm. It
     * returns the dialog so a test can check whether it stayed open.
     */
    private Dialog typeInWorker(TeamMemberActivity activity, int button, String name, String phone) {
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_add_member_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_add_member_phone)).setText(phone);
        dialog.findViewById(R.id.tv_add_member_confirm).performClick();
        return dialog;
    }

    private void waitForFinish(TeamMemberActivity activity) throws Exception {
        // Up to 250 polls of 20 ms, about 5 s. It returns silently on timeout, so callers assert
        // the outcome themselves.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void addsATypedInWorkerToTheTeamAndReturns289() throws Exception {
        TeamMemberActivity activity = open(true);

        typeInWorker(activity, R.id.tv_add_member, "郑十一", "13900000000");
        waitForFinish(activity);

        // Skips other requests, such as the list load, until the add request appears. If none
        // arrives, add stays null and reading its body throws.
        RecordedRequest add = null;
        for (RecordedRequest r; (r = server.takeRequest(5, TimeUnit.SECONDS)) != null; ) {
            if (r.getPath().startsWith("/jgbWorkday/operate-labor-member")) {
                add = r;
                break;
            }
        }
        // The form body is URL-encoded, so it is decoded before matching the typed name.
        String body = URLDecoder.decode(add.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("labour_group_id=5"));
        assertTrue(body, body.contains("real_name=郑十一"));
        assertTrue(body, body.contains("telephone=13900000000"));
        assertTrue(activity.isFinishing());
        assertEquals(289, shadowOf(activity).getResultCode());
    }

    @Test
    public void choosingOneWorkerReturnsHimWith288WithoutAddingHim() throws Exception {
        TeamMemberActivity activity = open(false);

        typeInWorker(activity, R.id.btn_add, "郑十一", "13900000000");
        waitForFinish(activity);

        assertEquals(288, shadowOf(activity).getResultCode());
        JgjAddrList picked = (JgjAddrList) shadowOf(activity).getResultIntent().getSerializableExtra("BEAN");
        assertEquals("郑十一", picked.getReal_name());
        assertEquals("13900000000", picked.getTelephone());
        // Drains every recorded request, waiting 200 ms for each, and fails if any was an add. The
        // loop ends when a take times out and returns null.
        for (RecordedRequest r; (r = server.takeRequest(200, TimeUnit.MILLISECONDS)) != null; ) {
            assertFalse(r.getPath(), r.getPath().startsWith("/jgbWorkday/operate-labor-member"));
        }
    }

    @Test
    public void aWrongPhoneNumberKeepsTheAddDialogOpen() throws Exception {
        TeamMemberActivity activity = open(true);

        // The phone has only 7 digits, so the confirm tap is expected to be rejected with the
        // dialog left showing.
        Dialog dialog = typeInWorker(activity, R.id.tv_add_member, "郑十一", "1390000");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
