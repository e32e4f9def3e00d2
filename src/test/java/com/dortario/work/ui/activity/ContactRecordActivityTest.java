/*
 * Walks from MyPublishJobActivity's right title button to ContactRecordActivity and checks that
 * both tabs load their lists. A dispatcher on the local MockWebServer answers the publish-info,
 * job-record and helper-record paths, and gives every other path an empty values object. The token
 * and uid are stored before any page is built. rows polls the fragment at a given index until its
 * list shows at least two data rows.
 */
package com.dortario.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.MockBackend;
import com.jz.user.i.constance.UserStoreConstance;
import com.torlanex.jgj.corporate.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 联系记录 from my published card: the jobs I contacted, then the workers I contacted. */
@RunWith(RobolectricTestRunner.class)
public class ContactRecordActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void theCardsRecordButtonOpensTheContactRecordsByTab() throws Exception {
        // Token and uid are written synchronously, so they are in the data store before either
        // activity is built.
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/foreman/get-publish-worker-info":
                        return new MockResponse().setBody("{\"state\":1,\"values\":{\"is_publish_work_tag\":0}}");
                    case "/user/find-job-record":
                        // Two job records, each with work info and a person's name; the first tab
                        // must show exactly these two rows.
                        return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"pid\":5,\"work_info\":{\"pro_title\":\"招木工\",\"approval_integral\":\"4.5\"},\"user_info\":{\"real_name\":\"李四\"}},"
                                + "{\"pid\":6,\"work_info\":{\"pro_title\":\"招瓦工\",\"approval_integral\":\"3\"},\"user_info\":{\"real_name\":\"王五\"}}]}}");
                    case "/worker/find-helper-record":
                        // Two worker records for the second tab.
                        return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"uid\":7,\"user_info\":{\"real_name\":\"李四\"}},{\"uid\":8,\"user_info\":{\"real_name\":\"赵六\"}}]}}");
                    default:
                        return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
                }
            }
        });
        MyPublishJobActivity card = Robolectric.buildActivity(MyPublishJobActivity.class).setup().get();
        card.findViewById(com.torlanex.workerimpl.R.id.right_title).performClick();
        // The card must start ContactRecordActivity for a result, and that intent is reused to
        // build the activity under test.
        Intent intent = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(ContactRecordActivity.class.getName(), intent.getComponent().getClassName());

        ContactRecordActivity activity = Robolectric.buildActivity(ContactRecordActivity.class, intent).setup().get();
        // Fragment 0 is the first tab and must list the two job records.
        assertEquals(2, rows(activity, 0));
        // After the second tab is clicked, fragment 1 must show two rows and fragment 0 must be
        // hidden, not removed.
        activity.findViewById(com.torlanex.jgj.corporate.R.id.tab_my_contact_labour).performClick();
        assertEquals(2, rows(activity, 1));
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(0).isHidden());
    }

    /**
     * Idles the main looper and sleeps 20 ms per round, up to 250 rounds (about 5 s). It stops
     * once the fragment at index has a view whose list adapter holds two data rows. Header and
     * footer views are subtracted from getCount because a ListView's adapter counts them when
     * present. It returns the last count seen, which is 0 if the fragment or adapter never
     * appeared.
     */
    private static int rows(ContactRecordActivity activity, int index) throws InterruptedException {
        ListView list = null;
        int rows = 0;
        for (int i = 0; i < 250 && rows < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            if (fragments.size() > index && fragments.get(index).getView() != null) {
                list = fragments.get(index).getView().findViewById(R.id.listview);
                rows = list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
            }
            Thread.sleep(20);
        }
        return rows;
    }
}
