/*
 * Feeds a grid of center-cropped ImageViews. Positions below the image count show Glide loads of
 * each ImageItem's imagePath, and one extra trailing position shows the platform add icon.
 * updateGridView swaps the backing list without notifying, so the host calls notifyDataSetChanged
 * afterwards. When removal is enabled and a listener exists, a long press on an image cell reports
 * its position to RemoveImageListener.
 */
package com.dortario.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dortario.common.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Square image grid: one cell per image (each cell's view has the id R.id.image, which the
 * preview binds to) and, while showAddIcon is set and fewer than maxCount images are held, an add
 * cell after the last image.
 */
public class SquaredImageAdapter extends BaseAdapter {
    private Activity activity;
    private RemoveImageListener removeImageListener;
    private List<ImageItem> imageItems = new ArrayList<>();
    private int maxCount;
    private boolean showAddIcon = true;
    private boolean showRemoveIcon = true;

    public void setShowAddIcon(boolean showAddIcon) {
        this.showAddIcon = showAddIcon;
    }

    public void setShowRemoveIcon(boolean showRemoveIcon) {
        this.showRemoveIcon = showRemoveIcon;
    }

    public void updateGridView(java.util.List<com.dortario.common.ImageItem> imageItems) {
        this.imageItems = imageItems == null ? new ArrayList<>() : imageItems;
    }

    public SquaredImageAdapter(android.app.Activity activity, RemoveImageListener removeImageListener) {
        // Starts with an empty list and a limit of 9 images.
        this(activity, removeImageListener, null, 9);
    }

    public SquaredImageAdapter(android.app.Activity activity, RemoveImageListener removeImageListener, java.util.List<com.dortario.common.ImageItem> imageItems, int maxCount) {
        this.activity = activity;
        this.removeImageListener = removeImageListener;
        this.maxCount = maxCount;
        updateGridView(imageItems);
    }

    /**
     * Leaves the activity and listener null and maxCount at 0, so getCount never adds the add
     * cell.
     */
    public SquaredImageAdapter() {
    }

    @Override
    public int getCount() {
        int size = imageItems.size();
        // Example with maxCount 9: 4 images give 5 positions, the last being the add cell, while 9
        // images give 9 positions, so the add cell disappears once the limit is reached.
        return showAddIcon && size < maxCount ? size + 1 : size;
    }

    @Override
    public Object getItem(int position) {
        // The add cell's position has no ImageItem and yields null.
        return position < imageItems.size() ? imageItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(parent.getContext());
            imageView.setId(com.torlanex.jgj.corporate.R.id.image);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Cell height is a third of the grid's width, so a 900px-wide grid gives 300px cells.
            // Before layout the width is 0, and the cell falls back to wrap_content.
            int side = parent.getWidth() > 0 ? parent.getWidth() / 3 : AbsListView.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, side));
        }
        // Cleared first so that a recycled view that was an image cell keeps no remove action when
        // it becomes the add cell or when removal is off.
        imageView.setOnLongClickListener(null);
        if (position < imageItems.size()) {
            Glide.with(parent.getContext()).load(imageItems.get(position).imagePath).into(imageView);
            if (showRemoveIcon && removeImageListener != null) {
                imageView.setOnLongClickListener(v -> {
                    // Returning true consumes the long press, so no click follows it.
                    removeImageListener.remove(position);
                    return true;
                });
            }
        } else {
            // Cancels any Glide load still pending on this recycled view, so a late image cannot
            // replace the add icon.
            Glide.with(parent.getContext()).clear(imageView);
            imageView.setImageResource(android.R.drawable.ic_input_add);
        }
        return imageView;
    }

    /** Told the position of the image the user removes. */
    public interface RemoveImageListener {
        void remove(int position);
    }
}
