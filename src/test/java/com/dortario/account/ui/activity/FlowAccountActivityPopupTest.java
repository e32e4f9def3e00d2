/*
 * Drives the flow screen of project 7317 under Robolectric with a local MockWebServer. The helper
 * open loads two records, taps the title bar's right text and picks a row of the popup by its
 * label. openAndPick also waits for the reload that puts the list into selection mode, selects
 * every record and presses the mode button. Tests then cover downloading, which depends on the
 * company service status kept in GlobalVariable, plus batch deletion and the batch wage change,
 * including an empty amount. Server request counts show which calls were not made.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.adapter.FlowAccountAdapter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The "more" options popup of the flow screen and the batch dialogs it leads to. */
@RunWith(RobolectricTestRunner.class)
public class FlowAccountActivityPopupTest {
    /**
     * Two records of one project, with bill ids 11 and 12; batch requests send them joined by a
     * comma.
     */
    private static final String FLOW = "{\"state\":1,\"values\":{\"list\":["
            + "{\"bill_id\":11,\"pro_id\":\"7317\",\"work_date\":\"20261202\",\"create_time\":\"2026-12-02 08:00:00\",\"accounts_type\":1,\"amounts\":\"150\"},"
            + "{\"bill_id\":12,\"pro_id\":\"7317\",\"work_date\":\"20261202\",\"create_time\":\"2026-12-02 07:00:00\",\"accounts_type\":1,\"amounts\":\"200\"}]}}";

    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Set by open and destroyed in tearDown so that no screen stays alive into the next test.
     */
    private ActivityController<FlowAccountActivity> controller;
    private FlowAccountActivity activity;

