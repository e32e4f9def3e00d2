/*
 * Opens the course detail screen for course 7 of education 3 in project 5. It checks the request
 * the screen sends, the layout it uses for a text course, and that choosing the course finishes
 * the screen with result code 280. A second instance, opened with the BOOLEAN extra set, must hide
 * the choose button.
 */
package com.selrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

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
public class CourseDetailActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void showsTheTextCourseAndReturns280WhenChosen() throws Exception {
        // A text course: course_type 1 with an HTML course_text, which the assertions expect to
        // show in the web view with the video view hidden.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"course_id\":\"7\",\"course_title\":\"高处作业安全\",\"course_text\":\"<p>系好安全带</p>\",\"course_type\":1,\"is_exercises\":1}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("course_id", "7");
        intent.putExtra("pro_id", "5");
        intent.putExtra("education_id", "3");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.course_name);
        // The title is set only after the reply is handled, so an empty course_name means it is
        // still loading; the loop gives up after 200 rounds of 20 ms.
        for (int i = 0; i < 200 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // takeRequest without a timeout waits until a request arrives.
        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb-education/course-detail", request.getPath());
        String body = request.getBody().readUtf8();
        // The ids are sent in the request body, not in the path; pro_id is not asserted.
        assertTrue(body, body.contains("course_id=7") && body.contains("education_id=3"));
        assertEquals("高处作业安全", name.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.video).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_right_title).getVisibility());

        // onClick is called directly with the button view instead of through performClick.
        activity.onClick(activity.findViewById(R.id.select_course));
        assertTrue(activity.isFinishing());
        // 280 is the exact result code expected when a course is chosen.
        assertEquals(280, shadowOf(activity).getResultCode());

        // viewed from the first step (BOOLEAN) the course can't be chosen again
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"course_id\":\"7\"}}"));
        // new Intent(intent) copies the first launch's extras and adds BOOLEAN; the reply queued
        // just before serves this second launch.
        CourseDetailActivity viewed = Robolectric.buildActivity(CourseDetailActivity.class, new Intent(intent).putExtra("BOOLEAN", true)).setup().get();
        // isShown is false if the view or any of its ancestors is not visible.
        assertFalse(viewed.findViewById(R.id.select_course).isShown());
    }
}
