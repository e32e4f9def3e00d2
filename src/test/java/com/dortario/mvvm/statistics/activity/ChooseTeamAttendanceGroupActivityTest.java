/*
 * Robolectric tests for ChooseTeamAttendanceGroupActivity. The intent is built by the activity's
 * own startAction from a throwaway caller activity. The tests then check the list request, ticking
 * and select-all, and the comma-joined ids and names returned under RESULT_CODE. An empty list
 * instead hides the bottom bar and shows the empty layout.
 */
package com.dortario.mvvm.statistics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.util.FastClickUtil;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ChooseTeamAttendanceGroupActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * The reply is queued before launch, because the activity requests the list as soon as it is
     * created.
     */
    private ChooseTeamAttendanceGroupActivity open(String reply, String lastIds) throws Exception {
        server.enqueue(new MockResponse().setBody(reply));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseTeamAttendanceGroupActivity.startAction(caller, "12", "team", lastIds, "选择考勤组");
        // The intent startAction built is taken back from the caller's shadow, so the test uses
        // exactly the extras the screen receives in real use.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ChooseTeamAttendanceGroupActivity activity = Robolectric.buildActivity(ChooseTeamAttendanceGroupActivity.class, intent).setup().get();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb-sign/attendance-group-list?"));
        assertTrue(request.getPath(), request.getPath().contains("group_id=12"));
        // Confirm becomes visible only once the list is shown, so this waits up to about 4 s for
        // it.
        for (int i = 0; i < 200 && activity.findViewById(R.id.tv_confirm).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void returnsTheTickedGroupsIdsAndNames() throws Exception {
        ChooseTeamAttendanceGroupActivity activity = open("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":["
                + "{\"id\":\"3\",\"attendanceGroupName\":\"一组\"},{\"id\":\"7\",\"attendanceGroupName\":\"二组\"},"
                + "{\"id\":\"9\",\"attendanceGroupName\":\"三组\"}]}}", "3");
        TextView chooseCount = activity.findViewById(R.id.tv_choose_count);
        // The label offers select-all because only one of the three groups is ticked.
        assertEquals("全选", chooseCount.getText().toString());

        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        // Row 2 is id 9, so the result is the pretick plus 9, in list order.
        recyclerView.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FastClickUtil.isSafeFastDoubleClick((android.view.View) null);
        activity.findViewById(R.id.tv_confirm).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(ChooseTeamAttendanceGroupActivity.RESULT_CODE, shadow.getResultCode());
        assertEquals("3,9", shadow.getResultIntent().getStringExtra("BEAN"));
        // Names follow the same order as the ids.
        assertEquals("一组,三组", shadow.getResultIntent().getStringExtra("BEAN1"));
    }

    @Test
    public void selectAllTogglesEveryGroup() throws Exception {
        ChooseTeamAttendanceGroupActivity activity = open("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":["
                + "{\"id\":\"3\",\"attendanceGroupName\":\"一组\"},{\"id\":\"7\",\"attendanceGroupName\":\"二组\"}]}}", null);
        TextView chooseCount = activity.findViewById(R.id.tv_choose_count);
        chooseCount.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FastClickUtil.isSafeFastDoubleClick((android.view.View) null);
        // After select-all, the label switches to the deselect wording.
        assertEquals("取消全选", chooseCount.getText().toString());
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("3,7", shadowOf(activity).getResultIntent().getStringExtra("BEAN"));
    }

    @Test
    public void anEmptyListShowsTheEmptyViewWithoutConfirm() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":[]}}"));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A null lastIds and title are accepted when starting the screen.
        ChooseTeamAttendanceGroupActivity.startAction(caller, "12", "team", null, null);
        ChooseTeamAttendanceGroupActivity activity = Robolectric.buildActivity(ChooseTeamAttendanceGroupActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View bottom = activity.findViewById(R.id.cl_bottom);
        // Unlike open(), this waits for the bottom bar to disappear, up to about 4 s.
        for (int i = 0; i < 200 && bottom.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.GONE, bottom.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.defaultLayout).getVisibility());
    }
}
