/*
 * Records every request the demo screen sends and answers the token path with eid e91; every other
 * path gets an empty list. The test starts the screen with a group id bundle and clicks a row. It
 * then polls until a roles request under enterprise e91 has been recorded, and checks that the
 * newest dialog is a showing role picker. sent() scans the recorded requests by path substring.
 */
package com.jz.workspace.ui.demo.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.bean.WorkSpaceGroupIdBean;
import com.jz.workspace.ui.dialog.CompanyRoleDialog;
import com.torlanex.workspaceimpl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The workspace demo screen loads its unit's info and opens the multi-select role picker of that
 * unit.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * dispatch runs on the mock server's threads while the test thread iterates this list in
     * sent(). A copy-on-write list can be read during those additions without a
     * ConcurrentModificationException.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse json = new MockResponse().setHeader("Content-Type", "application/json");
                // The token reply carries eid e91, and the later roles request is expected under
                // /enterprise/e91/. The path therefore uses the eid from this reply, not the group
                // id 3313 passed in the bundle.
                if (request.getPath().contains("get-jgb-token-for-golang")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"eid\":\"e91\",\"permissions\":{}}}");
                }
                // Every other request, including the roles list, gets an empty list, so the picker
                // opens with no rows.
                return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[]}}");
            }
        });
    }

    /**
     * Returns true at the first recorded request whose path, including the query, contains the
     * given part. It returns false when none does.
     */
    private boolean sent(String pathPart) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(pathPart)) return true;
        }
        return false;
    }

    @Test
    public void opensTheRolePickerOfItsUnit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemoActivity.class);
        intent.putExtras(WorkSpaceGroupIdBean.createBundle("3313", "company"));
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class, intent).setup().get();

        // Clicking this row is what opens the role picker and triggers the roles request.
        activity.findViewById(R.id.scaffold_row2).performClick();
        // Stops as soon as the roles request for eid e91 appears, or after 200 rounds of idling
        // and sleeping.
        for (int i = 0; i < 200 && !sent("/service/office/enterprise/e91/roles/simple"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // getLatestDialog returns the most recently created dialog, or null if none was shown, in
        // which case the instanceof check fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CompanyRoleDialog);
        assertTrue(dialog.isShowing());
        assertTrue(sent("/roles/simple"));
    }
}
