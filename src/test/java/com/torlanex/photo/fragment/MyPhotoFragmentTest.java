/*
 * Checks the my-pictures tab, whose folder loads the mock server answers under auth_type 3 with
 * two folders: id 5 with auth_type 1 and id 8 with auth_type 2. The tests read the permission
 * label each row shows, delete folder 8 through the tab's edit callback and popup, and check that
 * only row 1 shows an edit button. Every test first waits until the list holds both folders, and
 * tearDown stops the host.
 */
package com.torlanex.photo.fragment;

import static com.torlanex.photo.fragment.AlbumHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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
public class MyPhotoFragmentTest {
    private final AlbumHost host = new AlbumHost();

    @Before
    public void setUp() throws Exception {
        host.replies.put("/jgbAlbum/get-album-class 3", "[{\"id\":5,\"name\":\"钢筋验收\",\"auth_type\":1},{\"id\":8,\"name\":\"隐蔽工程\",\"auth_type\":2}]");
        host.start();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /**
     * Binds a new row with no recycled view, so each call shows the adapter's current data.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMyFoldersWithWhoCanSeeThem() throws Exception {
        MyPhotoFragment fragment = host.open(MyPhotoFragment.class);
        ListView list = fragment.getView().findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // Picks the load carrying auth_type=3 out of every folder load, because all four tabs load
        // at once and their order is not fixed.
        String load = host.sent("/jgbAlbum/get-album-class").stream().filter(b -> b.contains("auth_type=3")).findFirst().get();
        assertTrue(load, load.contains("class_type=project") && load.contains("group_id=12"));
        assertEquals("我的图片", ((TextView) fragment.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("钢筋验收", text(row(list, 0), R.id.tv_file));
        // Row 0 comes from auth_type 1 and shows 全员, while row 1 comes from auth_type 2 and shows
        // 仅我.
        assertEquals("全员", text(row(list, 0), R.id.tv_permission));
        assertEquals("仅我", text(row(list, 1), R.id.tv_permission));
    }

    @Test
    public void deletingSendsAuthType2AndDropsTheRow() throws Exception {
        MyPhotoFragment fragment = host.open(MyPhotoFragment.class);
        ListView list = fragment.getView().findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // the adapter's edit callback, as the edit button of row 1 calls it
        fragment.doEdit(1);
        // Swapped after the edit menu opens but before the delete is confirmed, so the reload
        // after the delete lists only folder 5 and the count drops to 1.
        host.replies.put("/jgbAlbum/get-album-class 3", "[{\"id\":5,\"name\":\"钢筋验收\",\"auth_type\":1}]");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item_two).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        String sent = host.sent("/jgbAlbum/del-album-class").get(0);
        // Folder 8 was listed with auth_type 2, and the delete sends that auth_type with the
        // folder's id as auth_type_id.
        assertTrue(sent, sent.contains("auth_type=2") && sent.contains("auth_type_id=8"));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void myOwnFoldersShowTheEditButtonThatOpensTheEditMenu() throws Exception {
        MyPhotoFragment fragment = host.open(MyPhotoFragment.class);
        ListView list = fragment.getView().findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // Row 0, the auth_type 1 folder, hides img_expand; row 1, the auth_type 2 folder, shows
        // it, and tapping it opens a popup.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.img_expand).getVisibility());
        View edit = row(list, 1).findViewById(R.id.img_expand);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
