/*
 * Tests the project's past education course list and the screens it opens: the paged list, its
 * empty state, the per-course check screen, and the second setup step where the company signs. A
 * test either queues one reply through open() or installs a path-based dispatcher when a flow
 * makes several kinds of request. Each builds the list activity for project 5 through an
 * ActivityController kept in controller so that tearDown can destroy it. Rows are read by laying
 * out the RecyclerView at a fixed size, and both a "refresh_com" event and a finished sign flow
 * are expected to clear a row's company sign notice.
 */
package com.selrivia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jz.basic.network.MockBackend;
import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OldEducationCoursesActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Holds the last list activity built, so tearDown can destroy it; each test that builds one
     * reassigns it.
     */
    private ActivityController<OldEducationCoursesActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Runs the activity through its destroy callbacks so it does not stay live after the
            // test.
            controller.destroy();
        }
    }

    /**
     * values is spliced raw into the reply as its values object, so it must be valid JSON.
     */
    private OldEducationCoursesActivity open(String values) {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":" + values + "}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OldEducationCoursesActivity.class);
        intent.putExtra("pro_id", "5");
        controller = Robolectric.buildActivity(OldEducationCoursesActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Measures and lays out the list at 1080 by 1920 so RecyclerView binds view holders. Before a
     * layout pass findViewHolderForAdapterPosition returns null and itemView would throw, and only
     * positions that fit in that area are found this way.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheProjectsPastCoursesAndMarksTheCompanySignedOnItsEvent() throws Exception {
        // One course with two chosen workers, two unfinished learners, and a project signature but
        // no company signature.
        String rows = "{\"list\":[{\"education_id\":\"3\",\"course_title\":\"高处作业安全\",\"is_exam\":1,\"is_company_sign\":0,\"is_project_sign\":1,"
                + "\"un_complete_study_num\":2,\"un_complete_exam_num\":0,\"choice_user_list\":[{\"real_name\":\"张三\"},{\"real_name\":\"李四\"}]}]}";
        OldEducationCoursesActivity activity = open(rows);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb-education/get-education-list", request.getPath());
        String body = request.getBody().readUtf8();
        // The first page is requested with pg=1 and pagesize=20 in the form body.
        assertTrue(body, body.contains("pro_id=5") && body.contains("pg=1") && body.contains("pagesize=20"));
        View row = row(list, 0);
        assertEquals("高处作业安全", ((TextView) row.findViewById(R.id.course_name)).getText().toString());
        // Chosen worker names follow the label, joined with 、.
        assertEquals("已选择工人：张三、李四", ((TextView) row.findViewById(R.id.select_person)).getText().toString());
        assertEquals("未完成学习工人：2人", ((TextView) row.findViewById(R.id.unfinished_learn)).getText().toString());
        // With is_company_sign 0, the row shows the company-not-signed notice.
        assertEquals("公司未签名", ((TextView) row.findViewById(R.id.no_sign_text)).getText().toString());

        // Posting 1 on "refresh_com" is expected to mark the company signed; the row is laid out
        // again so its rebound view is read.
        LiveEventBus.get("refresh_com").post(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.no_sign_layout).getVisibility());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyView() throws Exception {
        OldEducationCoursesActivity activity = open("{\"list\":[]}");
        for (int i = 0; i < 200 && activity.findViewById(R.id.empty_view).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        // The empty view takes the place of the refresh layout; the refresh layout is hidden, not
        // shown beside it.
        assertEquals(View.GONE, activity.findViewById(R.id.refresh_layout).getVisibility());
    }

    @Test
    public void aCourseShowsHowItsGroupsAndWorkersStudied() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Group study list: the first group has leader 王五 and one unfinished exam, the
                // second has no leader name and two unfinished learners.
                if (path.endsWith("/get-group-list-by-education")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":[{\"group_name\":\"木工班\",\"group_leader_name\":\"王五\",\"is_exam\":1,\"un_complete_study_num\":0,\"un_complete_exam_num\":1},"
                            + "{\"group_name\":\"钢筋班\",\"is_exam\":1,\"un_complete_study_num\":2}]}");
                }
                // Worker study list for the course: 李四 has is_compelte_study 0 and is the
                // unfinished one, and education_info has is_exam 0.
                if (path.endsWith("/get-member-study-list")) {
                    return new MockResponse().setBody("{\"state\":1,\"values\":{\"education_info\":{\"course_title\":\"高处作业安全\",\"is_exam\":0},"
                            + "\"list\":[{\"real_name\":\"张三\",\"is_compelte_study\":1},{\"real_name\":\"李四\",\"is_compelte_study\":0}]}}");
                }
                // Any other path, such as the course list, gets one course with no chosen workers.
                return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"education_id\":\"3\",\"course_title\":\"高处作业安全\",\"is_exam\":0,\"choice_user_list\":[]}]}}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OldEducationCoursesActivity.class).putExtra("pro_id", "5");
        controller = Robolectric.buildActivity(OldEducationCoursesActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        row(list, 0).performClick();
        // The row opens the check screen for a result; that intent is used to build the check
        // screen directly.
        Intent next = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(CheckCourseActivity.class.getName(), next.getComponent().getClassName());

        CheckCourseActivity check = Robolectric.buildActivity(CheckCourseActivity.class, next).setup().get();
        RecyclerView groups = check.findViewById(R.id.rv_group_learn);
        RecyclerView workers = check.findViewById(R.id.rv_work_learn);
        // The group and worker lists fill from separate requests, so the loop waits until both
        // have two rows.
        for (int i = 0; i < 200 && (groups.getAdapter().getItemCount() < 2 || workers.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("班组长：王五", ((TextView) row(groups, 0).findViewById(R.id.group_labor)).getText().toString());
        // The second group's un_complete_study_num of 2 gives the count of 2 shown here.
        assertEquals("未完成学习工人：2人", ((TextView) row(groups, 1).findViewById(R.id.learn_status)).getText().toString());
        View li = row(workers, 1);
        assertEquals("《高处作业安全》学习", ((TextView) li.findViewById(R.id.course_name)).getText().toString());
        assertEquals("未完成", ((TextView) li.findViewById(R.id.learn_status)).getText().toString());
        // With is_exam 0 in education_info, the worker row hides its exam status.
        assertEquals(View.GONE, li.findViewById(R.id.test_status).getVisibility());
    }

    @Test
    public void aCoursesCompanySignsInTheSecondStepAndItsRowNoLongerAsks() throws Exception {
        // Added to on the dispatcher thread and read on the test thread, so a thread-safe list is
        // used.
        java.util.List<String> signBodies = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the replenish call records its body; every other path gets the one unsigned
                // course.
                if (request.getPath().endsWith("/jgb-education/replenish-education")) {
                    signBodies.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"state\":1,\"values\":{}}");
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"education_id\":\"3\",\"course_title\":\"高处作业安全\",\"is_company_sign\":0,\"is_project_sign\":1,\"choice_user_list\":[]}]}}");
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OldEducationCoursesActivity.class).putExtra("pro_id", "5");
        controller = Robolectric.buildActivity(OldEducationCoursesActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // go_sign on the row opens the second step for a result.
        row(list, 0).findViewById(R.id.go_sign).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(TeachSettingSecondStepActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<TeachSettingSecondStepActivity> second = Robolectric.buildActivity(TeachSettingSecondStepActivity.class, next).setup();
        TextView company = second.get().findViewById(R.id.btn_company_sign);
        company.performClick();
        // Polls until the button turns disabled, which the test takes as the sign request being
        // answered; gives up after 200 rounds of 20 ms.
        for (int i = 0; i < 200 && company.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("公司已签名", company.getText().toString());
        String body = signBodies.get(0);
        // The sign request must name project 5, education 3 and is_company_sign=1.
        assertTrue(body, body.contains("pro_id=5") && body.contains("education_id=3") && body.contains("is_company_sign=1"));
        // The list activity, still live in controller, must no longer show the notice on its row
        // after the second step has signed.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.no_sign_layout).getVisibility());
        // Only the second step is destroyed here; the list activity is left for tearDown.
        second.destroy();
    }
}
