/*
 * Checks the export-sharing popup on StockRecordActivity. The activity is opened for a team group
 * with the BOOLEAN extra set, and the test then calls stockFlowDownloadSuccess directly with a
 * file URL on the mock server. Choosing the first grid entry must start an ACTION_SEND intent
 * aimed at a single app package, with the file URL as its text, and must close the popup.
 */
package com.dortario.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.material.StockRecordActivity;
import com.jz.basic.network.MockBackend;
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

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ShareExcelDialogTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<StockRecordActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Queues two empty list replies for the loads the screen makes as it opens.
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[]}}"));
        }
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void choosingWeChatHandsTheExportedFileToWeChat() {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setClass_type("team");
        info.setGroup_id("7441");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockRecordActivity.class);
        intent.putExtra("group_info", info);
        intent.putExtra("BOOLEAN", true);
        controller = Robolectric.buildActivity(StockRecordActivity.class, intent).setup();
        StockRecordActivity activity = controller.get();
        // The URL points at the mock server, but no file is served there; the test only checks
        // that the URL is passed on unchanged.
        String fileUrl = server.url("/export/stock.xlsx").toString();

        // The reply of the stock-flow export; the download button itself first asks
        // XPermissionUtils, still a stand-in whose getInstance() is null.
        activity.stockFlowDownloadSuccess(fileUrl, "stock.xlsx");
        // The popup read here is the one shown by stockFlowDownloadSuccess, the latest popup
        // Robolectric recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.gridView);
        // The clicked view is built by the adapter for position 0, so the item click receives a
        // real view.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The intent is a plain send, aimed at one app by package name, with the file URL as its
        // text.
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals(fileUrl, sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(popup.isShowing());
    }
}
