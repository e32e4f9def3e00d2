/*
 * Drives an expandable list where each group is a work team and its children are team members to
 * pick. Group rows show the team name, an optional leader line and an up or down arrow for the
 * expansion state. Members already taking part get a fixed box and a progress status; other
 * members get a checked or unchecked box from their select flag. Taps on members not taking part
 * go to the OnSelectListener with their positions, and the adapter never flips the flag itself.
 */
package com.selrivia.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.library_teach.R;
import com.example.library_teach.databinding.ItemSelectWorkerChildBinding;
import com.example.library_teach.databinding.ItemSelectWorkerParentBinding;
import com.selrivia.bean.TeachSelectWorkerBean;

import java.util.List;

public class SelectWorkerNewAdapter extends BaseExpandableListAdapter {

    private Activity context;
    private List<TeachSelectWorkerBean> list;
    private OnSelectListener onSelectListener;

    public SelectWorkerNewAdapter(Activity context, List<TeachSelectWorkerBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires a non-null list, and each group's member list must also be non-null for
        // getChildrenCount, getChild and getChildView.
        return list.get(groupPosition).getGroup_member_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getGroup_member_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and hasStableIds is false, so ids shift when items are added or
        // removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        ItemSelectWorkerParentBinding mDataBind;
        if (convertView == null) {
            mDataBind = ItemSelectWorkerParentBinding.inflate(context.getLayoutInflater(), null, false);
            convertView = mDataBind.getRoot();
            convertView.setTag(mDataBind);
        } else {
            mDataBind = (ItemSelectWorkerParentBinding) convertView.getTag();
        }
        // Cleared first so that a recycled row with a null bean or group info shows nothing stale.
        mDataBind.txtTeamName.setText("");
        mDataBind.txtForemanName.setVisibility(View.GONE);
        TeachSelectWorkerBean teachSelectWorkerBean = list.get(groupPosition);
        if (teachSelectWorkerBean != null) {
            TeachSelectWorkerBean.GroupInfoBean groupInfoBean = teachSelectWorkerBean.getGroup_info();
            if (groupInfoBean != null) {
                mDataBind.txtTeamName.setText(groupInfoBean.getGroup_name());
                if (!TextUtils.isEmpty(groupInfoBean.getGroup_leader_name())) {
                    mDataBind.txtForemanName.setVisibility(View.VISIBLE);
                    mDataBind.txtForemanName.setText("班组长：" + groupInfoBean.getGroup_leader_name());
                } else {
                    mDataBind.txtForemanName.setVisibility(View.GONE);
                }
            }
        }

        // The arrow follows isExpanded, which the list view passes each time it rebinds after a
        // group is toggled.
        if (isExpanded) {
            mDataBind.imgExpand.setImageResource(R.drawable.common_arrow_up_black);
        } else {
            mDataBind.imgExpand.setImageResource(R.drawable.common_arrow_down_black);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean z, View convertView, ViewGroup viewGroup) {
        ItemSelectWorkerChildBinding mDataBind;
        if (convertView == null) {
            mDataBind = ItemSelectWorkerChildBinding.inflate(context.getLayoutInflater(), null, false);
            convertView = mDataBind.getRoot();
            convertView.setTag(mDataBind);
        } else {
            mDataBind = (ItemSelectWorkerChildBinding) convertView.getTag();
        }
        TeachSelectWorkerBean.GroupMemberListBean bean = list.get(groupPosition).getGroup_member_list().get(childPosition);
        if (bean != null) {
            mDataBind.txtSelect.setText(bean.getReal_name());
            // partake_status 1 marks a member already taking part: the box uses the not-check
            // drawable and the status shows login or study progress. Any other value gives the
            // selectable box.
            if (bean.getPartake_status() == 1) {//已选中工人
                // setCompoundDrawables needs explicit bounds, so they are set to the drawable's
                // own size; without them the icon would not draw.
                Drawable drawable = context.getResources().getDrawable(R.drawable.square_checkbox_not_check);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mDataBind.txtSelect.setCompoundDrawables(drawable, null, null, null);
                if (bean.getIs_login() == 0) {//未登录吉工家
                    mDataBind.txtStatus.setText("未登录吉工家");
                } else {//已登录吉工家
                    // Cleared first, so a study_status outside 1 to 4 leaves an empty status
                    // instead of a recycled row's text.
                    mDataBind.txtStatus.setText("");
                    switch (bean.getStudy_status()) {
                        case 1://未学习
                            mDataBind.txtStatus.setText("未学习");
                            break;
                        // Status 2 shows 未考试 when is_exam is 1, and otherwise the not-studied
                        // label.
                        case 2:
                            if (bean.getIs_exam() == 1) {//包含考试
                                mDataBind.txtStatus.setText("未考试");
                            } else {//不包含考试
                                mDataBind.txtStatus.setText("未学习");
                            }
                            break;
                        case 3://未考试
                            mDataBind.txtStatus.setText("未考试");
                            break;
                        case 4://已完成
                            mDataBind.txtStatus.setText("已完成");
                            break;
                    }
                }
            } else {
                mDataBind.txtStatus.setText("");
                Drawable drawable = context.getResources().getDrawable(bean.isSelect() ? R.drawable.square_checkbox_checked :
                        R.drawable.square_checkbox_normal);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mDataBind.txtSelect.setCompoundDrawables(drawable, null, null, null);
            }

            mDataBind.layoutWorker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check runs at tap time on the captured bean, so a member who became a
                    // participant after binding is ignored.
                    if (bean.getPartake_status() == 0) {
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(groupPosition, childPosition);
                        }
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable at list level, so selection runs only through the
        // layoutWorker click above.
        return false;
    }

    public void updateList(List<TeachSelectWorkerBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the list instance passed in earlier. With a null list the call does
     * nothing.
     */
    public void addList(List<TeachSelectWorkerBean> list) {
        if (this.list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show after
     * notifyDataSetChanged.
     */
    public List<TeachSelectWorkerBean> getList() {
        return list;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(int groupPosition, int childPosition);
    }
}
