/*
 * Checks in Robolectric that the photo grid adapter reports its changes correctly when it is full.
 * Three photos at a maximum of three are shown, and the first one is deleted. An observer
 * registered after the first layout keeps a running cell count from the insert and remove
 * notifications, and the test checks it against getItemCount. It then checks that a new layout
 * binds two photos plus the add tile as the third cell.
 */
package com.dortario.mvvm.project.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridImageAdapterTest {

    /**
     * Forces a measure and layout at exactly 1080 by 1920 pixels, because a RecyclerView in a
     * Robolectric test binds child views only during layout. It is called again after the delete
     * so the grid rebinds from the new data.
     */
    private static void layout(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    @Test
    public void removingAPhotoFromAFullGridNotifiesTheAddTileComingBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<LocalMedia> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            LocalMedia photo = new LocalMedia();
            photo.setPath("photo/" + i + ".jpg");
            photos.add(photo);
        }
        GridImageAdapter adapter = new GridImageAdapter(activity, photos);
        adapter.setSelectMax(3);
        RecyclerView grid = new RecyclerView(activity);
        // With no item animator, views removed by a notification are not kept on screen for an
        // animation, so getChildCount after the next layout matches the bound cells.
        grid.setItemAnimator(null);
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        adapter.setSpanCount(manager);
        grid.setLayoutManager(manager);
        grid.setAdapter(adapter);
        activity.setContentView(grid, new FrameLayout.LayoutParams(1080, 1920));
        layout(grid);
        // Three photos at a maximum of three give exactly three children, so no add tile is bound
        // while the grid is full.
        assertEquals(3, grid.getChildCount());
        // the cell count the grid learns from the adapter's notifications
        int[] notified = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notified[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notified[0] -= itemCount;
            }
        });

        // Deletes the first photo through the delete icon of the first cell.
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // After the delete the adapter holds two photos plus the add tile, so getItemCount is 3.
        // Notifications of one removal and one insertion give 3 - 1 + 1 = 3, while a removal alone
        // would leave 2 and fail here.
        assertEquals(adapter.getItemCount(), notified[0]);
        layout(grid);
        assertEquals(2, adapter.getData().size());
        assertEquals(3, grid.getChildCount());
        // The add tile's layout id comes from a different R class than the delete icon's id.
        assertNotNull(grid.getChildAt(2).findViewById(com.torlanex.workerimpl.R.id.add_layout));
    }
}
