/*
 * Tests the labor-group picker screen, which is opened for a project id. Each test feeds JSON from
 * the mock server and polls the main looper until the ListView adapter fills. It then taps a row
 * and checks result code 291 and what is returned under "BEAN". One test also drives the member
 * picker that this screen starts, and feeds its result back by hand, because Robolectric does not
 * pass results between activities on its own.
 */
package com.dortario.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dortario.common.LaborGroupInfo;
import com.dortario.widget.AppSearchEdittextView;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SelectGroupActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<SelectGroupActivity> controller;

    @After
    public void tearDown() throws Exception {
        // Guarded so that a test failing before the screen is built still tears down without
        // error.
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void listsTheProjectsGroupsAndReturnsTheTappedOneWithResult291() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"group_id\":11,\"group_name\":\"钢筋班\"},"
                + "{\"group_id\":12,\"group_name\":\"木工班\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectGroupActivity.class);
        intent.putExtra("pro_id", "7306");
        controller = Robolectric.buildActivity(SelectGroupActivity.class, intent).setup();
        SelectGroupActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listview);
        // Up to 200 rounds of idling the main looper and sleeping 20 ms, until the posted network
        // reply reaches the adapter; a timeout falls through to the assertions.
        for (int i = 0; i < 200 && list.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The one queued reply answered this request, whose form body must carry the project id
        // from the intent.
        RecordedRequest request = server.takeRequest();
        assertEquals("/jgbWorkday/get-labor-group-list", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("pro_id=7306"));
        assertEquals(2, list.getAdapter().getCount());
        // While rows are present, the default layout stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.defaultLayout).getVisibility());

        // Position 1 is the second group (id 12); tapping it finishes the screen with result 291.
        shadowOf(list).performItemClick(1);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(291, shadow.getResultCode());
        assertEquals(12, ((LaborGroupInfo) shadow.getResultIntent().getSerializableExtra("BEAN")).getGroup_id());
    }

    @Test
    public void pickingAPersonOfAGroupReturnsThatPerson() throws Exception {
        // Replies are chosen by path instead of by queue, so neither the number nor the order of
        // requests from the two screens matters; any path other than the group list gets the
        // member list.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().equals("/jgbWorkday/get-labor-group-list")
                        ? "{\"state\":1,\"values\":[{\"group_id\":11,\"group_name\":\"钢筋班\"},{\"group_id\":12,\"group_name\":\"木工班\"}]}"
                        : "{\"state\":1,\"values\":[{\"uid\":\"31\",\"real_name\":\"张三\"},{\"uid\":\"32\",\"real_name\":\"李四\"}]}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectGroupActivity.class);
        intent.putExtra("pro_id", "7306");
        // With this extra set, tapping a group opens that group's members instead of returning the
        // group, as the assertions below show.
        intent.putExtra("id", 2);
        controller = Robolectric.buildActivity(SelectGroupActivity.class, intent).setup();
        SelectGroupActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < 200 && list.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(list).performItemClick(1);
        // The member picker is started for result and titled with the tapped group's name plus a
        // fixed suffix.
        Intent people = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(StockUserActivity.class.getName(), people.getComponent().getClassName());
        assertEquals("木工班成员", people.getStringExtra("title"));

        // The started intent is replayed into a real picker, so the picker's own request and list
        // can run.
        StockUserActivity picker = Robolectric.buildActivity(StockUserActivity.class, people).setup().get();
        ListView members = picker.findViewById(R.id.list);
        for (int i = 0; i < 200 && members.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Tapping member 1 (uid "32") finishes the picker with a result.
        shadowOf(members).performItemClick(1);
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the group screen, which then finishes
        // with that person under "BEAN".
        shadowOf(activity).receiveResult(people, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(activity.isFinishing());
        assertEquals("32", ((com.dortario.common.StockUser.User) shadowOf(activity).getResultIntent().getSerializableExtra("BEAN")).getUid());
    }

    @Test
    public void aTapOnARowOfTheSearchResultReturnsThatGroup() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"group_id\":11,\"group_name\":\"钢筋班\"},"
                + "{\"group_id\":12,\"group_name\":\"木工班\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectGroupActivity.class);
        intent.putExtra("pro_id", "7306");
        controller = Robolectric.buildActivity(SelectGroupActivity.class, intent).setup();
        SelectGroupActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < 200 && list.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ((AppSearchEdittextView) activity.findViewById(R.id.layout_input)).clearEditText.setText("木工");
        // Setting the search text filters the list without any IME action; this waits until only
        // the matching group is left.
        for (int i = 0; i < 200 && list.getAdapter().getCount() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Position 0 is the first row of the filtered list, so the returned group is id 12, not
        // the first loaded group (id 11).
        shadowOf(list).performItemClick(0);
        assertEquals(291, shadowOf(activity).getResultCode());
        assertEquals(12, ((LaborGroupInfo) shadowOf(activity).getResultIntent().getSerializableExtra("BEAN")).getGroup_id());
    }
}
