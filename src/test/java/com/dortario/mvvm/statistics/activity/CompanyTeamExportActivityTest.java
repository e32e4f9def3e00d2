/*
 * Robolectric tests for CompanyTeamExportActivity. The activity is opened for group "12" with
 * "team" and a trailing 0, and driven only through its views and inputs: the month popup, a
 * ChooseMemberCommonEventBus posted on the default EventBus, onActivityResult for attendance
 * groups, and the btn_add button. Export requests are recorded by the MockWebServer of the
 * MockBackend rule. The first test enqueues one reply and polls the main looper until the download
 * activity is started. setUp builds a new activity for every test and tearDown destroys it, so the
 * second test starts with no month chosen.
 */
package com.dortario.mvvm.statistics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.dortario.account.ui.activity.ExcelDownLoadedActivity;
import com.dortario.common.GroupMemberInfo;
import com.dortario.eventbus.ChooseMemberCommonEventBus;
import com.dortario.mvvm.materialpurchase.widget.CommonItemLayout;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.util.FastClickUtil;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CompanyTeamExportActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Set in setUp and used by tearDown, so every test gets its own activity instance.
     */
    private ActivityController<CompanyTeamExportActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The group id "12" put in this bundle is what the first test later expects as group_id=12
        // in the export query.
        Intent intent = CompanyTeamExportActivity.createIntent(RuntimeEnvironment.getApplication(),
                GroupIdBean.createBundle("12", "team"), 0);
        // setup() runs create, start, resume and visible, so views can be found and clicked as
        // soon as it returns.
        controller = Robolectric.buildActivity(CompanyTeamExportActivity.class, intent).setup();
    }

    @After
    public void tearDown() throws Exception {
        controller.destroy();
    }

    /**
     * Only the uid is set, because the export query is checked only for the uids it carries.
     */
    private static GroupMemberInfo member(String uid) {
        GroupMemberInfo info = new GroupMemberInfo();
        info.setUid(uid);
        return info;
    }

    /**
     * Opens the month popup by tapping ci_time_date and takes the latest PopupWindow the
     * application shadow saw. It relies on a fixed layout: child 1 of the popup root holds the
     * year wheel then the month wheel, and child 0 is a bar whose second child confirms. If that
     * layout moves, these index lookups throw. For example, pickMonth(activity, 2026, 3) makes
     * ci_time_date show "2026-03".
     */
    private void pickMonth(CompanyTeamExportActivity activity, int year, int month) {
        CommonItemLayout time = activity.findViewById(R.id.ci_time_date);
        time.getContentView().performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup root = (ViewGroup) popup.getContentView();
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
    }

    @Test
    public void exportsTheMonthForTheChosenMembersAndOpensTheDownload() throws Exception {
        CompanyTeamExportActivity activity = controller.get();
        CommonItemLayout type = activity.findViewById(R.id.ci_type_name);
        assertEquals("月度汇总", type.getContent());

        pickMonth(activity, 2026, 3);
        assertEquals("2026-03", ((CommonItemLayout) activity.findViewById(R.id.ci_time_date)).getContent());
        // Posting on the default EventBus only reaches the activity if it registered during setup;
        // with uids 7 and 9 the ci_user row shows the count 2.
        ChooseMemberCommonEventBus chosen = new ChooseMemberCommonEventBus();
        chosen.setMemberList(new ArrayList<>(Arrays.asList(member("7"), member("9"))));
        EventBus.getDefault().post(chosen);
        assertEquals("共2人", ((CommonItemLayout) activity.findViewById(R.id.ci_user)).getContent());

        // Every btn_add click in this class is preceded by this call with a null view.
        FastClickUtil.isSafeFastDoubleClick((android.view.View) null);
        // Enqueued before the click, so the reply is already queued when the export request
        // reaches the server.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"url\":\"http://files.invalid/a.xls\",\"file_name\":\"a.xls\"}}"));
        activity.findViewById(R.id.btn_add).performClick();
        // Waits up to 5 seconds and returns null on timeout, which would then fail at getPath.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        String path = request.getPath();
        assertTrue(path, path.startsWith("/sign/sign-export?"));
        // uids=7%2C9 is "7,9" URL-encoded with the comma as %2C, in the same order as the posted
        // member list.
        assertTrue(path, path.contains("group_id=12") && path.contains("month=2026-03") && path.contains("uids=7%2C9") && path.contains("type=0"));

        Intent started = null;
        // The reply is handled off the main thread, so each round idles the main looper, checks
        // for a started activity and sleeps 20 ms. That gives up to 200 rounds, about 4 seconds,
        // after which started stays null.
        for (int i = 0; i < 200 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(ExcelDownLoadedActivity.class.getName(), started.getComponent().getClassName());
        // The download_path and file_name extras carry result.url and result.file_name from the
        // queued reply.
        assertEquals("http://files.invalid/a.xls", started.getStringExtra("download_path"));
        assertEquals("a.xls", started.getStringExtra("file_name"));
    }

    @Test
    public void asksForTheMonthThenThePeopleBeforeExporting() {
        CompanyTeamExportActivity activity = controller.get();
        FastClickUtil.isSafeFastDoubleClick((android.view.View) null);
        activity.findViewById(R.id.btn_add).performClick();
        // With no month picked, the first click stops at this toast.
        assertEquals("请选择月份", ShadowToast.getTextOfLatestToast());

        pickMonth(activity, 2026, 4);
        // Runs main-looper work left by the popup's confirm before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        FastClickUtil.isSafeFastDoubleClick((android.view.View) null);
        activity.findViewById(R.id.btn_add).performClick();
        assertEquals("请选择人员范围", ShadowToast.getTextOfLatestToast());
        // Neither click sent a request, because each check stopped the export before any network
        // call.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void attendanceGroupsChosenReplaceTheMembers() {
        CompanyTeamExportActivity activity = controller.get();
        ChooseMemberCommonEventBus chosen = new ChooseMemberCommonEventBus();
        chosen.setMemberList(new ArrayList<>(Arrays.asList(member("7"))));
        EventBus.getDefault().post(chosen);
        Intent result = new Intent();
        result.putExtra("BEAN", "3,9");
        result.putExtra("BEAN1", "一组,三组");
        // A result with request code 1 and ChooseTeamAttendanceGroupActivity.RESULT_CODE carries
        // group ids in BEAN and names in BEAN1. ci_user then shows those names instead of the
        // member count set by the earlier event.
        activity.onActivityResult(1, ChooseTeamAttendanceGroupActivity.RESULT_CODE, result);
        assertEquals("一组,三组", ((CommonItemLayout) activity.findViewById(R.id.ci_user)).getContent());
    }
}
