/*
 * Tests the company picker view against a mock enterprise-list reply, with GlobalVariable preset
 * to company 5 and reset after each test. Each test sets the picker as the activity's content and
 * registers a listener that records the boolean it receives. It then binds a
 * HomeWorkFunctionViewModel through upData and polls until the list holds the expected rows.
 * Picking a different company reports false and saves company 9 as the current group. Picking the
 * current company reports true and leaves group 5 saved.
 */
package com.dortario.fragment.home.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.fragment.home.viewmodel.HomeWorkFunctionViewModel;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CompanyPopWindowTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        GroupDiscussionInfo current = new GroupDiscussionInfo();
        current.setClass_type("company");
        current.setGroup_id("5");
        // Group 5 matches the first row of each reply, which is the row treated as the current
        // company.
        GlobalVariable.saveProjectCompanyInfo(current);
    }

    @After
    public void tearDown() throws Exception {
        // GlobalVariable is static, so this reset keeps the preset or picked group out of other
        // tests.
        GlobalVariable.reset();
    }

    /**
     * Measures at exactly 1080 wide and at most 1920 high, then lays out at the measured height so
     * the requested row has a holder. findViewHolderForAdapterPosition returns null for rows that
     * are not laid out.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsTheCompaniesAndPickingAnotherOneSwitchesToIt() throws Exception {
        // The list has two rows: the current company 5 and company 9 (新公司) with a logo.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(
                "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"group_id\":5,\"name\":\"当前公司\"},"
                        + "{\"group_id\":9,\"name\":\"新公司\",\"logo\":\"logo.png\"}]}}"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The Material theme is set before the picker is constructed, so the picker inflates under
        // it.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        CompanyPopWindow popWindow = new CompanyPopWindow(activity);
        activity.setContentView(popWindow);
        List<Boolean> picks = new ArrayList<>();
        // Only the listener's second argument is recorded, giving one entry per pick.
        popWindow.setOnOperatingListener((view, unchanged) -> picks.add(unchanged));
        HomeWorkFunctionViewModel viewModel = new ViewModelProvider(activity).get(HomeWorkFunctionViewModel.class);
        // upData starts the list fetch; the reply is handled asynchronously, hence the polling
        // loop below.
        popWindow.upData(viewModel, activity);

        RecyclerView list = popWindow.findViewById(R.id.recyclerViewV);
        // Polls up to 200 rounds of 20 ms until both rows are bound.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().contains("my-enterprise-list"));
        // The first fetch asks for page 1.
        assertTrue(request.getPath(), request.getPath().contains("page=1"));
        // Waits out the double-tap guard, which another test's tap may have armed.
        Thread.sleep(600);
        // Row 1 is company 9, which differs from the saved group 5.
        row(list, 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, picks.size());
        // false here means the pick moved away from the current company.
        assertEquals(false, picks.get(0));
        assertEquals("9", GlobalVariable.getGroupId());
        // The class type is still company and the group name is taken from the picked row, 新公司.
        assertEquals("company", GlobalVariable.getClassType());
        assertEquals("新公司", GlobalVariable.getGroupName());
    }

    @Test
    public void pickingTheCurrentCompanyKeepsIt() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(
                "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"group_id\":5,\"name\":\"当前公司\"}]}}"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        CompanyPopWindow popWindow = new CompanyPopWindow(activity);
        activity.setContentView(popWindow);
        List<Boolean> picks = new ArrayList<>();
        popWindow.setOnOperatingListener((view, unchanged) -> picks.add(unchanged));
        popWindow.upData(new ViewModelProvider(activity).get(HomeWorkFunctionViewModel.class), activity);

        RecyclerView list = popWindow.findViewById(R.id.recyclerViewV);
        // Polls until the single row is bound.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Waits out the double-tap guard, which another test's tap may have armed.
        Thread.sleep(600);
        // Row 0 is company 5, the group already saved in setUp.
        row(list, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, picks.size());
        assertEquals(true, picks.get(0));
        // Group 5 is still saved after picking the current company.
        assertEquals("5", GlobalVariable.getGroupId());
    }
}
