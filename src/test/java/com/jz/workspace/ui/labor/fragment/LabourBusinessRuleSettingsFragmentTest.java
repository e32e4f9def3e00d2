/*
 * Checks the rule screen's fallback when the labour rule cannot be loaded. The dispatcher answers
 * only the token request and returns HTTP 500 for everything else, so the detail call fails. The
 * test polls until the minimum age reads 16, then checks the rest of the default rule: male
 * maximum 60, female maximum 50 and the blocklist set to block.
 */
package com.jz.workspace.ui.labor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.constance.WorkSpaceConstance;
import com.jz.workspace.ui.labor.activity.LabourBusinessRuleSettingsActivity;
import com.torlanex.workspaceimpl.R;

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
 * When the company's labour rule cannot be loaded, the rule settings page shows the default rule
 * (age 16 to 60 for men and 50 for women, blacklisted workers blocked).
 */
@RunWith(RobolectricTestRunner.class)
public class LabourBusinessRuleSettingsFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // Token requests get a success body; any other path, including the rule detail, gets a 500
        // with no body.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().contains("get-jgb-token-for-golang")) {
                    return new MockResponse().setHeader("Content-Type", "application/json")
                            .setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"eid\":\"e87\",\"permissions\":{}}}");
                }
                return new MockResponse().setResponseCode(500);
            }
        });
    }

    /**
     * Unlike the helpers in the other tests, this throws if the input layout is absent, so it
     * assumes setup has already inflated the first page.
     */
    private static String number(LabourBusinessRuleSettingsActivity activity, int inputId) {
        return ((EditText) activity.findViewById(inputId).findViewById(R.id.et_number)).getText().toString();
    }

    @Test
    public void aFailedLoadShowsTheDefaultRule() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabourBusinessRuleSettingsActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3309");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        LabourBusinessRuleSettingsActivity activity =
                Robolectric.buildActivity(LabourBusinessRuleSettingsActivity.class, intent).setup().get();
        // Up to 200 rounds of idle plus 20 ms sleep; the assertions below report the failure if 16
        // never shows.
        for (int i = 0; i < 200 && !"16".equals(number(activity, R.id.layout_age_min_input)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("16", number(activity, R.id.layout_age_min_input));
        assertEquals("60", number(activity, R.id.layout_male_age_max_input));
        assertEquals("50", number(activity, R.id.layout_female_age_max_input));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_blocklist_limit_block)).isChecked());
    }
}
