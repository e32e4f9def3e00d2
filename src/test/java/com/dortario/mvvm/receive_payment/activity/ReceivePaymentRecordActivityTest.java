/*
 * Robolectric tests of the payment management screen, using a MockWebServer dispatcher that
 * answers by path and records every collect-list request. For a company, the first test checks the
 * title and the two tabs, and the project payments row on the first tab. It also checks the detail
 * page the row opens and the query the tab sent, and that the analysis link routes to the
 * by-project list. The second test opens the screen through ARouter with no extras and checks that
 * the query uses the group saved in GlobalVariable, which it resets afterwards.
 */
package com.dortario.mvvm.receive_payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.receive_payment.fragment.ReceivePaymentRecordFragment;
import com.dortario.util.FastClickUtil;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ReceivePaymentRecordActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Synchronized because MockWebServer calls the dispatcher on its own threads while the test
     * thread reads the list.
     */
    private final List<String> collectPaths = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        FastClickUtil.isSafeFastDoubleClick((View) null);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The "?" right after get-collect-list keeps get-collect-list-by-project requests
                // out of this branch, because that path continues with "-" instead.
                if (path.startsWith("/jgb/get-collect-list?")) {
                    collectPaths.add(path);
                    // A request whose query contains type=1 gets one cooperator row priced 500.
                    // Every other collect-list request gets one project row priced 12345 with a
                    // type name and a date.
                    String row = path.contains("type=1")
                            ? "{\"collection_id\":\"6\",\"cooper_name\":\"甲建材\",\"price\":\"500\"}"
                            : "{\"collection_id\":\"5\",\"group_name\":\"一号楼\",\"price\":\"12345\",\"collection_type_name\":\"进度款\",\"collect_date\":\"2026-03-05\"}";
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[" + row + "]}");
                }
                // Any other path gets a successful reply with an empty result.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[]}");
            }
        });
    }

    @Test
    public void aCompanyGetsProjectAndNonProjectTabsAndTheFirstListsItsProjectPayments() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivePaymentRecordActivity.class);
        intent.putExtras(GroupIdBean.createBundle("rp-record-g", "总公司", "company", null));
        ActivityController<ReceivePaymentRecordActivity> controller = Robolectric.buildActivity(ReceivePaymentRecordActivity.class, intent).setup();
        ReceivePaymentRecordActivity activity = controller.get();

        assertEquals("收款管理", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // A company gets two tabs, and the second one is titled 非项目收款.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("非项目收款", pager.getAdapter().getPageTitle(1).toString());

        RecyclerView list = null;
        // ViewPager creates its fragments lazily, so each round searches the fragment manager
        // again for the position-0 ReceivePaymentRecordFragment that has a view. The loop stops
        // once its list has a row, or after about 5 s.
        for (int i = 0; i < 250 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ReceivePaymentRecordFragment && fragment.requireArguments().getInt("position") == 0 && fragment.getView() != null) {
                    list = fragment.getView().findViewById(R.id.rv_receive_payment_record);
                }
            }
            Thread.sleep(20);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("一号楼", ((TextView) row.findViewById(R.id.tv_collect_name)).getText().toString());
        // The server price "12345" is shown as "123.45", divided by 100 with two decimals.
        assertEquals("123.45", ((TextView) row.findViewById(R.id.tv_collect_price)).getText().toString());
        assertEquals("进度款", ((TextView) row.findViewById(R.id.tv_collect_type)).getText().toString());
        // a record opens its detail: the top part in detail mode above the more part
        row.performClick();
        // Robolectric only records started activities, so the detail page is built by hand from
        // the captured intent.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        ReceivePaymentDetailHistoryActivity page = Robolectric.buildActivity(ReceivePaymentDetailHistoryActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收款详情", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_more_container) instanceof com.dortario.mvvm.receive_payment.fragment.DetailShowMoreFragment);
        TextView project = page.findViewById(R.id.tv_pro_name);
        assertEquals("一号楼", project.getText().toString());
        // isShown also requires every ancestor to be visible, so the project row is really on
        // screen in detail mode.
        assertTrue(project.isShown());

        String first = null;
        // Iterates over a copy because the dispatcher may still be adding paths. The last path
        // containing type=0 is kept.
        for (String path : new ArrayList<>(collectPaths)) {
            if (path.contains("type=0")) {
                first = path;
            }
        }
        // The project tab's request carries type=0, the company's group id and class type, and
        // page 1.
        assertTrue(String.valueOf(collectPaths), first != null && first.contains("group_id=rp-record-g")
                && first.contains("class_type=company") && first.contains("page=1"));

        // 分析 opens the payments of the group by project
        activity.findViewById(R.id.tv_analysis).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceivePaymentProjectShowActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("rp-record-g", started.getStringExtra(GroupIdBean.KEY_GROUP_ID));
        assertEquals("company", started.getStringExtra(GroupIdBean.KEY_CLASS_TYPE));
        controller.destroy();
    }

    @Test
    public void openedFromTheWorkTabWithNoExtrasItListsTheCurrentGroupsPayments() throws Exception {
        // With no extras on the intent, the screen has to take the group from this saved info.
        com.dortario.common.GroupDiscussionInfo info = new com.dortario.common.GroupDiscussionInfo();
        info.setGroup_id("rp-current-g");
        info.setClass_type("company");
        com.dortario.constance.GlobalVariable.saveProjectCompanyInfo(info);
        // as the work tab's gn_xmsk opens it
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mvvm/receive_payment/record").navigation();
        // The intent started by the route navigation is read from the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ReceivePaymentRecordActivity> controller = Robolectric.buildActivity(ReceivePaymentRecordActivity.class, intent).setup();
        // Waits until the dispatcher has recorded a collect-list request, or for at most about 5
        // s.
        for (int i = 0; i < 250 && collectPaths.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The reset comes before the assertion, so a failure cannot leave the saved group in place
        // for later tests.
        com.dortario.constance.GlobalVariable.reset();
        // The first collect-list request uses the saved group id and class type.
        assertTrue(String.valueOf(collectPaths), collectPaths.get(0).contains("group_id=rp-current-g") && collectPaths.get(0).contains("class_type=company"));
        controller.destroy();
    }
}
