/*
 * A Robolectric test of the fragment listing find-job contact records. The fragment is added to a
 * bare BaseActivity, and a dispatcher answers the record path with one row and every other path
 * with an empty object. The test waits for that row, picks the record request out of all those
 * recorded, and checks its paging and os fields and the row count.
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
public class ContactRecordJobFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // The data store gets a token and uid 1001 before the fragment is created.
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
    }

    @Test
    public void listsTheFindJobContactRecordsOfPageOne() throws Exception {
        String list = "{\"state\":1,\"values\":{\"list\":[{\"pid\":5,\"work_info\":{\"pro_title\":\"招木工\",\"approval_integral\":\"4.5\"},\"user_info\":{\"real_name\":\"李四\"}}]}}";
        // The screen also asks for the find-helper contact count; only the record list is answered with rows.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().equals("/user/find-job-record") ? list : "{\"state\":1,\"values\":{}}");
            }
        });
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ContactRecordJobFragment fragment = new ContactRecordJobFragment();
        // commitNow attaches the fragment at once, so getView is not null when it is read below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = fragment.getView().findViewById(R.id.listview);
        // Polls, up to 200 rounds of 20 ms, until the adapter holds more than its headers and
        // footers.
        for (int i = 0; i < 200 && (listView.getAdapter() == null || listView.getAdapter().getCount() == listView.getHeaderViewsCount() + listView.getFooterViewsCount()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest();
        // Skips the count request; takeRequest blocks, so this would hang if the record request
        // were never sent.
        while (!request.getPath().equals("/user/find-job-record")) {
            request = server.takeRequest();
        }
        assertEquals("/user/find-job-record", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("pg=1"));
        // Page one is asked for 20 records at a time, with os=A in the same body.
        assertTrue(body, body.contains("pagesize=20"));
        assertTrue(body, body.contains("os=A"));
        // One record in the reply gives one data row once header and footer views are subtracted.
        assertEquals(1, listView.getAdapter().getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount());
    }
}
