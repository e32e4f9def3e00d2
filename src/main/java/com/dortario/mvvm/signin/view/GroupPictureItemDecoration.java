package com.dortario.mvvm.signin.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.util.DensityUtils;

/**
 * A thin gap around each picture of the sign-in picture grid.
 */
public class GroupPictureItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GroupPictureItemDecoration(Context context) {
        space = DensityUtils.dp2px(context, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
