/*
 * Exercises the material alert editor in its modify and add modes against the MockBackend server.
 * open() builds the activity with a fixed team group, group id "ma-modify-g", material id 12 and
 * the given business type: 2 gives the "修改材料预警" title and loads the existing alert, 1 gives
 * "添加材料预警" and sends nothing on start. The tests answer the screens it launches with receiveResult
 * and use idleUntil to wait for replies. Then they check either the save request or the toast that
 * blocks it.
 */
package com.dortario.mvvm.materialmanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortario.activity.SelecteActorActivity;
import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.materialpurchase.activity.ChooseMaterialActivity;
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
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MaterialAlertAddOrModifyActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private MaterialAlertAddOrModifyActivity open(int businessType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialAlertAddOrModifyActivity.class);
        intent.putExtra("key_class_type", "team");
        intent.putExtra("key_group_id", "ma-modify-g");
        intent.putExtra("key_group_name", "一号楼");
        intent.putExtra("key_material_id", 12L);
        intent.putExtra("key_business_type", businessType);
        return Robolectric.buildActivity(MaterialAlertAddOrModifyActivity.class, intent).setup().get();
    }

    /**
     * Up to 250 rounds of draining the main looper and sleeping 20 ms, about 5 s; it returns
     * quietly on timeout, leaving the failure to the assertions that follow.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void modifyingLoadsTheAlertTakesNewReceiversAndSavesIt() throws Exception {
        // Queued before open() because modify mode requests the alert during setup.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{\"earlyWarningId\":3,\"earlyWarningNum\":20,"
                + "\"earlyWarningStatus\":1,\"materialName\":\"水泥\",\"unit\":\"吨\",\"receiveUserList\":[{\"uid\":\"1\",\"realName\":\"甲\"}]}}"));
        MaterialAlertAddOrModifyActivity activity = open(2);
        TextView name = activity.findViewById(R.id.tv_name_of_material);
        idleUntil(() -> "水泥".contentEquals(name.getText()));
        // Consumes the detail request so that the takeRequest after saving gets the save call and
        // not this one.
        server.takeRequest(5, TimeUnit.SECONDS);

        assertEquals("修改材料预警", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // earlyWarningNum 20 is shown with two decimals as "20.00".
        assertEquals("20.00", ((TextView) activity.findViewById(R.id.et_amount_of_alert)).getText().toString());
        assertEquals("甲", ((TextView) activity.findViewById(R.id.tv_receiver_of_alert)).getText().toString());
        // earlyWarningStatus 1 shows as the selected state of the status button.
        assertTrue(activity.findViewById(R.id.ib_status).isSelected());

        // the member picker starts with the current receivers and hands back the chosen members
        activity.findViewById(R.id.tv_receiver_of_alert).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker must start with the current receivers' uids, here "1", and with the group id
        // passed in as key_group_id.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelecteActorActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("1", picker.getStringExtra("uid"));
        assertEquals("ma-modify-g", picker.getStringExtra("group_id"));
        // Two members, uids 2 and 3, are handed back to replace the single receiver loaded above.
        ArrayList<GroupMemberInfo> chosen = new ArrayList<>();
        for (String[] person : new String[][]{{"2", "乙"}, {"3", "丙"}}) {
            GroupMemberInfo member = new GroupMemberInfo();
            member.setUid(person[0]);
            member.setReal_name(person[1]);
            chosen.add(member);
        }
        // Delivers the members to the activity as a RESULT_OK answer to the picker's own intent,
        // with the list under "BEAN".
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("BEAN", chosen));
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen names are joined with "、" in pick order.
        assertEquals("乙、丙", ((TextView) activity.findViewById(R.id.tv_receiver_of_alert)).getText().toString());

        // An empty-result success is enough for the save to finish the screen.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":\"\"}"));
        activity.findViewById(R.id.bt_save).performClick();
        idleUntil(activity::isFinishing);

        RecordedRequest save = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/material/early-warning-save", save.getPath());
        String body = java.net.URLDecoder.decode(save.getBody().readUtf8(), "UTF-8");
        // The amount shown as "20.00" is sent as 20.0, and receive_uids holds the picked uids 2,3
        // joined with a comma, no longer the loaded 1.
        assertTrue(body, body.contains("material_id=12") && body.contains("early_warning_num=20.0")
                && body.contains("early_warning_status=1") && body.contains("receive_uids=2,3"));
        // The editor hands RESULT_OK back to its caller before closing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addingAsksForAMaterialBeforeSaving() throws Exception {
        // Add mode has no alert to load, which the request count of 0 below also proves.
        MaterialAlertAddOrModifyActivity activity = open(1);

        assertEquals("添加材料预警", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.findViewById(R.id.bt_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no material picked the save stops at this toast.
        assertEquals("请选择材料", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // getRequestCount counts every request the server received, so 0 shows that neither a load
        // nor a save went out.
        assertEquals(0, server.getRequestCount());

        // the material is picked, one at a time, among those that have no alert yet
        activity.findViewById(R.id.tv_name_of_material).performClick();
        // The chooser gets BOOLEAN true and int_parameter 1, the same extras
        // ChooseMaterialActivityTest opens it with.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChooseMaterialActivity.class.getName(), chooser.getComponent().getClassName());
        assertTrue(chooser.getBooleanExtra("BOOLEAN", false));
        assertEquals(1, chooser.getIntExtra("int_parameter", 0));
    }

    @Test
    public void anAlertThatIsOnNeedsReceivers() throws Exception {
        MaterialAlertAddOrModifyActivity activity = open(1);
        // The Detail is built directly, in the shape the chooser hands back.
        com.dortario.common.MaterialList.Detail material = new com.dortario.common.MaterialList.Detail(5, "水泥", "", "", "吨");
        activity.findViewById(R.id.tv_name_of_material).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // 296 is the result code ChooseMaterialActivity sets when a row is tapped, as its own test
        // asserts, and the material goes under "BEAN".
        shadowOf(activity).receiveResult(chooser, 296, new Intent().putExtra("BEAN", material));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("水泥", ((TextView) activity.findViewById(R.id.tv_name_of_material)).getText().toString());

        ((TextView) activity.findViewById(R.id.et_amount_of_alert)).setText("8");
        activity.findViewById(R.id.bt_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请选择预警接收人", ShadowToast.getTextOfLatestToast());
        // No request is sent when the save is refused.
        assertEquals(0, server.getRequestCount());
    }
}
