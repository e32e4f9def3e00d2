/*
 * Shows a list of PhotoTypeBean entries as rows with a name and a permission badge. getView
 * inflates a row binding or takes it back from the recycled view's tag, then bindData sets every
 * field for the current position. Tapping the expand icon passes only the row position to
 * OnEditListener, which can resolve the bean through getList. updateList swaps in a new list
 * reference and triggers a redraw.
 */
package com.torlanex.photo.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ItemMyPhotoListBinding;
import com.torlanex.photo.bean.PhotoTypeBean;

import java.util.List;

public class MyPhotoListAdapter extends BaseAdapter {
    private Activity context;
    /**
     * May be null: getCount then reports 0, so neither getView nor bindData is called. A non-null
     * list must still hold the position being asked for.
     */
    private List<PhotoTypeBean> list;
    private OnEditListener onEditListener;

    public MyPhotoListAdapter(Activity context, List<PhotoTypeBean> list, OnEditListener onEditListener) {
        this.context = context;
        this.list = list;
        this.onEditListener = onEditListener;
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
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemMyPhotoListBinding binding;
        if (convertView == null) {
            // The binding is stored as the root view's tag so that a recycled convertView can get
            // it back without inflating again.
            binding = ItemMyPhotoListBinding.inflate(context.getLayoutInflater(), null, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemMyPhotoListBinding) convertView.getTag();
        }
        // Rows are reused, so bindData sets text, colors and visibility on every call. A field
        // left unset would keep the value from whatever row the view showed before.
        bindData(binding, position);
        return convertView;
    }

    private void bindData(ItemMyPhotoListBinding binding, final int position){
        PhotoTypeBean bean = list.get(position);
        // Only auth_type 1 gets the green "全员" badge. Every other value, including unknown ones,
        // shows "仅我" with the edit button, since rename and delete here send auth_type 2.
        if(bean.getAuth_type() == 1){
            binding.tvPermission.setBackgroundResource(R.drawable.draw_sk_07a065_9radius);
            binding.tvPermission.setText("全员");
            binding.tvPermission.setTextColor(Color.parseColor("#07a065"));
            // The icon is hidden for this case, so its click listener cannot fire and these rows
            // never report an edit.
            binding.imgExpand.setVisibility(View.GONE);
        }else {
            binding.tvPermission.setBackgroundResource(R.drawable.draw_sk_eb4e4e_9radius);
            binding.tvPermission.setText("仅我");
            binding.tvPermission.setTextColor(ContextCompat.getColor(context, com.torlanex.useri.R.color.scaffold_primary));
            binding.imgExpand.setVisibility(View.VISIBLE);
        }
        // An empty or null name writes "" instead of skipping, so a reused row does not keep the
        // previous row's file name.
        if(!TextUtils.isEmpty(bean.getName())){
            binding.tvFile.setText(bean.getName());
        }else {
            binding.tvFile.setText("");
        }
        // A new listener is set on each bind so it captures the current position and replaces the
        // one left from the view's earlier row.
        binding.imgExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(onEditListener != null){
                    onEditListener.doEdit(position);
                }
            }
        });
    }

    /**
     * Stores the given reference without copying it. The same object is later returned by getList
     * and read in bindData.
     */
    public void updateList(List<PhotoTypeBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public List<PhotoTypeBean> getList() {
        return list;
    }

    /**
     * Receives only the adapter position. The caller looks up the bean itself, for example with
     * getList().get(position).
     */
    public interface OnEditListener{
        void doEdit(int position);
    }
}
