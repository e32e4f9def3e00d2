/*
 * Tests CompanyPublicityActivity and UpdatePublicityActivity against a MockWebServer whose
 * dispatcher answers by path. A token call grants edit or read permission depending on the group
 * id, a publicity call returns a title and introduction, and any other call gets a code 0 reply
 * with null data. Every request is recorded so tests can count calls by method and path, and the
 * body of the last PUT is kept. One test opens an editable group, follows the edit button into
 * UpdatePublicityActivity, saves a changed introduction and checks the PUT and the later loads.
 * The other opens a read-only group and checks that the edit button has no text.
 */
package com.dortario.mvvm.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CompanyPublicityActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * dispatch runs on the server's thread while count reads on the test thread, hence a
     * thread-safe list.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile because it is written on the server's thread and read on the test thread.
     */
    private volatile String putBody;
    private ActivityController<CompanyPublicityActivity> controller;
    private ActivityController<UpdatePublicityActivity> updateController;

    @Before
    public void setUp() throws Exception {
        // A dispatcher replaces the reply queue, so any number of requests in any order get an
        // answer chosen by path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reading consumes the recorded body buffer, so the PUT text is captured here
                // rather than read later from the stored request.
                String body = request.getBody().readUtf8();
                if ("PUT".equals(request.getMethod())) {
                    putBody = body;
                }
                requests.add(request);
                // Every reply is marked as JSON.
                MockResponse json = new MockResponse().setHeader("Content-Type", "application/json");
                String path = request.getPath();
                if (path.contains("get-jgb-token-for-golang")) {
                    // Group 5109 may edit the publicity; group 5110 may only read it.
                    boolean editor = (path + body).contains("5109");
                    // The single permission key decides whether the edit button appears; both
                    // carry the value 2.
                    String permissions = editor ? "\"enterprise-publicity_edit\":2" : "\"enterprise-publicity_read\":2";
                    // The eid becomes part of later paths, such as /enterprise/e5109/publicity.
                    String eid = editor ? "e5109" : "e5110";
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"eid\":\"" + eid + "\",\"permissions\":{" + permissions + "}}}");
                }
                // Matches GET and PUT alike, so a save also gets the old title and content back.
                if (path.contains("/publicity")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"title\":\"匠心建造\",\"content\":\"专注房建二十年\",\"image_list\":[]}}");
                }
                return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":null}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // The update screen is destroyed before the screen that started it.
        if (updateController != null) {
            updateController.pause().stop().destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Counts recorded requests with exactly this method whose path contains pathPart; with no
     * match it gives 0.
     */
    private long count(String method, String pathPart) {
        return requests.stream().filter(r -> method.equals(r.getMethod()) && r.getPath().contains(pathPart)).count();
    }

    private CompanyPublicityActivity open(String groupId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyPublicityActivity.class)
                .putExtra("group_id", groupId).putExtra("class_type", "company");
        controller = Robolectric.buildActivity(CompanyPublicityActivity.class, intent).setup();
        CompanyPublicityActivity activity = controller.get();
        TextView intro = activity.findViewById(R.id.tv_company_intro);
        // A non-empty introduction means the publicity reply has been applied.
        CompanyMemberActivityTest.idleUntil(() -> intro.length() > 0);
        return activity;
    }

    @Test
    public void showsThePublicityAndSavesAnEditedIntroduction() throws Exception {
        CompanyPublicityActivity activity = open("5109");
        assertEquals("匠心建造", ((TextView) activity.findViewById(R.id.tv_publicity_title)).getText().toString());
        assertEquals("专注房建二十年", ((TextView) activity.findViewById(R.id.tv_company_intro)).getText().toString());
        // The eid from the token reply shapes this path; one GET so far.
        assertEquals(1, count("GET", "/enterprise/e5109/publicity"));
        TextView edit = (TextView) ((ScaffoldNavbarView) activity.findViewById(R.id.nav_title)).getNavbarRightLayoutView();
        // The edit button only becomes visible after the permission reply, so the test waits for
        // it.
        CompanyMemberActivityTest.idleUntil(() -> edit.getVisibility() == View.VISIBLE);
        assertEquals("修改", edit.getText().toString());

        edit.performClick();
        // Pops the recorded intent for UpdatePublicityActivity, which the test then builds itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        updateController = Robolectric.buildActivity(UpdatePublicityActivity.class, started).setup();
        UpdatePublicityActivity update = updateController.get();
        EditText introEdit = update.findViewById(R.id.et_company_intro);
        // Waits until the edit field holds the loaded introduction before replacing its text.
        CompanyMemberActivityTest.idleUntil(() -> introEdit.length() > 0);
        introEdit.setText("专注房建与市政二十年");
        ((ScaffoldNavbarView) update.findViewById(R.id.nav_title)).getNavbarRightLayoutView().performClick();

        // Finishing marks the save as answered.
        CompanyMemberActivityTest.idleUntil(update::isFinishing);
        assertTrue(update.isFinishing());
        assertEquals(1, count("PUT", "/enterprise/e5109/publicity"));
        // The PUT carries the new introduction together with the unchanged title.
        assertTrue(putBody, putBody.contains("专注房建与市政二十年") && putBody.contains("匠心建造"));
        // The saved publicity is loaded again on the first screen.
        CompanyMemberActivityTest.idleUntil(() -> count("GET", "/enterprise/e5109/publicity") >= 3);
        // After the save, the GET count for this path rises from 1 to exactly 3.
        assertEquals(3, count("GET", "/enterprise/e5109/publicity"));
    }

    @Test
    public void withoutTheEditPermissionThereIsNoEditButton() throws Exception {
        CompanyPublicityActivity activity = open("5110");
        TextView edit = (TextView) ((ScaffoldNavbarView) activity.findViewById(R.id.nav_title)).getNavbarRightLayoutView();

        assertEquals("专注房建二十年", ((TextView) activity.findViewById(R.id.tv_company_intro)).getText().toString());
        // With only read permission, the navbar's right view never gets its "修改" text.
        assertEquals("", edit.getText().toString());
    }
}
