/*
 * Drives the all-member folder tab of the album screen through AlbumHost. Each test opens the
 * screen for project group 12, waits until the tab's list holds the two folders the mock server
 * lists, then acts on the views. It checks both what the screen shows and the form bodies the tab
 * sent. The reply set in setUp is keyed by path and auth_type 1, so only a folder load carrying
 * auth_type=1 gets the two folders, while the other tabs' folder loads fall back to an empty list.
 * tearDown stops the host, which destroys the activity and shuts the server down.
 */
package com.torlanex.photo.fragment;

import static com.torlanex.photo.fragment.AlbumHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AllMemberPhotoFragmentTest {
    private final AlbumHost host = new AlbumHost();

    @Before
    public void setUp() throws Exception {
        // Row 0 is an ordinary folder with id 5, and row 1 is the one the watermark test taps. The
        // reply is put before start() so the very first load already sees it.
        host.replies.put("/jgbAlbum/get-album-class 1", "[{\"id\":5,\"name\":\"钢筋验收\",\"auth_type\":1},{\"id\":6,\"name\":\"水印相机\",\"is_system\":9}]");
        host.start();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /**
     * Waiting for a count of 2, not just for a set adapter, means the server's reply has actually
     * been bound before any test reads rows.
     */
    private View open() throws InterruptedException {
        View root = host.open(AllMemberPhotoFragment.class).getView();
        ListView list = root.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return root;
    }

    /**
     * Binds a fresh row for the position with no recycled view and reads its tv_file text, the
     * folder name.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_file)).getText().toString();
    }

    @Test
    public void listsTheGroupsFoldersAndCreatesOne() throws Exception {
        View root = open();
        ListView list = root.findViewById(R.id.listView);
        assertEquals("钢筋验收", row(list, 0));
        assertEquals(View.GONE, root.findViewById(R.id.tv_empty).getVisibility());
        String load = host.sent("/jgbAlbum/get-album-class").get(0);
        assertTrue(load, load.contains("class_type=project") && load.contains("group_id=12") && load.contains("exclude_sign=0"));

        // The right_image button opens the new-folder dialog, and the latest dialog is taken to be
        // that dialog.
        root.findViewById(R.id.right_image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("模板安装");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // after the add, this tab reloads and the broadcast reloads the others (the recent tab too)
        waitUntil(() -> host.sent("/jgbAlbum/get-album-photo").size() >= 2);

        // The add request must carry this tab's auth_type 1 and the group 12 taken from the album
        // intent.
        String add = host.sent("/jgbAlbum/add-album-class").get(0);
        assertTrue(add, add.contains("name=模板安装") && add.contains("auth_type=1") && add.contains("group_id=12"));
    }

    @Test
    public void deletingAFolderDropsItsRowOnceTheServerAgrees() throws Exception {
        View root = open();
        ListView list = root.findViewById(R.id.listView);
        // Binds row 0, the folder with id 5, to reach its more icon.
        View more = list.getAdapter().getView(0, null, list).findViewById(R.id.img_more);
        // the folder's only way to 重命名/删除 shows an icon
        assertTrue(((android.widget.ImageView) more).getDrawable() != null);
        more.performClick();
        // what the server lists once the folder is gone (the broadcast after the delete reloads every tab)
        host.replies.put("/jgbAlbum/get-album-class 1", "[{\"id\":6,\"name\":\"水印相机\",\"is_system\":9}]");
        // The popup's second item starts the delete, the confirm button of the dialog it opens
        // sends it, and the wait ends on the success toast.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item_two).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        String del = host.sent("/jgbAlbum/del-album-class").get(0);
        // auth_type_id is the id 5 of the folder in the first reply row.
        assertTrue(del, del.contains("auth_type_id=5") && del.contains("auth_type=1"));
        // The count drops to 1 only because the reply was replaced before the delete, so the
        // reload after it returns just the watermark folder.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("水印相机", row(list, 0));
    }

    @Test
    public void theWatermarkFolderOpensTheGroupsWatermarkPictures() throws Exception {
        // Stores project group 12 as the global company info before the screen opens; reset() at
        // the end clears it for later tests.
        com.dortario.common.GroupDiscussionInfo info = new com.dortario.common.GroupDiscussionInfo();
        info.setGroup_id("12");
        info.setClass_type("project");
        com.dortario.constance.GlobalVariable.saveProjectCompanyInfo(info);
        View root = open();
        ListView list = root.findViewById(R.id.listView);
        // Clicks row 1, the folder with id 6, passing position 1 and id 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        // The tab starts the screen through its hosting activity, so the started intent is read
        // from the album activity and must name GroupPicturesActivity with a bean for group 12.
        android.content.Intent started = shadowOf(host.activity).getNextStartedActivityForResult().intent;
        assertEquals(com.dortario.mvvm.signin.activity.GroupPicturesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("12", ((com.torlanex.library.base.bean.SignBaseBean) started.getSerializableExtra("BEAN")).getGroup_id());
        com.dortario.constance.GlobalVariable.reset();
    }
}
