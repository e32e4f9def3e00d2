/*
 * Checks that the alert settings screen requests the alert of the material and group it was opened
 * for, and how it renders the reply. The reply is queued before the activity is built, since the
 * request goes out during setup. The test waits on the main looper until the material name
 * appears, then reads the model, receiver and status views.
 */
package com.dortario.mvvm.materialmanage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Pinned to SDK 35 for this class only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MaterialAlertSettingActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void detailOfTheMaterialIsRequestedAndShown() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"result\":{\"earlyWarningId\":12,"
                + "\"earlyWarningNum\":50,\"earlyWarningStatus\":1,\"materialName\":\"螺纹钢\",\"model\":\"HRB400\","
                + "\"standard\":\"\",\"unit\":\"吨\",\"receiveUserList\":[{\"realName\":\"张三\",\"uid\":\"1\"},"
                + "{\"realName\":\"李四\",\"uid\":\"2\"},{\"realName\":\"王五\",\"uid\":\"3\"}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialAlertSettingActivity.class)
                .putExtra("key_class_type", "team")
                .putExtra("key_group_id", "66")
                .putExtra("key_group_name", "一号楼")
                .putExtra("key_material_id", 9L);

        MaterialAlertSettingActivity activity = Robolectric.buildActivity(MaterialAlertSettingActivity.class, intent).setup().get();

        // The detail is fetched with the ids in the query string, so the path must start with the
        // endpoint followed by "?".
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/material/early-warning-detail?"));
        // The long extra 9 is sent as the text "9", and group_id is taken from key_group_id.
        assertEquals("9", request.getRequestUrl().queryParameter("material_id"));
        assertEquals("66", request.getRequestUrl().queryParameter("group_id"));
        TextView name = activity.findViewById(R.id.tv_name_of_material);
        // Waits up to about 4 s for the reply to reach the name view.
        for (int i = 0; i < 200 && !"螺纹钢".contentEquals(name.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("螺纹钢", name.getText().toString());
        // The empty standard is shown as "-", ahead of the model, giving "-/HRB400".
        assertEquals("-/HRB400", ((TextView) activity.findViewById(R.id.tv_model)).getText().toString());
        // With three receivers only the first two names are listed, joined with "、", followed by
        // the total count: "张三、李四等3人".
        assertEquals("张三、李四等3人", ((TextView) activity.findViewById(R.id.tv_receiver_of_alert)).getText().toString());
        // earlyWarningStatus 1 is shown as "开启".
        assertEquals("开启", ((TextView) activity.findViewById(R.id.tv_material_alert_status)).getText().toString());
    }
}
