/*
 * Exercises the member removal list under Robolectric with a local MockWebServer. Each test opens
 * the screen for project 5 and group 7, lets the list load, and then checks one path. The first
 * path selects a member and confirms removal, which posts the removal and returns the removed
 * member as the result. The second covers the regular mode's blacklist title and group drawer, and
 * the third replaces a member edited from filtered search results. The third test swaps the
 * response queue for a dispatcher that answers by path, so the list can load any number of times.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dortario.common.JgjAddrList;
import com.dortario.mvvm.blacklist.activity.BlacklistActivity;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DeleteAddrListActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void removesTheSelectedMembersFromTheGroupButNeverOffersTheForeman() throws Exception {
        // The first member has group_user 1 and the screen leaves such a member out, so three
        // entries become two rows.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"uid\":\"1\",\"real_name\":\"班长\",\"group_user\":1,\"is_clickable\":true},"
                + "{\"uid\":\"2\",\"real_name\":\"张三\",\"is_clickable\":true},{\"uid\":\"3\",\"real_name\":\"李四\",\"is_clickable\":true}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteAddrListActivity.class);
        intent.putExtra("pro_id", "5");
        intent.putExtra("group_id", "7");
        DeleteAddrListActivity activity = Robolectric.buildActivity(DeleteAddrListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // Waits up to about 4 s for the adapter, which appears once the members have loaded.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest load = server.takeRequest();
        assertTrue(load.getBody().readUtf8().contains("group_id=7"));
        assertEquals(2, list.getAdapter().getCount());

        FrameLayout parent = new FrameLayout(activity);
        // Finds the row for uid 2 without relying on server order; with two rows it is at either
        // position 0 or 1.
        int zhangSan = ((JgjAddrList) list.getAdapter().getItem(0)).getUid().equals("2") ? 0 : 1;
        // Builds the row view in a throwaway parent and clicks it to toggle its selection.
        list.getAdapter().getView(zhangSan, null, parent).performClick();
        Button delete = activity.findViewById(R.id.redBtn);
        // The button label counts the selected members, here one.
        assertEquals("确认删除(1)", delete.getText().toString());

        // Answer for the removal request, queued before it is sent.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[]}"));
        delete.performClick();
        // Removal is confirmed in a dialog whose confirm button id comes from the common module's
        // R.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.jz.common.R.id.tv_confirm).performClick();
        // The screen finishes once removal is done; the loop waits up to about 4 s for that.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The list load was already taken, so this is the removal request.
        RecordedRequest remove = server.takeRequest();
        assertTrue(remove.getPath(), remove.getPath().endsWith("group/operate-members"));
        String body = remove.getBody().readUtf8();
        assertTrue(body, body.contains("action=2") && body.contains("class_type=laborGroup"));
        ShadowActivity shadow = shadowOf(activity);
        // Result code 290 carries the removed members as a serializable list under array, and only
        // the one selected member is in it.
        assertEquals(290, shadow.getResultCode());
        List<JgjAddrList> removed = (List<JgjAddrList>) shadow.getResultIntent().getSerializableExtra("array");
        assertEquals(1, removed.size());
        assertEquals("2", removed.get(0).getUid());
    }

    @Test
    public void theRealNameListsBlacklistEntryOpensTheBlacklist() throws Exception {
        // Two empty answers are queued for the loads the regular mode may send while opening;
        // neither request is taken or checked here.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[]}"));
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteAddrListActivity.class);
        intent.putExtra("pro_id", "5");
        intent.putExtra("group_id", "7");
        intent.putExtra("delete_type", DeleteAddrListActivity.DELETE_FOR_REGULAR);
        DeleteAddrListActivity activity = Robolectric.buildActivity(DeleteAddrListActivity.class, intent).setup().get();

        // In the regular mode, the title bar's right text, whose id comes from the workerimpl
        // module's R, leads to the blacklist.
        android.widget.TextView blacklist = activity.findViewById(com.torlanex.workerimpl.R.id.right_title);
        assertEquals("黑名单", blacklist.getText().toString());
        blacklist.performClick();

        // The blacklist opens with a plain start, not for a result, so getNextStartedActivity
        // finds it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlacklistActivity.class.getName(), started.getComponent().getClassName());

        // 按班组查看 opens the group drawer, which stands at the end of the drawer layout
        activity.findViewById(R.id.layout_pro_look).performClick();
        assertEquals(android.view.Gravity.END, ((androidx.drawerlayout.widget.DrawerLayout.LayoutParams)
                activity.findViewById(R.id.layout_drawer_child).getLayoutParams()).gravity);
    }

    @Test
    public void aMemberEditedFromTheSearchResultsReplacesThatMember() throws Exception {
        // The dispatcher replaces the response queue. Every list request gets the same three
        // members and any other path gets an empty success, so reloads and side requests never run
        // out of answers.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/jgbWorkday/get-labor-members-list")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":[{\"uid\":\"2\",\"real_name\":\"张三\"},"
                            + "{\"uid\":\"3\",\"real_name\":\"李四\"},{\"uid\":\"4\",\"real_name\":\"王五\"}]}");
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteAddrListActivity.class);
        intent.putExtra("pro_id", "5");
        intent.putExtra("group_id", "7");
        intent.putExtra("delete_type", DeleteAddrListActivity.DELETE_FOR_REGULAR);
        DeleteAddrListActivity activity = Robolectric.buildActivity(DeleteAddrListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        android.widget.EditText search = activity.findViewById(R.id.filter_edit);
        // Filtering by this character leaves one row, and the loop waits until the list shows it.
        search.setText("王");
        for (int i = 0; i < 200 && list.getAdapter().getCount() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        JgjAddrList edited = new JgjAddrList();
        edited.setUid("4");
        edited.setReal_name("王老五");
        // Delivers an edit result straight to onActivityResult with request and result code 1, the
        // edited member under BEAN and its position 0 in the filtered list under int_parameter.
        activity.onActivityResult(1, 1, new Intent().putExtra("BEAN", edited).putExtra("int_parameter", 0));
        // Clearing the search brings back all three rows, which must now hold the edited member in
        // place of the one it was matched to.
        search.setText("");
        for (int i = 0; i < 200 && list.getAdapter().getCount() != 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Names are compared as a set so the check does not depend on row order; the old name must
        // be gone and the new one present.
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((JgjAddrList) list.getAdapter().getItem(i)).getReal_name());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("张三", "李四", "王老五")), names);
    }
}
