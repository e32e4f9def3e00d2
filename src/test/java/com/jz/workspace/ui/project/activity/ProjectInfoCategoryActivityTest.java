/*
 * Drives the project info category screen under Robolectric against a mock backend and checks the
 * intent each entry starts. open() builds the activity for group 708, class type "company" and id
 * 9708, packed by WorkSpaceGroupIdBean. The single test then clicks the status, approval group and
 * type entries in turn and reads each started intent off the activity's shadow. Only the type
 * click needs a server reply, so its intent is polled for rather than read at once.
 */
package com.jz.workspace.ui.project.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.base.EnvBean;
import com.jz.workspace.bean.WorkSpaceGroupIdBean;
import com.jz.workspace.ui.unit.activity.ApprovalGroupSettingActivity;
import com.jz.workspace.ui.unit.activity.ProjectStatusNewActivity;
import com.jz.workspace.ui.unit.activity.ProjectTypeSettingActivity;
import com.torlanex.workspaceimpl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The project info category screen routes each entry to its settings screen with the unit it was
 * opened for; the type entry opens only after the token check answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectInfoCategoryActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private ProjectInfoCategoryActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectInfoCategoryActivity.class);
        // The empty second argument is passed as it is; the assertions below only look at 708,
        // "company" and 9708.
        intent.putExtras(WorkSpaceGroupIdBean.createBundle("708", "", "company", "9708"));
        return Robolectric.buildActivity(ProjectInfoCategoryActivity.class, intent).setup().get();
    }

    @Test
    public void entriesOpenTheirSettingsScreensForTheUnit() throws Exception {
        ProjectInfoCategoryActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.tv_pro_status).performClick();
        // getNextStartedActivity removes the intent it returns, so each click's intent must be
        // read before the next click.
        Intent status = shadow.getNextStartedActivity();
        assertEquals(ProjectStatusNewActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("708", status.getStringExtra("arg_group_id"));
        assertEquals("company", status.getStringExtra("arg_class_type"));

        activity.findViewById(R.id.tv_pro_approval_group).performClick();
        Intent group = shadow.getNextStartedActivity();
        assertEquals(ApprovalGroupSettingActivity.class.getName(), group.getComponent().getClassName());
        EnvBean env = group.getParcelableExtra("arg_env");
        // The approval group screen receives its unit as one parcelled EnvBean instead of separate
        // string extras; comparing with a fresh bean checks all three values at once.
        assertEquals(new EnvBean("company", "708", "9708"), env);

        // Queued before the click so the token check that the type entry waits on finds a reply.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"708\",\"permissions\":{}}}"));
        activity.findViewById(R.id.tv_pro_type).performClick();
        Intent type = null;
        // The reply is handled off the main thread, so the loop idles the main looper and sleeps
        // until an intent appears, giving up after 200 rounds of 20 ms (about 4 seconds); a null
        // then fails assertNotNull.
        for (int i = 0; i < 200 && type == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            type = shadow.getNextStartedActivity();
            if (type == null) Thread.sleep(20);
        }
        assertNotNull(type);
        assertEquals(ProjectTypeSettingActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("708", type.getStringExtra("arg_group_id"));
    }
}