    @After
    public void tearDown() throws Exception {
        // GlobalVariable keeps company info from test to test, so it is cleared here.
        GlobalVariable.saveProjectCompanyInfo(null);
        // controller stays null when a test fails before open assigns it.
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Idles the main looper and sleeps 20 ms per round, for up to 200 rounds, and returns on
     * timeout without failing.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens the screen with two records, picks the option from the "more" popup and selects the whole page. */
    private void openAndPick(String option) throws Exception {
        // Answer for the reload that picking an option triggers. open queues its own copy for the
        // first load, and since both are equal their order does not matter.
        server.enqueue(new MockResponse().setBody(FLOW));
        FlowAccountAdapter adapter = open(option);
        // open has already taken the first load, so this is the reload.
        RecordedRequest reload = server.takeRequest();
        waitFor(() -> adapter.getData().size() == 2 && adapter.isShowCB());
        // One more idle runs main-thread work still posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/jgbWorkday/get-work-record-flow", reload.getPath());
        // In selection mode, the title's right text becomes a cancel action.
        assertEquals("取消", ((TextView) activity.findViewById(com.torlanex.workerimpl.R.id.right_title)).getText().toString());
        // Selects both records, then confirms with the mode button, which opens the dialog for the
        // picked option.
        activity.findViewById(R.id.txt_select_all).performClick();
        activity.findViewById(R.id.btn_set_mode).performClick();
    }

    /** Opens the screen with two records and picks the option from the "more" popup. */
    private FlowAccountAdapter open(String option) throws Exception {
        server.enqueue(new MockResponse().setBody(FLOW));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlowAccountActivity.class);
        intent.putExtra("pro_id", "7317");
        intent.putExtra("group_id", "7318");
        intent.putExtra("role", 1);
        controller = Robolectric.buildActivity(FlowAccountActivity.class, intent).setup();
        activity = controller.get();
        // The adapter is read once; the waits observe its data and checkbox state.
        FlowAccountAdapter adapter = (FlowAccountAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        server.takeRequest();

        activity.findViewById(com.torlanex.workerimpl.R.id.right_title).performClick();
        // The popup is the latest one shown in the application, found through the application's
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup rows = popup.getContentView().findViewById(R.id.single_selected_list);
        // Clicks each row whose text equals the option; if none matches, nothing is clicked and
        // the popup check below fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (option.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        assertFalse(popup.isShowing());
        // Once the popup has closed, the window alpha must be back at 1, so the screen is not left
        // dimmed.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
        return adapter;
    }

    @Test
    public void downloadExportsTheFlowWhileTheCompanysServiceIsInForceAndOpensTheFile() throws Exception {
        // the file provider keeps the paths of the first test's application; this test's folders are others
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Granted up front so no permission request interrupts the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        GroupDiscussionInfo.Company_auth_info trial = new GroupDiscussionInfo.Company_auth_info();
        // Status 0 lets the download go ahead, unlike status 3 in the next test.
        trial.setStatus("0");
        info.setCompany_auth_info(trial);
        GlobalVariable.saveProjectCompanyInfo(info);
        open("下载");
        // Two answers in order: the export, whose url points back at this server's
        // /files/flow.xls, then the file body. MockWebServer's queue dispatcher waits for a queued
        // response, so an export sent before this line is still answered.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"url\":\"" + server.url("/files/flow.xls") + "\",\"file_name\":\"项目记工流水.xls\"}}"));
        server.enqueue(new MockResponse().setBody("sheet"));
        // More than one request means the export has arrived after the first load.
        waitFor(() -> server.getRequestCount() > 1);
        // A bounded take, so a missing export fails after 5 s instead of blocking.
        RecordedRequest export = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        String body = URLDecoder.decode(export.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("is_download=1"));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExcelDownLoadedActivity.class.getName(), started.getComponent().getClassName());

        // Setup of the downloaded screen is where the file request and the chooser come from, as
        // the lines after it check.
        ExcelDownLoadedActivity downloaded = Robolectric.buildActivity(ExcelDownLoadedActivity.class, started).setup().get();
        Intent view = shadowOf(downloaded).getNextStartedActivity();
        assertEquals("/files/flow.xls", server.takeRequest().getPath());
        String path = started.getStringExtra("download_path");
        // The saved file holds exactly the body served at the file url.
        assertEquals("sheet", new String(java.nio.file.Files.readAllBytes(new java.io.File(path).toPath()), "UTF-8"));
        // the downloaded sheet opens through the file provider
        Intent open = view.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().startsWith("content://"));
    }

    @Test
    public void downloadIsRefusedOnceTheCompanysServiceHasRunOut() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        GroupDiscussionInfo.Company_auth_info expired = new GroupDiscussionInfo.Company_auth_info();
        // Status 3 makes picking download show a toast instead of exporting.
        expired.setStatus("3");
        info.setCompany_auth_info(expired);
        GlobalVariable.saveProjectCompanyInfo(info);
        open("下载");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("企业使用时间已到期，请联系企业创建者或管理员购买", ShadowToast.getTextOfLatestToast());
        // Only the first list load reached the server, so no export was sent.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void batchDeleteFromTheMorePopupDeletesTheSelectedRecordsOnceConfirmed() throws Exception {
        openAndPick("批量删除");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(com.jz.mqtt.R.id.tv_desc)).getText().toString();
        // The message counts both selected records.
        assertTrue(message, message.contains("即将删除选中的 2 笔"));
        assertEquals("确认删除", ((TextView) dialog.findViewById(com.jz.common.R.id.tv_confirm)).getText().toString());

        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        dialog.findViewById(com.jz.common.R.id.tv_confirm).performClick();
        // takeRequest blocks until the delete request arrives, so no polling is needed.
        RecordedRequest delete = server.takeRequest();
        assertFalse(dialog.isShowing());
        assertEquals("/jgbWorkday/del-workday-record", delete.getPath());
        String body = URLDecoder.decode(delete.getBody().readUtf8(), "UTF-8");
        // Both bill ids go in one comma-joined field.
        assertTrue(body, body.contains("pro_id=7317") && body.contains("bill_id=11,12"));
    }

    @Test
    public void batchWageChangeSendsTheAmountTypedForTheSelectedRecords() throws Exception {
        openAndPick("批量修改点工工资标准");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修改2笔点工的工资标准", ((TextView) dialog.findViewById(R.id.common_tv_center_input_title)).getText().toString());

        ((EditText) dialog.findViewById(R.id.common_et_center_input)).setText("320");
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        dialog.findViewById(R.id.common_tv_center_input_confirm).performClick();
        RecordedRequest change = server.takeRequest();
        assertFalse(dialog.isShowing());
        assertEquals("/jgbWorkday/set-workday-tpl", change.getPath());
        String body = URLDecoder.decode(change.getBody().readUtf8(), "UTF-8");
        // The typed amount is sent once for all selected records.
        assertTrue(body, body.contains("amounts=320") && body.contains("bill_id=11,12"));
    }

    @Test
    public void anEmptyWageIsNotSentAndTheDialogStaysOpen() throws Exception {
        openAndPick("批量修改点工工资标准");
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Confirming with the field empty shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.common_tv_center_input_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("请输入点工工资标准(元)", ShadowToast.getTextOfLatestToast());
        // The two requests are the first load and the reload from picking, so no wage change was
        // sent.
        assertEquals(2, server.getRequestCount());
    }
}
