/*
 * Adds a TYPE_TODAY SignInStatisticsFragment for company group "66" to a plain activity and checks
 * what it shows. The dispatcher serves fixed totals for the statistics-top path, two project rows
 * for the statistics-list path, and 404 for anything else. The test polls until the totals and
 * both rows are on screen, then checks tv_num1 to tv_num3 against total_count, sign_count and
 * not_sign. Finally it drains the recorded requests to check the list query's page, group and date
 * range.
 */
package com.dortario.mvvm.statistics.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SignInStatisticsFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/sign/company-sign-statistics-top")) {
                    // These totals equal the sums of the two list rows (20+10=30, 18+8=26, 2+2=4),
                    // but the fragment gets them from this separate reply.
                    return new MockResponse().setBody("{\"code\":0,\"result\":{\"total_count\":30,\"sign_count\":26,\"not_sign\":4}}");
                }
                if (path.startsWith("/sign/company-sign-statistics-list")) {
                    return new MockResponse().setBody("{\"code\":0,\"result\":[{\"group_id\":\"1\",\"group_name\":\"一号楼\",\"total_count\":20,\"sign_count\":18,\"not_sign\":2},"
                            + "{\"group_id\":\"2\",\"group_name\":\"二号楼\",\"total_count\":10,\"sign_count\":8,\"not_sign\":2}]}");
                }
                // Any path not matched above gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @Test
    public void todayShowsTheTotalsAndOneRowPerProject() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SignInStatisticsFragment fragment = SignInStatisticsFragment.newInstance(SignInStatisticsFragment.TYPE_TODAY, "company", "66", null);
        // commitNow makes the fragment's view exist before requireView is called on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        TextView total = fragment.requireView().findViewById(R.id.tv_num1);
        // Both conditions are needed because the totals and the list come from separate requests
        // that can finish in either order; the loop gives up after 200 rounds of 20 ms.
        for (int i = 0; i < 200 && (list.getAdapter().getItemCount() < 2 || !"30".contentEquals(total.getText())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("30", total.getText().toString());
        assertEquals("26", ((TextView) fragment.requireView().findViewById(R.id.tv_num2)).getText().toString());
        assertEquals("4", ((TextView) fragment.requireView().findViewById(R.id.tv_num3)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        boolean listAskedForToday = false;
        // The request count is read once, so exactly the requests recorded so far are taken and
        // takeRequest never waits for one that will not come.
        for (int i = server.getRequestCount(); i > 0; i--) {
            RecordedRequest request = server.takeRequest();
            if (request.getPath().startsWith("/sign/company-sign-statistics-list")) {
                // The first list request must ask for page 1 of today's range, with today on both
                // start_time and end_time.
                assertEquals("1", request.getRequestUrl().queryParameter("page"));
                assertEquals("66", request.getRequestUrl().queryParameter("group_id"));
                assertEquals(today, request.getRequestUrl().queryParameter("start_time"));
                assertEquals(today, request.getRequestUrl().queryParameter("end_time"));
                listAskedForToday = true;
            }
        }
        assertTrue(listAskedForToday);
    }
}
