/*
 * Checks the create-project screen from end to end. Given a 20-character name in the intent, it
 * shows only the first 13 characters in its field. Clicking the red button posts the creation to
 * /group/create-team. It then finishes with result code 20 and puts the server's group in a
 * serializable BEAN extra.
 */
package com.dortario.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dortario.common.GroupDiscussionInfo;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CreateProjectActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void createsTheProjectAndReturnsItWithResult20() throws Exception {
        // Only one response is queued, so the create call must be the screen's first request.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"group_id\":\"88\",\"group_name\":\"一二三四五六七八九十一二三\"}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateProjectActivity.class);
        intent.putExtra("projectName", "一二三四五六七八九十一二三四五六七八九十");
        CreateProjectActivity activity = Robolectric.buildActivity(CreateProjectActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.edit_project_name);
        assertEquals("一二三四五六七八九十一二三", name.getText().toString());
        assertEquals("新建项目", ((android.widget.TextView) activity.findViewById(R.id.title)).getText().toString());

        // onClick is called directly with the button view rather than through performClick.
        activity.onClick(activity.findViewById(R.id.red_btn));
        ShadowActivity shadow = shadowOf(activity);
        // The create call completes asynchronously; the looper is idled in 20 ms steps, up to 200
        // times, until the activity finishes.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest request = server.takeRequest();
        assertEquals("/group/create-team", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("group_name="));
        assertTrue(activity.isFinishing());
        assertEquals(20, shadow.getResultCode());
        // group_id 88 comes from the mocked response, not from anything the screen sent.
        GroupDiscussionInfo info = (GroupDiscussionInfo) shadow.getResultIntent().getSerializableExtra("BEAN");
        assertEquals("88", info.getGroup_id());
        assertEquals("创建成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
