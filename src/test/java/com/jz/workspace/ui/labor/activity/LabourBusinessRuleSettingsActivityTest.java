/*
 * Checks the labour rule page of the rule settings screen: the detail reply fills the age inputs,
 * the limit radio buttons and the section title, and the update button posts the edited rule. open
 * waits until the minimum age 17 appears, which shows the reply has been applied before any
 * assertion or edit. Requests are looked up in golang's recorded list by path substring, and a
 * rejected minimum age must leave no edit request at all.
 */
package com.jz.workspace.ui.labor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.GolangBackend;
import com.jz.workspace.constance.WorkSpaceConstance;
import com.torlanex.workspaceimpl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The labour rule screen loads the company's labour strategy into its first tab and sends the
 * edited rule back only when it passes the age/project checks.
 */
@RunWith(RobolectricTestRunner.class)
public class LabourBusinessRuleSettingsActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Age limit level 2 and blocklist level 1 are checked below as the block and notify buttons,
     * so in this screen 2 means block and 1 means notify.
     */
    private final GolangBackend golang = new GolangBackend("e77", "")
            .reply("/labor-strategy/detail", "{\"age_limit_switch\":true,"
                    + "\"age_limit_rule\":{\"min\":17,\"max_of_male\":60,\"max_of_female\":55,\"limit_level\":2},"
                    + "\"project_limit_switch\":false,\"blocklist_switch\":true,\"blocklist_rule\":{\"limit_level\":1}}")
            .reply("/labor-strategy/edit", "{}");
    private final List<RecordedRequest> requests = golang.requests;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(golang);
    }

    private LabourBusinessRuleSettingsActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabourBusinessRuleSettingsActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3301");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        LabourBusinessRuleSettingsActivity activity =
                Robolectric.buildActivity(LabourBusinessRuleSettingsActivity.class, intent).setup().get();
        // 17 differs from the 16 shown when loading fails, so reaching it proves the reply was
        // applied rather than a default.
        waitFor(() -> text(activity, R.id.layout_age_min_input).equals("17"));
        return activity;
    }

    /**
     * Returns an empty string while the input layout or its number field is absent, so waitFor
     * conditions can poll it before inflation without throwing.
     */
    private static String text(LabourBusinessRuleSettingsActivity activity, int inputId) {
        View input = activity.findViewById(inputId);
        if (input == null) return "";
        EditText number = input.findViewById(R.id.et_number);
        return number == null ? "" : number.getText().toString();
    }

    private interface Condition {
        boolean met();
    }

    /**
     * Polls up to 200 rounds of main-looper idle plus 20 ms sleep, then idles once more so work
     * posted as the condition turned true also runs.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Substring match, so the host and any query string do not matter.
     */
    private boolean sent(String pathPart) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(pathPart)) return true;
        }
        return false;
    }

    @Test
    public void showsTheCompanyLabourRuleAndSavesAnEditedOne() throws Exception {
        LabourBusinessRuleSettingsActivity activity = open();
        assertEquals("60", text(activity, R.id.layout_male_age_max_input));
        assertEquals("55", text(activity, R.id.layout_female_age_max_input));
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.rb_age_limit_block)).isChecked());
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.rb_blocklist_limit_notify)).isChecked());
        TextView title = activity.findViewById(R.id.layout_title_age_limit).findViewById(R.id.tv_title);
        assertEquals("工人超龄限制", title.getText().toString());
        assertTrue(sent("/service/hrm/enterprise/e77/labor-strategy/detail"));

        // The increment button on the male maximum input raises 60 to 61, which the saved body
        // must carry as max_of_male.
        activity.findViewById(R.id.layout_male_age_max_input).findViewById(R.id.bt_inc).performClick();
        assertEquals("61", text(activity, R.id.layout_male_age_max_input));
        // Switching the blocklist to block moves its level from 1 to 2 in the body.
        activity.findViewById(R.id.rb_blocklist_limit_block).performClick();
        activity.findViewById(R.id.btn_update).performClick();
        waitFor(() -> sent("/labor-strategy/edit"));

        RecordedRequest edit = null;
        // Keeps the last matching request if more than one was sent.
        for (RecordedRequest request : requests) {
            if (request.getPath().contains("/labor-strategy/edit")) edit = request;
        }
        assertNotNull(edit);
        assertEquals("POST", edit.getMethod());
        String body = edit.getBody().readUtf8();
        assertTrue(body, body.contains("\"max_of_male\":61"));
        assertTrue(body, body.contains("\"min\":17"));
        assertTrue(body, body.contains("\"limit_level\":2"));
        // Matched as a whole object, so the blocklist rule must serialize with limit_level as its
        // only field.
        assertTrue(body, body.contains("\"blocklist_rule\":{\"limit_level\":2}"));
    }

    @Test
    public void anAgeMinimumOutside16To18IsRefusedWithoutARequest() throws Exception {
        LabourBusinessRuleSettingsActivity activity = open();
        EditText min = activity.findViewById(R.id.layout_age_min_input).findViewById(R.id.et_number);
        min.setText("15");
        activity.findViewById(R.id.btn_update).performClick();
        // Runs the work posted by the click so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("年龄限制最小值必须在16-18之间", ShadowToast.getTextOfLatestToast());
        // Gives a request that would have been sent time to reach the mock server before asserting
        // that none did.
        Thread.sleep(200);
        assertTrue(!sent("/labor-strategy/edit"));
    }
}
