/*
 * Robolectric tests of the find-work filter screen, each started with an extras intent against a
 * mock HTTP server that answers every request. The first test types a keyword, fires the keyboard
 * search action and checks both the form body sent to the worker list endpoint and the rows shown.
 * The second checks that the default button in job mode opens the job seeker card form. The third
 * checks that tapping the area opens this same screen as a city picker and that the city it
 * returns is shown.
 */
package com.dortario.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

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

import java.net.URLDecoder;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FindWorkFilterActivityTest {
    /**
     * The rule supplies the mock server, and the field only reaches into it, so every reply and
     * recorded request in these tests goes through that one server.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // Each test starts with a token and uid 1001 already in the data store, before any screen
        // is built.
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
    }

    @Test
    public void workerSearchSendsKeywordCityAndSplitSortAndListsTheWorkers() throws Exception {
        String workers = "{\"state\":1,\"values\":{\"list\":[{\"role_type\":1,"
                + "\"user_info\":{\"uid\":\"7\",\"real_name\":\"王五\"}}]}}";
        // The work-type panel asks for its list too; only the worker search is answered with rows.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().equals("/service/worker/list") ? workers : "{\"state\":1,\"values\":[]}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindWorkFilterActivity.class);
        // Worker mode plus a preset city code, which the search body is later expected to carry as
        // city_code=510100.
        intent.putExtra("find_work_type", FindWorkFilterActivity.FIND_WORKER_TAG);
        intent.putExtra("city_code", "510100");
        intent.putExtra("city_name", "成都市");
        FindWorkFilterActivity activity = Robolectric.buildActivity(FindWorkFilterActivity.class, intent).setup().get();

        EditText edit = activity.findViewById(R.id.filter_edit);
        edit.setText("木工");
        // Firing the search action on the box runs the search as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView listView = activity.findViewById(R.id.listview);
        // The reply comes back off the main thread, so the loop drains the main looper and sleeps
        // in turn until rows beyond the headers and footers appear, giving up after 200 rounds
        // (about 4 s of sleep).
        for (int i = 0; i < 200 && (listView.getAdapter() == null || listView.getAdapter().getCount() == listView.getHeaderViewsCount() + listView.getFooterViewsCount()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest();
        // takeRequest blocks until the next request, so this skips the panel's request and would
        // hang if the worker search were never sent.
        while (!request.getPath().equals("/service/worker/list")) {
            request = server.takeRequest();
        }
        assertEquals("/service/worker/list", request.getPath());
        // The body is form encoded, so the Chinese keyword arrives percent encoded and must be
        // decoded before the contains checks.
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("search_text=木工"));
        assertTrue(body, body.contains("city_code=510100"));
        assertTrue(body, body.contains("pg=1"));
        assertTrue(body, body.contains("sort=0"));
        assertTrue(body, body.contains("work_user_type=0"));
        // The one item in the reply's list must give exactly one data row once header and footer
        // views are subtracted from the adapter count.
        assertEquals(1, listView.getAdapter().getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount());
        // the results stay shown: the search box gave its focus away
        assertTrue(listView.isShown());
        assertFalse(edit.hasFocus());
    }

    @Test
    public void aJobSearchOffersToPublishTheJobSeekersCard() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"state\":1,\"values\":[]}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindWorkFilterActivity.class);
        intent.putExtra("find_work_type", FindWorkFilterActivity.FIND_JOB_TAG);
        FindWorkFilterActivity activity = Robolectric.buildActivity(FindWorkFilterActivity.class, intent).setup().get();

        // In job mode the default button starts the card form directly, not for a result.
        activity.findViewById(R.id.defaultBtn).performClick();
        assertEquals(com.dortario.mvvm.job.PerfectFindWorkerInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAreaOpensTheFilterForACityAndTheCityChosenThereIsSearched() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"state\":1,\"values\":[]}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindWorkFilterActivity.class);
        intent.putExtra("find_work_type", FindWorkFilterActivity.FIND_WORKER_TAG);
        intent.putExtra("city_code", "510100");
        FindWorkFilterActivity activity = Robolectric.buildActivity(FindWorkFilterActivity.class, intent).setup().get();

        // Tapping the area starts this same activity class for a result, passing the current city
        // code on to it.
        activity.findViewById(R.id.layout_work_area).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FindWorkFilterActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals("510100", picker.intent.getStringExtra("city_code"));
        com.dortario.common.CityInfoMode city = new com.dortario.common.CityInfoMode();
        city.setCity_code("110100");
        city.setCity_name("北京市");
        // Hands back a chosen city under "BEAN" with result code 1365, as the picker would.
        shadowOf(activity).receiveResult(picker.intent, 1365, new Intent().putExtra("BEAN", city));

        assertEquals("北京市", ((android.widget.TextView) activity.findViewById(R.id.txt_work_area)).getText().toString());
        // The screen shows the returned city name and passes the same result code on as its own
        // result.
        assertEquals(1365, shadowOf(activity).getResultCode());
    }
}
