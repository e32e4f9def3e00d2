/*
 * Robolectric tests of SelectGroupActivity against the MockWebServer held by the MockBackend rule.
 * Each test queues the same four-group reply and opens the screen through open(), which passes the
 * groups already assigned. It then ticks rows and presses confirm. Each check reads back what the
 * activity produced: the toast, whether it is finishing, result code 304 and the
 * "select_group_data" list.
 */
package com.torlanex.telephonebook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;
import com.torlanex.telephonebook.bean.PersonnelDetailBean;
import com.torlanex.telephonebook.bean.SelectGroupBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SelectGroupActivityTest {
    /**
     * Four groups with ids 3 to 6, in that order, so list positions 0 to 3 map to ids 3 to 6 in
     * every test below.
     */
    private static final String FOUR_GROUPS = "{\"state\":1,\"values\":{\"list\":[{\"id\":3,\"cat_name\":\"甲\"},{\"id\":4,\"cat_name\":\"乙\"},{\"id\":5,\"cat_name\":\"丙\"},{\"id\":6,\"cat_name\":\"丁\"}]}}";
    @Rule public final MockBackend backend = new MockBackend();
    /**
     * The tests expect the activity's requests to reach this server: they queue its replies here
     * and read back the requests it received.
     */
    private final MockWebServer server = backend.server;

    /**
     * Passes classType "project", group_id "12" and the assigned groups under "STRING", where null
     * sends no groups. The reply is handled off the main thread, so the loop idles the main looper
     * and sleeps up to 200 times, 20 ms apart (about 4 s), until the list gets an adapter. It
     * returns even if none came, leaving the assertions to fail.
     */
    private SelectGroupActivity open(ArrayList<PersonnelDetailBean.CatListBean> assigned) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectGroupActivity.class);
        intent.putExtra("classType", "project");
        intent.putExtra("group_id", "12");
        intent.putExtra("STRING", assigned);
        SelectGroupActivity activity = Robolectric.buildActivity(SelectGroupActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ticksAtMostThreeGroupsAndReturnsThemWith304() throws Exception {
        server.enqueue(new MockResponse().setBody(FOUR_GROUPS));
        PersonnelDetailBean.CatListBean assigned = new PersonnelDetailBean.CatListBean();
        assigned.setCat_id(3);
        ArrayList<PersonnelDetailBean.CatListBean> assignedList = new ArrayList<>();
        assignedList.add(assigned);
        SelectGroupActivity activity = open(assignedList);

        // takeRequest blocks until the category request arrives; its form body must carry the
        // group_id given in the intent.
        RecordedRequest request = server.takeRequest();
        assertEquals("/pro-telephone/get-category-list", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("group_id=12"));
        ListView list = activity.findViewById(R.id.listView);
        // Group 3 comes in ticked from the assigned list; clicks at positions 1 and 2 tick ids 4
        // and 5, reaching three.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        // Position 3 (id 6) would be a fourth tick, so it is refused with the cap toast.
        list.performItemClick(null, 3, 3);
        assertEquals("分组最多选择3个", ShadowToast.getTextOfLatestToast());

        activity.onClick(activity.findViewById(R.id.tv_confirm));
        assertTrue(activity.isFinishing());
        assertEquals(304, shadowOf(activity).getResultCode());
        List<SelectGroupBean> selected = (List<SelectGroupBean>) shadowOf(activity).getResultIntent().getSerializableExtra("select_group_data");
        // The result keeps list order: ids 3, 4, 5, so index 2 holds 5.
        assertEquals(3, selected.size());
        assertEquals(3, selected.get(0).getId());
        assertEquals(5, selected.get(2).getId());
    }

    @Test
    public void confirmingWithNothingTickedIsRefused() throws Exception {
        server.enqueue(new MockResponse().setBody(FOUR_GROUPS));
        // No assigned groups and no clicks, so nothing is ticked when confirm is pressed.
        SelectGroupActivity activity = open(null);

        activity.onClick(activity.findViewById(R.id.tv_confirm));
        assertEquals("请选择分组", ShadowToast.getTextOfLatestToast());
        // The refused confirm leaves the screen open with no result.
        assertFalse(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void passedGroupsThatNoLongerExistDoNotCountTowardsTheCap() throws Exception {
        server.enqueue(new MockResponse().setBody(FOUR_GROUPS));
        ArrayList<PersonnelDetailBean.CatListBean> assignedList = new ArrayList<>();
        // Ids 98 and 99 are not in FOUR_GROUPS; if they counted, three would already be ticked and
        // the click on id 4 would be refused.
        for (int id : new int[]{3, 98, 99}) {
            PersonnelDetailBean.CatListBean assigned = new PersonnelDetailBean.CatListBean();
            assigned.setCat_id(id);
            assignedList.add(assigned);
        }
        SelectGroupActivity activity = open(assignedList);
        ListView list = activity.findViewById(R.id.listView);
        list.performItemClick(null, 1, 1);

        activity.onClick(activity.findViewById(R.id.tv_confirm));
        List<SelectGroupBean> selected = (List<SelectGroupBean>) shadowOf(activity).getResultIntent().getSerializableExtra("select_group_data");
        // Only ids 3 and 4 come back, so the two unknown assigned ids are dropped from the result
        // too.
        assertEquals(2, selected.size());
        assertEquals(4, selected.get(1).getId());
    }
}
