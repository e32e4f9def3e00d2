/*
 * Tests TeachSettingFirstStepActivity, the screen that gathers a course, workers and a pass
 * standard and posts them to edit-education. Choices are fed in by calling onActivityResult with
 * result codes 280 (course), 278 (workers) and 279 (standard) plus their extras, with request code
 * 5 in every call. Clicking next is expected to check the choices in order, then send the form to
 * the mock server; a state-1 reply fills the view model's data LiveData. The last two tests follow
 * the course row through SelectCourseActivity and CourseDetailActivity, and the check-paper button
 * into TestDetailActivity, each against the same mock server.
 */
package com.selrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.example.library_teach.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jz.basic.network.MockBackend;
import com.selrivia.bean.CourseDetailBean;
import com.selrivia.bean.TeachSelectWorkerBean;
import com.selrivia.viewmodel.TeachSettingFirstStepViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class TeachSettingFirstStepActivityTest {
    /**
     * Each test enqueues its own replies on the rule's server, or sets a dispatcher for them.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private TeachSettingFirstStepActivity activity;
    private ShadowActivity shadow;

    @Before
    public void setUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeachSettingFirstStepActivity.class);
        intent.putExtra("pro_id", "5");
        intent.putExtra("group_id", "12");
        intent.putExtra("company_id", "3");
        activity = Robolectric.buildActivity(TeachSettingFirstStepActivity.class, intent).setup().get();
        shadow = shadowOf(activity);
    }

    /**
     * isExercises sets is_exercises: with 1 the check_paper button is expected to be visible, and
     * switching to 0 clears a standard already set. exercises_number 10 supplies the total shown
     * in the standard text.
     */
    private void chooseCourse(int isExercises) {
        CourseDetailBean course = new Gson().fromJson("{\"course_id\":\"7\",\"course_title\":\"高处作业安全\",\"is_exercises\":" + isExercises
                + ",\"exercises_number\":10}", CourseDetailBean.class);
        shadow.callOnActivityResult(5, 280, new Intent().putExtra("course_bean", course));
    }

    /** Worker 7 picked in groups 1 and 2, worker 8 in group 1. */
    private void chooseWorkers() {
        // The TypeToken makes Gson build an ArrayList, which putExtra can carry as a Serializable
        // under "worker_bean".
        ArrayList<TeachSelectWorkerBean.GroupMemberListBean> workers = new Gson().fromJson("[{\"uid\":7,\"group_id\":1,\"real_name\":\"张三\"},"
                + "{\"uid\":8,\"group_id\":1,\"real_name\":\"李四\"},{\"uid\":7,\"group_id\":2,\"real_name\":\"张三\"}]",
                new TypeToken<ArrayList<TeachSelectWorkerBean.GroupMemberListBean>>() { }.getType());
        shadow.callOnActivityResult(5, 278, new Intent().putExtra("worker_bean", workers));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sendsTheCourseTheWorkersByGroupAndThePassStandard() throws Exception {
        chooseCourse(1);
        assertEquals("高处作业安全", text(R.id.select_course));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_paper).getVisibility());
        chooseWorkers();
        // Result 279 carries exam_num 8, shown against the course's 10 exercises.
        shadow.callOnActivityResult(5, 279, new Intent().putExtra("exam_num", 8));
        assertEquals("通过标准：8题（共10题）", text(R.id.set_standard));

        // The reply is enqueued before the click because the click is what sends the request.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"education_id\":\"55\"}}"));
        activity.findViewById(R.id.next).performClick();
        // takeRequest blocks up to 5 s for the request to reach the server; the idle after it runs
        // whatever the reply posted to the main looper.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("/jgb-education/edit-education", request.getPath());
        // The body is form-encoded, so it is decoded before the JSON inside group_uids can be
        // matched as text.
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("pro_id=5") && body.contains("course_id=7") && body.contains("pass_standard=8"));
        // The three workers are grouped by group_id: group 1 gets uids 7 and 8, group 2 gets uid
        // 7, and every id is sent as a string.
        assertTrue(body, body.contains("group_uids=[{\"group_id\":\"1\",\"uids\":[\"7\",\"8\"]},{\"group_id\":\"2\",\"uids\":[\"7\"]}]"));
        // the education the server made is what opens the second step
        TeachSettingFirstStepViewModel viewModel = new ViewModelProvider(activity).get(TeachSettingFirstStepViewModel.class);
        // The reply is handled on another thread, so this polls up to 200 times at 20 ms for data
        // to be set.
        for (int i = 0; i < 200 && viewModel.data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("55", viewModel.data.getValue().getEducation_id());
    }

    @Test
    public void anotherCourseDropsTheStandardSetForTheLastOne() throws Exception {
        chooseCourse(1);
        chooseWorkers();
        shadow.callOnActivityResult(5, 279, new Intent().putExtra("exam_num", 8));
        // The new course has is_exercises 0, so the standard of 8 set for the previous course is
        // cleared from the screen.
        chooseCourse(0);
        assertEquals("", text(R.id.set_standard));

        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"education_id\":\"55\"}}"));
        activity.findViewById(R.id.next).performClick();
        String body = URLDecoder.decode(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8(), "UTF-8");
        // Only the outgoing request matters here, so the test reads it without waiting for the
        // reply to be handled.
        assertTrue(body, body.contains("pass_standard=0"));
    }

    @Test
    public void aRefusedFirstStepOpensNothing() throws Exception {
        chooseCourse(0);
        chooseWorkers();
        // A state-0 reply with an errmsg stands for the server refusing the step.
        server.enqueue(new MockResponse().setBody("{\"state\":0,\"errmsg\":\"课程已下架\"}"));
        activity.findViewById(R.id.next).performClick();
        assertEquals("/jgb-education/edit-education", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The sleep gives the background call time to post its result before the looper is idled,
        // so a wrongly set data would be caught.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, new ViewModelProvider(activity).get(TeachSettingFirstStepViewModel.class).data.getValue());
        // The chosen course is kept after the refusal.
        assertEquals("高处作业安全", text(R.id.select_course));
    }

    @Test
    public void nextChecksCourseThenWorkersThenStandard() throws Exception {
        // Each missing choice gets its own toast, checked in the order course, workers, standard.
        activity.findViewById(R.id.next).performClick();
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        chooseCourse(1);
        activity.findViewById(R.id.next).performClick();
        assertEquals("请选择接受教育的工人", ShadowToast.getTextOfLatestToast());
        chooseWorkers();
        activity.findViewById(R.id.next).performClick();
        assertEquals("请设置考试标准", ShadowToast.getTextOfLatestToast());
        // A 200 ms wait that returns null shows no request was sent while a choice was missing.
        assertEquals(null, server.takeRequest(200, TimeUnit.MILLISECONDS));

        // the second step's "done" result clears every choice
        shadow.callOnActivityResult(5, 200, null);
        assertEquals("", text(R.id.select_course));
        assertEquals(View.GONE, activity.findViewById(R.id.check_course).getVisibility());
        activity.findViewById(R.id.next).performClick();
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCourseRowPicksACourseThroughItsDetail() throws Exception {
        activity.findViewById(R.id.select_course).performClick();
        // The course row starts SelectCourseActivity for a result; the captured intent is then
        // used to build that screen, and its list request is expected to carry pro_id=5.
        Intent select = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SelectCourseActivity.class.getName(), select.getComponent().getClassName());

        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"course_id\":\"7\",\"course_title\":\"高处作业安全\"},"
                + "{\"course_id\":\"8\",\"course_title\":\"临时用电\",\"is_exercises\":1}]}"));
        SelectCourseActivity courses = Robolectric.buildActivity(SelectCourseActivity.class, select).setup().get();
        android.widget.ListView list = courses.findViewById(R.id.list);
        // Polls until the list reply has filled the adapter with both courses.
        for (int i = 0; i < 200 && list.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String body = URLDecoder.decode(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("pro_id=5"));
        // A click on position 1 (the course with id 8 and is_exercises 1) is expected to open
        // CourseDetailActivity with course_id "8".
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent detail = shadowOf(courses).getNextStartedActivityForResult().intent;
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", detail.getStringExtra("course_id"));

        // The detail screen returning 280 makes the course list finish. Its result code and intent
        // are then handed back to the first step, as the select screen would return them.
        shadowOf(courses).receiveResult(detail, 280, new Intent());
        assertTrue(courses.isFinishing());
        shadow.receiveResult(select, shadowOf(courses).getResultCode(), shadowOf(courses).getResultIntent());
        assertEquals("临时用电", text(R.id.select_course));
        // The second course has is_exercises 1, so check_paper shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_paper).getVisibility());
    }
    @Test
    public void theCoursesPaperShowsItsQuestions() throws Exception {
        chooseCourse(1);
        activity.findViewById(R.id.check_paper).performClick();
        Intent intent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(TestDetailActivity.class.getName(), intent.getComponent().getClassName());

        // One endpoint gets two questions and any other path gets a course detail with 2
        // exercises, so the replies do not depend on the order the paper screen asks in.
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/jgb-education/get-exercises-list")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":[{\"title\":\"高处作业必须系什么？\"},{\"title\":\"安全带应当怎样挂？\"}]}");
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{\"course_title\":\"高处作业安全\",\"exercises_number\":2}}");
            }
        });
        TestDetailActivity paper = Robolectric.buildActivity(TestDetailActivity.class, intent).setup().get();
        android.view.ViewGroup questions = paper.findViewById(R.id.ll_questions);
        TextView head = paper.findViewById(R.id.tv_head);
        // Waits until both question rows and the head text have been filled.
        for (int i = 0; i < 200 && (questions.getChildCount() < 2 || head.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // This is the first request recorded, whichever endpoint it reached; it must carry
        // course_id 7 and pro_id 5.
        String body = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("course_id=7") && body.contains("pro_id=5"));
        assertEquals("《高处作业安全》 共2题", head.getText().toString());
        // Rows are numbered from 1, so child 1 reads "2、" followed by the second title.
        assertEquals("2、安全带应当怎样挂？", ((TextView) questions.getChildAt(1)).getText().toString());
    }
}
