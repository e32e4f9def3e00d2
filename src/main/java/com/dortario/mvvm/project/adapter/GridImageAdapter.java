/*
 * Shows picked images in a grid, followed by an add tile until selectMax images are there. The
 * adapter keeps its own copy of the images. getItemCount and getItemViewType together put the add
 * tile at position list.size(). Tapping the add tile calls openPicture on the listener. Tapping an
 * image reports its current position to the listener. The delete button removes that image,
 * updates the grid in place and posts "delete_image_success" on EventBus.
 */
package com.dortario.mvvm.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.util.GlideUtils;
import com.dortario.util.ImageUtil;
import com.dortario.widget.RelativeLayoutChangeAlpha;
import com.dortario.widget.SquareLinearLayout;
import com.jz.common.bean.BaseEventBusBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.torlanex.jgj.corporate.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：项目照片适配器 (PictureSelector 的 LocalMedia)
 */
public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The add tile's view type; it can only appear at position list.size().
     */
    public final static int TYPE_CAMERA = 1;//相册
    public final static int TYPE_PICTURE = 2;//图片

    private OnItemClickListener mItemClickListener;
    private final LayoutInflater mInflater;
    private final ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Changing this through setSelectMax does not notify the grid, so the caller must refresh it
     * for the add tile to appear or disappear.
     */
    private int selectMax = 9;

    /**
     * The images are copied into the adapter's own list, so later changes to the caller's list do
     * not show here.
     */
    public GridImageAdapter(Context context, List<LocalMedia> list) {
        mInflater = LayoutInflater.from(context);
        this.list.addAll(list);
    }

    /**
     * Bounds are checked but the view is not notified, so the caller must refresh it.
     */
    public void remove(int position) {
        if (position < list.size()) {
            list.remove(position);
        }
    }

    /**
     * Replaces the images with the given list and redraws every cell.
     */
    public void notifyItemChanged(List<LocalMedia> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Returns the adapter's own list, so changes made through it are not notified.
     */
    public ArrayList<LocalMedia> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        // The add tile follows the images until selectMax images are there.
        if (list.size() >= selectMax) {
            return list.size();
        } else {
            return list.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 images and selectMax 9 the count is 4: positions 0 to 2 are images
        // and position 3 is the add tile. With 9 images the count is 9, so position 9 is never
        // asked for.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    /**
     * Every cell, the add tile included, takes exactly one span.
     */
    public void setSpanCount(GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAMERA) {
            return new AddImageViewHolder(mInflater.inflate(R.layout.item_add_picture, parent, false));
        }
        return new ImageViewHolder(mInflater.inflate(R.layout.item_grid_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are set again on every bind, replacing those of the row's previous position.
        if (holder instanceof AddImageViewHolder) {
            ((AddImageViewHolder) holder).ivAddImg.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.openPicture();
                }
            });
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.mIvDel.setOnClickListener(v -> {
                // The position is read when the click happens, not captured at bind time, because
                // earlier deletes shift the rows below them.
                int position1 = imageViewHolder.getAbsoluteAdapterPosition();
                if (position1 != RecyclerView.NO_POSITION && list.size() > position1) {
                    list.remove(position1);
                    // For example, with selectMax 9 and 9 images, deleting one leaves 8, which
                    // equals 9 - 1, so the add tile is inserted at position 8.
                    notifyItemRemoved(position1);
                    // A full grid had no add tile; it comes back now that there is room again.
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                    // Rows from the removed position onward are rebound so their contents match
                    // their new positions.
                    notifyItemRangeChanged(position1, list.size());
                    // The screen recounts its photos on this event.
                    EventBus.getDefault().post(new BaseEventBusBean("delete_image_success"));
                }
            });
            String path = list.get(position).getAvailablePath();
            // Images on the server get the remote host prefix, and local ones the file scheme.
            String url = ImageUtil.isSdCardImage(path) ? "file://" + path : "https://cdn.app.example/" + path;
            new GlideUtils().glideImage(imageViewHolder.itemView.getContext(), url, imageViewHolder.mImg,
                    com.torlanex.workerimpl.R.drawable.icon_message_fail_default, com.torlanex.workerimpl.R.drawable.icon_message_fail_default);
            imageViewHolder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    // This reports the row's position at the moment of the tap, so it stays
                    // correct after deletes above it.
                    mItemClickListener.onItemClick(v, imageViewHolder.getAbsoluteAdapterPosition());
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void openPicture();

        void onItemClick(View v, int position);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        RelativeLayoutChangeAlpha mIvDel;

        public ImageViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_image);
            mIvDel = view.findViewById(R.id.iv_delete);
        }
    }

    public static class AddImageViewHolder extends RecyclerView.ViewHolder {
        SquareLinearLayout ivAddImg;

        public AddImageViewHolder(View view) {
            super(view);
            // The add layout's id comes from the workerimpl module's R class, not from this
            // module's.
            ivAddImg = view.findViewById(com.torlanex.workerimpl.R.id.add_layout);
        }
    }
}
