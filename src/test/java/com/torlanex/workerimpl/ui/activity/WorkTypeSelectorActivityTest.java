/*
 * A Robolectric test of WorkTypeSelectorActivity, started with no extras. It expects the activity
 * to post type=3 to /sys/class-type-list and list only the level-3 children of the reply. Here
 * those are 模板工 and 钢筋工, in reply order.
 */
package com.torlanex.workerimpl.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.jz.basic.network.MockBackend;
import com.torlanex.workerimpl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class WorkTypeSelectorActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void postsTheLevelAsTypeAndListsTheWorkTypesOfThatLevel() throws Exception {
        backend.server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"id\":1,\"name\":\"木工\",\"level\":2,"
                + "\"children\":[{\"id\":11,\"name\":\"模板工\",\"level\":3},{\"id\":12,\"name\":\"钢筋工\",\"level\":3}]}]}"));
        WorkTypeSelectorActivity activity = Robolectric.buildActivity(WorkTypeSelectorActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        // The adapter is read without a null check, so the list has one from the start; the loop
        // waits until it has items, up to 200 × 20 ms.
        for (int i = 0; i < 200 && list.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Waits up to 5 s for the request.
        RecordedRequest request = backend.server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/sys/class-type-list", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("type=3"));
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second child, and the adapter's item is the name string itself.
        assertEquals("钢筋工", list.getAdapter().getItem(1));
    }
}
