/*
 * Robolectric test for ChooseProjectMemberActivity. The screen loads the group's members from one
 * GET. It preticks the uid given in "STRING" and adds any row tapped. Confirm returns uid/name
 * pairs in "key_pair_list".
 */
package com.dortario.mvvm.statistics.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.util.FastClickUtil;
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
public class ChooseProjectMemberActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void returnsTheEarlierAndTheTappedMembers() throws Exception {
        // The single queued reply lists two members, uid 5 and uid 6.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":["
                + "{\"uid\":\"5\",\"real_name\":\"张三\"},{\"uid\":\"6\",\"real_name\":\"李四\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseProjectMemberActivity.class)
                .putExtras(GroupIdBean.createBundle("30", "team"))
                .putExtra("STRING", "5")
                .putExtra("STRING1", "选择人员范围");
        ChooseProjectMemberActivity activity = Robolectric.buildActivity(ChooseProjectMemberActivity.class, intent).setup().get();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // group_id and class_type come from GroupIdBean.createBundle("30", "team").
        assertEquals("/group/get-members-list?group_id=30&class_type=team", request.getPath());
        RecyclerView recyclerView = activity.findViewById(R.id.rv_common_member);
        // Waits up to about 4 s for the adapter to fill, and then idles once more so the confirm
        // label can update.
        for (int i = 0; i < 200 && (recyclerView.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        // "STRING" = "5" preticks one of the two members.
        assertEquals("确定(1/2)", confirm.getText().toString());

        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        // Row 1 is uid 6, which makes it 2 of 2.
        recyclerView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FastClickUtil.isSafeFastDoubleClick("");
        assertEquals("确定(2/2)", confirm.getText().toString());
        confirm.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        @SuppressWarnings("unchecked")
        List<kotlin.Pair<String, String>> pairs = (List<kotlin.Pair<String, String>>) shadow.getResultIntent().getSerializableExtra("key_pair_list");
        assertEquals(2, pairs.size());
        // The earlier member comes first in the pair list; each Pair holds uid first and name
        // second.
        assertEquals("5", pairs.get(0).getFirst());
        assertEquals("李四", pairs.get(1).getSecond());
    }
}
