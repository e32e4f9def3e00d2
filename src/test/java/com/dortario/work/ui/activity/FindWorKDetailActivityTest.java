package com.dortario.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FindWorKDetailActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getPath() + "?" + request.getBody().readUtf8());
                if (request.getPath().equals("/foreman/pro-detail-active")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":{"
                            + "\"project\":{\"pid\":5,\"pro_title\":\"招木工\",\"pro_description\":\"三号楼木工\",\"is_full_tag\":1,\"create_time_txt\":\"今天\"},"
                            + "\"my_info\":{\"uid\":\"1001\"},"
                            + "\"publish_user\":{\"uid\":\"9\",\"linkman_name\":\"赵六\",\"linkman_phone\":\"13800000000\"}}}");
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[]}}");
            }
        });
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
    }

    @Test
    public void showsThePostOfThePidAndAsksForRecommendedPosts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindWorKDetailActivity.class);
        intent.putExtra("pid", "5");
        FindWorKDetailActivity activity = Robolectric.buildActivity(FindWorKDetailActivity.class, intent).setup().get();
        java.lang.reflect.Field field = FindWorKDetailActivity.class.getDeclaredField("headView");
        field.setAccessible(true);
        View headView = (View) field.get(activity);
        TextView userName = headView.findViewById(R.id.txt_username);
        for (int i = 0; i < 200 && (userName.getText().length() == 0 || requests.size() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(requests.get(0), requests.get(0).startsWith("/foreman/pro-detail-active?") && requests.get(0).contains("pid=5"));
        assertEquals("赵六", userName.getText().toString());
        assertEquals("13800000000", ((TextView) headView.findViewById(R.id.txt_tel)).getText().toString());
        assertTrue(requests.get(1), requests.get(1).startsWith("/foreman/pro-recommend-list?") && requests.get(1).contains("pid=5"));
    }
}
