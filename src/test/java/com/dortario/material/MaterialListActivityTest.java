/*
 * Opens MaterialListActivity for group 7302 against a MockBackend server with queued replies and
 * checks the list request, row picking, the empty state, the reload after an edit and paging.
 * Queued replies answer requests in order, and each takeRequest consumes the next recorded
 * request, so the tests take requests in the order the screen sends them. open(materialId) builds
 * the activity from an intent with the group and a material id and keeps its controller for
 * tearDown to destroy.
 */
package com.dortario.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.MaterialList;
import com.dortario.material.widget.EmptyView;
import com.dortario.mvp.presenter.MaterialListPresenter;
import com.dortario.widget.AppSearchEdittextView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MaterialListActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<MaterialListActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * The controller is held in a field so tearDown can destroy the screen even when an assertion
     * has failed.
     */
    private MaterialListActivity open(int materialId) {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setClass_type("team");
        info.setGroup_id("7302");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialListActivity.class);
        intent.putExtra("group_info", info);
        intent.putExtra("material_id", materialId);
        controller = Robolectric.buildActivity(MaterialListActivity.class, intent).setup();
        return controller.get();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for about four seconds at most, idling the main looper each round so the network
        // reply is delivered; a timeout is left to the assertion that follows.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void listsTheGroupsMaterialsAndReturnsTheTappedOneWithResult296() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":5,\"material_name\":\"水泥\","
                + "\"standard\":\"P.O42.5\",\"unit\":\"袋\"},{\"id\":6,\"material_name\":\"钢筋\",\"unit\":\"t\"}]}}"));
        // The id 6 passed here is not what comes back: tapping row 0 still returns material 5.
        MaterialListActivity activity = open(6);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // The first request is page one, pg=1, for the group taken from the intent.
        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb-material/get-material-list", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("group_id=7302") && body.contains("pg=1"));
        assertEquals(2, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Tapping a row finishes the screen with result code 296 and the row's MaterialList.Detail
        // under "BEAN".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(296, shadow.getResultCode());
        MaterialList.Detail chosen = (MaterialList.Detail) shadow.getResultIntent().getSerializableExtra("BEAN");
        assertEquals(5, chosen.getId());
    }

    @Test
    public void anEmptyFirstPageShowsTheNoMaterialsNoticeAndHidesTheEditButton() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[]}}"));
        MaterialListActivity activity = open(0);
        EmptyView empty = activity.findViewById(R.id.empty_view);
        waitFor(() -> "暂无材料哦~".contentEquals(empty.getText()));

        assertEquals("暂无材料哦~", empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // An empty first page also hides the right title, the list's edit button.
        assertEquals(View.GONE, activity.findViewById(com.torlanex.workerimpl.R.id.right_title).getVisibility());
    }

    @Test
    public void theReloadAfterAnEditKeepsTheSearchKeyword() throws Exception {
        // Three replies cover the first load, the search and the reload after the result.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":5,\"material_name\":\"水泥\"}]}}"));
        }
        MaterialListActivity activity = open(0);
        // Each takeRequest drops the request just answered, so the third one read is the reload.
        server.takeRequest();
        AppSearchEdittextView input = activity.findViewById(R.id.input_layout);
        input.clearEditText.setText("水泥");
        // Setting the text alone sends nothing; the search action on the field sends the keyword
        // request.
        input.clearEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        server.takeRequest();

        // A RESULT_OK for request code 1, the code the list starts the editor with, makes the list
        // reload.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        String body = server.takeRequest().getBody().readUtf8();
        // The keyword is compared in its percent-encoded UTF-8 form because this body is not
        // decoded, and pg=1 shows the reload restarts paging.
        assertTrue(body, body.contains("keyword=%E6%B0%B4%E6%B3%A5") && body.contains("pg=1"));
    }

    @Test
    public void aFailedNextPageIsAskedForAgainByTheNextLoad() throws Exception {
        StringBuilder rows = new StringBuilder();
        // The first page is filled with twenty rows before more are loaded.
        for (int i = 1; i <= 20; i++) {
            rows.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"material_name\":\"料").append(i).append("\"}");
        }
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[" + rows + "]}}"));
        // The second reply fails with state 0, and its errmsg is the text the test waits to see
        // toasted.
        server.enqueue(new MockResponse().setBody("{\"state\":0,\"errmsg\":\"网络繁忙\"}"));
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[]}}"));
        MaterialListActivity activity = open(0);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Consumes the first-page request so the next two taken belong to the two loadMore calls.
        server.takeRequest(5, TimeUnit.SECONDS);
        // The presenter is a private field of BaseActivity, read by reflection so loadMore can be
        // called directly instead of scrolling.
        java.lang.reflect.Field field = com.dortario.mvp.base.BaseActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        MaterialListPresenter presenter = (MaterialListPresenter) field.get(activity);

        presenter.loadMore();
        // Waits for the failure toast so the second loadMore starts only after the first has
        // failed.
        waitFor(() -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
        presenter.loadMore();

        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8().contains("pg=2"));
        String body = server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
        // Both requests ask for pg=2: a failed page does not advance the page number.
        assertTrue(body, body.contains("pg=2"));
    }
}
