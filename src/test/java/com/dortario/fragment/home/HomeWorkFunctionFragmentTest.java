/*
 * Opens AppMainActivity on the work tab with a stored login and a saved current group: id 100,
 * type team, name 一号楼, company auth status 2. It then checks the function list loaded for that
 * group. Setup also clears Utils' static tap time, and teardown finishes the activity and resets
 * GlobalVariable so the saved group does not carry into other tests. The test checks the list
 * request, the title, and that the pager sits below the title and tab strip. It then polls with
 * forced layouts until the first group's nested function list has rows. Finally it taps the first
 * function to open the weather screen and the second to show a dialog naming the web address.
 */
package com.dortario.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dortario.activity.AppMainActivity;
import com.dortario.activity.WeatherTablelActivity;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.util.Utils;
import com.jz.basic.network.MockBackend;
import com.jz.common.constance.IntentConstance;
import com.jz.user.i.bean.LoginStatusBean;
import com.jz.user.utils.LoginUtils;
import com.torlanex.jgj.corporate.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HomeWorkFunctionFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Kept in a field so tearDown can pause, stop and destroy the activity the test built.
     */
    private ActivityController<AppMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);
        GroupDiscussionInfo current = new GroupDiscussionInfo();
        current.setGroup_id("100");
        current.setClass_type("team");
        current.setGroup_name("一号楼");
        GroupDiscussionInfo.Company_auth_info bought = new GroupDiscussionInfo.Company_auth_info();
        bought.setStatus("2");
        current.setCompany_auth_info(bought);
        // The saved group supplies the 100 that the list request must carry and the 一号楼 shown as
        // the title.
        GlobalVariable.saveProjectCompanyInfo(current);
        Field guard = Utils.class.getDeclaredField("lastClickTime");
        guard.setAccessible(true);
        // Cleared so a tap armed by an earlier test does not hold back this test's first click.
        guard.setLong(null, 0L);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // The controller is still null when a test fails before building the activity, so
            // there is nothing to finish.
            controller.pause().stop().destroy();
        }
        // GlobalVariable is static, so without a reset the saved group would reach later tests.
        GlobalVariable.reset();
    }

    /**
     * Goes from the tab fragments into HomeWorkFunctionFragment's child manager, and returns the
     * first function-list page whose view exists, which is itself a RecyclerView. It returns null
     * until such a page has a view.
     */
    private static RecyclerView shownPage(AppMainActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeWorkFunctionFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof HomeWorkFunctionListFragment && page.getView() != null) {
                        return (RecyclerView) page.getView();
                    }
                }
            }
        }
        return null;
    }

    private static void layout(View view) {
        // A fixed 1080 by 1920 exact pass gives the view a size and positions its children, which
        // getChildAt and the location checks below need.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theWorkTabShowsTheGroupsFunctionsAndATapOpensTheFunction() throws Exception {
        // One group, 常用, holds two active functions: 晴雨表 (gn_qyb) and 劳务费支付 (gn_lwfzf). The reply
        // is queued before launch so the first list call receives it.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"id\":5,\"name\":\"常用\",\"function_list\":["
                + "{\"id\":31,\"name\":\"晴雨表\",\"key\":\"gn_qyb\",\"is_active\":1},"
                + "{\"id\":32,\"name\":\"劳务费支付\",\"key\":\"gn_lwfzf\",\"is_active\":1}]}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMainActivity.class)
                .putExtra(IntentConstance.CHANGE_APP_NAVIGATION_STRING, IntentConstance.TO_OPERATING_FLOOR);
        controller = Robolectric.buildActivity(AppMainActivity.class, intent).setup();
        AppMainActivity activity = controller.get();

        // The path must match exactly, and the body must contain the saved group id 100.
        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb/get-index-list-new", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("100"));
        assertEquals("一号楼", ((TextView) activity.findViewById(R.id.txt_company_name)).getText().toString());
        // the functions' pager stands below the title and the tab strip, not over them
        shadowOf(Looper.getMainLooper()).idle();
        int[] title = new int[2];
        int[] page = new int[2];
        activity.findViewById(R.id.ll_company).getLocationInWindow(title);
        activity.findViewById(R.id.viewpagerBottom).getLocationInWindow(page);
        // The pager's top must be at least the title's top plus the title and tab-strip heights.
        // The next line requires both heights to be non-zero, so this check cannot pass trivially.
        assertTrue(page[1] >= title[1] + activity.findViewById(R.id.ll_company).getHeight() + activity.findViewById(R.id.tabLayoutWorkBottom).getHeight());
        assertTrue(activity.findViewById(R.id.tabLayoutWorkBottom).getHeight() > 0 && activity.findViewById(R.id.ll_company).getHeight() > 0);

        ViewPager2 pager = activity.findViewById(R.id.viewpagerBottom);
        RecyclerView functions = null;
        // Each of up to 100 rounds idles, lays out the pager, finds the shown page, lays out its
        // outer list, and takes the first group row's inner function list once rows exist.
        for (int i = 0; i < 100 && functions == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            layout(pager);
            RecyclerView groups = shownPage(activity);
            if (groups != null && groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0) {
                layout(groups);
                functions = groups.getChildCount() == 0 ? null : groups.getChildAt(0).findViewById(R.id.home_work_function_parent_recycle);
            }
        }
        assertNotNull(functions);
        // The inner list is laid out so its first two rows exist as children.
        layout(functions);
        assertEquals("晴雨表", ((TextView) functions.getChildAt(0).findViewById(R.id.txt_menu_name)).getText().toString());

        // The first row is 晴雨表; its layout_root carries the click.
        functions.getChildAt(0).findViewById(R.id.layout_root).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherTablelActivity.class.getName(), started.getComponent().getClassName());
        // The group id passed on comes from the group saved in setUp.
        assertEquals("100", started.getStringExtra("group_id"));

        // the labour-fee payment function tells the web address to log in at
        Field guard = Utils.class.getDeclaredField("lastClickTime");
        // The first tap has just set the static tap time, so it is cleared again and the second
        // tap is not held back by the first.
        guard.setAccessible(true);
        guard.setLong(null, 0L);
        functions.getChildAt(1).findViewById(R.id.layout_root).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // shows() searches the whole dialog view tree for the text.
        assertTrue(shows(dialog.getWindow().getDecorView(), com.dortario.network.NetWorkRequest.WEBURLS));
    }

    /**
     * Depth-first: returns true if this view is a TextView containing the text or any descendant
     * is; otherwise it returns false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
