/*
 * Checks that the home function key "gn_kqqd" starts AttendanceSignActivity and that the screen
 * then requests /sign/get-pro-info-sign-info for group 100. It also checks that the album tab
 * starts GroupPicturesActivity with a SignBaseBean combining group id 100 with the attendance
 * group id and name from the response. A single queued response serves the one expected request.
 * The global state the screen uses is cleared after the test.
 */
package com.torlanex.library.signin.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelList;
import com.dortario.constance.GlobalVariable;
import com.dortario.listener.HomeProFunctionClickListener;
import com.dortario.mvvm.signin.activity.GroupPicturesActivity;
import com.dortario.util.Utils;
import com.jz.basic.network.MockBackend;
import com.jz.user.i.bean.LoginStatusBean;
import com.jz.user.utils.LoginUtils;
import com.torlanex.library.base.bean.SignBaseBean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 考勤签到 (gn_kqqd): the project's sign-in screen, asking for the project's sign-in rules, with the group's attendance pictures. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceSignActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @After
    public void tearDown() {
        // GlobalVariable is static and outlives the test instance, so it is reset here for later
        // tests in the same process.
        GlobalVariable.reset();
    }

    @Test
    public void theAttendanceFunctionOpensSignInForTheProjectAndItsPictures() throws Exception {
        // ARouter keeps the first test's application; its started screens must land on this one
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);
        // Clears the static click timestamp so earlier tests cannot affect the function click.
        Field guard = Utils.class.getDeclaredField("lastClickTime");
        guard.setAccessible(true);
        guard.setLong(null, 0L);
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("100");
        info.setClass_type("team");
        info.setGroup_name("一号楼");
        GroupDiscussionInfo.Company_auth_info bought = new GroupDiscussionInfo.Company_auth_info();
        bought.setStatus("2");
        info.setCompany_auth_info(bought);
        FunctionModelList model = new FunctionModelList();
        model.setKey("gn_kqqd");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Queued before the click because MockWebServer serves queued responses in order; this one
        // answers the info request checked below. attendance_group_id is the number 12 in JSON but
        // is read back later as the string "12".
        backend.server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"success\",\"data\":{\"attendance_group_id\":12,\"attendance_group_name\":\"一号考勤组\"}}"));
        new HomeProFunctionClickListener(home, info, model, null, 4).onClick(new View(home));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AttendanceSignActivity.class.getName(), intent.getComponent().getClassName());

        AttendanceSignActivity activity = Robolectric.buildActivity(AttendanceSignActivity.class, intent).setup().get();
        // takeRequest waits up to five seconds and returns null on timeout, in which case the next
        // line throws.
        RecordedRequest request = backend.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/sign/get-pro-info-sign-info", request.getRequestUrl().encodedPath());
        assertEquals("100", request.getRequestUrl().queryParameter("group_id"));
        // Runs a fixed 20 rounds of idling plus 20 ms sleeps, about 400 ms, with no condition
        // checked. This gives the response time to be applied before the album tab is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The tabs are found by position: the last child of the content root, and then its third
        // child. Reordering the layout breaks this lookup before the text assertion is even
        // reached.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup tabs = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        TextView pictures = (TextView) tabs.getChildAt(2);
        assertEquals("考勤相册", pictures.getText().toString());
        pictures.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupPicturesActivity.class.getName(), started.getComponent().getClassName());
        // The bean carries group_id from the GroupDiscussionInfo, but the attendance group id and
        // the name come from the response. That is why the name is "一号考勤组" and not "一号楼".
        assertEquals("100", ((SignBaseBean) started.getSerializableExtra("BEAN")).getGroup_id());
        assertEquals("12", ((SignBaseBean) started.getSerializableExtra("BEAN")).getAttendance_group_id());
        assertEquals("一号考勤组", ((SignBaseBean) started.getSerializableExtra("BEAN")).getGroup_name());
        // Opening the album leaves the sign-in screen running.
        assertTrue(!activity.isFinishing());
    }
}
