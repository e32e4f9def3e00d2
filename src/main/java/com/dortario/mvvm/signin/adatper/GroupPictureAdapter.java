package com.dortario.mvvm.signin.adatper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortario.mvvm.signin.bean.GroupPictureBean;
import com.jz.common.utils.CommonImageLoader;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * Sign-in pictures by day: each group is a date row (view type 1, spanning the grid) followed by
 * its pictures (view type 0). A tap on a picture reports it with its index among all pictures.
 */
public class GroupPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_DATE = 1;

    public interface OnPictureClickListener {
        void onClick(GroupPictureBean.ImageBean bean, int position);
    }

    private final List<GroupPictureBean> list;
    private final Context context;
    private boolean edit;
    private OnPictureClickListener listener;

    public GroupPictureAdapter(List<GroupPictureBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public GroupPictureAdapter setListener(OnPictureClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** In edit mode each picture shows its check box. */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    private static int size(GroupPictureBean group) {
        return group.getList() == null ? 0 : group.getList().size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (GroupPictureBean group : list) {
            count += 1 + size(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (GroupPictureBean group : list) {
            if (position == 0) {
                return TYPE_DATE;
            }
            position--;
            if (position < size(group)) {
                return TYPE_IMAGE;
            }
            position -= size(group);
        }
        return TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_DATE ? R.layout.sign_in_item_group_picture_date : R.layout.sign_in_item_group_picture_image;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int imageIndex = 0;
        for (GroupPictureBean group : list) {
            if (position == 0) {
                ((TextView) holder.itemView.findViewById(R.id.tv_group_picture_date)).setText(group.getDate());
                return;
            }
            position--;
            if (position < size(group)) {
                bindImage(holder.itemView, group.getList().get(position), imageIndex + position);
                return;
            }
            position -= size(group);
            imageIndex += size(group);
        }
    }

    private void bindImage(View itemView, GroupPictureBean.ImageBean bean, int imageIndex) {
        ImageView image = itemView.findViewById(R.id.iv_group_picture);
        Glide.with(context).load(CommonImageLoader.transformRes(bean.getSign_pic())).into(image);
        CheckBox check = itemView.findViewById(R.id.cb_group_picture);
        check.setVisibility(edit ? View.VISIBLE : View.GONE);
        check.setChecked(bean.isChecked());
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(bean, imageIndex);
            }
        });
    }
}
