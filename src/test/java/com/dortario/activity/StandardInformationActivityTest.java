/*
 * Checks the standard-documents screen with a token and uid stored. The activity loads the class
 * list and the document list, then reloads the documents when a class is picked and when a keyword
 * is searched. The dispatcher answers the class list itself. It records the decoded body of every
 * other request in lists, so the test can check the class_id and keyword sent by each reload.
 */
package com.dortario.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.MockBackend;
import com.jz.user.i.constance.UserStoreConstance;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 标准资料 (我的 劳务资料 and gn_gfjzl): the classes and the documents, narrowed by class and by name. */
@RunWith(RobolectricTestRunner.class)
public class StandardInformationActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void listsTheDocumentsByClassAndName() throws Exception {
        // Stored synchronously so both values are in place before the activity is built.
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
        // Synchronized because the dispatcher adds from the server's thread while the test reads
        // on its own.
        List<String> lists = Collections.synchronizedList(new ArrayList<>());
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/standard-data/get-class-list")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":[{\"id\":3,\"class_name\":\"施工规范\"},{\"id\":4,\"class_name\":\"安全\"}]}");
                }
                try {
                    // Bodies are URL-decoded so keyword=混凝土 can be matched as plain text.
                    lists.add(URLDecoder.decode(request.getBody().readUtf8(), "UTF-8"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                // Every document-list request gets the same two documents, whatever class or
                // keyword it asks for.
                return new MockResponse().setBody("{\"state\":1,\"values\":[{\"id\":7,\"file_name\":\"混凝土施工规范\",\"class_name\":\"施工规范\"},"
                        + "{\"id\":8,\"file_name\":\"脚手架安全规范\",\"class_name\":\"安全\"}]}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandardInformationActivity.class);
        StandardInformationActivity activity = Robolectric.buildActivity(StandardInformationActivity.class, intent).setup().get();
        LinearLayout classes = activity.findViewById(R.id.ll_classes);
        ListView list = activity.findViewById(R.id.list);
        // Waits for both documents and for at least three class entries. Since child 1 is the
        // first served class, one entry stands ahead of the two served ones.
        for (int i = 0; i < 200 && (list.getAdapter().getCount() < 2 || classes.getChildCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Row 1 is the second served document, 8.
        assertEquals("脚手架安全规范", ((TextView) list.getAdapter().getView(1, null, list).findViewById(com.dtf.face.ocr.R.id.txt_title)).getText().toString());
        assertEquals("施工规范", ((TextView) classes.getChildAt(1)).getText().toString());

        // Picks class 3, child 1, which should send the second list request.
        classes.getChildAt(1).performClick();
        EditText search = activity.findViewById(R.id.edit_search);
        search.setText("混凝土");
        // The search is run through the IME search action, not on text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 200 && lists.size() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // lists.get(0) is the first load, get(1) follows the class pick, and get(2) follows the
        // search, which keeps the chosen class.
        assertTrue(lists.get(1), lists.get(1).contains("class_id=3"));
        assertTrue(lists.get(2), lists.get(2).contains("class_id=3") && lists.get(2).contains("keyword=混凝土"));
    }
}
