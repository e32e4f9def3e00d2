/*
 * A ListView adapter that shows one row per group: its name, member avatars, member count and a
 * divider line. getView reuses recycled rows by keeping each row's binding in the view tag, and
 * bindData fills the row from the list entry at that position. updateListView replaces the backing
 * list and asks the list view to redraw.
 */
package com.torlanex.photo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortario.common.GroupDiscussionInfo;
import com.torlanex.jgj.corporate.databinding.ItemShareProTeamBinding;

import java.util.List;

public class ShareProTeamAdapter extends BaseAdapter {

    /**
     * Its layout inflater builds new rows.
     */
    private Activity context;
    private List<GroupDiscussionInfo> list;


    public ShareProTeamAdapter(Activity context, List<GroupDiscussionInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view shows nothing rather than failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ItemShareProTeamBinding binding;
        if (view == null) {
            // A new row's binding is stored as the tag, so a recycled row later gets it back
            // without looking up its views again.
            binding = ItemShareProTeamBinding.inflate(context.getLayoutInflater(), null, false);
            view = binding.getRoot();
            view.setTag(binding);
        }else {
            binding = (ItemShareProTeamBinding) view.getTag();
        }

        bindData(binding, position);
        return view;
    }

    private void bindData(ItemShareProTeamBinding binding, int position) {

        GroupDiscussionInfo info = list.get(position);
        if (!TextUtils.isEmpty(info.getGroup_name())) {
            binding.proName.setText(info.getGroup_name());
        } else {
            // Recycled rows still hold the previous row's text, so an empty name must clear it
            // explicitly.
            binding.proName.setText("");
        }
        // Avatars show only when the class type is non-empty and there is at least one head
        // picture; otherwise INVISIBLE hides them but keeps their space, so rows stay aligned.
        if (!TextUtils.isEmpty(info.getClass_type()) && info.getMembers_head_pic() != null && info.getMembers_head_pic().size() > 0) {
            binding.teamHeads.setVisibility(View.VISIBLE);
            binding.teamHeads.setImagesData(info.getMembers_head_pic());
        } else {
            binding.teamHeads.setVisibility(View.INVISIBLE);
        }

        binding.membersNum.setVisibility(View.VISIBLE);
        // A member count of 5 shows as "(5)".
        binding.membersNum.setText("("+info.getMembers_num()+")");

        //最后一项不显示分割线
        if (position == getCount() - 1) {
            // With three rows, position 2 equals getCount() - 1 and loses its divider.
            binding.itemDiver.setVisibility(View.GONE);
        } else {
            binding.itemDiver.setVisibility(View.VISIBLE);
        }
    }


    public void updateListView(List<GroupDiscussionInfo> list){
        // The adapter keeps the caller's list reference, so later changes to that list show up on
        // the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

}
