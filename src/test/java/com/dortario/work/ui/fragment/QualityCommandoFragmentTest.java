/*
 * Opens the quality service screen with work_type and city_code extras, switches to the commando
 * tab and checks that its list request carries those filters and fills the list. A dispatcher
 * answers every request with the same one-entry reply. It files each request body under "3" if it
 * contains list_type=3 and under "1" otherwise, so the commando tab's request can be picked out
 * even when the other tab also loads.
 */
package com.dortario.work.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dortario.work.ui.activity.QualityServiceActivity;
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
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class QualityCommandoFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Written on the mock server's thread by the dispatcher and read on the test thread, hence a
     * concurrent map; a later body with the same key replaces the earlier one.
     */
    private final java.util.Map<String, String> bodies = new java.util.concurrent.ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                String listType = body.contains("list_type=3") ? "3" : "1";
                bodies.put(listType, body);
                return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"role_type\":1,"
                        + "\"user_info\":{\"uid\":\"7\",\"real_name\":\"王五\",\"age\":30}}]}}");
            }
        });
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
    }

    @Test
    public void commandoTabListsQualityTeamsWithTheScreensFilters() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QualityServiceActivity.class);
        intent.putExtra("work_type", "12");
        intent.putExtra("city_code", "510100");
        QualityServiceActivity activity = Robolectric.buildActivity(QualityServiceActivity.class, intent).setup().get();
        // Checking this radio button is what brings the commando fragment in; the loop below idles
        // the main looper up to 200 times until that fragment is attached and has a view.
        activity.<android.widget.RadioGroup>findViewById(R.id.rg_quality_tab).check(R.id.rb_quality_commando);
        QualityCommandoFragment fragment = null;
        for (int i = 0; i < 200 && fragment == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof QualityCommandoFragment && f.getView() != null) {
                    fragment = (QualityCommandoFragment) f;
                }
            }
        }
        ListView listView = fragment.getView().findViewById(R.id.listview);
        // The same wait as for any list here: up to 200 rounds of idling and 20 ms sleeps until
        // the adapter holds a row beyond its headers and footers.
        for (int i = 0; i < 200 && (listView.getAdapter() == null || listView.getAdapter().getCount() == listView.getHeaderViewsCount() + listView.getFooterViewsCount()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Only a request with list_type=3 is stored under this key, so null here means the
        // commando tab never asked for its list; the && stops before contains, and String.valueOf
        // gives a printable message.
        String body = bodies.get("3");
        assertTrue(String.valueOf(body), body != null && body.contains("work_type=12"));
        assertTrue(body, body.contains("city_code=510100"));
        assertTrue(body, body.contains("pg=1"));
        assertEquals(1, listView.getAdapter().getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount());
    }
}
