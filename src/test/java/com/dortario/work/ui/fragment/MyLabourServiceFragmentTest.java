/*
 * Checks the collected-labour list without the shared fragment run. It signs a user in, hosts the
 * fragment in a bare BaseActivity and queues one reply for page one. It then checks the request
 * path, its pg and list_type fields and the single row.
 */
package com.dortario.work.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.dortario.activity.BaseActivity;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.MockBackend;
import com.jz.user.i.constance.UserStoreConstance;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MyLabourServiceFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // Saved before the fragment exists, so the token and uid are already in the store when it
        // builds its first request.
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
    }

    @Test
    public void listsTheCollectedLabourOfPageOne() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"user_info\":{\"uid\":\"7\",\"real_name\":\"李四\"}}]}}"));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MyLabourServiceFragment fragment = new MyLabourServiceFragment();
        // commitNow attaches the fragment synchronously, so its view exists at once; idle then
        // runs whatever it posted to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = fragment.getView().findViewById(R.id.listview);
        // Up to 200 rounds of about 20 ms each, stopping once an adapter holds more items than its
        // headers plus footers; the sleep gives the reply time to arrive and idle delivers it on
        // the main thread.
        for (int i = 0; i < 200 && (listView.getAdapter() == null || listView.getAdapter().getCount() == listView.getHeaderViewsCount() + listView.getFooterViewsCount()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest();
        assertEquals("/worker/collect-record", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("pg=1"));
        // list_type=1 separates this list from the list_type=2 list served by the same path.
        assertTrue(body, body.contains("list_type=1"));
        assertEquals(1, listView.getAdapter().getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount());
    }
}
