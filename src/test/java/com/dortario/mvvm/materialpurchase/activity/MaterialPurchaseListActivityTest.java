/*
 * Follows the material purchase list from the home function click through its first load and a
 * status filter. setUp stores a logged-in user and zeroes two static click timestamps in Utils.
 * The test builds the list activity from the intent the home listener started, then waits with
 * awaitRows for each reply and reads the rows. Next it picks a status in the filter drawer and
 * checks the reload request and the rows it brings. tearDown takes the controller back through
 * pause, stop and destroy and resets GlobalVariable.
 */
package com.dortario.mvvm.materialpurchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelList;
import com.dortario.constance.GlobalVariable;
import com.dortario.listener.HomeProFunctionClickListener;
import com.dortario.util.Utils;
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

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MaterialPurchaseListActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private ActivityController<MaterialPurchaseListActivity> controller;

    @Before
    public void setUp() throws Exception {
        LoginStatusBean user = new LoginStatusBean();
        user.setUid("1001");
        user.setToken("token-1001");
        LoginUtils.INSTANCE.putUserLoginInfo(RuntimeEnvironment.getApplication(), user);
        // Clears the static click times by reflection so values left by earlier tests in the same
        // JVM don't carry over to this test's clicks.
        for (String guard : new String[]{"lastClickTime", "lastClickTimeForNoCompany"}) {
            Field field = Utils.class.getDeclaredField(guard);
            field.setAccessible(true);
            field.setLong(null, 0L);
        }
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        GlobalVariable.reset();
    }

    /**
     * Measures and lays out at 1080 × 1920 so a RecyclerView has created its child views before
     * getChildAt is used.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Waits, up to about 5 s, for the adapter to reach the given row count before taking the
     * request, so the request is surely recorded. It then lays the list out so the new rows can be
     * read.
     */
    private RecordedRequest awaitRows(RecyclerView list, int rows) throws Exception {
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() != rows; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest request = backend.server.takeRequest(5, TimeUnit.SECONDS);
        layout(list);
        return request;
    }

    @Test
    public void theHomeFunctionOpensTheGroupsPurchasesAndAFilterReloadsThem() throws Exception {
        // A team group with company auth status "2" and the home key "gn_clcg"; with these the
        // listener must start MaterialPurchaseListActivity.
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("mat-purchase-g");
        info.setClass_type("team");
        GroupDiscussionInfo.Company_auth_info bought = new GroupDiscussionInfo.Company_auth_info();
        bought.setStatus("2");
        info.setCompany_auth_info(bought);
        FunctionModelList model = new FunctionModelList();
        model.setKey("gn_clcg");
        // A plain AppCompatActivity hosts the click so the started intent can be read from its
        // shadow.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new HomeProFunctionClickListener(home, info, model, null, 4).onClick(new View(home));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MaterialPurchaseListActivity.class.getName(), started.getComponent().getClassName());

        backend.server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":["
                + "{\"pro_name\":\"城南项目\",\"supplier_name\":\"华建建材\",\"status\":1}]}}"));
        // Built from the started intent, so the list gets exactly the extras the home listener put
        // in.
        controller = Robolectric.buildActivity(MaterialPurchaseListActivity.class, started).setup();
        MaterialPurchaseListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecordedRequest first = awaitRows(list, 1);
        assertEquals("/jgb-material-purchase/get-list", first.getPath());
        String body = first.getBody().readUtf8();
        // The first load asks for page 1 of this group's purchases.
        assertTrue(body, body.contains("group_id=mat-purchase-g") && body.contains("class_type=team") && body.contains("pg=1"));
        // picks left empty are not sent
        assertFalse(body, body.contains("status=") || body.contains("pro_id=") || body.contains("unit_id="));
        assertEquals("城南项目", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        // text2 shows the supplier, two spaces, then the status text; status 1 reads "未入库".
        assertEquals("华建建材  未入库", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        // pick 已入库 in the drawer's status panel and confirm
        ViewGroup rows = activity.findViewById(R.id.ll_content_list);
        // The third entry in the drawer's list of filter rows opens the status panel.
        rows.getChildAt(2).performClick();
        ViewGroup panels = activity.findViewById(R.id.level1_parent);
        // The panel just opened is the last child of level1_parent; its options are laid out so
        // the item views exist.
        RecyclerView options = panels.getChildAt(panels.getChildCount() - 1).findViewById(R.id.recyclerView);
        layout(options);
        // Queued before the confirm click, since confirming sends the reload at once.
        backend.server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"list\":["
                + "{\"pro_name\":\"城北项目\",\"supplier_name\":\"华建建材\",\"status\":2},"
                + "{\"pro_name\":\"城南项目\",\"status\":2}]}}"));
        options.getChildAt(1).performClick();
        activity.findViewById(R.id.confirm_button).performClick();

        RecordedRequest filtered = awaitRows(list, 2);
        body = filtered.getBody().readUtf8();
        // Filtering sends status=2 and starts again from pg=1.
        assertTrue(body, body.contains("status=2") && body.contains("pg=1") && body.contains("group_id=mat-purchase-g"));
        assertEquals("城北项目", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        // A row without supplier_name shows only the status text, with no leading spaces.
        assertEquals("已入库", ((TextView) list.getChildAt(1).findViewById(android.R.id.text2)).getText().toString());
    }
}
