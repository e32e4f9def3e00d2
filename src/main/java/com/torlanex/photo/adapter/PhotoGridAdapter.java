/*
 * Binds a group's PicBean list to a grid, loading each url with Glide into the item image. In
 * status 2 every cell shows a checkbox drawn from the bean's select flag and reports taps to
 * OnSelectListener. In any other status the checkbox is hidden.
 */
package com.torlanex.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torlanex.jgj.corporate.R;
import com.torlanex.photo.bean.PhotoListBean;

import java.util.List;

/**
 * 一组图片的九宫格；选择模式（status 2）下点击勾选
 */
public class PhotoGridAdapter extends BaseAdapter {
    private Context context;
    private List<PhotoListBean.PicBean> list;
    /**
     * 1 by default; only 2 turns on selection mode.
     */
    private int status = 1;
    private OnSelectListener onSelectListener;

    public PhotoGridAdapter(Context context, List<PhotoListBean.PicBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled, so everything below must be set again on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.features_item_photo_grid, parent, false);
        }
        PhotoListBean.PicBean bean = list.get(position);
        Glide.with(context).load(bean.getUrl()).into((ImageView) convertView.findViewById(R.id.img_photo));
        ImageView imgSelect = convertView.findViewById(R.id.img_photo_select);
        if (status == 2) {
            imgSelect.setVisibility(View.VISIBLE);
            // The flag is read only at bind time and the adapter never flips it, so a change shows
            // after the grid is redrawn.
            imgSelect.setImageResource(bean.isSelect() ? R.drawable.square_checkbox_checked : R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp);
            // Set on each bind, so a recycled cell reports its current bean and position rather
            // than those of an earlier row.
            imgSelect.setOnClickListener(v -> {
                if (onSelectListener != null) {
                    onSelectListener.doSelect(bean, position);
                }
            });
        } else {
            imgSelect.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Doesn't redraw; cells change on their next bind, for example after notifyDataSetChanged.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void doSelect(PhotoListBean.PicBean bean, int childPosition);
    }
}
