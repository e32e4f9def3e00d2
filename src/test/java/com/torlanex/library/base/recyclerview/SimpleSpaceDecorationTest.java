/*
 * Lays out a vertical RecyclerView of three empty FrameLayout items at 500×1000 px, then asks
 * SimpleSpaceDecoration, built with (0, 10, 10), for each item's offsets. The first item is
 * expected to get 10 above and 10 below. The middle and last items get 10 below only, and every
 * item gets 0 left and right.
 */
package com.torlanex.library.base.recyclerview;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleSpaceDecorationTest {

    @Test
    public void itemsAreSpacedApartAndTheEdgesGetTheEdgeSpace() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Measuring and laying out the list attaches the three children; without it getChildAt
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 1000);
        SimpleSpaceDecoration decoration = new SimpleSpaceDecoration(0, 10, 10);
        Rect first = new Rect();
        Rect middle = new Rect();
        Rect last = new Rect();
        // Each call takes a fresh State, so the offsets come from the view's place in the list.
        decoration.getItemOffsets(first, list.getChildAt(0), list, new RecyclerView.State());
        decoration.getItemOffsets(middle, list.getChildAt(1), list, new RecyclerView.State());
        decoration.getItemOffsets(last, list.getChildAt(2), list, new RecyclerView.State());

        // Rect arguments are left, top, right, bottom: the top 10 appears on the first item only.
        assertEquals(new Rect(0, 10, 0, 10), first);
        assertEquals(new Rect(0, 0, 0, 10), middle);
        assertEquals(new Rect(0, 0, 0, 10), last);
    }
}
