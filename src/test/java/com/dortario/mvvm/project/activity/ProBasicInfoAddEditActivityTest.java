/*
 * Exercises the project basic-info form against a dispatcher that answers by path and method. A
 * token request supplies the enterprise id e93201, a GET of project 93201 returns its stored
 * details, other calls on that project path succeed, and the cooperation unit list returns two
 * units. Every request is recorded, so a test can poll the main looper and then look one up by
 * method and path. Tests open the form for the stored project or for a new one. They check the
 * loaded rows, the saved PUT body, name validation, the date and unit pickers, the manager
 * question dialog, and a reload of project types after a failed load.
 */
package com.dortario.mvvm.project.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupMemberInfo;
import com.dortario.eventbus.ChooseMemberCommonEventBus;
import com.dortario.util.FastClickUtil;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.widget.ScaffoldInfoRow;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Editing a project's basic information: the screen shows the project's stored details and saves
 * the form back to the same project.
 */
@RunWith(RobolectricTestRunner.class)
public class ProBasicInfoAddEditActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * The dispatcher appends on the server thread while find iterates on the test thread, hence
     * CopyOnWriteArrayList.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private ActivityController<ProBasicInfoAddEditActivity> controller;

    @Before
    public void setUp() throws Exception {
        FastClickUtil.isSafeFastDoubleClick((View) null);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                MockResponse json = new MockResponse().setHeader("Content-Type", "application/json");
                if (path.contains("get-jgb-token-for-golang")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"eid\":\"e93201\",\"permissions\":{}}}");
                }
                // This GET check must come before the broader project-path check, so only reads
                // get the full details and the PUT save gets the short reply.
                if (path.contains("/enterprise/e93201/project/93201") && "GET".equals(request.getMethod())) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"id\":93201,\"pro_id\":801,\"name\":\"一号楼\","
                            + "\"status_info\":{\"id\":3,\"name\":\"在建\"},\"manager\":{\"id\":77,\"name\":\"王经理\"},"
                            + "\"dev_company\":{\"id\":61,\"name\":\"建设一公司\"},\"investment_amount\":500000,"
                            + "\"covered_area\":123456,\"supervisor\":\"监理公司\",\"plan_start_at\":1704196800}}");
                }
                if (path.contains("/enterprise/e93201/project/93201")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"id\":\"93201\",\"name\":\"一号楼\"}}");
                }
                if (path.contains("jgb/get-cooperation-unit-list")) {
                    return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                            + "{\"id\":61,\"unit_name\":\"建设一公司\"},{\"id\":62,\"unit_name\":\"建设二公司\"}]}}");
                }
                // Any other path, project types included, gets a success with null data.
                return json.setBody("{\"code\":0,\"msg\":\"\",\"data\":null}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Finishing first lets onPause unregister the screen from EventBus.
            controller.get().finish();
            controller.pause().stop().destroy();
        }
    }

    private ProBasicInfoAddEditActivity open(boolean isEditEnter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProBasicInfoAddEditActivity.class);
        intent.putExtra("group_id", "93201");
        intent.putExtra("class_type", "team");
        // The tests pass true to load and edit project 93201 and false for an empty new project.
        intent.putExtra("isEditEnter", isEditEnter);
        controller = Robolectric.buildActivity(ProBasicInfoAddEditActivity.class, intent).setup();
        return controller.get();
    }

    private static String content(ProBasicInfoAddEditActivity activity, int id) {
        // Every field check compares the row's shown text read through getContent.
        return ((ScaffoldInfoRow) activity.findViewById(id)).getContent();
    }

    private RecordedRequest find(String method, String pathPart) {
        // Returns the first recorded request whose method matches exactly and whose path contains
        // pathPart, or null when none has arrived yet.
        for (RecordedRequest request : requests) {
            if (request.getMethod().equals(method) && request.getPath().contains(pathPart)) return request;
        }
        return null;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 200 rounds of about 20 ms; callers assert afterwards, so a
        // timeout shows as a failed assert.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheStoredProjectAndSavesItBack() throws Exception {
        ProBasicInfoAddEditActivity activity = open(true);
        // The status row serves as the sign that the GET reply has been bound before the other
        // rows are read.
        waitFor(() -> "在建".equals(content(activity, R.id.ci_pro_status)));
        assertEquals("一号楼", content(activity, R.id.ci_pro_name));
        assertEquals("王经理", content(activity, R.id.ci_pro_manager));
        assertEquals("建设一公司", content(activity, R.id.ci_build_unit));
        assertEquals("1234.56", content(activity, R.id.ci_build_area));
        assertEquals("5000.00", content(activity, R.id.ci_invest_amount));
        assertEquals("监理公司", content(activity, R.id.ci_supervise_unit));
        assertEquals("2024年01月02日", content(activity, R.id.ci_plan_start_date));

        activity.findViewById(R.id.btn_add).performClick();
        // The save is sent from a background request, so the PUT is polled by method and path.
        for (int i = 0; i < 200 && find("PUT", "/enterprise/e93201/project/93201") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest save = find("PUT", "/enterprise/e93201/project/93201");
        assertNotNull(save);
        String body = save.getBody().readUtf8();
        assertTrue(body, body.contains("\"name\":\"一号楼\""));
        assertTrue(body, body.contains("\"manager_id\":77"));
        assertTrue(body, body.contains("\"status\":3"));
        assertTrue(body, body.contains("\"dev_company_id\":61"));
        // The area goes back as the stored 123456, not as the shown 1234.56.
        assertTrue(body, body.contains("\"covered_area\":123456"));
        // The success toast appears only after the PUT reply is handled on the main thread, so it
        // is polled too.
        for (int i = 0; i < 100 && !"修改成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(activity.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProjectWithoutANameIsNotSaved() throws Exception {
        ProBasicInfoAddEditActivity activity = open(false);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        // No POST on a path containing "/project" was recorded, so the empty name stopped the save
        // before any request.
        assertEquals(null, find("POST", "/project"));
        assertFalse(activity.isFinishing());
    }

    /** A finger on the row's content text, down and up. */
    private static void tapContent(ProBasicInfoAddEditActivity activity, int rowId) {
        View content = ((ScaffoldInfoRow) activity.findViewById(rowId)).getEditText();
        // A down and an up at (1, 1) make a tap on the row's edit text, not a click on the row
        // view itself.
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker opens as a popup window, and its confirm button accepts the value it shows.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.hcs.library_base.R.id.tv_picker_confirm).performClick();
    }

    @Test
    public void theDatesOfANewProjectArePickedStartFirstByATapOnTheRow() throws Exception {
        ProBasicInfoAddEditActivity activity = open(false);
        shadowOf(Looper.getMainLooper()).idle();

        // the start is picked while the end is still empty, then the end
        tapContent(activity, R.id.ci_plan_start_date);
        tapContent(activity, R.id.ci_plan_end_date);

        String today = new java.text.SimpleDateFormat("yyyy年MM月dd日", java.util.Locale.CHINA).format(new java.util.Date());
        assertEquals(today, content(activity, R.id.ci_plan_start_date));
        assertEquals(today, content(activity, R.id.ci_plan_end_date));
    }

    @Test
    public void replacingTheManagerAsksWhetherToKeepTheOldOne() throws Exception {
        ProBasicInfoAddEditActivity activity = open(true);
        waitFor(() -> "在建".equals(content(activity, R.id.ci_pro_status)));
        GroupMemberInfo newManager = new GroupMemberInfo();
        newManager.setUid("88");
        newManager.setReal_name("李经理");
        // The manager row is read right after post, with no looper idling in between.
        EventBus.getDefault().post(new ChooseMemberCommonEventBus(4, newManager));
        assertEquals("李经理", content(activity, R.id.ci_pro_manager));

        activity.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first save click only raises a question dialog, so no PUT exists yet.
        assertNull(find("PUT", "/enterprise/e93201/project/93201"));
        Dialog question = ShadowDialog.getLatestDialog();
        // The choice tapped here leads to a save whose body carries retention_manager 1 beside the
        // new manager_id.
        question.findViewById(com.torlanex.useri.R.id.bt_bottom_end).performClick();
        waitFor(() -> find("PUT", "/enterprise/e93201/project/93201") != null);

        String body = find("PUT", "/enterprise/e93201/project/93201").getBody().readUtf8();
        assertTrue(body, body.contains("\"manager_id\":88"));
        assertTrue(body, body.contains("\"retention_manager\":1"));
    }

    @Test
    public void theBuildUnitIsPickedInTheDrawer() throws Exception {
        ProBasicInfoAddEditActivity activity = open(false);
        // listUnit is read directly; two entries mean the cooperation unit reply has been applied.
        waitFor(() -> activity.listUnit.size() == 2);

        activity.findViewById(R.id.ci_build_unit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer's panel is taken as the first child of fl_container.
        View panel = ((android.view.ViewGroup) activity.findViewById(R.id.fl_container)).getChildAt(0);
        RecyclerView units = panel.findViewById(R.id.recyclerView);
        // The fixed-size layout creates the unit rows as children that can be clicked.
        units.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        units.layout(0, 0, 1080, 1920);
        assertEquals(2, units.getAdapter().getItemCount());
        units.getChildAt(1).performClick();
        // Picking the second row and confirming sets the build unit row to the second unit's name.
        panel.findViewById(R.id.invoice_option_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("建设二公司", content(activity, R.id.ci_build_unit));
    }

    @Test
    public void theProjectTypesLoadAgainWhenTheDrawerIsReopenedAfterAFailure() throws Exception {
        // The setUp dispatcher is kept and wrapped, so only project-type requests behave
        // differently.
        Dispatcher backendDispatcher = server.getDispatcher();
        java.util.concurrent.atomic.AtomicInteger typeCalls = new java.util.concurrent.atomic.AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (!request.getPath().contains("/project-types")) return backendDispatcher.dispatch(request);
                // getAndIncrement makes only the first project-types call fail with HTTP 500;
                // every later call gets one type.
                if (typeCalls.getAndIncrement() == 0) return new MockResponse().setResponseCode(500);
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":5,\"type_name\":\"住宅\"}]}}");
            }
        });
        ProBasicInfoAddEditActivity activity = open(false);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ci_project_type).performClick();
        waitFor(() -> ShadowToast.showedToast("项目类型加载失败"));
        assertTrue(ShadowToast.showedToast("项目类型加载失败"));

        // the drawer is opened again a moment later and the types are there
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.ci_project_type).performClick();
        android.view.ViewGroup panel = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(R.id.fl_container)).getChildAt(0);
        // The type list is taken by position as the panel's second child.
        RecyclerView types = (RecyclerView) panel.getChildAt(1);
        // The second opening sends a new request, so the list fills once that reply is handled.
        waitFor(() -> types.getAdapter().getItemCount() == 1);
        assertEquals(1, types.getAdapter().getItemCount());
    }
}
