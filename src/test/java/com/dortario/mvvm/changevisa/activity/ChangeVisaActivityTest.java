/*
 * Exercises the change-visa screen reached through its ARouter path. The tests cover listing a
 * group's visas, filtering through the drawer, opening and deleting one visa, and saving a new
 * visa from the editor dialog. open points ARouter at the current test application by reflection
 * and installs a Dispatcher that records each request and answers by path prefix. It then builds
 * the screen from the intent ARouter started and waits for two listed visas. Tests read paths by
 * index, so the order of requests each action sends matters; waitFor polls the main looper until a
 * condition holds or about five seconds pass.
 */
package com.dortario.mvvm.changevisa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.popup.dialog.EditDoubleContainedButtonWctDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 变更签证 (gn_bgqz): the group's visas, the drawer's filter, a visa's detail and delete, a new visa on a contract. */
@RunWith(RobolectricTestRunner.class)
public class ChangeVisaActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    /**
     * Synchronized because the dispatcher adds entries on server threads while the test reads
     * them; each entry is the path, a space, then the body.
     */
    private final List<String> paths = java.util.Collections.synchronizedList(new ArrayList<>());

    private ChangeVisaActivity open() throws Exception {
        // ARouter keeps the first test's application; its started screens must land on this one
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // readUtf8 consumes the body buffer, so the recorded text in paths is what tests
                // check.
                paths.add(request.getPath() + " " + request.getBody().readUtf8());
                String path = request.getPath();
                if (path.startsWith("/jgb-contract/get-change-visa-list")) {
                    return body("[{\"id\":\"1\",\"contractName\":\"一号楼施工合同\",\"type\":1,\"changeType\":1,\"amount\":\"100\",\"visaInfoType\":1},"
                            + "{\"id\":\"2\",\"contractName\":\"钢筋采购合同\",\"type\":2,\"changeType\":2,\"amount\":\"50\",\"visaInfoType\":2}]");
                }
                if (path.startsWith("/jgb-contract/change-visa-detail")) {
                    return body("{\"id\":\"2\",\"contractName\":\"钢筋采购合同\",\"type\":2,\"changeType\":2,\"amount\":\"50\",\"visaInfoType\":2}");
                }
                if (path.startsWith("/jgb-contract/get-contract-list")) {
                    return body("[{\"id\":\"7\",\"contractName\":\"一号楼施工合同\"},{\"id\":\"8\",\"contractName\":\"钢筋采购合同\"}]");
                }
                // Any other path, such as delete or edit, gets a null result with code 0.
                return body("null");
            }
        });
        // navigation starts through the context set above, so the started intent is read from the
        // application's shadow.
        ARouter.getInstance().build("/mvvm/changevisa/change_visa").withString("class_type", "team").withString("group_id", "100").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChangeVisaActivity activity = Robolectric.buildActivity(ChangeVisaActivity.class, intent).setup().get();
        // Waits until both visas from the list reply are in the adapter.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        return activity;
    }

    /**
     * Wraps result in the success envelope with code 0 and an empty msg.
     */
    private static MockResponse body(String result) {
        return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":" + result + "}");
    }

    @Test
    public void listsFiltersAndDeletesTheGroupsVisas() throws Exception {
        ChangeVisaActivity activity = open();
        // paths 0 is the first list request, which carries the group_id and class_type passed
        // through the route.
        assertTrue(paths.get(0), paths.get(0).contains("group_id=100") && paths.get(0).contains("class_type=team"));
        RecyclerView list = list(activity);
        layout(list);
        // Visa 2 shows its contract name, a label for type 2, a label for changeType 2 before the
        // amount, and a label for visaInfoType 2, joined by two spaces.
        assertEquals("钢筋采购合同  合同变更  追减 50  资料缺失", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());

        View filter = activity.findViewById(R.id.filtrate_view);
        filter.findViewById(R.id.rb_plus).performClick();
        filter.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> paths.size() == 2);
        // rb_plus gives change_type 1, and with no info type picked visa_info_type is left out of
        // the query.
        assertTrue(paths.get(1), paths.get(1).contains("change_type=1") && !paths.get(1).contains("visa_info_type"));

        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        list.getChildAt(1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Tapping the second row requests the detail of id 2 before its dialog appears.
        assertTrue(paths.get(2), paths.get(2).startsWith("/jgb-contract/change-visa-detail?") && paths.get(2).contains("id=2"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming sends the delete and then a list reload: list, filtered list, detail, delete
        // and reload make five.
        waitFor(() -> paths.size() == 5);
        assertEquals("/jgb-contract/delete-change-visa group_id=100&class_type=team&id=2", paths.get(3));
        assertTrue(paths.get(4).startsWith("/jgb-contract/get-change-visa-list"));
    }

    @Test
    public void aNewVisaNeedsAContractAndAnAmount() throws Exception {
        ChangeVisaActivity activity = open();
        activity.findViewById(R.id.txt_editor).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The editor first loads contracts, so that request is index 1, after the first list
        // request.
        assertTrue(paths.get(1), paths.get(1).startsWith("/jgb-contract/get-contract-list?"));
        EditDoubleContainedButtonWctDialog dialog = (EditDoubleContainedButtonWctDialog) ShadowDialog.getLatestDialog();
        View save = dialog.findViewById(R.id.bt_bottom_end);
        save.performClick();
        // A save with no contract is refused by the dialog with a toast.
        assertEquals("请选择合同", ShadowToast.getTextOfLatestToast());

        TextView contract = dialog.findViewById(R.id.tv_contract);
        contract.performClick();
        // The contract picker is a further dialog; its decor view is laid out so its rows exist
        // and can be found by text.
        View contracts = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(contracts);
        find(contracts, "钢筋采购合同").performClick();
        assertEquals("钢筋采购合同", contract.getText().toString());
        save.performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // Still only the list and contract requests: neither refused save reached the server.
        assertEquals(2, paths.size());

        dialog.findViewById(R.id.ll_change_types).findViewById(R.id.rb_minus).performClick();
        dialog.etContent.setText("80");
        save.performClick();
        // Save sends the edit and then a list reload, making four requests.
        waitFor(() -> paths.size() == 4);
        // contract_id 8 is the picked contract's id in the contract reply, rb_minus gives
        // change_type 2, amount is the typed 80, and visa_info_type is 0 with none chosen.
        assertEquals("/jgb-contract/edit-change-visa group_id=100&class_type=team&contract_id=8&type=1&change_type=2&amount=80&visa_info_type=0", paths.get(2));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, or null if
     * none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView list(ChangeVisaActivity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    /**
     * A fixed 1080x1920 measure and layout so list rows and dialog children exist as views.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Up to 250 rounds of 20 ms, about five seconds; the closing assert fails the test if the
     * condition never held.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
