/*
 * A Robolectric test that goes from the user's post list to the precise match screen for one post.
 * A dispatcher answers by path: one post for the list, an empty list for the match request, and
 * two workers for the recommendation request. The match screen is built from the intent the post
 * row started. The test then checks that the match request carried the post id and that the
 * recommended workers are shown under the fallback title.
 */
package com.dortario.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 精准匹配 from my posted job: the workers matched to it, or the recommended ones when none match. */
@RunWith(RobolectricTestRunner.class)
public class PreciseFitPersonActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void withoutAMatchTheRecommendedWorkersShow() throws Exception {
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
        // dispatch runs on the server's thread while the test reads the list, so the list is
        // synchronized; each entry is the path, a space, then the body.
        List<String> paths = Collections.synchronizedList(new ArrayList<>());
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath() + " " + request.getBody().readUtf8());
                // Any path not named here, the match request included, gets an empty list, which
                // is what sends the screen to its fallback.
                switch (request.getPath()) {
                    case "/foreman/self-project-list":
                        return new MockResponse().setBody("{\"state\":1,\"values\":{\"red_num\":0,\"project_list\":[{\"pid\":5,\"pro_title\":\"招木工\",\"approval_integral\":\"4.5\"}]}}");
                    case "/foreman/find-recommend-helper-list":
                        return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"user_info\":{\"real_name\":\"王五\",\"gender\":1}},{\"user_info\":{\"real_name\":\"赵六\",\"gender\":2}}]}}");
                    default:
                        return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[]}}");
                }
            }
        });
        MyPublishRecruitActivity posts = Robolectric.buildActivity(MyPublishRecruitActivity.class).setup().get();
        ListView postList = posts.findViewById(com.torlanex.workerimpl.R.id.listView);
        // Waits up to 200 rounds of 20 ms until at least one data row follows the headers.
        for (int i = 0; i < 200 && (postList.getAdapter() == null || postList.getAdapter().getCount() - postList.getHeaderViewsCount() < 1); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The first data row sits at the header count; its view is built from the adapter and the
        // match button inside it is clicked.
        postList.getAdapter().getView(postList.getHeaderViewsCount(), null, postList).findViewById(R.id.tv_fit_person).performClick();
        Intent intent = shadowOf(posts).getNextStartedActivity();
        assertEquals(PreciseFitPersonActivity.class.getName(), intent.getComponent().getClassName());

        PreciseFitPersonActivity activity = Robolectric.buildActivity(PreciseFitPersonActivity.class, intent).setup().get();
        ListView list = activity.findViewById(com.torlanex.jgj.corporate.R.id.list);
        // Assumes the adapter is set once the activity is set up; the loop waits until both
        // recommended workers are in it.
        for (int i = 0; i < 200 && list.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The space after the path matches that path exactly, and the body must carry the post's
        // pid=5.
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.startsWith("/service/worker/accurate/top/users ") && p.contains("pid=5")));
        assertEquals("暂无精准匹配的工人，为你推荐", ((TextView) activity.findViewById(com.torlanex.jgj.corporate.R.id.title)).getText().toString());
        // Both workers from the recommendation reply are listed, even though nothing matched.
        assertEquals(2, list.getAdapter().getCount());
    }
}
