/*
 * Checks the contract detail screen. open builds it with group 88, class type company and contract
 * id 7, and keeps the controller so tearDown can destroy it. The first test queues the detail and
 * a renamed copy, then waits for the first name to appear. It posts a contract_info_change event
 * and waits for the renamed copy. The second test shows that a null result finishes the screen.
 */
package com.dortario.mvvm.contract.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ContractDetailActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /** The screen of the running test; destroyed after it, or its bus observer would reload on the next test's events. */
    private static org.robolectric.android.controller.ActivityController<ContractDetailActivity> controller;

    @After
    public void tearDown() throws Exception {
        // Each test calls open before it ends, so the controller is set whenever tearDown runs.
        controller.pause().stop().destroy();
    }

    private static ContractDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractDetailActivity.class);
        // The bundle carries group 88 and the class type; the request must include group_id=88.
        intent.putExtras(GroupIdBean.createBundle("88", "company"));
        intent.putExtra("id", "7");
        controller = Robolectric.buildActivity(ContractDetailActivity.class, intent).setup();
        return controller.get();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheContractAndReloadsItAfterAnEdit() throws Exception {
        String detail = "{\"code\":0,\"msg\":\"\",\"result\":{\"contractName\":\"一号楼施工合同\",\"contractSn\":\"HT-01\"}}";
        server.enqueue(new MockResponse().setBody(detail));
        // The second reply differs only by the suffix on the name, so a changed title proves that
        // a second load took place.
        server.enqueue(new MockResponse().setBody(detail.replace("一号楼施工合同", "一号楼施工合同(改)")));
        ContractDetailActivity activity = open();
        TextView name = activity.findViewById(R.id.tv_contract_name);
        // Waits until the first name has been shown before reading the request.
        idleUntil(() -> name.getText().toString().startsWith("一号楼"));

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb-contract/contract-detail?"));
        assertTrue(request.getPath(), request.getPath().contains("id=7"));
        assertTrue(request.getPath(), request.getPath().contains("group_id=88"));
        assertEquals("一号楼施工合同", name.getText().toString());

        // Posting on this key reaches the screen's bus observer, which must trigger the second
        // load.
        LiveEventBus.get("contract_info_change").post("修改");
        idleUntil(() -> name.getText().toString().endsWith("(改)"));
        assertEquals("一号楼施工合同(改)", name.getText().toString());
    }

    @Test
    public void aContractThatIsGoneClosesTheScreen() throws Exception {
        // A success code whose result is null stands for a contract that no longer exists.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":null}"));
        ContractDetailActivity activity = open();
        // Polls until the screen finishes, for at most about 4 seconds.
        idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
    }
}
