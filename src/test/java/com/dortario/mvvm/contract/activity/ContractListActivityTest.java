/*
 * Checks the contract list reached through its router path. The test saves group 88 as the current
 * group and queues two contracts. It navigates by path, builds the activity from the intent the
 * application recorded, and waits until both rows are bound. It then checks the list request and
 * the second row's name. Clicking that row must start the detail screen with contract id 8 and
 * group 88.
 */
package com.dortario.mvvm.contract.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 合同管理 (gn_htgl opens /mvvm/contract/contract_list with no extras): the current group's contracts, a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class ContractListActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @After
    public void tearDown() {
        // Clears the saved group so it does not reach later tests.
        GlobalVariable.reset();
    }

    @Test
    public void listsTheCurrentGroupsContractsAndARowOpensItsDetail() throws Exception {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_id("88");
        info.setClass_type("company");
        // This saved group is the only source for group_id=88, because the route is opened with no
        // extras.
        GlobalVariable.saveProjectCompanyInfo(info);
        backend.server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":["
                + "{\"id\":\"7\",\"contractName\":\"一号楼施工合同\",\"contractTypeName\":\"施工\",\"contractSn\":\"HT-1\",\"contractAmount\":\"1000\"},"
                + "{\"id\":\"8\",\"contractName\":\"钢筋采购合同\",\"contractTypeName\":\"采购\",\"contractSn\":\"HT-2\",\"contractAmount\":\"500\"}]}"));
        // Navigation without a context starts the activity through the application, so Robolectric
        // records the intent there instead of launching it.
        ARouter.getInstance().build("/mvvm/contract/contract_list").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ContractListActivity> controller = Robolectric.buildActivity(ContractListActivity.class, intent).setup();
        ContractListActivity activity = controller.get();
        // Searches the whole window for the list instead of looking it up by id.
        RecyclerView list = find(activity.getWindow().getDecorView());
        // Waits until both contracts are in the adapter, for at most 200 rounds of idle plus a 20
        // ms sleep.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest request = backend.server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb-contract/get-contract-list?") && request.getPath().contains("group_id=88"));
        // Measuring and laying out at 1080x1920 creates the row views, so child 1 is the second
        // contract.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("钢筋采购合同", ((TextView) list.getChildAt(1).findViewById(R.id.txt_contract_name)).getText().toString());

        list.getChildAt(1).performClick();
        // The row click only records an intent, which carries the contract's id and the group it
        // came from.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContractDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", detail.getStringExtra("id"));
        assertEquals("88", detail.getStringExtra("group_id"));
        // This test holds its own controller, so it winds the screen down here.
        controller.pause().stop().destroy();
    }

    /**
     * A depth-first search that returns the first RecyclerView in child order, or null when the
     * tree has none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
