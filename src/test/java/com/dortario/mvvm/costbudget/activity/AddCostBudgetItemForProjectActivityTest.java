/*
 * Drives the budget-adding screen end to end. It first opens a project's budget page, taps its add
 * button and builds the add screen from the intent that button started for a result. The test then
 * presses save after each missing part and checks the toast each time. The order is sub-item, fee
 * item, unit price, then unit. A single dispatcher answers the three lists the screens load and
 * logs every other request as a save. No save may be sent until every part is given, and the
 * finished save must close the screen with RESULT_OK.
 */
package com.dortario.mvvm.costbudget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.costbudget.dialog.ItemOfProjectSelectorBottomSheetDialog;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 添加预算 from the project's budget page: a sub-item, fee items with their unit prices and a unit, saved for the project. */
@RunWith(RobolectricTestRunner.class)
public class AddCostBudgetItemForProjectActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void savesTheBudgetOnceEveryPartIsGiven() throws Exception {
        // The dispatcher runs on the mock server's threads while the test reads this list on its
        // own thread, so access is synchronized.
        List<String> posts = Collections.synchronizedList(new ArrayList<>());
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Every recognized path is matched by prefix, so query strings added to these
                // requests do not change which response is served.
                if (path.startsWith("/cost/budget-project")) {
                    return body("{\"summary\":{\"groupName\":\"一号楼\",\"total\":\"100.00\",\"classType\":\"project\",\"groupId\":\"1\"},\"items\":[]}");
                }
                if (path.startsWith("/cost/item-list")) {
                    return body("[{\"id\":1,\"name\":\"土建\",\"pid\":0},{\"id\":2,\"name\":\"安装\",\"pid\":0}]");
                }
                if (path.startsWith("/jgb-payment-record/get-pay-type-list")) {
                    return body("[{\"typeId\":\"5\",\"typeName\":\"人工费\"},{\"typeId\":\"6\",\"typeName\":\"材料费\"}]");
                }
                // Any path not matched above counts as a save. It is logged as "path body" so one
                // string comparison checks both the endpoint and the form fields.
                posts.add(path + " " + request.getBody().readUtf8());
                return body("null");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CostBudgetOfProjectActivity.class);
        intent.putExtra("key_class_type_of_page_owner", "company");
        intent.putExtra("key_group_id_of_page_owner", "88");
        intent.putExtra("key_class_type_of_project", "project");
        intent.putExtra("key_group_id_of_project", "1");
        CostBudgetOfProjectActivity budget = Robolectric.buildActivity(CostBudgetOfProjectActivity.class, intent).setup().get();
        TextView total = budget.findViewById(R.id.tv_total_budget_for_project);
        // Waits for the project's total so the budget page has finished loading before its add
        // button is tapped.
        for (int i = 0; i < 200 && !"100.00".contentEquals(total.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        budget.findViewById(R.id.fl_add_budget).performClick();
        // Robolectric only records the started intent and launches nothing. The test builds the
        // add screen from this same intent, so the extras the budget page put on it reach the add
        // screen unchanged.
        Intent add = shadowOf(budget).getNextStartedActivityForResult().intent;
        assertEquals(AddCostBudgetItemForProjectActivity.class.getName(), add.getComponent().getClassName());

        AddCostBudgetItemForProjectActivity activity = Robolectric.buildActivity(AddCostBudgetItemForProjectActivity.class, add).setup().get();
        RecyclerView fees = activity.findViewById(R.id.rv_fee);
        RecyclerView added = activity.findViewById(R.id.rv_added);
        RecyclerView units = activity.findViewById(R.id.rv_unit);
        View save = activity.findViewById(R.id.btn_save);
        // Waits for the two fee types served for the pay-type list to appear as rows before the
        // first save attempt.
        waitFor(() -> fees.getAdapter().getItemCount() == 2);
        save.performClick();
        assertEquals("请选择分项", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_item).performClick();
        // A one-element array lets the lambda below store the fragment it finds, since lambdas
        // cannot assign local variables.
        ItemOfProjectSelectorBottomSheetDialog[] sheet = new ItemOfProjectSelectorBottomSheetDialog[1];
        // The sheet is looked up by the tag built from its class's toString. Polling goes on until
        // its view exists and its list shows both items from the item-list response.
        waitFor(() -> (sheet[0] = (ItemOfProjectSelectorBottomSheetDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ItemOfProjectSelectorBottomSheetDialog.class.toString())) != null && sheet[0].getView() != null
                && ((RecyclerView) sheet[0].getView().findViewById(R.id.rv)).getAdapter() != null
                && ((RecyclerView) sheet[0].getView().findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        RecyclerView items = sheet[0].getView().findViewById(R.id.rv);
        // A RecyclerView creates its child rows only after measure and layout. Without this call
        // getChildAt returns null.
        layout(items);
        // The second row is the item with id 2, which is why the label reads 安装 and the save later
        // carries item_id=2.
        items.getChildAt(1).performClick();
        assertEquals("安装", ((TextView) activity.findViewById(R.id.tv_item)).getText().toString());

        save.performClick();
        assertEquals("请选择费用项", ShadowToast.getTextOfLatestToast());
        layout(fees);
        // Tapping the second fee type adds a row for the type named 材料费. The next toast therefore
        // names that type when asking for its unit price.
        fees.getChildAt(1).performClick();
        layout(added);
        save.performClick();
        assertEquals("请输入材料费的单价", ShadowToast.getTextOfLatestToast());
        ((EditText) added.getChildAt(0).findViewById(R.id.et_unit_price)).setText("12.5");
        save.performClick();
        assertEquals("请选择单位", ShadowToast.getTextOfLatestToast());
        // Four rejected saves have gone by, and none of them reached the backend.
        assertTrue(posts.isEmpty());

        layout(units);
        units.getChildAt(1).performClick();
        save.performClick();
        // A successful save is expected to finish the screen. waitFor fails the test if that does
        // not happen in time.
        waitFor(activity::isFinishing);
        // The fields show the context's class type and group id, the chosen item id 2 and the
        // second unit, all URL-encoded. The fee_items field is URL-encoded JSON holding type id 6
        // and price 12.5.
        assertEquals("/cost/budget-save class_type=project&group_id=1&item_id=2&unit=%E7%AB%8B%E6%96%B9%E7%B1%B3"
                + "&fee_items=%5B%7B%22type_id%22%3A%226%22%2C%22price%22%3A12.5%7D%5D", posts.get(0));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Wraps a result in the envelope every response here shares, with code 0 and an empty message.
     */
    private static MockResponse body(String result) {
        return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":" + result + "}");
    }

    /**
     * Measures with exact 1080 by 1920 specs and lays the list out at that size, so its visible
     * rows get created as children.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Polls up to 250 rounds of idling the main looper and sleeping 20 ms, about five seconds. It
     * ends by asserting the condition, so a timeout fails the test here and not at a later, less
     * clear line.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
