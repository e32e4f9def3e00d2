/*
 * Tests the settlement switch on the third page of the rule settings screen. The pager is moved to
 * index 2, fundView finds the fund fragment among the activity's fragments once it exists, and the
 * switch state comes from the setting reply. Saving posts
 * allow_settle_amount_beyond_contract_amount, which the assertions show as 1 for on and 2 for off.
 * The second test stalls the settings load to check that a save still sends the switch as set by
 * hand.
 */
package com.jz.workspace.ui.labor.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.GolangBackend;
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

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * The fund rule tab (third tab of the rule settings screen) shows the company's settlement switch
 * and saves it back.
 */
@RunWith(RobolectricTestRunner.class)
public class FundRuleSettingsFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Only /setting/get is stubbed; the update is checked through the recorded requests.
     */
    private final GolangBackend golang = new GolangBackend("e78", "")
            .reply("/setting/get", "{\"id\":5,\"allow_settle_amount_beyond_contract_amount\":1}");
    private final List<RecordedRequest> requests = golang.requests;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(golang);
    }

    private interface Condition {
        boolean met();
    }

    /**
     * Polls up to 200 rounds of idle plus 20 ms sleep, then idles once more so work posted as the
     * condition turned true has run.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null until the pager has added the fund fragment, which lets waitFor poll before the
     * page exists.
     */
    private static View fundView(LabourBusinessRuleSettingsActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FundRuleSettingsFragment) return fragment.getView();
        }
        return null;
    }

    /**
     * Returns the first request whose path contains the given part, or null when none does.
     */
    private RecordedRequest find(String pathPart) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(pathPart)) return request;
        }
        return null;
    }

    @Test
    public void showsTheSettlementSwitchAndSavesItTurnedOff() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabourBusinessRuleSettingsActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3302");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        LabourBusinessRuleSettingsActivity activity =
                Robolectric.buildActivity(LabourBusinessRuleSettingsActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        // Index 2 is the third page; passing false switches without a scroll animation.
        pager.setCurrentItem(2, false);
        // Waits for the switch to be on, which the reply's value 1 should produce.
        waitFor(() -> {
            View view = fundView(activity);
            return view != null && ((CompoundButton) view.findViewById(R.id.layout_title_contract_price)
                    .findViewById(R.id.sw)).isChecked();
        });
        View view = fundView(activity);
        assertNotNull(view);
        CompoundButton sw = view.findViewById(R.id.layout_title_contract_price).findViewById(R.id.sw);
        assertTrue(sw.isChecked());
        assertNotNull(find("/service/finance/enterprise/e78/setting/get"));

        // Turning the switch off must be sent as 2.
        sw.setChecked(false);
        view.findViewById(R.id.btn_update).performClick();
        waitFor(() -> find("/setting/update") != null);

        RecordedRequest update = find("/service/finance/enterprise/e78/setting/update");
        assertNotNull(update);
        String body = update.getBody().readUtf8();
        assertTrue(body, body.contains("\"allow_settle_amount_beyond_contract_amount\":2"));
        assertFalse(sw.isChecked());
    }

    @Test
    public void savingBeforeTheSettingsArriveSendsTheSwitch() throws Exception {
        // the settings never arrive
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse reply = golang.dispatch(request);
                return request.getPath().contains("/setting/get") ? reply.setSocketPolicy(SocketPolicy.NO_RESPONSE) : reply;
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabourBusinessRuleSettingsActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3302");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        LabourBusinessRuleSettingsActivity activity =
                Robolectric.buildActivity(LabourBusinessRuleSettingsActivity.class, intent).setup().get();
        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // Waiting for the recorded get means the save below happens while the load is still
        // outstanding.
        waitFor(() -> fundView(activity) != null && find("/setting/get") != null);
        View view = fundView(activity);
        ((CompoundButton) view.findViewById(R.id.layout_title_contract_price).findViewById(R.id.sw)).setChecked(true);
        view.findViewById(R.id.btn_update).performClick();
        waitFor(() -> find("/setting/update") != null);

        RecordedRequest update = find("/setting/update");
        assertNotNull(update);
        String body = update.getBody().readUtf8();
        assertTrue(body, body.contains("\"allow_settle_amount_beyond_contract_amount\":1"));
    }
}
