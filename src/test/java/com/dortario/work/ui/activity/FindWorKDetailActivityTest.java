/*
 * Checks FindWorKDetailActivity for pid 5 against the local MockWebServer. As a viewer, the page
 * loads the post detail and then asks for recommended posts. As the publisher, its stick and
 * update buttons open StickActivity and PerfectJobActivity. Those return result codes 311 and 320,
 * and the detail page then finishes with the same code. The dispatcher logs each request as its
 * path plus body in requests, and the publisher flag switches which detail reply is served. Each
 * wait idles the main looper in 20 ms steps, up to 200 rounds, until the view under test reaches
 * the expected state.
 */
package com.dortario.work.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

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
    /**
     * Written from the server's dispatch thread and read from the test thread, hence a
     * copy-on-write list; entries are kept in arrival order.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Set only by openAsPublisher. When true, the detail reply gives my_info and publish_user the
     * same uid and includes the post's city.
     */
    private boolean publisher;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read once, as UTF-8 text, and logged with the path, so later checks
                // can look for parameters such as pid=5.
                requests.add(request.getPath() + "?" + request.getBody().readUtf8());
                // Placed before the viewer branch for the same path, so the publisher reply wins
                // whenever the flag is set.
                if (request.getPath().equals("/foreman/pro-detail-active") && publisher) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":{"
                            + "\"project\":{\"pid\":5,\"pro_title\":\"招木工\",\"city\":{\"city_no\":\"510100\",\"city_name\":\"成都市\"}},"
                            + "\"my_info\":{\"uid\":\"9\"},\"publish_user\":{\"uid\":\"9\",\"linkman_phone\":\"13800000000\"}}}");
                }
                if (request.getPath().equals("/foreman/get-stick-beans")) {
                    // A balance of 120, which the stick page must show in its balance text.
                    return new MockResponse().setBody("{\"state\":1,\"values\":120}");
                }
                if (request.getPath().equals("/foreman/get-stick-package-list")) {
                    // Two stick packages, so the stick page's package list must reach two rows.
                    return new MockResponse().setBody("{\"state\":1,\"values\":[{\"package_name\":\"置顶1天\",\"package_price\":\"10\"},"
                            + "{\"package_name\":\"置顶3天\",\"package_price\":\"25\"}]}");
                }
                if (request.getPath().equals("/foreman/pro-detail-active")) {
                    // Viewer reply: my_info uid 1001 differs from publish_user uid 9, and the
                    // linkman name and phone must appear in the header.
                    return new MockResponse().setBody("{\"state\":1,\"values\":{"
                            + "\"project\":{\"pid\":5,\"pro_title\":\"招木工\",\"pro_description\":\"三号楼木工\",\"is_full_tag\":1,\"create_time_txt\":\"今天\"},"
                            + "\"my_info\":{\"uid\":\"1001\"},"
                            + "\"publish_user\":{\"uid\":\"9\",\"linkman_name\":\"赵六\",\"linkman_phone\":\"13800000000\"}}}");
                }
                // Every other path, the recommend list included, gets an empty list.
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
        // headView is a private field, so it is read by reflection.
        java.lang.reflect.Field field = FindWorKDetailActivity.class.getDeclaredField("headView");
        field.setAccessible(true);
        View headView = (View) field.get(activity);
        TextView userName = headView.findViewById(R.id.txt_username);
        // Waits until the header shows a name and at least two requests have been logged.
        for (int i = 0; i < 200 && (userName.getText().length() == 0 || requests.size() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The first request must be the detail for pid 5.
        assertTrue(requests.get(0), requests.get(0).startsWith("/foreman/pro-detail-active?") && requests.get(0).contains("pid=5"));
        assertEquals("赵六", userName.getText().toString());
        assertEquals("13800000000", ((TextView) headView.findViewById(R.id.txt_tel)).getText().toString());
        // The second request must be the recommend list for the same pid, so it is made after the
        // detail.
        assertTrue(requests.get(1), requests.get(1).startsWith("/foreman/pro-recommend-list?") && requests.get(1).contains("pid=5"));
    }

    /**
     * Turns on the publisher reply and opens the detail for pid 5. It then waits until the stick
     * button has a click listener, which these tests take as the sign that the publisher detail
     * has loaded.
     */
    private FindWorKDetailActivity openAsPublisher() throws Exception {
        publisher = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindWorKDetailActivity.class);
        intent.putExtra("pid", "5");
        FindWorKDetailActivity activity = Robolectric.buildActivity(FindWorKDetailActivity.class, intent).setup().get();
        TextView stick = activity.findViewById(R.id.btn_stick);
        for (int i = 0; i < 200 && !stick.hasOnClickListeners(); i++) {
            idle();
        }
        return activity;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string exactly; it returns null when none does. Buttons are TextViews, so this also finds
     * buttons by their label.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void thePublishersStickPicksAPackageSticksInThePostsCityAndClosesTheDetailWith311() throws Exception {
        FindWorKDetailActivity detail = openAsPublisher();
        detail.findViewById(R.id.btn_stick).performClick();
        // The detail page must start the stick page for a result, and that intent builds
        // StickActivity so it receives the detail page's extras.
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        StickActivity stick = Robolectric.buildActivity(StickActivity.class, started).setup().get();
        View root = stick.findViewById(android.R.id.content);
        ListView packages = null;
        // Polls until the package list exists with two rows and the balance text appears. The list
        // is looked up again each round because findViewById returns null until it is inflated.
        for (int i = 0; i < 200 && (packages == null || packages.getCount() < 2 || findText(root, "我的开工豆：120") == null); i++) {
            idle();
            packages = stick.findViewById(com.torlanex.jgj.corporate.R.id.list);
        }
        assertEquals(2, packages.getCount());
        // The city name comes from the post's city in the publisher detail reply.
        assertTrue(findText(root, "置顶城市：成都市") != null);

        // Confirming before any package is chosen must toast the prompt to pick a package.
        findText(root, "确认置顶").performClick();
        assertEquals("请选择置顶套餐", ShadowToast.getTextOfLatestToast());
        // Selects the second package, at position 1 with id 1.
        packages.performItemClick(packages.getChildAt(1), 1, 1);
        findText(root, "确认置顶").performClick();
        for (int i = 0; i < 200 && !stick.isFinishing(); i++) {
            idle();
        }
        // The last logged request must be the stick call, carrying the post id 5, city code 510100
        // and the job stick type, and no stick_way parameter.
        String sent = requests.get(requests.size() - 1);
        assertTrue(sent, sent.startsWith("/foreman/operate-stick-info?") && sent.contains("object_id=5")
                && sent.contains("city_code=510100") && sent.contains("stick_type=job") && !sent.contains("stick_way"));
        assertEquals(311, shadowOf(stick).getResultCode());

        // Delivering 311 back to the detail page must make it finish with the same result code.
        shadowOf(detail).receiveResult(started, 311, null);
        assertTrue(detail.isFinishing());
        assertEquals(311, shadowOf(detail).getResultCode());
    }

    @Test
    public void thePublishersUpdateSavesTheDescriptionAndPassesThe320ResultUp() throws Exception {
        FindWorKDetailActivity detail = openAsPublisher();
        detail.findViewById(R.id.btn_update).performClick();
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        PerfectJobActivity perfect = Robolectric.buildActivity(PerfectJobActivity.class, started).setup().get();
        // The first child of the content frame is the page's root layout, which is searched for
        // the save label.
        ViewGroup root = (ViewGroup) ((ViewGroup) perfect.findViewById(android.R.id.content)).getChildAt(0);

        // Saving with an empty description must toast the prompt to enter the details.
        findText(root, "保存").performClick();
        assertEquals("请输入招工详情", ShadowToast.getTextOfLatestToast());
        ((EditText) perfect.findViewById(com.torlanex.jgj.corporate.R.id.edit_description)).setText("三号楼木工，包吃住");
        findText(root, "保存").performClick();
        for (int i = 0; i < 200 && !perfect.isFinishing(); i++) {
            idle();
        }
        String sent = requests.get(requests.size() - 1);
        assertTrue(sent, sent.startsWith("/foreman/replenish-project?") && sent.contains("pid=5"));
        assertEquals(320, shadowOf(perfect).getResultCode());

        // PerfectJobActivity's result intent is passed back with 320, and the detail page must
        // then finish with 320 as well.
        shadowOf(detail).receiveResult(started, 320, shadowOf(perfect).getResultIntent());
        assertTrue(detail.isFinishing());
        assertEquals(320, shadowOf(detail).getResultCode());
    }
}
