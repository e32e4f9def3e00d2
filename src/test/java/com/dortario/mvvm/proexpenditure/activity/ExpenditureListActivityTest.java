/*
 * Checks the expenditure list screen as the home page's function handler opens it: a listener
 * given a project group and the key "gn_xmzc" starts the screen, and the test launches the screen
 * with the intent that listener produced. Each test queues the first page before launch so the
 * initial records request receives it. It then waits for the rows and checks the request path, the
 * row texts, and what a row tap or the add button starts. setUp stores a logged-in user and clears
 * two static click times, and tearDown closes the activity and resets GlobalVariable.
 */
package com.dortario.mvvm.proexpenditure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelList;
import com.dortario.constance.GlobalVariable;
import com.dortario.listener.HomeProFunctionClickListener;
import com.dortario.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jz.basic.network.MockBackend;
import com.jz.user.i.bean.LoginStatusBean;
import com.jz.user.utils.LoginUtils;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ExpenditureListActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private ActivityController<ExpenditureListActivity> controller;

    @Before
    public void setUp() throws Exception {
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);
        // The two static times in Utils are set to zero through reflection before each test, so a
        // value left by an earlier test in the same process does not carry over.
        for (String guard : new String[]{"lastClickTime", "lastClickTimeForNoCompany"}) {
            Field field = Utils.class.getDeclaredField(guard);
            field.setAccessible(true);
            field.setLong(null, 0L);
        }
    }

    @After
    public void tearDown() {
        // controller stays null when a test fails before launch, hence the check.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        GlobalVariable.reset();
    }

    /** The screen as the home page's 项目支出 entry opens it, showing the first page of records. */
    private ExpenditureListActivity openFromHome(String groupId, String firstPage) {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id(groupId);
        info.setClass_type("project");
        GroupDiscussionInfo.Company_auth_info bought = new GroupDiscussionInfo.Company_auth_info();
        bought.setStatus("2");
        info.setCompany_auth_info(bought);
        FunctionModelList model = new FunctionModelList();
        model.setKey("gn_xmzc");
        // A bare AppCompatActivity serves as the host, so the intent the listener starts can be
        // read from its shadow.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new HomeProFunctionClickListener(home, info, model, null, 4).onClick(new View(home));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ExpenditureListActivity.class.getName(), started.getComponent().getClassName());

        // Queued before setup because the screen asks for its first page while starting, and
        // MockWebServer hands out queued bodies in order.
        backend.server.enqueue(new MockResponse().setBody(firstPage));
        controller = Robolectric.buildActivity(ExpenditureListActivity.class, started).setup();
        return controller.get();
    }

    private RecordedRequest awaitRows(RecyclerView list, int rows) throws Exception {
        // Up to 250 rounds of main-looper idling and 20 ms sleeps until the adapter count equals
        // rows; takeRequest then returns the oldest unread request, or null after five seconds.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() != rows; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest request = backend.server.takeRequest(5, TimeUnit.SECONDS);
        // A fixed-size layout creates the row views that text() reads by child index.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return request;
    }

    private static String text(RecyclerView list, int row, int id) {
        // row is an index among laid-out children, which matches the adapter position here only
        // because the list sits at its top.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeEntryListsTheGroupsExpendituresAndARowOpensItsRecord() throws Exception {
        // ARouter keeps the application of the first test that started it
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        ExpenditureListActivity activity = openFromHome("expend-list-g", "{\"code\":0,\"msg\":\"\",\"result\":["
                + "{\"id\":\"71\",\"pay_amount\":\"500.00\",\"format_time\":\"2026-12-01\",\"cost_type_name\":\"材料费\",\"remark\":\"月底结清\"},"
                + "{\"id\":\"72\",\"pay_amount\":\"80.00\",\"format_time\":\"2026-12-02\"}]}");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecordedRequest request = awaitRows(list, 2);

        String path = request.getPath();
        // All four parts must hold: the records path, the group id from the home entry, the class
        // type set in openFromHome, and the first page.
        assertTrue(path, path.startsWith("/jgb-group-expend/records?") && path.contains("group_id=expend-list-g")
                && path.contains("class_type=project") && path.contains("page=1"));
        assertEquals("500.00", text(list, 0, android.R.id.text1));
        // The second line joins date, cost type and remark with two spaces; the second row has no
        // type or remark and shows only its date.
        assertEquals("2026-12-01  材料费  月底结清", text(list, 0, android.R.id.text2));
        assertEquals("2026-12-02", text(list, 1, android.R.id.text2));

        list.getChildAt(1).performClick();
        ShadowActivity.IntentForResult detail = null;
        // The row starts its record for a result, possibly after queued main-thread work, so the
        // started request is polled up to 200 times at 10 ms.
        for (int i = 0; i < 200 && detail == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            detail = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(PaymentRecordDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("72", detail.intent.getStringExtra("id"));
        assertEquals("expend-list-g", detail.intent.getStringExtra("group_id"));
        assertEquals("project", detail.intent.getStringExtra("class_type"));
    }

    @Test
    public void theAddButtonOpensANewRecordAndASavedChangeReloadsTheFirstPage() throws Exception {
        ExpenditureListActivity activity = openFromHome("expend-add-g", "{\"code\":0,\"msg\":\"\",\"result\":["
                + "{\"id\":\"81\",\"pay_amount\":\"500.00\"}]}");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        awaitRows(list, 1);

        activity.findViewById(R.id.bt_expenditure_add).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOrEditPaymentRecordActivity.class.getName(), add.getComponent().getClassName());
        // The missing id extra is what separates a new record from an edit.
        assertNull(add.getStringExtra("id"));
        assertEquals("expend-add-g", add.getStringExtra("group_id"));

        // the add screen announces its save; the list is loaded again from page 1, not appended to
        backend.server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":["
                + "{\"id\":\"82\",\"pay_amount\":\"60.00\"},{\"id\":\"81\",\"pay_amount\":\"500.00\"}]}"));
        // Posting on this key makes the list ask for page 1 again; the queued two-row body
        // replaces the single row instead of being appended to it, as the row count and order
        // below show.
        LiveEventBus.get("payment_record_info_change").post("新增");
        RecordedRequest reload = awaitRows(list, 2);
        assertTrue(reload.getPath(), reload.getPath().contains("page=1") && reload.getPath().contains("group_id=expend-add-g"));
        assertEquals("60.00", text(list, 0, android.R.id.text1));
        assertEquals("500.00", text(list, 1, android.R.id.text1));
    }
}
