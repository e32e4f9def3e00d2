/*
 * Checks that the supplementary-signature control on the team member statistics head starts
 * NewRepairSignActivity. The form must refuse to submit without a reason; once one is typed, it
 * posts the group id, class type and attendance group id to /jgb-sign/apply-replenish-sign and
 * finishes. The ids travel from a caller intent through SignManagerViewModel into the head view,
 * and from there into the started intent.
 */
package com.torlanex.library.signin.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dortario.mvvm.statistics.viewmodel.SignManagerViewModel;
import com.dortario.mvvm.statistics.widget.StatisticsCompanyTeamUserHeadView;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 补签 from the team member's statistics head opens /signin_client/new_repair and applies for the group it was given. */
@RunWith(RobolectricTestRunner.class)
public class NewRepairSignActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void theStatisticsHeadOpensTheRepairFormWhichAppliesForItsGroup() throws Exception {
        // ARouter keeps the first test's application; its started screens must land on this one
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // The view model reads group_id "55" and class_type "team" from this intent. Together with
        // the "12" given to setData, these are the three values the request body must carry.
        Intent caller = new Intent().putExtra("group_id", "55").putExtra("class_type", "team");
        SignManagerViewModel viewModel = new SignManagerViewModel(RuntimeEnvironment.getApplication());
        viewModel.initGroupIdClassType(caller);
        StatisticsCompanyTeamUserHeadView head = new StatisticsCompanyTeamUserHeadView(RuntimeEnvironment.getApplication());
        head.setData(viewModel, "12");
        head.findViewById(R.id.tv_supplementary_signature).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewRepairSignActivity.class.getName(), intent.getComponent().getClassName());

        NewRepairSignActivity activity = Robolectric.buildActivity(NewRepairSignActivity.class, intent).setup().get();
        // The commit button and the reason field are located by position, as the last and
        // second-to-last children of the content root.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Button commit = (Button) root.getChildAt(root.getChildCount() - 1);
        commit.performClick();
        // With the reason empty, no request reaches the server.
        assertEquals(0, backend.server.getRequestCount());

        // The success response is queued only now, just before the first submit that is expected
        // to send.
        backend.server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"success\",\"data\":null}"));
        ((EditText) root.getChildAt(root.getChildCount() - 2)).setText("忘记打卡");
        commit.performClick();
        RecordedRequest request = backend.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb-sign/apply-replenish-sign", request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        // The body is JSON, so every id is expected as a quoted string, including the "12" passed
        // to setData.
        assertTrue(body, body.contains("\"group_id\":\"55\"") && body.contains("\"class_type\":\"team\"") && body.contains("\"attendance_group_id\":\"12\""));
        // Polls up to 100 times, about two seconds, until the success response makes the activity
        // finish.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
    }
}
