/*
 * Shows PhotoTypeBean entries as rows with a name and a "more" icon; the icon appears only for
 * entries whose is_system value is 0. Views are reused through the binding kept in the row's tag.
 * Each bind sets the name, the icon's visibility and a click listener holding the row position. A
 * tap on the icon passes that position to OnEditListener. updateList swaps the list reference and
 * redraws.
 */
package com.torlanex.photo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.databinding.ItemPhotoFileListBinding;
import com.torlanex.photo.bean.PhotoTypeBean;
import com.jz.common.utils.UserTools;

import java.util.Collections;
import java.util.List;

public class PhotoFileListAdapter extends BaseAdapter {
    private Activity context;
    private List<PhotoTypeBean> list;
    private OnEditListener onEditListener;

    public PhotoFileListAdapter(Activity context, List<PhotoTypeBean> list, OnEditListener onEditListener) {
        this.context = context;
        this.list = list;
        this.onEditListener = onEditListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemPhotoFileListBinding binding;
        if (convertView == null) {
            binding = ItemPhotoFileListBinding.inflate(context.getLayoutInflater(), null, false);
            convertView = binding.getRoot();
            // Keeps the binding on the view so a recycled convertView skips inflation.
            convertView.setTag(binding);
        } else {
            binding = (ItemPhotoFileListBinding) convertView.getTag();
        }
        PhotoTypeBean bean = list.get(position);
        // Only is_system 0 shows the icon. Any other value hides it, so those rows cannot be
        // tapped for edit.
        if(bean.getIs_system() == 0){
            binding.imgMore.setVisibility(View.VISIBLE);
            // Runs after the icon is made VISIBLE, so whatever visibility this helper applies is
            // the final state for editable rows.
            UserTools.toggleViewsVisibilityForGuest(Collections.singletonList(binding.imgMore));
        }else {
            binding.imgMore.setVisibility(View.GONE);
        }
        // Writes "" for a null or empty name so a reused row does not keep stale text.
        if(!TextUtils.isEmpty(bean.getName())){
            binding.tvFile.setText(bean.getName());
        }else {
            binding.tvFile.setText("");
        }
        // Set on each bind, even when the icon is hidden, so the captured position always matches
        // the row currently shown.
        binding.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(onEditListener != null){
                    onEditListener.doEdit(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Keeps the caller's list object as is. getList returns that same object.
     */
    public void updateList(List<PhotoTypeBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public List<PhotoTypeBean> getList() {
        return list;
    }

    public interface OnEditListener{
        void doEdit(int position);
    }
}
