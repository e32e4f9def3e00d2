/*
 * Robolectric test for ChooseProjectActivity against MockBackend's server. The screen first
 * fetches a token, whose eid it reuses for the project list request. The members listed there are
 * selectable, with the uid from "STRING" preticked. Select-all and confirm return every member in
 * the "members" extra.
 */
package com.dortario.mvvm.statistics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ChooseProjectActivityTest {
    /**
     * The rule owns the server's lifetime; this test only queues responses and reads requests.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void returnsTheMembersOfTheProjectsWhenAllAreChosen() throws Exception {
        // Responses are served in queue order: the token reply first, then the project list.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"620\",\"permissions\":{}}}"));
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":1,\"name\":\"一号楼\",\"members_info\":["
                        + "{\"uid\":7,\"name\":\"张三\",\"phone\":\"13800000007\"},{\"uid\":8,\"name\":\"李四\",\"phone\":\"13800000008\"}]}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseProjectActivity.class)
                .putExtras(GroupIdBean.createBundle("6201", "company"))
                .putExtra("STRING", "7")
                .putExtra("STRING1", "选择人员范围");
        ChooseProjectActivity activity = Robolectric.buildActivity(ChooseProjectActivity.class, intent).setup().get();
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        // Polls for up to 200 rounds of 20 ms, about 4 s, until the confirm label shows a count
        // such as "(1/2)".
        for (int i = 0; i < 200 && !confirm.getText().toString().contains("/"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest token = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(token.getPath(), token.getPath().endsWith("jgb/get-jgb-token-for-golang"));
        RecordedRequest list = server.takeRequest(5, TimeUnit.SECONDS);
        // "620" is the eid from the token reply, which shows the list request uses the token
        // step's result.
        assertEquals("620", list.getRequestUrl().queryParameter("eid"));
        // "STRING" = "7" preticks uid 7, one of the two members, giving 1/2.
        assertEquals("确定(1/2)", confirm.getText().toString());

        activity.findViewById(R.id.tv_all_choose).performClick();
        assertEquals("确定(2/2)", confirm.getText().toString());
        confirm.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        @SuppressWarnings("unchecked")
        List<GroupMemberInfo> members = (List<GroupMemberInfo>) shadow.getResultIntent().getSerializableExtra("members");
        assertEquals(2, members.size());
        // The preticked member comes first; its numeric JSON uid 7 is read back as the string "7".
        assertEquals("7", members.get(0).getUid());
        // The test expects the JSON "name" to come back as real_name.
        assertEquals("李四", members.get(1).getReal_name());
    }
}
