/*
 * Checks what the labour group info screen shows for an admin and for a plain member, and where
 * its buttons lead. open queues one info reply and waits for the header to be built. The reply has
 * two members, one unverified and one flagged group_user, plus two recorders. item reads menu rows
 * past the list's header views. The admin test also follows the accounts button and the title
 * bar's delete action through to its request.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dortario.common.ChatManagerItem;
import com.dortario.mvvm.laborteam.activity.TeamMemberActivity;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class GroupInfoActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * isAdmin goes straight into the reply's is_admin field: 1 for an admin, 0 for a member.
     */
    private GroupInfoActivity open(int isAdmin) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"is_admin\":" + isAdmin + ",\"is_recorder\":0,"
                + "\"group_info\":{\"group_name\":\"木工班\",\"group_id\":7},"
                + "\"group_member_list\":[{\"real_name\":\"张三\",\"uid\":\"1\",\"is_verify\":0},"
                + "{\"real_name\":\"李四\",\"uid\":\"2\",\"is_verify\":1,\"group_user\":1}],"
                + "\"group_recorder_list\":[{\"real_name\":\"王五\"},{\"real_name\":\"赵六\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class);
        intent.putExtra("pro_id", "5");
        intent.putExtra("laborGroupId", "7");
        GroupInfoActivity activity = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        // Waits until the header's name view exists, then idles once more so remaining main-thread
        // work runs.
        for (int i = 0; i < 200 && activity.findViewById(R.id.pro_name) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ChatManagerItem item(ListView list, int index) {
        return (ChatManagerItem) list.getAdapter().getItem(list.getHeaderViewsCount() + index);
    }

    @Test
    public void anAdminSeesTheGroupHeaderAndTheFullMenuWithTheForemanAndRecorders() throws Exception {
        GroupInfoActivity activity = open(1);

        // The first request is the info load, sent with the project and group ids from the extras.
        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb/get-labor-group-info", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("pro_id=5") && body.contains("group_id=7"));
        // The name is followed by the member count: two members give (2).
        assertEquals("木工班(2)", ((TextView) activity.findViewById(R.id.pro_name)).getText().toString());
        TextView noVerify = activity.findViewById(R.id.txt_no_verify_count);
        assertEquals(View.VISIBLE, noVerify.getVisibility());
        // One of the two members has is_verify 0, hence the count of 1.
        assertEquals("有1名工人未上传身份证", noVerify.getText().toString());

        ListView list = activity.findViewById(R.id.listView);
        // With is_admin 1 the menu holds seven items past the header views.
        assertEquals(7, list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertEquals("标记班组长", item(list, 2).getMenu());
        // The foreman row shows the member whose group_user is 1.
        assertEquals("李四", item(list, 2).getValue());
        assertEquals("设置记工员（可多选）", item(list, 4).getMenu());
        // Recorder names are joined by commas in reply order.
        assertEquals("王五,赵六", item(list, 4).getValue());

        // 记工记账 opens the accounts; the other screen's modify/delete buttons stay hidden; the bar's 删除班组 deletes the group
        assertTrue(!activity.findViewById(R.id.btn_delete_group).isShown() && !activity.findViewById(R.id.btn_modify_group_info).isShown());
        activity.findViewById(R.id.btn_go_to_account).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity() != null);
        TextView delete = activity.findViewById(com.torlanex.workerimpl.R.id.right_title);
        assertEquals("删除班组", delete.getText().toString());
        assertTrue(delete.isShown());
        delete.performClick();
        // Waits up to five seconds and yields null if no request arrives, which String.valueOf
        // puts into the failure message.
        RecordedRequest deleting = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(String.valueOf(deleting), deleting != null && deleting.getPath().endsWith("labor-group/delete"));
    }

    @Test
    public void theAddTileOpensTheMemberPickerOfThisLabourGroupWithItsMembersAlreadyTaken() throws Exception {
        // ARouter keeps the application of the first test that started it
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        GroupInfoActivity activity = open(1);
        android.widget.AdapterView<?> grid = activity.findViewById(R.id.member_grid);
        // The add tile sits second from the end of the member grid, so it is fetched at count
        // minus 2.
        View add = grid.getAdapter().getView(grid.getAdapter().getCount() - 2, null, grid);
        assertEquals("添加", ((TextView) add).getText().toString());

        add.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = null;
        // The picker starts asynchronously, so the started-for-result queue is polled, with a
        // looper idle every 10 ms.
        for (int i = 0; i < 200 && picker == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            picker = shadowOf(activity).getNextStartedActivityForResult();
        }

        assertEquals(TeamMemberActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(1, picker.requestCode);
        assertTrue(picker.intent.getBooleanExtra("BOOLEAN", false));
        assertEquals("7", picker.intent.getStringExtra("laborGroupId"));
        assertEquals("7", picker.intent.getStringExtra("group_id"));
        assertEquals("laborGroup", picker.intent.getStringExtra("class_type"));
        assertEquals("5", picker.intent.getStringExtra("pro_id"));
        // the foreman 李四 leads the member list
        assertEquals("2,1", picker.intent.getStringExtra("STRING"));
    }

    @Test
    public void aMemberGetsOnlyTheQrCodeEvaluationAndRewardItems() throws Exception {
        GroupInfoActivity activity = open(0);

        ListView list = activity.findViewById(R.id.listView);
        // With is_admin 0 only three items remain, and the first is the QR code row.
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertEquals("班组二维码", item(list, 0).getMenu());
    }
}
