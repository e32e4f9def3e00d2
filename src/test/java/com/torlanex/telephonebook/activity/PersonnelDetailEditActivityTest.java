/*
 * Robolectric test of the contact detail screen against a mock backend. The screen requests the
 * contact by pro_tel_id and shows its name and two phones. The test then switches to edit mode,
 * which copies those values into the edit fields, and saves a new name. That save sends the edit
 * request and then reloads the detail, which the test reads.
 */
package com.torlanex.telephonebook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PersonnelDetailEditActivityTest {
    /**
     * The detail reply has two phones and an empty cat_list. It is reused with the name replaced
     * as the reply for the reload after saving.
     */
    private static final String DETAIL = "{\"state\":1,\"values\":{\"username\":\"王五\",\"remark\":\"钢筋班长\","
            + "\"relation_telephone_data\":[\"13812345678\",\"13900000000\"],\"cat_list\":[]}}";
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheContactAndSavesTheEditedName() throws Exception {
        server.enqueue(new MockResponse().setBody(DETAIL));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelDetailEditActivity.class);
        intent.putExtra("classType", "project");
        intent.putExtra("group_id", "12");
        intent.putExtra("pro_tel_id", 9);
        PersonnelDetailEditActivity activity = Robolectric.buildActivity(PersonnelDetailEditActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_normal_name);
        // Waits until the name is filled, which shows that the detail response has been applied.
        waitUntil(() -> name.getText().length() > 0);

        RecordedRequest detail = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb-pro-telephone/pro-telephone-detail", detail.getPath());
        // The detail request carries the id from the intent extra.
        assertTrue(detail.getBody().readUtf8().contains("pro_tel_id=9"));
        assertEquals("王五", name.getText().toString());
        assertEquals("13812345678", ((TextView) activity.findViewById(R.id.tv_phone_one)).getText().toString());
        assertEquals("13900000000", ((TextView) activity.findViewById(R.id.tv_phone_two)).getText().toString());

        // 编辑: the edit fields take the contact's values
        activity.onClick(activity.findViewById(R.id.right_title));
        EditText editName = activity.findViewById(R.id.et_name);
        assertEquals("王五", editName.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_edit).getVisibility());

        // Replies are served in the order queued: first the edit reply, then the reloaded detail
        // with the new name.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{}}"));
        server.enqueue(new MockResponse().setBody(DETAIL.replace("王五", "王六")));
        editName.setText("王六");
        activity.findViewById(R.id.layout_confirm).performClick();
        RecordedRequest edit = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/jgb-pro-telephone/edit-pro-telephone", edit.getPath());
        String body = edit.getBody().readUtf8();
        // Both phones are sent as one comma-joined value, which appears form-encoded as %2C.
        assertTrue(body, body.contains("pro_tel_id=9") && body.contains("telephone=13812345678%2C13900000000"));
        // Waits for the reload to show the new name before checking the layout.
        waitUntil(() -> "王六".contentEquals(name.getText()));

        assertEquals("王六", name.getText().toString());
        // After a save, the edit layout is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_edit).getVisibility());
    }
}
