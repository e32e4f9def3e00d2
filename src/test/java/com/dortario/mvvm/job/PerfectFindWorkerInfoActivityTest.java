/*
 * Drives PerfectFindWorkerInfoActivity against a mock server. Each activity starts from a
 * WorkUserInfo parsed from JSON in the BEAN extra and an id in the STRING extra. The tests cover
 * four paths. A foreman's publish posts a form and finishes with a result code. A worker without a
 * level is stopped by a toast before any request. The province/city popup caps the selection at
 * two cities. The level list is fetched from the server, shown as a popup, and the picked entry
 * fills the level field.
 */
package com.dortario.mvvm.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortario.work.bean.WorkUserInfo;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PerfectFindWorkerInfoActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // A token and uid are written synchronously before every test, so they are already stored
        // when each activity is built.
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
    }

    private PerfectFindWorkerInfoActivity open(String userJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectFindWorkerInfoActivity.class);
        // Parsing through Gson lets each test give the user's fields by their JSON names.
        intent.putExtra("BEAN", new Gson().fromJson(userJson, WorkUserInfo.class));
        // The STRING extra "77" is later expected as id=77 in the publish form.
        intent.putExtra("STRING", "77");
        return Robolectric.buildActivity(PerfectFindWorkerInfoActivity.class, intent).setup().get();
    }

    @Test
    public void foremanCardIsPublishedWithTheGroupSizeAndReturns297() throws Exception {
        // One success envelope is queued for the single update request the publish sends.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":{}}"));
        PerfectFindWorkerInfoActivity activity = open("{\"real_name\":\"张三丰\",\"role_type\":2,\"scale\":6,"
                + "\"work_type\":[{\"code\":12,\"name\":\"木工\"}],\"expect_addr\":[{\"city_code\":\"510100\",\"city_name\":\"成都市\"}]}");

        activity.onClick(activity.findViewById(R.id.btn_publish));
        // Publishing goes through the network, so this polls up to 200 times at 20 ms until the
        // activity finishes.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest request = server.takeRequest();
        assertEquals("/worker/update-worker-info", request.getPath());
        // The body is form-encoded, so it is URL-decoded before the substring checks.
        String body = java.net.URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("role_type=2"));
        assertTrue(body, body.contains("work_type=12"));
        assertTrue(body, body.contains("work_city=510100"));
        assertTrue(body, body.contains("id=77"));
        // The foreman's scale of 6 is sent as group_num, and no work_level field is sent for
        // role_type 2.
        assertTrue(body, body.contains("group_num=6"));
        assertFalse(body, body.contains("work_level"));
        assertTrue(activity.isFinishing());
        // The activity finishes with result code 297.
        assertEquals(297, shadowOf(activity).getResultCode());
    }

    @Test
    public void workerWithoutLevelIsAskedForItAndNothingIsSent() {
        // Role type 1 with no level set: the publish must stop on the toast.
        PerfectFindWorkerInfoActivity activity = open("{\"real_name\":\"张三丰\",\"role_type\":1,"
                + "\"work_type\":[{\"code\":12,\"name\":\"木工\"}],\"expect_addr\":[{\"city_code\":\"510100\",\"city_name\":\"成都市\"}]}");

        activity.onClick(activity.findViewById(R.id.btn_publish));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请选择你的熟练度", ShadowToast.getTextOfLatestToast());
        // A request count of zero shows the check runs before any network call.
        assertEquals(0, server.getRequestCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cityPickerKeepsAtMostTwoCitiesAndFillsTheField() throws Exception {
        PerfectFindWorkerInfoActivity activity = open("{\"real_name\":\"张三丰\",\"role_type\":1}");

        activity.onClick(activity.findViewById(R.id.txt_work_city));
        // The city popup is reached through the private cityDialog field, read by reflection.
        java.lang.reflect.Field field = PerfectFindWorkerInfoActivity.class.getDeclaredField("cityDialog");
        field.setAccessible(true);
        View content = ((PopupWindow) field.get(activity)).getContentView();
        ViewGroup cityView = content.findViewById(R.id.view_select_city);
        // Inside view_select_city, the first child is the province list and the second is the city
        // list.
        ListView provinces = (ListView) cityView.getChildAt(0);
        ListView cities = (ListView) cityView.getChildAt(1);
        // Clicking the matching province fills the city list, which the following clicks use.
        for (int i = 0; i < provinces.getAdapter().getCount(); i++) {
            if ("广东".equals(((com.dortario.common.CityInfoMode) provinces.getAdapter().getItem(i)).getCity_name())) {
                provinces.performItemClick(null, i, i);
            }
        }
        // Three cities are clicked. The third exceeds the limit of two, raises the toast, and
        // leaves the first two selected.
        cities.performItemClick(null, 0, 0);
        cities.performItemClick(null, 1, 1);
        cities.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最多只能选择2个城市", ShadowToast.getTextOfLatestToast());

        // The confirm button's id comes from the workerimpl module's R class, not the app's.
        content.findViewById(com.torlanex.workerimpl.R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView city = activity.findViewById(R.id.txt_work_city);
        // The two kept city names are joined with " | " in the field.
        assertEquals("广州市 | 深圳市", city.getText().toString());
    }

    @Test
    public void theLevelListArrivesAsAPickerAndThePickedLevelFillsTheField() throws Exception {
        PerfectFindWorkerInfoActivity activity = open("{\"real_name\":\"张三丰\",\"role_type\":1}");
        // The level list is queued after opening, so it answers the request that clicking the
        // level field sends.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[{\"code\":1,\"name\":\"熟练\"},{\"code\":2,\"name\":\"一般\"}]}"));
        activity.onClick(activity.findViewById(R.id.txt_work_level));
        PopupWindow picker = null;
        // Polls up to 200 times at 20 ms until the application reports a popup window, which
        // appears once the list arrives.
        for (int i = 0; i < 200 && picker == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            Thread.sleep(20);
        }
        ListView levels = picker.getContentView().findViewById(com.torlanex.workerimpl.R.id.listView);
        assertEquals(2, levels.getAdapter().getCount());
        // Building and clicking the row view for position 1 picks the second entry, whose name
        // then fills the field.
        levels.getAdapter().getView(1, null, levels).performClick();
        assertEquals("一般", ((TextView) activity.findViewById(R.id.txt_work_level)).getText().toString());
    }
}
