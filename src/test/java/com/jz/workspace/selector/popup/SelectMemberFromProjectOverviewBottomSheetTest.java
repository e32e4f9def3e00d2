/*
 * A Robolectric test for the overview sheet of the member picker. It queues a token reply and a
 * one-project list, starts the picker with both members preselected and waits for the screen label
 * to show 2/2. It then opens the sheet, lays out its list by hand and removes members one at a
 * time with each row's remove button. After each removal it checks that the sheet and the screen
 * agree, and that removing the last member takes the sheet away.
 */
package com.jz.workspace.selector.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.base.EnvActivity;
import com.jz.workspace.base.EnvBean;
import com.jz.workspace.selector.activity.SelectMemberFromProjectActivity;
import com.torlanex.workspaceimpl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The overview sheet of the member picker lists the screen's selection; removing a member there
 * deselects it on the screen, and removing the last one closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectMemberFromProjectOverviewBottomSheetTest {
    /**
     * The rule provides the mock server that both queued replies are served from.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * Builds a reply typed as JSON from a raw body string.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Drains the work posted to the main looper so that click handlers and fragment transactions
     * take effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void removingMembersDeselectsThemAndTheLastRemovalClosesTheSheet() throws Exception {
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"707\",\"permissions\":{}}}"));
        // One project holding uids 11 and 12; both are preselected below, so the screen starts at
        // 2/2.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"list\":["
                + "{\"id\":1,\"name\":\"一号楼\",\"members_info\":[{\"uid\":11,\"name\":\"张三\"},{\"uid\":12,\"name\":\"李四\"}]}]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMemberFromProjectActivity.class);
        intent.putExtra(EnvActivity.ARG_ENV, new EnvBean("company", "707", "707"));
        intent.putExtra(SelectMemberFromProjectActivity.ARG_SELECTED, new long[]{11L, 12L});
        SelectMemberFromProjectActivity activity =
                Robolectric.buildActivity(SelectMemberFromProjectActivity.class, intent).setup().get();
        TextView screenConfirm = activity.findViewById(R.id.bt_confirm);
        // Same polling as elsewhere: up to 200 rounds of 20 ms, waiting for the network reply to
        // reach the screen label.
        for (int i = 0; i < 200 && !"确定(2/2)".contentEquals(screenConfirm.getText()); i++) {
            idle();
            Thread.sleep(20);
        }

        // The expand button shows the sheet, which is then found through the fragment manager
        // under its class name as the tag.
        activity.findViewById(R.id.bt_expand).performClick();
        idle();
        SelectMemberFromProjectOverviewBottomSheet sheet = (SelectMemberFromProjectOverviewBottomSheet)
                activity.getSupportFragmentManager().findFragmentByTag(SelectMemberFromProjectOverviewBottomSheet.class.getName());
        assertNotNull(sheet);
        View root = sheet.requireView();
        // The sheet has its own count line and its own confirm label, both mirroring the screen's
        // selection.
        assertEquals("已选: 2人", ((TextView) root.findViewById(R.id.tv_select_ratio)).getText().toString());
        assertEquals("确定(2/2)", ((TextView) root.findViewById(R.id.bt_confirm)).getText().toString());

        RecyclerView members = root.findViewById(R.id.rv_members);
        // The sheet's RecyclerView is measured and laid out by hand because it has created no row
        // views yet; without this, getChildAt(0) would return null.
        members.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        members.layout(0, 0, 1080, 1920);
        // Removing one member updates the sheet's count to 1 and the screen's confirm label to
        // 1/2, so both read the same selection.
        members.getChildAt(0).findViewById(R.id.bt_remove).performClick();
        idle();
        assertEquals("已选: 1人", ((TextView) root.findViewById(R.id.tv_select_ratio)).getText().toString());
        assertEquals("确定(1/2)", screenConfirm.getText().toString());

        // Laid out again because the list changed; the remaining member is now at index 0.
        members.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        members.layout(0, 0, 1080, 1920);
        members.getChildAt(0).findViewById(R.id.bt_remove).performClick();
        idle();
        // Removing the last member dismisses the sheet. The assertion accepts either the removal
        // still being in progress or the fragment already detached.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
        // With nothing selected, the screen's confirm label has no count.
        assertEquals("确定", screenConfirm.getText().toString());
    }
}
