/*
 * Checks that GridImageAdapter, limited to three picks and given three images, refills its add
 * tile after one image is deleted. This is tested both through a cell's delete button and through
 * delete(int). After each delete, the cell count implied by the adapter's range notifications must
 * equal getItemCount. After a new layout the grid must show three cells, the third holding the add
 * tile.
 */
package com.dortario.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.ImageItem;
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
     * Exact 1080×1920 measure and layout make the RecyclerView create and place its children
     * synchronously, so getChildCount and getChildAt reflect the adapter at once.
     */
    private static void layout(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    /** The cell count the grid learns from the adapter's notifications. */
    private static int[] notifiedCount(RecyclerView.Adapter<?> adapter) {
        // Starts from the current count and tracks only insert and remove ranges. Change, move or
        // whole-set notifications leave it as is, so equality with getItemCount proves that range
        // notifications accounted for every added or removed cell. Here the count is 3 before the
        // delete and must be 3 after (two images plus the add tile).
        int[] count = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                count[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                count[0] -= itemCount;
            }
        });
        return count;
    }

    private static RecyclerView fullGrid(FragmentActivity activity, GridImageAdapter adapter) {
        RecyclerView grid = new RecyclerView(activity);
        // Without an item animator, removed cells are not kept as animating children, so
        // getChildCount after layout counts only live cells.
        grid.setItemAnimator(null);
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        adapter.setSpanCount(manager);
        grid.setLayoutManager(manager);
        grid.setAdapter(adapter);
        activity.setContentView(grid, new FrameLayout.LayoutParams(1080, 1920));
        layout(grid);
        return grid;
    }

    private static List<ImageItem> images(int count) {
        List<ImageItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ImageItem item = new ImageItem();
            item.imagePath = "photo/" + i + ".jpg";
            list.add(item);
        }
        return list;
    }

    @Test
    public void removingAnImageFromAFullGridNotifiesTheAddTileComingBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GridImageAdapter adapter = new GridImageAdapter(activity, images(3));
        // With three images and a limit of three, the grid starts full.
        adapter.setSelectMax(3);
        RecyclerView grid = fullGrid(activity, adapter);
        int[] notified = notifiedCount(adapter);
        // Three cells fill the single row of three spans.
        assertEquals(3, grid.getChildCount());

        // The observer is registered after the first layout, so only the delete's notifications
        // change the count.
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(adapter.getItemCount(), notified[0]);
        layout(grid);
        assertEquals(3, grid.getChildCount());
        // The add tile's id comes from another module's R class.
        assertNotNull(grid.getChildAt(2).findViewById(com.torlanex.workerimpl.R.id.add_layout));

        // Same check through delete(int) on a fresh adapter; fullGrid replaces the activity's
        // content with a new grid.
        GridImageAdapter other = new GridImageAdapter(activity, images(3));
        other.setSelectMax(3);
        grid = fullGrid(activity, other);
        notified = notifiedCount(other);
        other.delete(1);
        assertEquals(other.getItemCount(), notified[0]);
        layout(grid);
        // One of three images is gone; the third cell is the add tile, not data.
        assertEquals(2, other.getData().size());
        assertEquals(3, grid.getChildCount());
        assertNotNull(grid.getChildAt(2).findViewById(com.torlanex.workerimpl.R.id.add_layout));
    }
}
