/*
 * Checks that ShareToTeamDialog shows the group name, the photo count and one head view per member
 * picture. It passes the typed message to the callback untrimmed, and closes only through its
 * buttons. The callback is sent::add, so sent holds every message delivered.
 */
package com.torlanex.photo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dortario.common.GroupDiscussionInfo;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareToTeamDialogTest {
    private final List<String> sent = new ArrayList<>();

    private ShareToTeamDialog show(GroupDiscussionInfo info, int count) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The method reference appends each confirmed message to sent.
        ShareToTeamDialog dialog = new ShareToTeamDialog(activity, info, count, sent::add);
        dialog.show();
        return dialog;
    }

    @Test
    public void showsTheGroupAndCountAndSendsTheMessageAsTyped() {
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setGroup_name("三号楼项目");
        info.setClass_type("project");
        info.setMembers_head_pic(Arrays.asList("a.png", "b.png"));
        ShareToTeamDialog dialog = show(info, 3);
        assertEquals("三号楼项目", ((TextView) dialog.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("[合并转发] 共3张图片", ((TextView) dialog.findViewById(R.id.tv_count)).getText().toString());
        // Two head picture URLs give two child views in team_heads.
        assertEquals(2, ((ViewGroup) dialog.findViewById(R.id.team_heads)).getChildCount());

        ((EditText) dialog.findViewById(R.id.et_msg)).setText(" 看下进度 ");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The spaces survive, unlike the folder dialog's trimmed name: the message reaches the
        // callback exactly as typed.
        assertEquals("[ 看下进度 ]", sent.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelClosesWithoutSendingAndOnlyTheButtonsClose() {
        // The dialog is built with null info. A back press leaves it open, and cancel closes it
        // without calling the callback.
        ShareToTeamDialog dialog = show(null, 1);
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(sent.isEmpty());
        assertFalse(dialog.isShowing());
    }
}
