/*
 * Robolectric tests for the "my permissions" screen. Each test queues a token reply followed by
 * either a roles-and-identities body or a 500 error. It then starts the screen with group id and
 * class type extras and polls until the list text appears. The tests check the joined names and
 * the count in the title, and the first test also checks the path of the second request.
 */
package com.jz.workspace.ui.company.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.workspaceimpl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * "My permissions" counts the user's roles and identities and lists their names, roles first.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMySelfRoleActivityTest {
    /**
     * The rule supplies the mock server whose queued replies each test uses.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * Builds a reply typed as JSON from a raw body string.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Test
    public void showsTheCountAndNamesOfRolesThenIdentities() throws Exception {
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"703\",\"permissions\":{}}}"));
        // Two roles and one identity: the title counts 3 and the list joins the names with 、,
        // roles first.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"roles\":[{\"name\":\"财务\"},{\"name\":\"出纳\"}],"
                + "\"identity\":[{\"name\":\"创建者\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowMySelfRoleActivity.class);
        // The extras are set by their literal key strings.
        intent.putExtra("group_id", "703");
        intent.putExtra("class_type", "company");
        ShowMySelfRoleActivity activity = Robolectric.buildActivity(ShowMySelfRoleActivity.class, intent).setup().get();

        TextView list = activity.findViewById(R.id.tv_my_self_role_list);
        // Up to 200 rounds of draining and 20 ms sleeps while the reply makes its way to the list
        // view.
        for (int i = 0; i < 200 && !"财务、出纳、创建者".contentEquals(list.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("财务、出纳、创建者", list.getText().toString());
        assertEquals("我的角色和权限(3)", ((TextView) activity.findViewById(R.id.tv_my_self_role)).getText().toString());
        // The company-power row is the tap target of its permission dialog: it holds its title.
        assertTrue(activity.findViewById(R.id.cl_company_power).getHeight() > 0);

        // The first request is the token call and is skipped; the second must be the roles call
        // for enterprise 703.
        server.takeRequest(1, TimeUnit.SECONDS);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().contains("/enterprise/703/my/all_roles/modules"));
    }

    @Test
    public void aFailedLoadShowsNoRoles() throws Exception {
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"704\",\"permissions\":{}}}"));
        // The roles request fails with a 500.
        server.enqueue(new MockResponse().setResponseCode(500));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowMySelfRoleActivity.class);
        intent.putExtra("group_id", "704");
        intent.putExtra("class_type", "company");
        ShowMySelfRoleActivity activity = Robolectric.buildActivity(ShowMySelfRoleActivity.class, intent).setup().get();

        TextView list = activity.findViewById(R.id.tv_my_self_role_list);
        // On failure the list shows "无" and the title count is 0, rather than keeping stale text.
        for (int i = 0; i < 200 && !"无".contentEquals(list.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("无", list.getText().toString());
        assertEquals("我的角色和权限(0)", ((TextView) activity.findViewById(R.id.tv_my_self_role)).getText().toString());
    }
}
