package com.dortario.work.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dortario.activity.BaseActivity;
import com.jz.basic.datastore.DataStoreProxy;
import com.jz.basic.network.MockBackend;
import com.jz.user.i.constance.UserStoreConstance;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Shared run of the work list fragments: a signed-in user, the backend stood in, page one loaded into the fragment's list. */
@RunWith(RobolectricTestRunner.class)
public abstract class WorkListFragmentRun {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    protected ListView listView;

    @Before
    public void setUp() throws Exception {
        DataStoreProxy.instance().putValueSync(UserStoreConstance.TOKEN, "token", "jlongg");
        DataStoreProxy.instance().putValueSync(UserStoreConstance.UID, "1001", "jlongg");
    }

    /** Hosts the fragment, answers its first request with reply, waits for rows and returns that request. */
    protected RecordedRequest showFirstPage(Fragment fragment, String reply) throws Exception {
        server.enqueue(new MockResponse().setBody(reply));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        listView = fragment.getView().findViewById(R.id.listview);
        for (int i = 0; i < 200 && (listView.getAdapter() == null || rows() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return server.takeRequest();
    }

    /** The list's rows, headers and footers left out. */
    protected int rows() {
        return listView.getAdapter().getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
    }
}
