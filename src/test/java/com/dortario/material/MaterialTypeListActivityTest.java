/*
 * Exercises the material category picker screen under Robolectric against a mock HTTP backend.
 * Each test queues JSON replies on the server, opens the screen with a group and a preselected
 * category id, and polls the main looper until the list fills. It then checks the recorded request
 * and either the screen's result or the dialog it shows. The controller is kept per test so
 * tearDown can destroy the activity.
 */
package com.dortario.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.MaterialTypeList;
import com.dortario.dialog.CommentDialog;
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
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MaterialTypeListActivityTest {
    /**
     * The rule supplies the mock server; the field keeps a direct handle so tests can enqueue
     * replies and read back the requests the screen sent.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private ActivityController<MaterialTypeListActivity> controller;

    @After
    public void tearDown() throws Exception {
        // Guarded because a test that fails before open() leaves no controller to destroy.
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Builds the screen for group 7303 with category 32 preselected; setup() drives it through
     * create, start and resume, which fires the initial category request.
     */
    private MaterialTypeListActivity open() {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setClass_type("team");
        info.setGroup_id("7303");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialTypeListActivity.class);
        intent.putExtra("group_info", info);
        intent.putExtra("material_type_id", 32);
        controller = Robolectric.buildActivity(MaterialTypeListActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Network replies arrive on another thread and are posted to the main looper, so each round
     * idles the looper and then sleeps 20 ms, for at most 200 rounds (about 4 s). It returns
     * quietly on timeout, and the assertions that follow report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void marksThePreselectedCategoryAndReturnsTheTappedOneWithResult297() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":31,\"cat_name\":\"钢材\"},"
                + "{\"id\":32,\"cat_name\":\"水泥\"}]}}"));
        MaterialTypeListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // takeRequest returns requests in arrival order, so this is the initial category load; its
        // form body must carry the group id from the intent.
        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb-material/get-category-list", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("group_id=7303"));
        // RecyclerView creates view holders only after layout, so without this measure and layout
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Position 1 holds id 32, which matches the material_type_id extra, so its row shows the
        // select mark.
        View preselected = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("水泥", ((TextView) preselected.findViewById(R.id.cat_name)).getText().toString());
        assertEquals(View.VISIBLE, preselected.findViewById(R.id.select_mark).getVisibility());

        // Tapping row 0 (id 31) finishes the screen with result code 297 and puts the tapped
        // category under "BEAN1".
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(297, shadow.getResultCode());
        assertEquals(31, ((MaterialTypeList.Detail) shadow.getResultIntent().getSerializableExtra("BEAN1")).getId());
    }

    @Test
    public void aSearchWithoutResultsSendsTheKeywordAndShowsTheSearchNotice() throws Exception {
        // The two replies are served in order: the first answers the initial load and the second
        // answers the search.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":31,\"cat_name\":\"钢材\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[]}}"));
        MaterialTypeListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Consumes the initial load's request so that the next takeRequest returns the search
        // request.
        server.takeRequest();

        AppSearchEdittextView input = activity.findViewById(R.id.input_layout);
        input.clearEditText.setText("木方");
        // The search is triggered by the IME search action after the text is set.
        input.clearEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView empty = activity.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // The keyword is sent form-encoded, so the two typed characters appear as their UTF-8
        // percent-encoded bytes.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("keyword=%E6%9C%A8%E6%96%B9"));
        assertEquals(activity.getString(R.string.search_nothing), empty.getText().toString());
        // With an empty result the refresh layout is hidden and the empty view carries the
        // search_nothing text.
        assertEquals(View.GONE, activity.findViewById(R.id.smartRefresh).getVisibility());
    }

    /**
     * Depth-first walk over a view tree that stops at the first TextView whose text equals the
     * string; contentEquals compares any CharSequence, including styled text.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aRefusedDeleteKeepsTheRowAndShowsTheServersReason() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":31,\"cat_name\":\"钢材\"}]}}"));
        // The second reply refuses the delete with state 0 and a server message in errmsg.
        server.enqueue(new MockResponse().setBody("{\"state\":0,\"errno\":1,\"errmsg\":\"该分类下有材料，不能删除\"}"));
        MaterialTypeListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        server.takeRequest();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);

        // The layout above makes the row's holder exist; its delete button opens a confirmation
        // dialog before any request is sent.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        CommentDialog confirm = (CommentDialog) ShadowDialog.getLatestDialog();
        confirm.getRightButton().performClick();
        // Waits until a newer dialog than the confirmation appears, which is the one showing the
        // server's refusal message.
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm);

        RecordedRequest delete = server.takeRequest();
        assertEquals("/jgb-material/del-category", delete.getPath());
        assertTrue(delete.getBody().readUtf8().contains("category_id=31"));
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该分类下有材料，不能删除"));
        // A refused delete leaves the single row in place.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void backAfterLoadingHandsThePreselectedCategoryBack() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"list\":[{\"id\":31,\"cat_name\":\"钢材\"},"
                + "{\"id\":32,\"cat_name\":\"水泥\"}]}}"));
        MaterialTypeListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Back after loading still finishes with result 297, carrying the preselected category (id
        // 32).
        activity.onBackPressed();
        assertEquals(297, shadowOf(activity).getResultCode());
        assertEquals(32, ((MaterialTypeList.Detail) shadowOf(activity).getResultIntent().getSerializableExtra("BEAN1")).getId());
    }
}
