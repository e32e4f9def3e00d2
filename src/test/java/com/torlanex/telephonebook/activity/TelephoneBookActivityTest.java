/*
 * Robolectric tests of TelephoneBookActivity, with a Dispatcher that answers each request by its
 * path, so replies do not depend on the order the requests are sent. The first test loads one
 * category and two entries, then checks the title for classType "project", the sort by name and
 * the hidden collapse row. It then opens an entry's detail screen. The second fails every request
 * except the phone list, which comes back empty, then searches and expects the no-match message.
 */
package com.torlanex.telephonebook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;
import com.torlanex.telephonebook.bean.TelephoneBookBean;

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
public class TelephoneBookActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void listsTheBookSortedByNameAndOpensAnEntrysDetail() throws Exception {
        // Any path not matched below gets a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/pro-telephone/get-category-list")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":3,\"cat_name\":\"钢筋班\"}]}}");
                }
                if (request.getPath().equals("/pro-telephone/get-pro-telephone-list")) {
                    // The server sends 王五 (id 1) before 李四 (id 2), so 李四 coming first in the list
                    // shows the activity reorders the entries.
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":["
                            + "{\"id\":1,\"username\":\"王五\",\"relation_telephone_data\":[\"13812345678\"]},"
                            + "{\"id\":2,\"username\":\"李四\",\"relation_telephone_data\":[\"13900000000\"]}]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelephoneBookActivity.class);
        intent.putExtra("group_id", "12");
        intent.putExtra("classType", "project");
        TelephoneBookActivity activity = Robolectric.buildActivity(TelephoneBookActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // Polls up to 200 times, 20 ms apart, until the list gets an adapter, idling the main
        // looper so the replies are applied.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("项目电话本", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecordedRequest listRequest;
        // Requests are taken in arrival order; this skips past others, such as the category list,
        // until the phone-list request, waiting up to 1 s for each.
        do {
            listRequest = server.takeRequest(1, TimeUnit.SECONDS);
        } while (!listRequest.getPath().equals("/pro-telephone/get-pro-telephone-list"));
        assertTrue(listRequest.getBody().readUtf8().contains("group_id=12"));
        assertEquals(2, list.getAdapter().getCount());
        // L (李) sorts before W (王)
        assertEquals("李四", ((TelephoneBookBean) list.getAdapter().getItem(0)).getUsername());
        // one category: no 更多 was tapped, so the collapse row stays hidden
        assertEquals(View.GONE, activity.findViewById(R.id.tv_expand).getVisibility());

        // After sorting, row 1 is 王五 with id 1, so the detail intent must carry pro_tel_id 1; the
        // row view the adapter builds is passed as the clicked view.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Robolectric records activities started from this one; this takes the next recorded
        // intent, null if none.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(PersonnelDetailEditActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("pro_tel_id", 0));
    }

    @Test
    public void aSearchAfterTheCategoriesFailedShowsNoMatch() throws Exception {
        // The category list gets a 500, so the categories fail before the search runs.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/pro-telephone/get-pro-telephone-list")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[]}}");
                }
                return new MockResponse().setResponseCode(500);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TelephoneBookActivity.class);
        intent.putExtra("group_id", "12");
        intent.putExtra("classType", "project");
        TelephoneBookActivity activity = Robolectric.buildActivity(TelephoneBookActivity.class, intent).setup().get();
        // Waits up to 5 s for the first request, which must be the category list, before typing
        // the search.
        assertEquals("/pro-telephone/get-category-list", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        EditText search = activity.findViewById(R.id.filter_edit);
        search.setText("王");
        // Fires the keyboard's search action on the field, as pressing search on the soft keyboard
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = activity.findViewById(R.id.listView);
        // Polls until the list gets an adapter.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("没有找到匹配的结果", ((TextView) activity.findViewById(R.id.defaultDesc)).getText().toString());
    }
}
