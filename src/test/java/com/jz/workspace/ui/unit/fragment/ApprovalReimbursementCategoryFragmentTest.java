/*
 * Exercises the reimbursement category screen through its hosting activity, using a path-based
 * dispatcher so replies depend on the request path instead of on arrival order. The dispatcher
 * records any POST body in posted, and the list it serves grows by one entry once a POST has been
 * seen, so a reload after adding shows three rows. The test finds the navbar button by its text,
 * fills and confirms the dialog, then checks both the posted body and the refreshed adapter.
 */
package com.jz.workspace.ui.unit.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.bean.dto.unit.ApprovalReimbursementCategoryDto;
import com.jz.workspace.ui.unit.activity.ApprovalReimbursementCategoryActivity;
import com.jz.workspace.ui.unit.adapter.UnitListAdapter;
import com.torlanex.workspaceimpl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The reimbursement category screen lists the company's expense types and adds a new, enabled
 * one from the navbar's "新增".
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalReimbursementCategoryFragmentTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * Written on MockWebServer's dispatch thread and read on the test thread, hence volatile; null
     * means nothing has been posted yet.
     */
    private volatile String posted;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Any POST to a path containing /expense/type is taken as the add; its body is
                // read here because an okio buffer can be read only once.
                if (path.contains("/expense/type") && "POST".equals(request.getMethod())) {
                    posted = request.getBody().readUtf8();
                    return json("{\"code\":0,\"msg\":\"\",\"data\":{\"id\":7}}");
                }
                // The third entry, id 7, appears only after a POST, matching the id that the add
                // reply returns above.
                if (path.contains("/enterprise/710/expense/types")) {
                    return json("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                            + "{\"id\":3,\"name\":\"差旅\",\"status\":2},"
                            + "{\"id\":5,\"name\":\"餐费\",\"status\":1}"
                            + (posted != null ? ",{\"id\":7,\"name\":\"油费\",\"status\":2}" : "")
                            + "]}}");
                }
                // Every other path gets the token reply, with eid 710 to match the group id passed
                // to the activity.
                return json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"710\",\"permissions\":{}}}");
            }
        });
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Stops on an exact count rather than a minimum and returns quietly after 200 rounds of 20 ms;
     * the caller's assertions report a timeout.
     */
    private static void idleUntilCount(UnitListAdapter<?> adapter, int count) throws InterruptedException {
        for (int i = 0; i < 200 && adapter.getItemCount() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void listsTheCategoriesAndAddsAnEnabledOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalReimbursementCategoryActivity.class);
        intent.putExtra("arg_group_id", "710");
        intent.putExtra("arg_class_type", "company");
        ApprovalReimbursementCategoryActivity activity =
                Robolectric.buildActivity(ApprovalReimbursementCategoryActivity.class, intent).setup().get();
        ApprovalReimbursementCategoryFragment fragment =
                (ApprovalReimbursementCategoryFragment) activity.getSupportFragmentManager().getFragments().get(0);
        UnitListAdapter<?> adapter = (UnitListAdapter<?>) fragment.getMViewBinding().getRvUnits().getAdapter();
        idleUntilCount(adapter, 2);
        assertEquals(2, adapter.getItemCount());
        // Rows keep the server's order, so 差旅 (id 3) comes first.
        assertEquals("差旅", ((ApprovalReimbursementCategoryDto) adapter.getCurrentList().get(0)).getName());

        View root = activity.findViewById(android.R.id.content);
        // Found by its visible text because the test has no view id for the navbar button.
        View add = findByText(root, "新增");
        assertNotNull(add);
        add.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("油费");
        // The add request and the reload after it complete off the main thread, so the adapter is
        // polled until it reaches three rows.
        dialog.findViewById(R.id.bt_bottom_end).performClick();
        idleUntilCount(adapter, 3);

        assertNotNull(posted);
        // The new category must be posted with the typed name and status 2.
        assertTrue(posted, posted.contains("\"name\":\"油费\"") && posted.contains("\"status\":2"));
        List<?> items = adapter.getCurrentList();
        assertEquals(3, items.size());
        // The added category comes last, after the two existing ones.
        assertEquals("油费", ((ApprovalReimbursementCategoryDto) items.get(2)).getName());
    }

    private static View findByText(View view, String text) {
        // contentEquals takes any CharSequence, so styled text in a TextView still matches.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        // Depth-first: children are searched in index order and the first match wins; the result
        // is null if no TextView in the tree has exactly this text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
