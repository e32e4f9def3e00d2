/*
 * Starts a demo activity with three code 0, null-data replies queued, then builds the entry-limit
 * tip dialog from a hand-made warning bean. The bean holds an age limit with a chosen notify way
 * and one worker under the minimum age. The test pairs each form with each notify way and compares
 * the HTML that htmlTest1 produces.
 */
package com.jz.workspace.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Html;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.bean.WorkSpaceGroupIdBean;
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean;
import com.jz.workspace.ui.demo.activity.DemoActivity;
import com.jz.workspace.ui.labor.bean.LaborWarningDataBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The entry-limit tip: the strong (blocking) form only shows limits set to block, the weak form
 * only limits set to notify; for one worker it names the one reason.
 */
@RunWith(RobolectricTestRunner.class)
public class LaborEnterErrorTipDialogTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private DemoActivity activity;

    @Before
    public void setUp() throws Exception {
        // Each request the demo activity sends on start takes the next of these replies in order.
        // All three carry code 0 with null data.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("{\"code\":0,\"msg\":\"\",\"data\":null}"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemoActivity.class);
        intent.putExtras(WorkSpaceGroupIdBean.createBundle("3314", "company"));
        activity = Robolectric.buildActivity(DemoActivity.class, intent).setup().get();
    }

    /**
     * strong picks the blocking form and notifyWay sets the limit's mode. The assertions pair way
     * 2 with the strong form and way 1 with the weak form.
     */
    private LaborEnterErrorTipDialog dialog(boolean strong, int notifyWay) {
        LaborWarningDataBean bean = new LaborWarningDataBean();
        LaborWarningDataBean.AgeLimitBean limit = new LaborWarningDataBean.AgeLimitBean();
        limit.setNotify_way(notifyWay);
        limit.setMin_age(16);
        limit.setMan_max_age(60);
        limit.setWoman_max_age(50);
        bean.setAge_limit(limit);
        CompanyUserBean worker = new CompanyUserBean();
        worker.setName("吴九");
        List<CompanyUserBean> young = new ArrayList<>();
        young.add(worker);
        // The worker sits only in the under-minimum list, so the reason given is the minimum age
        // of 16. The maximum ages play no part.
        bean.setAge_min_limit_workers(young);
        // setSingleWorker(true) makes the text speak of one worker instead of a list.
        return (LaborEnterErrorTipDialog) new LaborEnterErrorTipDialog.Builder<>(() -> new LaborEnterErrorTipDialog(activity))
                .setStrong(strong).setSingleWorker(true).setLaborWarningDataBean(bean).build();
    }

    @Test
    public void eachFormShowsOnlyItsOwnLimitsAndNamesTheSingleWorkersReason() {
        // Mismatched pairs produce an empty string: the strong form with way 1 and the weak form
        // with way 2.
        assertEquals("", dialog(true, 1).htmlTest1());
        assertEquals("", dialog(false, 2).htmlTest1());

        // Html.fromHtml strips the markup so the test compares visible text only. The 16 set by
        // setMin_age appears in the sentence.
        String blocking = Html.fromHtml(dialog(true, 2).htmlTest1()).toString();
        assertEquals("工人进场年龄最小限制为16岁，该工人未达标，不允许进场", blocking);
        String notifying = Html.fromHtml(dialog(false, 1).htmlTest1()).toString();
        assertTrue(notifying, notifying.endsWith("该工人未达标，是否继续？"));
    }
}
