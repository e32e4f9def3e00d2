/*
 * Shows a feed of PhotoListBean entries. Each row has an update time, the uploader's real name, an
 * optional remark and a grid of pictures built by PhotoGridAdapter. The status field switches
 * between normal (1) and selection (2) mode, and setStatus rebinds every row. In selection mode
 * the remark's add and modify controls are hidden and each grid is told the mode. Clicks go out
 * through three optional listeners: a picture tap with its entry, an add/modify request with the
 * row position, and a picture selection with both indexes. Each listener is read when the click
 * happens, so it can be set after rows are drawn.
 */
package com.torlanex.photo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.databinding.ItemRecentPhotoBinding;
import com.torlanex.photo.bean.PhotoListBean;
import com.jz.common.utils.UserTools;

import java.util.Collections;
import java.util.List;

public class RecentPhotoAdapter extends BaseAdapter {
    private Activity context;
    private List<PhotoListBean> list;
    private OnPhotoClickListener listener;
    private OnMarkListener markListener;
    /**
     * getView only checks for 2. Any other value shows the normal controls, and PhotoGridAdapter
     * receives the raw value.
     */
    private int status = 1;//1正常 2选择模式
    private OnSelectPhotoListener onSelectPhotoListener;

    /**
     * Listeners are not passed in here. Until their setters are called they stay null, and the
     * click handlers do nothing.
     */
    public RecentPhotoAdapter(Activity context, List<PhotoListBean> list) {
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
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemRecentPhotoBinding binding;
        if (convertView == null) {
            binding = ItemRecentPhotoBinding.inflate(context.getLayoutInflater(), null, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemRecentPhotoBinding) convertView.getTag();
        }
        final PhotoListBean bean = list.get(position);
        // A null entry gets no text, visibility or listener updates in this call.
        if(bean != null){
            binding.tvTime.setText(bean.getUpdate_time());
            PhotoListBean.UserInfoBean userInfoBean = bean.getUser_info();
            if(userInfoBean != null){
                binding.tvName.setText(userInfoBean.getReal_name());
            }else {
                binding.tvName.setText("");
            }
            // With a remark, the add label is hidden and the remark block is shown, with its
            // modify control only outside selection mode. Without a remark, the block is hidden
            // and the add label shows only in normal mode. Example: remark present, status 2:
            // tvAdd GONE, layoutMark VISIBLE, tvModify GONE.
            if(!TextUtils.isEmpty(bean.getRemark())){
                binding.tvAdd.setVisibility(View.GONE);
                // Each setVisibility is followed by a VdsAgent.onSetViewVisibility call with the
                // same view and value. Keep them paired when changing visibility here.
                VdsAgent.onSetViewVisibility(binding.tvAdd, View.GONE);
                binding.layoutMark.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.layoutMark, View.VISIBLE);
                // Called after layoutMark is made VISIBLE, so the helper's result is what stays on
                // screen. tvAdd gets the same call only in normal mode.
                UserTools.toggleViewsVisibilityForGuest(Collections.singletonList(binding.layoutMark));
                binding.tvMark.setText(bean.getRemark());
                if(status == 2){//选择模式
                    binding.tvModify.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.tvModify, View.GONE);
                }else {
                    binding.tvModify.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(binding.tvModify, View.VISIBLE);
                }
            }else {
                if(status == 2){//选择模式
                    binding.tvAdd.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.tvAdd, View.GONE);
                }else {
                    binding.tvAdd.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(binding.tvAdd, View.VISIBLE);
                    UserTools.toggleViewsVisibilityForGuest(Collections.singletonList(binding.tvAdd));
                }
                binding.layoutMark.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.layoutMark, View.GONE);
            }
            List<PhotoListBean.PicBean> picArr = bean.getPic_arr();
            if(picArr != null && picArr.size() > 0){
                binding.gridView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.gridView, View.VISIBLE);
                // A new grid adapter is made on each bind with the status current at that moment.
                // A mode change reaches the grids only through the rebinding that setStatus
                // triggers.
                PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(context, picArr);
                photoGridAdapter.setStatus(status);
                binding.gridView.setAdapter(photoGridAdapter);
                binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        if(listener != null){
                            listener.onPhotoClick(bean, position);
                        }
                    }
                });
                photoGridAdapter.setOnSelectListener(new PhotoGridAdapter.OnSelectListener() {
                    @Override
                    public void doSelect(PhotoListBean.PicBean bean, int childPosition) {
                        if(onSelectPhotoListener != null){
                            onSelectPhotoListener.doSelectPhoto(bean, position, childPosition);
                        }
                    }
                });
            }else {
                // A null or empty pic_arr hides the grid, so no picture clicks or selections can
                // come from this row.
                binding.gridView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.gridView, View.GONE);
            }
            // Add and modify both send only the row position. The receiver gets no sign of which
            // control was tapped.
            binding.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(markListener != null){
                        markListener.addOrModifyMark(position);
                    }
                }
            });
            binding.tvModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if(markListener != null){
                        markListener.addOrModifyMark(position);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Replaces the reference without copying. addList later appends into this same object.
     */
    public void updateList(List<PhotoListBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list in place, which changes the list the caller passed earlier.
     * When the current list is null, nothing is added and no redraw happens.
     */
    public void addList(List<PhotoListBean> list){
        if(this.list != null){
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setListener(OnPhotoClickListener listener){
        this.listener = listener;
    }

    public void setMarkListener(OnMarkListener markListener) {
        this.markListener = markListener;
    }

    public List<PhotoListBean> getList() {
        return list;
    }

    /**
     * status is read during getView, so the redraw reapplies the mode to every visible row and
     * rebuilds their grid adapters.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    public void setOnSelectPhotoListener(OnSelectPhotoListener onSelectPhotoListener) {
        this.onSelectPhotoListener = onSelectPhotoListener;
    }

    /**
     * position is the picture's index within the grid, not the row index.
     */
    public interface OnPhotoClickListener{
        void onPhotoClick(PhotoListBean bean, int position);
    }

    /**
     * Receives the row index. The entry can be read with getList().get(position).
     */
    public interface OnMarkListener{
        void addOrModifyMark(int position);
    }

    /**
     * bean is the picture, position the row index, and childPosition the picture's index in that
     * row's grid.
     */
    public interface OnSelectPhotoListener{
        void doSelectPhoto(PhotoListBean.PicBean bean, int position, int childPosition);
    }
}
