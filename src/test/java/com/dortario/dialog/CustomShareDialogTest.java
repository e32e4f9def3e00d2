/*
 * Checks the share popup in two ways: as opened by NoticeUtil.shareDetail and as built directly
 * with CustomShareDialog. The grid of share targets is read through its adapter, whose items are
 * ChatManagerItem entries with a menu label. Taps go through performItemClick, so the popup's own
 * item handler decides which activity to start. Robolectric's shadows supply the latest popup
 * window and the next started intent, and the intent carries the share data on to the next screen.
 */
package com.dortario.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.activity.CustomFaceToFaceActivity;
import com.dortario.activity.ForwardMessageActivity;
import com.dortario.common.ChatManagerItem;
import com.dortario.util.NoticeUtil;
import com.jz.workspace.bean.Share;
import com.torlanex.workerimpl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomShareDialogTest {

    /**
     * Returns the label of the grid entry at a position; the cast holds only while the adapter's
     * items are ChatManagerItem objects.
     */
    private static String menu(GridView grid, int position) {
        return ((ChatManagerItem) grid.getAdapter().getItem(position)).getMenu();
    }

    @Test
    public void sharingANoticeForwardsItIntoTheAppWithItsTypeAndId() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Share share = new Share();
        share.setTitle("通知标题");
        share.setUrl("https://h5.example/notice/12");
        // The payload contains inline HTML tags; the title assertion below expects the tags
        // removed and only the text kept.
        share.setPlayload("分享给<b>项目成员</b>");

        NoticeUtil.initialize().shareDetail(activity, share, "notice", "12");
        // Idling the main looper runs any work posted by shareDetail before the latest popup is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals("分享给项目成员", ((TextView) content.findViewById(com.jz.mqtt.R.id.tv_title)).getText().toString());
        // For a notice share, the save-to-album entry is hidden.
        assertEquals(View.GONE, content.findViewById(R.id.tv_savephoto_to_album).getVisibility());
        GridView grid = content.findViewById(R.id.gridView);
        // A notice share is expected to offer three targets, with the in-app forward entry at
        // position zero.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("吉工宝", menu(grid, 0));
        assertEquals("QQ好友", menu(grid, 1));
        assertEquals("微信好友", menu(grid, 2));

        // The item click passes a null view and id 0; position 0 alone selects the in-app forward
        // entry checked below.
        grid.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The forward intent carries the type and id given to shareDetail ("notice" and "12") and
        // the Share object as a serializable extra, and the popup must have closed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForwardMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("notice", next.getStringExtra(ForwardMessageActivity.KEY_MSG_TYPE));
        assertEquals("12", next.getStringExtra(ForwardMessageActivity.KEY_BILL_ID));
        assertEquals("通知标题", ((Share) next.getSerializableExtra(ForwardMessageActivity.KEY_SHARE)).getTitle());
        assertFalse(popup.isShowing());
    }

    @Test
    public void onlyAnInviteLinkOffersFaceToFaceInvitation() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Share plain = new Share();
        plain.setUrl("https://h5.example/page");
        // Built with the same two flags, a link without invite_code gives two targets; the invite
        // share below adds a third.
        GridView plainGrid = new CustomShareDialog(activity, true, false, plain).getContentView().findViewById(R.id.gridView);
        assertEquals(2, plainGrid.getAdapter().getCount());

        Share invite = new Share();
        invite.setUrl("https://h5.example/join?invite_code=AB12");
        invite.setCodeTitle("邀请加入项目");
        CustomShareDialog dialog = new CustomShareDialog(activity, true, false, invite);
        GridView grid = dialog.getContentView().findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        // The face-to-face entry comes last, at position 2, and its label contains a line break.
        assertEquals("面对面\n邀请", menu(grid, 2));

        // The started intent is read straight after the click, and it must carry the full invite
        // link and the code title as extras.
        grid.performItemClick(null, 2, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomFaceToFaceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/join?invite_code=AB12", next.getStringExtra(CustomFaceToFaceActivity.KEY_URL));
        assertEquals("邀请加入项目", next.getStringExtra(CustomFaceToFaceActivity.KEY_CODE_TITLE));
    }
}
