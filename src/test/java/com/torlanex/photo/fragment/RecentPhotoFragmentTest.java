/*
 * Drives the recent-photos tab, whose photo loads the mock server answers with two groups. Album
 * 31 has ten photos, ids 101 to 110, and an uploader name; album 32 has one photo, id 201, and a
 * remark but no uploader. setUp opens the screen and waits until the adapter holds both groups, so
 * every test starts from a loaded list. The tests cover select mode, the nine-photo limit, remarks
 * for picked photos and for a whole group, sharing, the photo detail screen, reloads through the
 * album broadcast and on failure, and row recycling.
 */
package com.torlanex.photo.fragment;

import static com.torlanex.photo.fragment.AlbumHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanex.jgj.corporate.R;
import com.torlanex.photo.adapter.RecentPhotoAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecentPhotoFragmentTest {
    private final AlbumHost host = new AlbumHost();
    private View root;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Builds ten photo objects with string ids 101 to 110, separated by commas with none
        // before the first.
        StringBuilder ten = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            ten.append(i == 1 ? "" : ",").append("{\"id\":\"").append(100 + i).append("\"}");
        }
        // Keyed by path alone, so every photo load gets these two groups whatever auth_type it
        // sends.
        host.replies.put("/jgbAlbum/get-album-photo", "[{\"album_id\":31,\"update_time\":\"2026-12-15\",\"user_info\":{\"real_name\":\"张工\"},\"pic_arr\":[" + ten + "]},"
                + "{\"album_id\":32,\"remark\":\"二层浇筑\",\"pic_arr\":[{\"id\":\"201\"}]}]");
        host.start();
        root = host.open(RecentPhotoFragment.class).getView();
        list = root.findViewById(R.id.listview);
        waitUntil(() -> adapter() != null && adapter().getCount() == 2);
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /**
     * The list may wrap its adapter in a HeaderViewListAdapter when it has headers or footers, and
     * unwrapping gives the RecentPhotoAdapter that holds the groups.
     */
    private RecentPhotoAdapter adapter() {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (RecentPhotoAdapter) adapter;
    }

    /** Ticks the photo at index of the group at row; the row is bound as the list binds it. */
    private void tick(int row, int index) {
        // The grid sits inside the bound group row, so a tick on a freshly bound row still changes
        // the group's photo beans, which later assertions read from the adapter's list.
        GridView grid = adapter().getView(row, null, list).findViewById(R.id.grid_view);
        grid.getAdapter().getView(index, null, grid).findViewById(R.id.img_photo_select).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRecentGroupsAndRemarksTheSelectedPhotos() throws Exception {
        String load = host.sent("/jgbAlbum/get-album-photo").get(0);
        // The first load asks for page 1 with 10 per page, auth_type 0 and group 12.
        assertTrue(load, load.contains("pg=1") && load.contains("page_size=10") && load.contains("auth_type=0") && load.contains("group_id=12"));
        assertEquals("张工", text(adapter().getView(0, null, list), R.id.tv_name));
        assertEquals("二层浇筑", text(adapter().getView(1, null, list), R.id.tv_mark));
        assertEquals("选择", text(root, R.id.right_title));

        // Tapping 选择 enters select mode: the title turns to 取消, the bottom bar shows and the album
        // activity's tab bar hides.
        root.findViewById(R.id.right_title).performClick();
        assertEquals("取消", text(root, R.id.right_title));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals(View.GONE, host.activity.getTab().getVisibility());

        // Index 2 of album 31 is photo 103 and index 0 of album 32 is photo 201, which together
        // give photo_id=103,201.
        tick(0, 2);
        tick(1, 0);
        root.findViewById(R.id.tv_modify_mark).performClick();
        // the mark screen hands its text back through the album screen
        shadowOf(host.activity).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("mark", "钢筋复查").putExtra("type", 2));
        waitUntil(() -> host.sent("/jgbAlbum/get-album-photo").size() == 2 && "选择".equals(text(root, R.id.right_title)));

        String remark = host.sent("/jgbAlbum/remark-multi-album-photo").get(0);
        assertTrue(remark, remark.contains("photo_id=103,201") && remark.contains("remark=钢筋复查"));
        // the reload leaves select mode
        assertEquals("选择", text(root, R.id.right_title));
        assertEquals(View.VISIBLE, host.activity.getTab().getVisibility());
    }

    @Test
    public void theBottomActionsNeedAPhotoAndAtMostNineArePicked() {
        root.findViewById(R.id.right_title).performClick();
        root.findViewById(R.id.tv_share_pro).performClick();
        // With nothing picked, the share button shows a toast asking for a photo.
        assertEquals("请选择要分享的图片", ShadowToast.getTextOfLatestToast());

        // Ticks all ten photos of album 31; the tenth tick is refused with a toast, so indexes 0
        // to 8 stay picked and index 9 does not.
        for (int i = 0; i < 10; i++) {
            tick(0, i);
        }
        assertEquals("你最多只能选9张图片", ShadowToast.getTextOfLatestToast());
        assertTrue(adapter().getList().get(0).getPic_arr().get(8).isSelect());
        assertTrue(!adapter().getList().get(0).getPic_arr().get(9).isSelect());
    }

    @Test
    public void aGroupRemarkGoesToTheTappedGroup() throws Exception {
        // The tv_add button of group row 0 targets album 31, and the result with type 1 carries
        // the group's remark.
        adapter().getView(0, null, list).findViewById(R.id.tv_add).performClick();
        shadowOf(host.activity).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("mark", "一层模板").putExtra("type", 1));
        // Waits until the bean of group 0 holds the new remark before checking the request and the
        // rebound row.
        waitUntil(() -> "一层模板".equals(adapter().getList().get(0).getRemark()));

        String sent = host.sent("/jgbAlbum/update-group-album-remark").get(0);
        assertTrue(sent, sent.contains("album_id=31") && sent.contains("remark=一层模板"));
        assertEquals("一层模板", text(adapter().getView(0, null, list), R.id.tv_mark));
    }

    @Test
    public void sharingThePickedPhotosOpensTheProjectsToShareTo() {
        root.findViewById(R.id.right_title).performClick();
        tick(0, 2);
        tick(1, 0);
        root.findViewById(R.id.tv_share_pro).performClick();

        Intent started = shadowOf(host.activity).getNextStartedActivityForResult().intent;
        assertEquals(com.torlanex.photo.activity.ShareProTeamActivity.class.getName(), started.getComponent().getClassName());
        // photo_id joins the picked ids in group order, and count is the number of picked photos,
        // here 2.
        assertEquals("103,201", started.getStringExtra("photo_id"));
        assertEquals(2, started.getIntExtra("count", 0));
    }

    @Test
    public void aPhotoOpensItsDetailWhichChangesWhoMaySeeIt() throws Exception {
        GridView grid = adapter().getView(0, null, list).findViewById(R.id.grid_view);
        // Clicks index 2 of album 31's grid, photo 103, which starts the detail screen for a
        // result.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        Intent intent = shadowOf(host.activity).getNextStartedActivityForResult().intent;
        assertEquals(com.torlanex.photo.activity.PhotoDetailActivity.class.getName(), intent.getComponent().getClassName());

        // Builds the detail screen from the very intent the tab started, so it gets the same
        // photos and starting position.
        com.torlanex.photo.activity.PhotoDetailActivity detail = Robolectric.buildActivity(com.torlanex.photo.activity.PhotoDetailActivity.class, intent).setup().get();
        TextView index = detail.findViewById(com.torlanex.jgj.corporate.R.id.title);
        // The title is the 1-based position over the group's photo count, so index 2 of 10 reads
        // 3/10 and tv_next moves it to 4/10.
        assertEquals("3/10", index.getText().toString());
        detail.findViewById(com.torlanex.jgj.corporate.R.id.tv_next).performClick();
        assertEquals("4/10", index.getText().toString());

        detail.findViewById(com.torlanex.jgj.corporate.R.id.right_title).performClick();
        TextView onlyMe = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_set_only_me);
        assertEquals("保存为自己私有", onlyMe.getText().toString());
        onlyMe.performClick();
        waitUntil(detail::isFinishing);
        String update = host.sent("/jgbAlbum/update-single-album-photo").get(0);
        // After the move, the update targets photo 104, the fourth of the group, with auth_type 2
        // and group 12.
        assertTrue(update, update.contains("photo_id=104") && update.contains("auth_type=2") && update.contains("group_id=12"));
    }

    @Test
    public void anAlbumUpdateInSelectModeGivesBackTheAddButtonAndPullDown() throws Exception {
        root.findViewById(R.id.right_title).performClick();
        // The album's local broadcast reloads this tab while it is in select mode, and after the
        // reload the add button and pull-to-refresh must be back.
        LocalBroadcastManager.getInstance(host.activity).sendBroadcast(new Intent("update_photo_album_home"));
        waitUntil(() -> host.sent("/jgbAlbum/get-album-photo").size() == 2 && "选择".equals(text(root, R.id.right_title)));

        assertEquals(View.VISIBLE, root.findViewById(R.id.img_add).getVisibility());
        assertTrue(root.findViewById(R.id.swipeLayout).isEnabled());
    }

    @Test
    public void aPhotoPickedBeforeCancellingIsPickedAnewAfterwards() {
        // Picks photo 103, cancels, enters select mode again and picks 103 once more; the share
        // must then carry just 103 with a count of 1.
        root.findViewById(R.id.right_title).performClick();
        tick(0, 2);
        root.findViewById(R.id.right_title).performClick();
        root.findViewById(R.id.right_title).performClick();
        tick(0, 2);
        root.findViewById(R.id.tv_share_pro).performClick();

        Intent started = shadowOf(host.activity).getNextStartedActivityForResult().intent;
        assertEquals("103", started.getStringExtra("photo_id"));
        assertEquals(1, started.getIntExtra("count", 0));
    }

    @Test
    public void aFailedReloadStopsTheSpinner() throws Exception {
        // With the server shut down the reload fails, so the spinner must first show and then
        // stop.
        host.server.shutdown();
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeLayout);
        LocalBroadcastManager.getInstance(host.activity).sendBroadcast(new Intent("update_photo_album_home"));
        // Waiting for refreshing to start first keeps the later wait for it to stop from passing
        // before the reload even began.
        waitUntil(swipe::isRefreshing);
        assertTrue(swipe.isRefreshing());
        waitUntil(() -> !swipe.isRefreshing());

        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aRecycledRowShowsNoUploaderForAGroupWithoutOne() {
        // Binds group 0, which has an uploader, then rebinds that same view as group 1, which has
        // none, so the name must not carry over from group 0.
        View row = adapter().getView(0, null, list);
        assertEquals("", text(adapter().getView(1, row, list), R.id.tv_name));
    }
}
