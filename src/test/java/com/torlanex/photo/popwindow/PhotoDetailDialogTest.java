/*
 * Checks the single-photo menu popup. show() builds a fresh activity, dims its window to alpha 0.5
 * and opens the popup at the bottom with the given auth type, can-at-all flag and uploader flag.
 * Each listener call is recorded by name in calls. One test taps a row and expects its callback,
 * the popup closed and the window alpha back at 1. The other checks how the visibility row's text
 * and the delete row depend on the three arguments.
 */
package com.torlanex.photo.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;
import com.torlanex.photo.bean.PhotoListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoDetailDialogTest {
    /**
     * Shared by every show() in a test, so a test can prove that no row callback ran at all.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    private PhotoDetailDialog show(int authType, int canAtAll, boolean isUploadUser) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoDetailDialog dialog = new PhotoDetailDialog(activity, new PhotoListBean(), authType, canAtAll, isUploadUser);
        dialog.setOperateListener(new PhotoDetailDialog.SinglePhotoOperateListener() {
            @Override
            public void onSetOnlyMe() {
                calls.add("onlyMe");
            }

            @Override
            public void sharePro() {
                calls.add("share");
            }

            @Override
            public void doEditPhoto() {
                calls.add("edit");
            }

            @Override
            public void doDelPhoto() {
                calls.add("del");
            }

            @Override
            public void modifyMark() {
                calls.add("mark");
            }
        });
        // Dimmed before showing so the test can see that closing the popup puts alpha back to 1.
        activity.getWindow().getAttributes().alpha = 0.5f;
        dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return dialog;
    }

    private static TextView row(PhotoDetailDialog dialog, int id) {
        return dialog.getContentView().findViewById(id);
    }

    @Test
    public void aRowRunsItsActionThenClosesAndRestoresTheBackground() {
        PhotoDetailDialog dialog = show(1, 0, true);
        // An uploader with auth type 1 and can_at_all 0 sees 设置为仅自己可见.
        assertEquals("设置为仅自己可见", row(dialog, R.id.tv_set_only_me).getText().toString());

        row(dialog, R.id.tv_del_photo).performClick();
        assertEquals("[del]", calls.toString());
        assertFalse(dialog.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void theVisibilityRowFollowsAuthTypeAndUploader() {
        // Auth type 1 with can_at_all 1 and no uploader gives 保存为自己私有, while auth type 2 with
        // can_at_all 0 gives 设置为全员可见.
        assertEquals("保存为自己私有", row(show(1, 1, false), R.id.tv_set_only_me).getText().toString());
        assertEquals("设置为全员可见", row(show(2, 0, false), R.id.tv_set_only_me).getText().toString());

        // Auth type 1, can_at_all 0 and not the uploader hides the visibility row, the delete row
        // and the first divider, and cancel then only closes the popup.
        PhotoDetailDialog other = show(1, 0, false);
        assertEquals(View.GONE, row(other, R.id.tv_set_only_me).getVisibility());
        assertEquals(View.GONE, row(other, R.id.tv_del_photo).getVisibility());
        assertEquals(View.GONE, other.getContentView().findViewById(R.id.view_line_one).getVisibility());
        row(other, R.id.tv_cancel).performClick();
        assertFalse(other.isShowing());
        assertEquals("[]", calls.toString());
    }
}
