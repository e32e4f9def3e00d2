/*
 * Covers the online education entry screen: loading its help text, moving to the first setup step,
 * a tap counter kept in shared preferences that hides the instructions, and the title tap that
 * opens a help web page. Each test builds the activity with group 12, company 3 and project 5, and
 * queues one help reply for the request the screen sends on start. setUp points ARouter at this
 * test's application before any activity is built.
 */
package com.selrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.library_teach.R;
import com.jz.basic.network.MockBackend;
import com.torlanex.library.base.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class EduActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Before
    public void setUp() throws Exception {
        // ARouter is set up once per JVM and keeps the first test's application; the first step is
        // started without a context, so it must go through this test's one.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * Each launch carries the same three ids, which the first step is expected to receive
     * unchanged.
     */
    private EduActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EduActivity.class);
        intent.putExtra("group_id", "12");
        intent.putExtra("company_id", "3");
        intent.putExtra("pro_id", "5");
        return Robolectric.buildActivity(EduActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheHelpTextAndOpensTheFirstStepForTheProject() throws Exception {
        // One reply per launch, for the help request sent when the activity starts.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"content\":\"先选课程，再选工人\"}}"));
        EduActivity activity = open();
        TextView instructions = activity.findViewById(R.id.instructions);
        for (int i = 0; i < 200 && instructions.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest request = server.takeRequest();
        // The help entry is chosen by id=EDU in the request body, together with is_filter=1.
        assertEquals("/v2/helpcenter/helpcontent", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("id=EDU") && body.contains("is_filter=1"));
        assertEquals("先选课程，再选工人", instructions.getText().toString());
        assertEquals("在线教育", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.set_course).performClick();
        // The step is started from the application, not the activity, so its intent is read from
        // the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeachSettingFirstStepActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("pro_id"));
        assertEquals("12", next.getStringExtra("group_id"));
        assertEquals("3", next.getStringExtra("company_id"));
        // The entry screen finishes itself once it hands off to the first step.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFiftiethTapHidesTheInstructionsForGood() throws Exception {
        // Seeds the counter at 49 in the "jlongg" store, so a single tap brings it to 50.
        SPUtils.put(RuntimeEnvironment.getApplication(), "/teach/education", 49, "jlongg");
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"content\":\"说明\"}}"));
        EduActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.instructions_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pop).getVisibility());

        // The fiftieth tap swaps the instructions for the pop hint and stores 50.
        activity.findViewById(R.id.instructions_layout).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.instructions_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pop).getVisibility());
        assertEquals(50, SPUtils.get(activity, "/teach/education", 0, "jlongg"));

        // Takes the first launch's help request so the null check below can only see requests from
        // the second launch.
        server.takeRequest();
        EduActivity again = open();
        // With 50 stored, the second launch starts with both the instructions and the hint gone.
        assertEquals(View.GONE, again.findViewById(R.id.instructions_layout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.pop).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // No help request may arrive within 300 ms once the instructions are hidden for good.
        assertEquals(null, server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void tappingTheTitleHidesTheBouncingPopHint() throws Exception {
        // Same seed as above, so one tap brings up the pop hint.
        SPUtils.put(RuntimeEnvironment.getApplication(), "/teach/education", 49, "jlongg");
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"content\":\"说明\"}}"));
        EduActivity activity = open();
        activity.findViewById(R.id.instructions_layout).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pop).getVisibility());

        activity.findViewById(R.id.tv_title).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.pop).getVisibility());
        // Blocks until the launch's help request has reached the server.
        server.takeRequest();
    }

    @Test
    public void tappingTheTitleOpensTheEducationHelpPageInTheWebView() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"content\":\"说明\"}}"));
        EduActivity activity = open();
        activity.findViewById(R.id.tv_title).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.dortario.mvvm.h5.UpLoadWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The expected address is the help detail page with HelpCenterUtil.EDU as its id, passed
        // in the url extra.
        assertEquals("https://nm.teach.example/help/hpDetail?id=" + com.torlanex.library.base.utils.HelpCenterUtil.EDU, next.getStringExtra("url"));
        server.takeRequest();
    }
}
