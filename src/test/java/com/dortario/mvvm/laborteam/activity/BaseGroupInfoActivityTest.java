/*
 * Runs BaseGroupInfoActivity in show mode through a nested subclass, against a mock server whose
 * dispatcher answers by path. The dispatcher records every request as its path followed by its
 * body. The first test loads a group with two members and two recorders, checks the header and
 * menu values, then picks the second labour company in the drawer. It then checks the modify
 * request and the result code. The second test answers every path with a bare result and checks
 * that the screen copes with no group info and no members.
 */
package com.dortario.mvvm.laborteam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.ChatManagerItem;
import com.dortario.mvvm.laborteam.viewmodel.GroupInfoViewModel;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.GroupInfoBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BaseGroupInfoActivityTest {
    /** The group info screen as shown, not in modify mode. */
    public static class ShowGroupInfoActivity extends BaseGroupInfoActivity<GroupInfoBinding, GroupInfoViewModel> {
        @Override
        boolean isModifyMode() {
            return false;
        }
    }

    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * The dispatcher runs on the server's thread while the test thread reads, so a copy-on-write
     * list is used.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Kept in a field so tearDown can destroy the activity after each test.
     */
    private ActivityController<ShowGroupInfoActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Matching by path means responses do not depend on request order. Any path not matched
        // gets an empty success envelope.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // readUtf8 consumes the body, so it is read once here and stored with the path,
                // separated by a space.
                requests.add(path + " " + request.getBody().readUtf8());
                if (path.startsWith("/jgb/get-labor-group-info")) {
                    // Of the two members, the second has group_user 1 and is_verify 0; the
                    // recorders list has two names.
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"is_admin\":1,"
                            + "\"group_info\":{\"group_id\":5,\"group_name\":\"木工一班\",\"bill_num\":0,\"unit_info\":{\"id\":12,\"unit_name\":\"宏达劳务\"}},"
                            + "\"group_member_list\":[{\"uid\":\"1\",\"real_name\":\"孙八\",\"is_verify\":1},{\"uid\":\"2\",\"real_name\":\"周九\",\"group_user\":1,\"is_verify\":0}],"
                            + "\"group_recorder_list\":[{\"real_name\":\"吴十\"},{\"real_name\":\"郑十一\"}]}}");
                }
                if (path.startsWith("/jgb/get-cooperation-unit-list")) {
                    // This endpoint's list sits under data.list rather than result.
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"id\":12,\"unit_name\":\"宏达劳务\"},{\"id\":13,\"unit_name\":\"建安劳务\"}]}}");
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{}}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Null when a test fails before its activity is built.
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Polls up to 250 times at 20 ms, idling the main looper each round, and returns quietly on
     * timeout.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView under the view, or null if there is
     * none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the value of the first adapter item with that menu type, or null if no item matches.
     */
    private String valueOf(ShowGroupInfoActivity activity, int menuType) {
        for (ChatManagerItem item : activity.adapter.getList()) {
            if (item.getMenuType() == menuType) {
                return item.getValue();
            }
        }
        return null;
    }

    @Test
    public void showsTheGroupAndMovesItToTheLabourCompanyPickedInTheDrawer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowGroupInfoActivity.class);
        intent.putExtra("pro_id", "3");
        intent.putExtra("group_id", "88");
        intent.putExtra("laborGroupId", "5");
        intent.putExtra("class_type", "team");
        controller = Robolectric.buildActivity(ShowGroupInfoActivity.class, intent).setup();
        ShowGroupInfoActivity activity = controller.get();
        waitFor(() -> activity.adapter != null);

        assertEquals("木工一班", activity.teamInfoHeadBinding.proName.getText().toString());
        // Two members give "(2)", and the one member with is_verify 0 gives the unverified count
        // of 1.
        assertEquals("(2)", activity.teamInfoHeadBinding.proMemberNum.getText().toString());
        assertEquals("有1名工人未上传身份证", activity.teamInfoHeadBinding.txtNoVerifyCount.getText().toString());
        // The member with group_user 1 is the foreman, first in the grid and on the foreman item.
        assertEquals("周九", activity.memberList.get(0).getReal_name());
        assertEquals("周九", valueOf(activity, BaseGroupInfoActivity.TAB_FOREMAN));
        // Both recorder names are joined with a comma.
        assertEquals("吴十,郑十一", valueOf(activity, BaseGroupInfoActivity.SET_RECORDER));
        // The current company comes from group_info.unit_info.
        assertEquals("宏达劳务", valueOf(activity, BaseGroupInfoActivity.CHOOSE_LABOR_COMPANY));

        RecyclerView companies = findList(activity.findViewById(R.id.layout_drawer_child));
        // Waits until both companies from the unit list are in the drawer's list.
        waitFor(() -> companies.getAdapter().getItemCount() == 2);
        // A RecyclerView creates child views only during layout, so without measure and layout
        // getChildAt would return null.
        companies.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        companies.layout(0, 0, 600, 1280);
        // The second child is the company with id 13.
        companies.getChildAt(1).performClick();
        waitFor(() -> shadowOf(activity).getResultCode() == 67);

        // The first modify request recorded, or an empty string, so the asserts below fail with
        // the text shown.
        String modify = requests.stream().filter(r -> r.startsWith("/jgbWorkday/modify-labor-unit")).findFirst().orElse("");
        modify = URLDecoder.decode(modify, "UTF-8");
        assertTrue(modify, modify.contains("unit_id=13"));
        // group_id is 5, not the group_id extra 88; pro_id 3 comes from the extra.
        assertTrue(modify, modify.contains("group_id=5"));
        assertTrue(modify, modify.contains("pro_id=3"));
        assertEquals(67, shadowOf(activity).getResultCode());
    }

    @Test
    public void showsAGroupThatCameWithoutGroupInfoOrMembers() throws Exception {
        // Replaces the setUp dispatcher. Every path now returns only is_admin, with no group_info
        // or member list.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"is_admin\":1}}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowGroupInfoActivity.class);
        intent.putExtra("pro_id", "3");
        intent.putExtra("group_id", "88");
        intent.putExtra("laborGroupId", "5");
        intent.putExtra("class_type", "team");
        controller = Robolectric.buildActivity(ShowGroupInfoActivity.class, intent).setup();
        ShowGroupInfoActivity activity = controller.get();
        waitFor(() -> activity.adapter != null);

        // With no member list the total reads zero.
        assertEquals("共0人", activity.teamInfoHeadBinding.txtMemberSize.getText().toString());
        assertTrue(activity.memberList.isEmpty());
    }
}
