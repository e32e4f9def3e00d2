/*
 * Drives HomeWorkAllFunctionActivity against a MockWebServer to check the project-creation dialog
 * reached from the data-report entry. A logged-in user is stored first. Two canned replies are
 * queued in the order the screen requests them: the function index list, then team creation.
 * Polling loops wait for the list to lay out and for the dialog to close, and the recorded
 * creation request must carry the typed project name.
 */
package com.dortario.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.fragment.home.activity.HomeWorkAllFunctionActivity;
import com.jz.basic.network.MockBackend;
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
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DialogCreateOrUpdateProTest {
    /**
     * The server comes from the MockBackend rule; this test only queues replies on it and reads
     * the requests it recorded.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy after the test.
     */
    private ActivityController<HomeWorkAllFunctionActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Stores a user with a uid and token through LoginUtils, so login info is present when the
        // activity starts.
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** The report entry without a project asks for a project name and creates that project. */
    @Test
    public void reportWithoutAProjectCreatesTheNamedProject() throws Exception {
        // Replies are served in the order they are queued: the first answers the index-list
        // request and the second answers the create-team request.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"id\":1,\"name\":\"报表\",\"is_show_report\":1}]}"));
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"group_id\":\"300\",\"group_name\":\"滨江一期\",\"class_type\":\"team\"}}"));
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        GroupDiscussionInfo.Company_auth_info auth = new GroupDiscussionInfo.Company_auth_info();
        // The group info passed to the screen holds only a company auth status of "0" and no group
        // id.
        auth.setStatus("0");
        info.setCompany_auth_info(auth);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeWorkAllFunctionActivity.class).putExtra("group_info", info);
        controller = Robolectric.buildActivity(HomeWorkAllFunctionActivity.class, intent).setup();
        HomeWorkAllFunctionActivity activity = controller.get();
        assertEquals("/jgb/get-index-list-new", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        RecyclerView groups = activity.findViewById(R.id.rv_groups);
        // Polls up to 100 times, about 20 ms apart, draining the main looper and forcing a 1080 by
        // 1920 layout each time, because the reply is handled asynchronously and RecyclerView
        // creates no children until it is measured and laid out.
        for (int i = 0; i < 100 && groups.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            groups.layout(0, 0, 1080, 1920);
        }
        // If the loop ran out with no children, getChildAt(0) returns null and this line fails
        // with a NullPointerException.
        View report = groups.getChildAt(0).findViewById(R.id.layout_data_report);
        assertEquals("项目数据报表", ((TextView) groups.getChildAt(0).findViewById(R.id.txt_report)).getText().toString());

        report.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("新建项目", ((TextView) dialog.findViewById(R.id.create_project_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.create_project_name)).setText("滨江一期");
        dialog.findViewById(R.id.create_project_sure).performClick();

        // takeRequest waits at most 5 seconds and returns null on timeout, which would then fail
        // at getPath.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/group/create-team", request.getPath());
        // The form body is URL-decoded so the project name can be matched exactly as it was typed.
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("group_name=滨江一期"));
        // Waits up to about 2 seconds (100 polls of 20 ms) for the dialog to close after the
        // creation reply is handled.
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(dialog.isShowing());
    }
}
