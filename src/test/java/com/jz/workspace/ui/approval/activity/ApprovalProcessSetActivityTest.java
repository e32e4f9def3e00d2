/*
 * A Robolectric test that starts the approval process editor with only a group id and a class
 * type, passed through the WorkSpaceGroupIdBean bundle and with no module type, and expects the
 * activity to be finishing as soon as setup is done.
 */
package com.jz.workspace.ui.approval.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.bean.WorkSpaceGroupIdBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The approval process editor needs the module it edits: with no module named it closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalProcessSetActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // A dispatcher, rather than a queue, answers every request with the same token and
        // permissions body, so the test does not depend on how many calls the screen makes or in
        // what order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"712\",\"permissions\":{}}}");
            }
        });
    }

    /**
     * The intent carries only the group id and class type bundle; leaving out any module extra is
     * the case under test.
     */
    private Intent intent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalProcessSetActivity.class);
        intent.putExtras(WorkSpaceGroupIdBean.createBundle("712", "company"));
        return intent;
    }

    @Test
    public void noModuleTypeClosesTheScreen() {
        // setup() runs create, start and resume, so a screen that finishes in onCreate already
        // reports isFinishing() here.
        ApprovalProcessSetActivity activity = Robolectric.buildActivity(ApprovalProcessSetActivity.class, intent()).setup().get();
        assertTrue(activity.isFinishing());
    }
}
