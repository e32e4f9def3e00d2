/*
 * Drives the notebook function end to end against a mock backend. The home function click with key
 * "gn_jsb" must start NoteBookListActivity, which loads two notes; the test then adds, edits and
 * deletes notes. The dispatcher answers the token, list and single-note reads with fixed JSON and
 * records every other request in changes. Each write therefore adds exactly one entry, and the
 * test waits on that count. The steps depend on one another in order: a rejected empty add, then a
 * post, a put on note 2 and a delete of note 1.
 */
package com.torlanex.library.notebook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelList;
import com.dortario.listener.HomeProFunctionClickListener;
import com.jz.basic.network.MockBackend;
import com.jz.user.i.bean.LoginStatusBean;
import com.jz.user.utils.LoginUtils;
import com.torlanex.scaffold.popup.dialog.EditDoubleContainedButtonWctDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NoteBookListActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    /**
     * Filled by the mock server's dispatch thread and read on the test thread, so a copy-on-write
     * list is used.
     */
    private final List<String> changes = new CopyOnWriteArrayList<>();
    /**
     * Kept in a field so tearDown can destroy the list activity. It stays null if the test fails
     * before the activity is built.
     */
    private ActivityController<NoteBookListActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Polls at most 200 times, each time draining the main looper and then sleeping 20 ms, which
     * is roughly four seconds in all. Idling the looper lets posted response callbacks run. On
     * timeout it returns without error, so the next assertion is the one that reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theNotebookFunctionListsNotesAndAddsEditsAndDeletesThem() throws Exception {
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The token endpoint is matched by substring and answered in a code/msg/data
                // envelope; the notebook endpoints use a state/values envelope instead.
                if (path.contains("get-jgb-token-for-golang")) {
                    return new MockResponse().setHeader("Content-Type", "application/json")
                            .setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t\",\"eid\":\"8\",\"permissions\":{}}}");
                }
                if (path.endsWith("/notebook/get-list")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":[{\"id\":\"1\",\"content\":\"周一浇筑三层楼板\"},{\"id\":\"2\",\"content\":\"钢筋进场验收\"}]}");
                }
                if (path.endsWith("/notebook/get-one")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"id\":\"2\",\"content\":\"钢筋进场验收\"}}");
                }
                // Any request that is not one of the reads above counts as a write. Its path and
                // URL-decoded form body are stored, so assertions can search for plain text such
                // as "content=塔吊年检".
                try {
                    changes.add(path + " " + URLDecoder.decode(request.getBody().readUtf8(), "UTF-8"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
            }
        });
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);
        // Zeroes the static lastClickTime field by reflection, so a value left by an earlier test
        // in the same JVM cannot affect the function click below.
        Field guard = com.dortario.util.Utils.class.getDeclaredField("lastClickTime");
        guard.setAccessible(true);
        guard.setLong(null, 0L);
        // ARouter keeps the first test's application; the started screen must land on this one
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // A plain AppCompatActivity provides the context the function click starts from.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("100");
        info.setClass_type("team");
        GroupDiscussionInfo.Company_auth_info bought = new GroupDiscussionInfo.Company_auth_info();
        bought.setStatus("2");
        info.setCompany_auth_info(bought);
        FunctionModelList model = new FunctionModelList();
        model.setKey("gn_jsb");
        new HomeProFunctionClickListener(home, info, model, null, 4).onClick(new View(home));
        Intent[] started = new Intent[1];
        // The start is polled for rather than read once. The one-element array lets the lambda
        // hand the captured intent back out.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(NoteBookListActivity.class.getName(), started[0].getComponent().getClassName());

        // Built from the captured intent, so the list screen receives whatever extras the click
        // listener set.
        controller = Robolectric.buildActivity(NoteBookListActivity.class, started[0]).setup();
        ListView list = controller.get().findViewById(com.torlanex.jgj.corporate.R.id.list);
        // The adapter reaches two items once the get-list response is handled. Item 1 is the
        // second note, "钢筋进场验收".
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("钢筋进场验收", list.getAdapter().getItem(1).toString());

        controller.get().findViewById(com.torlanex.jgj.corporate.R.id.btn_add).performClick();
        // Clicking add with the field empty only shows the toast and sends nothing. The later wait
        // for a change count of exactly 1 relies on this.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) controller.get().findViewById(com.torlanex.jgj.corporate.R.id.edit_content)).setText("塔吊年检");
        controller.get().findViewById(com.torlanex.jgj.corporate.R.id.btn_add).performClick();
        waitFor(() -> changes.size() == 1);
        assertTrue(changes.get(0), changes.get(0).startsWith("/notebook/post-one") && changes.get(0).contains("content=塔吊年检"));

        // Tapping row 1 opens the edit dialog, prefilled from the get-one response, which always
        // returns note 2.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof EditDoubleContainedButtonWctDialog);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText text = edit.findViewById(com.torlanex.scaffold.R.id.et_content);
        assertEquals("钢筋进场验收", text.getText().toString());
        text.setText("钢筋进场验收，已抽检");
        // Confirming with bt_bottom_end must send put-one carrying id=2 and the edited text.
        edit.findViewById(com.torlanex.scaffold.R.id.bt_bottom_end).performClick();
        waitFor(() -> changes.size() == 2);
        assertTrue(changes.get(1), changes.get(1).startsWith("/notebook/put-one") && changes.get(1).contains("id=2") && changes.get(1).contains("content=钢筋进场验收，已抽检"));

        // The long-click listener is called directly with a null view at position 0. Confirming
        // the dialog it opens must send delete-one for note 1.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(com.torlanex.jgj.corporate.R.id.tv_confirm).performClick();
        waitFor(() -> changes.size() == 3);
        assertTrue(changes.get(2), changes.get(2).startsWith("/notebook/delete-one") && changes.get(2).contains("id=1"));
    }
}
