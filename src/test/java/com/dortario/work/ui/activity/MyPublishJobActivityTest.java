/*
 * Robolectric tests of the screen that shows the user's own published job seeker card. Each test
 * queues one reply for the card request, builds the activity and waits for a chosen text view to
 * be filled. The tests then check the wording built from the card's fields, the prompt shown when
 * no card is published, and what the modify button passes to the card form. The last test checks
 * that the publish button does nothing while the card request has failed.
 */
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

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MyPublishJobActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // The data store gets a token and uid 1001 before each activity is built.
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
    }

    /**
     * Wraps the given values in a state 1 envelope as the only queued reply, then idles and sleeps
     * in turn until viewId has text (at most 200 rounds of 20 ms). The final idle runs whatever
     * the reply posted after that view was filled.
     */
    private MyPublishJobActivity openAndWait(String values, int viewId) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":" + values + "}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPublishJobActivity.class);
        MyPublishJobActivity activity = Robolectric.buildActivity(MyPublishJobActivity.class, intent).setup().get();
        TextView waited = activity.findViewById(viewId);
        for (int i = 0; i < 200 && waited.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheForemanCardWithTeamSizeAndFirstWorkType() throws Exception {
        MyPublishJobActivity activity = openAndWait("{\"is_publish_work_tag\":1,\"real_name\":\"张三\",\"work_status\":2,"
                + "\"role_type\":2,\"foreman_info\":{\"scale\":12,\"worktype\":[{\"code\":3,\"name\":\"木工\"},{\"code\":4,\"name\":\"瓦工\"}]},"
                + "\"expect_addr\":[{\"code\":\"510100\",\"name\":\"成都市\"},{\"code\":\"440300\",\"name\":\"深圳市\"}]}", R.id.tv_find_status);

        RecordedRequest request = server.takeRequest();
        assertEquals("/foreman/get-publish-worker-info", request.getPath());
        // The card request is expected to send source=1 in its body.
        assertTrue(request.getBody().readUtf8().contains("source=1"));
        // Role type 2 gives the foreman line: scale 12 and the first work type 木工 become
        // "班组长：拥有12人的木工班组", and the second type 瓦工 is not shown.
        assertEquals("班组长：拥有12人的木工班组", ((TextView) activity.findViewById(R.id.tv_work_type)).getText().toString());
        assertEquals("[正在找工作]", ((TextView) activity.findViewById(R.id.tv_find_status)).getText().toString());
        // The two expected places are joined with " | " after the label.
        assertEquals("期望工作地：成都市 | 深圳市", ((TextView) activity.findViewById(R.id.tv_expect_addr)).getText().toString());
        // The work level line is hidden on this foreman card.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_work_level).getVisibility());
    }

    @Test
    public void withoutAPublishedCardThePublishPromptShows() throws Exception {
        // With is_publish_work_tag 0 the card holds no text, so the wait is on the default prompt
        // instead.
        MyPublishJobActivity activity = openAndWait("{\"is_publish_work_tag\":0}", com.torlanex.workerimpl.R.id.tv_default);

        assertEquals(View.GONE, activity.findViewById(R.id.rl_info).getVisibility());
        TextView tvDefault = activity.findViewById(com.torlanex.workerimpl.R.id.tv_default);
        assertTrue(tvDefault.getText().toString().contains("你还没有发布找活信息"));
    }

    @Test
    public void modifyOpensTheCardFormFilledWithTheCard() throws Exception {
        MyPublishJobActivity activity = openAndWait("{\"is_publish_work_tag\":1,\"real_name\":\"张三\",\"work_status\":2,"
                + "\"role_type\":1,\"expect_addr\":[{\"code\":\"510100\",\"name\":\"成都市\"},{\"code\":\"440300\",\"name\":\"深圳市\"}]}", R.id.tv_find_status);
        activity.findViewById(R.id.tv_modify).performClick();
        // Modify starts the form for a result, and that same intent is then used to build the
        // form.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.dortario.mvvm.job.PerfectFindWorkerInfoActivity.class.getName(), intent.getComponent().getClassName());

        // Building the form from the intent checks that the card travels through it: the name and
        // both cities joined by " | " appear in the form's fields.
        com.dortario.mvvm.job.PerfectFindWorkerInfoActivity form = Robolectric.buildActivity(com.dortario.mvvm.job.PerfectFindWorkerInfoActivity.class, intent).setup().get();
        assertEquals("张三", ((TextView) form.findViewById(R.id.input_name)).getText().toString());
        assertEquals("成都市 | 深圳市", ((TextView) form.findViewById(R.id.txt_work_city)).getText().toString());
    }

    @Test
    public void modifyOnAForemanCardPassesTheRoleWorkTypesAndTeamSize() throws Exception {
        MyPublishJobActivity activity = openAndWait("{\"is_publish_work_tag\":1,\"real_name\":\"张三\",\"work_status\":2,"
                + "\"role_type\":2,\"foreman_info\":{\"scale\":12,\"worktype\":[{\"code\":3,\"name\":\"木工\"}]}}", R.id.tv_find_status);
        activity.findViewById(R.id.tv_modify).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The card is passed as a serializable WorkUserInfo under "BEAN", carrying the foreman's
        // team size, role and work types.
        com.dortario.work.bean.WorkUserInfo bean = (com.dortario.work.bean.WorkUserInfo) intent.getSerializableExtra("BEAN");
        assertEquals(12, bean.getScale());
        assertEquals(2, bean.getRole_type());
        assertEquals("木工", bean.getWork_type().get(0).getName());
    }

    /** Before the card has loaded, 发布找活 opens nothing instead of crashing. */
    @Test
    public void publishWorkBeforeTheCardLoadsOpensNothing() throws Exception {
        // A 500 reply leaves the card unloaded.
        server.enqueue(new MockResponse().setResponseCode(500));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPublishJobActivity.class);
        MyPublishJobActivity activity = Robolectric.buildActivity(MyPublishJobActivity.class, intent).setup().get();
        // Waiting for the request and then idling lets the failure be handled before the click, so
        // the click lands on a screen whose load has failed.
        server.takeRequest();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.layout_publish_work).performClick();
        // No activity may be started from publish while there is no card.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }
}
