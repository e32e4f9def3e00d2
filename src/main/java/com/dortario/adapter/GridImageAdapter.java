/*
 * Shows picked images in a RecyclerView grid, optionally followed by one extra "add" tile that
 * takes a full row. The adapter keeps its own list of items. The add tile sits at the position
 * equal to the list size, so item count, view type and span size are all worked out from that one
 * rule and from selectMax. Removing a tile, either through delete() or through a tile's delete
 * button, updates the list and then sends matching change notices. Clicks are passed to the
 * OnItemClickListener: openPicture() for the add tile, and onItemClick() with the live adapter
 * position for an image.
 */
package com.dortario.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.ImageItem;
import com.dortario.util.GlideUtils;
import com.dortario.util.ImageUtil;
import com.dortario.widget.RelativeLayoutChangeAlpha;
import com.dortario.widget.SquareLinearLayout;
import com.torlanex.jgj.corporate.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe：图片适配器
 */
public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static String TAG = "PictureSelector";

    /**
     * Positions at or past the end are ignored. Nothing is reported to the RecyclerView here, so a
     * caller that uses this must notify the adapter itself.
     */
    public void remove(int position) {
        if (position < list.size()) {
            list.remove(position);
        }
    }

    private OnItemClickListener mItemClickListener;
    private final LayoutInflater mInflater;
    /**
     * The constructor copies the caller's entries into this list, so later changes to the caller's
     * list do not reach the grid.
     */
    private final ArrayList<ImageItem> list = new ArrayList<>();
    /**
     * When the list size equals this value, the add tile is left out of the item count.
     */
    private int selectMax = 9;
    private boolean isShowAddIcon = true;
    private boolean showRemoveIcon = true;
    /**
     * Used as the view type of the add tile; TYPE_PICTURE is used for every image tile.
     */
    public final static int TYPE_CAMERA = 1;//相册
    public final static int TYPE_PICTURE = 2;//图片

    public GridImageAdapter(Context context, List<ImageItem> list) {
        mInflater = LayoutInflater.from(context);
        this.list.addAll(list);
    }

    /**
     * Example with selectMax 9 and 9 items, so 9 tiles: deleting position 3 leaves 8 items, and
     * the count becomes 9 again because the add tile returns at position 8. The range change
     * afterwards rebinds the tiles that moved up.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                // A full grid had no add tile; it comes back now that there is room again.
                if (isShowAddIcon && list.size() == selectMax - 1) {
                    notifyItemInserted(list.size());
                }
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends to the current items rather than replacing them, then redraws the whole grid.
     */
    public void notifyItemChanged(List<ImageItem> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Nothing is notified here, so a new value only shows on the next bind or notify call.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Returns the adapter's own list, so edits made through it skip every change notice.
     */
    public ArrayList<ImageItem> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 4 items give 5 tiles, and 9 items give 9 tiles.
        if (list.size() == selectMax || !isShowAddIcon) {
            return list.size();
        } else {
            return list.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * With a span count of 3, the add tile spans all 3 columns and each image takes 1.
     */
    public void setSpanCount(GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == TYPE_CAMERA ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_CAMERA) {
            View view = mInflater.inflate(R.layout.item_add_picture, parent, false);
            holder = new AddImageViewHolder(view);
        } else if (viewType == TYPE_PICTURE) {
            View view = mInflater.inflate(R.layout.item_grid_picture, parent, false);
            holder = new ImageViewHolder(view);
        }
        return holder;
    }

    /**
     * The add tile is always the slot right after the last image.
     */
    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AddImageViewHolder) {
            ((AddImageViewHolder) holder).ivAddImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.openPicture();
                    }
                }
            });
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Reads the position when the click happens, not the bound one, since earlier removals
            // may have shifted this tile.
            if (showRemoveIcon) {
                imageViewHolder.mIvDel.setOnClickListener(v -> {
                    int position1 = imageViewHolder.getAbsoluteAdapterPosition();
                    if (position1 != RecyclerView.NO_POSITION && list.size() > position1) {
                        list.remove(position1);
                        notifyItemRemoved(position1);
                        // A full grid had no add tile; it comes back now that there is room again.
                        if (isShowAddIcon && list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        notifyItemRangeChanged(position1, list.size());
                    }
                });
            }
            ImageItem item = list.get(position);
            Context context = imageViewHolder.itemView.getContext();
            if (!ImageUtil.isSdCardImage(item.imagePath)) {
                GlideUtils glideUtils = new GlideUtils();
                glideUtils.glideImage(context, "https://cdn.example/" + list.get(position).imagePath, imageViewHolder.mImg, com.torlanex.workerimpl.R.drawable.icon_message_fail_default, com.torlanex.workerimpl.R.drawable.icon_message_fail_default);
            } else {
                // When the local file no longer exists, a fixed string is passed in place of the
                // path.
                if (new File(list.get(position).imagePath).exists()) {
                    GlideUtils glideUtils = new GlideUtils();
                    glideUtils.glideImage(context, "file://" + list.get(position).imagePath, imageViewHolder.mImg, com.torlanex.workerimpl.R.drawable.icon_message_fail_default, com.torlanex.workerimpl.R.drawable.icon_message_fail_default);
                } else {
                    GlideUtils glideUtils = new GlideUtils();
                    glideUtils.glideImage(context, "file://00", imageViewHolder.mImg, com.torlanex.workerimpl.R.drawable.icon_message_fail_default, com.torlanex.workerimpl.R.drawable.icon_message_fail_default);
                }
            }
//             itemView 的点击事件
            if (mItemClickListener != null) {
                imageViewHolder.itemView.setOnClickListener(v -> {
                    int position1 = imageViewHolder.getAbsoluteAdapterPosition();
                    mItemClickListener.onItemClick(v, position1);
                });
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * openPicture() is called from the add tile; onItemClick() is called from an image tile with
     * its current adapter position.
     */
    public interface OnItemClickListener {
        void openPicture();

        void onItemClick(View v, int position);

    }

    /**
     * Looks up the image view and the delete button once, when the holder is created.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        RelativeLayoutChangeAlpha mIvDel;

        public ImageViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.iv_image);
            mIvDel = (RelativeLayoutChangeAlpha) view.findViewById(R.id.iv_delete);
        }
    }

    public static class AddImageViewHolder extends RecyclerView.ViewHolder {
        SquareLinearLayout ivAddImg;

        public AddImageViewHolder(View view) {
            super(view);
            ivAddImg = (SquareLinearLayout) view.findViewById(com.torlanex.workerimpl.R.id.add_layout);
        }
    }


}
