package com.dortario.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MyPublishRecruitActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
    }

    private MyPublishRecruitActivity openAndWaitForList(String values) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":" + values + "}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPublishRecruitActivity.class);
        MyPublishRecruitActivity activity = Robolectric.buildActivity(MyPublishRecruitActivity.class, intent).setup().get();
        TextView tvDefault = activity.findViewById(com.torlanex.workerimpl.R.id.tv_default);
        ListView listView = activity.findViewById(com.torlanex.workerimpl.R.id.listView);
        for (int i = 0; i < 200 && listView.getAdapter() == null && tvDefault.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void listsThePostsOfPageOneWithTheUnreadBadgeCapped() throws Exception {
        MyPublishRecruitActivity activity = openAndWaitForList("{\"red_num\":150,\"project_list\":"
                + "[{\"pid\":5,\"pro_title\":\"招木工\",\"approval_integral\":\"4.5\",\"city_code_name\":\"成都市\"}]}");

        RecordedRequest request = server.takeRequest();
        assertEquals("/foreman/self-project-list", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("pg=1"));
        ListView listView = activity.findViewById(com.torlanex.workerimpl.R.id.listView);
        assertEquals(1, listView.getAdapter().getCount() - listView.getHeaderViewsCount());
        // The rows hold a txt_unread of their own, so the screen's badge is looked up outside the list.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView unread = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.txt_unread) {
                unread = (TextView) root.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("99+", unread.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_default).getVisibility());
    }

    @Test
    public void noPostsShowsThePublishPrompt() throws Exception {
        MyPublishRecruitActivity activity = openAndWaitForList("{\"red_num\":0,\"project_list\":[]}");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_default).getVisibility());
        TextView tvDefault = activity.findViewById(com.torlanex.workerimpl.R.id.tv_default);
        assertTrue(tvDefault.getText().toString().contains("你还没有发布招工信息"));
        assertEquals(View.GONE, activity.findViewById(R.id.txt_unread).getVisibility());
    }
}
