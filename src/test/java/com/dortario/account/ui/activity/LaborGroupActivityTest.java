/*
 * Drives the labour group list screen of project 5 through a dispatcher. The dispatcher answers
 * the group list request with the groupsReply field and sends an empty success reply to every
 * other request. Each test sets groupsReply before opening, because the dispatcher reads it when a
 * request arrives; open then waits until the list has an adapter. The tests cover the rendered
 * rows, a row's evaluate button, a failed load, and the path from the empty list's create button
 * through CreateWorkTeamActivity to the save request.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LaborGroupActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Read by the dispatcher when a request comes in, so a test must set it before calling open; a
     * request that arrives before it is set gets a null body.
     */
    private String groupsReply;

    @Before
    public void setUp() throws Exception {
        // the help text of the screen asks the server too; only the group list gets the reply under test
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("jgbWorkday/get-labor-group-list")) {
                    return new MockResponse().setBody(groupsReply);
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
            }
        });
    }

    private LaborGroupActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaborGroupActivity.class);
        intent.putExtra("pro_id", "5");
        intent.putExtra("group_id", "9");
        intent.putExtra("is_admin_or_creator", true);
        LaborGroupActivity activity = Robolectric.buildActivity(LaborGroupActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The loop waits for an adapter, not for rows. On a failed load an empty adapter is still
        // set, and the third test depends on that.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void listsTheProjectsLabourGroupsWithTheirForeman() throws Exception {
        groupsReply = "{\"state\":1,\"values\":[{\"group_name\":\"木工班\",\"group_id\":7,\"members_num\":3,"
                + "\"user_info\":{\"real_name\":\"李四\"}},{\"group_name\":\"钢筋班\",\"group_id\":8,\"members_num\":0}]}";
        LaborGroupActivity activity = open();

        RecordedRequest request = server.takeRequest();
        // Other requests, such as the help text one, may reach the server first, so requests are
        // skipped until the group list request turns up.
        while (!request.getPath().endsWith("jgbWorkday/get-labor-group-list")) {
            request = server.takeRequest();
        }
        assertTrue(request.getBody().readUtf8().contains("pro_id=5"));
        ListView list = activity.findViewById(R.id.listview);
        // Both groups are counted, including the second one with 0 members and no user_info.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, new FrameLayout(activity));
        // The row title is group_name followed by members_num in brackets, giving 木工班(3).
        assertEquals("木工班(3)", ((TextView) row.findViewById(R.id.txt_pro)).getText().toString());
        // The foreman line takes real_name from the group's user_info.
        assertEquals("班组长:李四", ((TextView) row.findViewById(R.id.txt_pro_desc)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_input).getVisibility());
    }

    @Test
    public void aGroupsRightButtonOffersToEvaluateIt() throws Exception {
        groupsReply = "{\"state\":1,\"values\":[{\"group_name\":\"木工班\",\"group_id\":7,\"members_num\":3,"
                + "\"user_info\":{\"uid\":\"11\",\"real_name\":\"李四\"}}]}";
        LaborGroupActivity activity = open();

        ListView list = activity.findViewById(R.id.listview);
        View row = list.getAdapter().getView(0, null, new FrameLayout(activity));
        // btn_right is looked up through another module's R class, so the id must come from that
        // package.
        TextView evaluate = row.findViewById(com.torlanex.useri.R.id.btn_right);
        assertEquals(View.VISIBLE, evaluate.getVisibility());
        assertEquals("去评价", evaluate.getText().toString());
        evaluate.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddLaborEvaluateActivity.class.getName(), intent.getComponent().getClassName());
        // group_id is the number 7 in the reply but arrives as the string extra "7"; uid comes
        // from the row's user_info.
        assertEquals("7", intent.getStringExtra("group_id"));
        assertEquals("11", intent.getStringExtra("uid"));
    }

    @Test
    public void aFailedLoadShowsAnEmptyListWithoutTheSearchBox() throws Exception {
        // state 0 marks a failed reply. The screen still sets an empty adapter and hides the
        // search box.
        groupsReply = "{\"state\":0,\"errno\":500,\"errmsg\":\"服务器繁忙\"}";
        LaborGroupActivity activity = open();

        ListView list = activity.findViewById(R.id.listview);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_input).getVisibility());
    }

    @Test
    public void theCreateButtonMakesANewGroupOfThePickedPeople() throws Exception {
        groupsReply = "{\"state\":1,\"values\":[]}";
        LaborGroupActivity activity = open();
        // The list is filled on the server's dispatch thread and read on the test thread, so it is
        // synchronized.
        java.util.List<String> saves = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        // This replaces the setUp dispatcher after the screen has loaded. The member list reply
        // uses a code/result envelope, and each save body is URL-decoded so the group name can be
        // matched as text.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/jgb-real-verify/get-company-labor-member-list")) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[{\"uid\":\"1\",\"real_name\":\"张三\"},{\"uid\":\"2\",\"real_name\":\"李四\"}]}");
                }
                if (request.getPath().equals("/jgbWorkday/operate-labor-group")) {
                    try {
                        saves.add(java.net.URLDecoder.decode(request.getBody().readUtf8(), "UTF-8"));
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
            }
        });
        // with no group yet the bottom bar is hidden: the empty list's 新建班组 makes the first one
        android.widget.Button newGroup = activity.findViewById(com.jz.common.R.id.defaultBtn);
        // isShown also needs every parent to be visible, so this proves the button is really on
        // screen when there are no groups.
        assertTrue(newGroup.isShown());
        newGroup.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CreateWorkTeamActivity.class.getName(), intent.getComponent().getClassName());

        // The create screen is started with the very intent the list screen built, so it inherits
        // that screen's extras.
        CreateWorkTeamActivity create = Robolectric.buildActivity(CreateWorkTeamActivity.class, intent).setup().get();
        ListView people = create.findViewById(R.id.list);
        // Waits until both members from the member list reply are in the list.
        for (int i = 0; i < 200 && people.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Saving with no group name only shows a toast. The single save counted below shows that
        // this click sent nothing.
        create.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入班组名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) create.findViewById(R.id.edit_group_name)).setText("木工二班");
        // Position 1 is the member with uid 2, so the save must send uids=2 and nothing else.
        people.setItemChecked(1, true);
        create.findViewById(R.id.btn_save).performClick();
        // Pumps the looper until the create screen calls finish, or for at most 200 rounds.
        for (int i = 0; i < 200 && !create.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, saves.size());
        assertTrue(saves.get(0), saves.get(0).contains("pro_id=5") && saves.get(0).contains("group_name=木工二班") && saves.get(0).contains("uids=2"));
        assertEquals(1, shadowOf(create).getResultCode());
    }
}
