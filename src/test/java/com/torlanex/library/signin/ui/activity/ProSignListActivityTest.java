/*
 * Opens ProSignListActivity through the "/signin/pro_sign_list" route with a SignBaseBean built
 * from group 100. It then checks the title, the counts line, the second row's text, the detail it
 * opens and the previous-month reload. The dispatcher records every request path: it answers the
 * statistics endpoint with counts and anything else with two sign-ins. The assertions read paths
 * by index, so the first month load must fill entries 0 and 1 and the previous-month load entries
 * 2 and 3.
 */
package com.torlanex.library.signin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.util.WebToNativeUtil;
import com.jz.basic.network.MockBackend;
import com.jz.sign.ui.activity.AttendanceSigninNewDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 个人签到 (gn_grqd): a month of the project's sign-ins with its counts; another month asks again; a sign-in opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class ProSignListActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void showsTheMonthsSignInsAndCountsAndOpensOne() throws Exception {
        // ARouter keeps the first test's application; its started screens must land on this one
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // Synchronized because dispatch appends on the server thread while the test reads the
        // list.
        List<String> paths = java.util.Collections.synchronizedList(new ArrayList<>());
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // Only the statistics path gets counts. Every other request, the list request
                // included, gets the same two-entry array whatever month it asks for.
                if (request.getPath().startsWith("/jgb/get-sign-list-statistic-by-month")) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"success\",\"data\":{\"total_count\":9,\"sign_count\":7,\"not_sign\":2}}");
                }
                // Ids 31 and 32 are what row clicks pass on. The second entry's sign_type 2 and
                // name 李四 produce the row text "李四  下班签到" asserted below.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"success\",\"data\":["
                        + "{\"id\":31,\"real_name\":\"张三\",\"sign_time\":1765843200,\"sign_type\":1,\"sign_addr\":\"城南工地\"},"
                        + "{\"id\":32,\"real_name\":\"李四\",\"sign_time\":1765875600,\"sign_type\":2,\"sign_addr\":\"城南工地\"}]}");
            }
        });
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("100");
        info.setClass_type("team");
        info.setGroup_name("一号楼");
        // The route starts the activity on the application set above, where the shadow captures
        // the intent.
        ARouter.getInstance().build("/signin/pro_sign_list").withSerializable("group_info", WebToNativeUtil.getSignBaseBean(info)).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProSignListActivity activity = Robolectric.buildActivity(ProSignListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(com.torlanex.jgj.corporate.R.id.rv_list);
        TextView statistic = activity.findViewById(com.torlanex.jgj.corporate.R.id.tv_statistic);
        // Waits until both responses are applied, meaning two adapter items and non-empty
        // statistics text, giving up after about four seconds.
        for (int i = 0; i < 200 && (list.getAdapter().getItemCount() < 2 || statistic.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("一号楼 签到记录", ((TextView) activity.findViewById(com.torlanex.jgj.corporate.R.id.title)).getText().toString());
        // 9, 7 and 2 come straight from total_count, sign_count and not_sign.
        assertEquals("应签 9 人  已签 7 人  未签 2 人", statistic.getText().toString());
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.startsWith("/jgb/get-sign-list-by-pro?") && p.contains("group_id=100")));
        // The RecyclerView has no child rows until it is measured and laid out, so it is given a
        // 1080×1920 frame before getChildAt is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("李四  下班签到", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());

        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttendanceSigninNewDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1's id 32 is passed as the int extra sign_in_id; 0 here would mean the extra is
        // missing.
        assertEquals(32, detail.getIntExtra("sign_in_id", 0));

        String shown = ((TextView) activity.findViewById(com.torlanex.jgj.corporate.R.id.tv_month)).getText().toString();
        activity.findViewById(com.torlanex.jgj.corporate.R.id.tv_previous).performClick();
        // Only sleeps here, without idling the looper, because it waits for the server to record
        // the two new requests rather than for the UI.
        for (int i = 0; i < 200 && paths.size() < 4; i++) {
            Thread.sleep(20);
        }
        String previous = ((TextView) activity.findViewById(com.torlanex.jgj.corporate.R.id.tv_month)).getText().toString();
        // The labels are compared as strings, so this holds only while the month text format sorts
        // in date order.
        assertTrue(previous + " " + shown, previous.compareTo(shown) < 0);
        // Both new requests must carry the month exactly as it is now displayed.
        assertTrue(paths.toString(), paths.get(2).contains("month=" + previous) && paths.get(3).contains("month=" + previous));
    }
}
