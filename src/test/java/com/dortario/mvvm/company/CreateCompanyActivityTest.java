/*
 * Checks the company-creation flow under Robolectric, with a mock HTTP server standing in for the
 * backend. setUp saves a logged-in user, clears GlobalVariable and installs a dispatcher. The
 * dispatcher records every create-company request and answers it with createReply, which each test
 * sets before any screen opens. Every other path gets an empty-list success reply. open tracks
 * each controller so tearDown can wind them all down. confirm types a name, taps the button and
 * pumps the main looper until a create request and a toast have both appeared.
 */
package com.dortario.mvvm.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dortario.activity.AppMainActivity;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.jz.basic.network.MockBackend;
import com.jz.common.constance.IntentConstance;
import com.jz.user.i.bean.LoginStatusBean;
import com.jz.user.utils.LoginUtils;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CreateCompanyActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    /**
     * Every controller started through open, kept so tearDown can take each one through pause,
     * stop and destroy after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The dispatcher adds to this list on the server's thread, so both the add and createRequests
     * lock on the list itself.
     */
    private final List<RecordedRequest> created = new ArrayList<>();
    /**
     * Body returned for create-company requests; it stays null until a test assigns it, so each
     * test sets it before anything can send that request.
     */
    private String createReply;

    @Before
    public void setUp() {
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        // Saves uid 1001 with its token as the logged-in user before any screen is built.
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);
        // Clears global state that an earlier test may have left, since the screens read it when
        // they start.
        GlobalVariable.reset();
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A prefix match, so the path still matches when a query string follows the
                // endpoint.
                if (request.getPath().startsWith("/jgb-company/create-company")) {
                    synchronized (created) {
                        created.add(request);
                    }
                    return new MockResponse().setBody(createReply);
                }
                // Any other request gets code 0 with an empty list, so the main screen's own loads
                // succeed without adding data.
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[]}}");
            }
        });
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            // Winds each screen down in lifecycle order rather than simply dropping it.
            controller.pause().stop().destroy();
        }
        GlobalVariable.reset();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked right away.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private int createRequests() {
        synchronized (created) {
            return created.size();
        }
    }

    private void confirm(CreateCompanyActivity activity, String name) throws Exception {
        ((EditText) activity.findViewById(R.id.edit_company_name)).setText(name);
        activity.findViewById(R.id.red_btn).performClick();
        // The reply arrives off the main thread, so idling once is not enough. The loop runs at
        // most 200 rounds of idle plus a 20 ms sleep, about 4 seconds. It stops once a create
        // request has been recorded and some toast text exists.
        for (int i = 0; i < 200 && (createRequests() == 0 || ShadowToast.getTextOfLatestToast() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theWorkTabsCreateEntryOpensTheScreenWhichCreatesTheCompanyAndClosesWithIt() throws Exception {
        // A state 1 reply carrying group_id 77, which the test later expects back in the result
        // intent.
        createReply = "{\"state\":1,\"values\":{\"group_id\":\"77\",\"group_name\":\"宏达建设\",\"class_type\":\"company\"}}";
        Intent home = new Intent(RuntimeEnvironment.getApplication(), AppMainActivity.class)
                .putExtra(IntentConstance.CHANGE_APP_NAVIGATION_STRING, IntentConstance.TO_OPERATING_FLOOR);
        AppMainActivity main = open(AppMainActivity.class, home);
        main.findViewById(R.id.ll_company).performClick();
        // Lets the click on the company entry take effect before the create item inside it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_create_item).performClick();

        // Robolectric records started intents instead of launching them, so the test builds the
        // create screen itself from this intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateCompanyActivity.class.getName(), started.getComponent().getClassName());
        CreateCompanyActivity activity = open(CreateCompanyActivity.class, started);
        confirm(activity, "宏达建设");

        assertEquals(1, createRequests());
        // The body is form-encoded; decoding it lets the non-ASCII name be matched as plain text.
        String body = URLDecoder.decode(created.get(0).getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("company_name=宏达建设"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The created group comes back under the BEAN key; its group_id must be the 77 from
        // createReply.
        GroupDiscussionInfo company = (GroupDiscussionInfo) shadowOf(activity).getResultIntent().getSerializableExtra("BEAN");
        assertEquals("77", company.getGroup_id());
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedCreationKeepsTheScreenOpenWithANotice() throws Exception {
        // A state 0 reply with an error number and message; the screen is expected to stay open
        // and show its own failure toast.
        createReply = "{\"state\":0,\"errno\":1,\"errmsg\":\"企业名称已存在\"}";
        CreateCompanyActivity activity = open(CreateCompanyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateCompanyActivity.class));
        confirm(activity, "宏达建设");

        assertEquals(1, createRequests());
        assertFalse(activity.isFinishing());
        assertEquals("创建企业失败", ShadowToast.getTextOfLatestToast());
    }
}
