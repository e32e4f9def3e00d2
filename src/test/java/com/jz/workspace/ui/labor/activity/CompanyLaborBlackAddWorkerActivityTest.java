/*
 * Opens the add-to-blacklist screen with a worker passed in the intent, against a mock server
 * whose dispatcher serves the tag list and keeps the requests it saw. The test waits for the tags
 * to render and checks the worker row. It confirms once with no tag and expects the screen to stay
 * open. Then it picks a tag, types a reason and confirms again, expecting an add request that
 * carries the worker id, tag id and reason, followed by the screen finishing.
 */
package com.jz.workspace.ui.labor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.GolangBackend;
import com.jz.workspace.constance.WorkSpaceConstance;
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean;
import com.jz.workspace.ui.labor.widget.WorkspaceChooseTagView;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;
import com.torlanex.scaffold.widget.row.ScaffoldTitleRowWithTextDelLayout;
import com.torlanex.workspaceimpl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Blacklisting the worker handed over from his detail: a tag is required, then the worker, tags and
 * reason are sent and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyLaborBlackAddWorkerActivityTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * The eid given here is the one the test expects in the add request path; the tag reply offers
     * ids 31 and 32, and the test later picks 32.
     */
    private final GolangBackend golang = new GolangBackend("e86", "\"enterprise-labor-pool_blacklist_manage\":2")
            .reply("/worker/black-list/tags", "{\"list\":[{\"id\":31,\"name\":\"旷工\"},{\"id\":32,\"name\":\"打架\"}]}");
    private final List<RecordedRequest> requests = golang.requests;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(golang);
    }

    /**
     * Runs pending main-looper tasks, then sleeps 20 ms so work done off the main thread can come
     * back; a loop of 200 calls therefore waits at least about 4 seconds before giving up.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /**
     * Returns the first recorded request whose path contains pathPart, or null if none matches.
     */
    private RecordedRequest sent(String pathPart) {
        for (RecordedRequest request : requests) {
            if (request.getPath().contains(pathPart)) return request;
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals text; contentEquals compares
     * against any CharSequence, including styled text, and null means no match anywhere below
     * view.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void blacklistsTheHandedWorkerWithTagAndReason() throws Exception {
        CompanyUserBean worker = new CompanyUserBean();
        worker.setId(801);
        worker.setName("周八");
        worker.setPhone("13600000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyLaborBlackAddWorkerActivity.class);
        intent.putExtra(WorkSpaceConstance.GROUP_ID, "3308");
        intent.putExtra(WorkSpaceConstance.CLASS_TYPE, "company");
        intent.putExtra("BEAN_SERIALIZABLE", worker);
        CompanyLaborBlackAddWorkerActivity activity =
                Robolectric.buildActivity(CompanyLaborBlackAddWorkerActivity.class, intent).setup().get();
        WorkspaceChooseTagView tags = activity.findViewById(R.id.tag_view);
        // The second tag appearing is the sign that the tag list reply has been rendered.
        for (int i = 0; i < 200 && findText(tags, "打架") == null; i++) idle();

        ScaffoldTitleRowWithTextDelLayout row = activity.findViewById(R.id.row_add_worker);
        // The row shows the handed worker's name followed by his phone in brackets.
        assertEquals("周八(13600000000)", row.getContentView().getText().toString());
        ScaffoldBottomTwoButtonLayout bottom = activity.findViewById(R.id.bottomLayout);

        // No tag chosen yet: nothing is sent.
        bottom.getRightBtn().performClick();
        idle();
        assertFalse(activity.isFinishing());

        findText(tags, "打架").performClick();
        ((EditText) activity.findViewById(R.id.et_content)).setText("工地斗殴");
        // The counter shows typed length over the limit: the four characters of the reason give
        // 4/60.
        assertEquals("4/60", ((TextView) activity.findViewById(R.id.tv_content_max_length)).getText().toString());
        bottom.getRightBtn().performClick();
        // Waits up to 200 rounds for the screen to finish, which the test treats as the add having
        // completed.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) idle();

        RecordedRequest add = sent("/service/hrm/enterprise/e86/worker/black-list/add");
        assertNotNull(add);
        String body = add.getBody().readUtf8();
        // These are substring checks only: 801 is the worker id and 32 the id of the chosen tag,
        // and passing body as the message shows the payload on failure.
        assertTrue(body, body.contains("801") && body.contains("32") && body.contains("工地斗殴"));
        assertTrue(activity.isFinishing());
    }
}
