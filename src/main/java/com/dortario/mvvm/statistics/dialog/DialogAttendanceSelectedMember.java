/*
 * Shows a bottom sheet that lists the selected group members, with a count and an empty state,
 * where each entry can be deleted. The constructor stores the list and listener, and customizeUi
 * inflates the content and creates the adapter over that list. The close button reports the
 * remaining list through onClick, and each deletion reports the removed member through
 * updateRoleList. The sheet closes by itself once the last member is removed. setMembers can
 * replace the list before or while the sheet is shown.
 */
package com.dortario.mvvm.statistics.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.payment_request.adapter.ChooseMemberDialogAdapter;
import com.dortario.util.DensityUtils;
import com.dortario.util.ScreenUtils;
import com.dortario.util.Utils;
import com.dialog.bottom.BottomSheetDialogFragmentSnake;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.DialogAttendanceSelectedMemberBinding;
import com.torlanex.jgj.corporate.databinding.DialogSnakeBinding;

import java.util.ArrayList;
import java.util.List;

public class DialogAttendanceSelectedMember extends BottomSheetDialogFragmentSnake {
    /**
     * The adapter stays null until customizeUi runs, which is why setMembers and getMemberList
     * check it.
     */
    private ChooseMemberDialogAdapter adapter;
    private List<GroupMemberInfo> list;
    private OnClickListener onClickListener;
    protected DialogAttendanceSelectedMemberBinding binding;


    public DialogAttendanceSelectedMember(List<GroupMemberInfo> list, OnClickListener onClickListener) {
        this.list = list;
        this.onClickListener = onClickListener;
    }

    public void setMembers(List<GroupMemberInfo> list) {
        // The held list is replaced, not cleared, since it may be the caller's. While the sheet
        // is showing the adapter shows the new list and the count follows; otherwise the next
        // build reads it.
        this.list = list != null ? list : new ArrayList<>();
        if (adapter != null && isAdded()) {
            adapter.setNewData(this.list);
            setViewText();
        }
    }

    @Override
    protected void customizeUi(@NonNull DialogSnakeBinding binding, @NonNull FrameLayout containerView, @NonNull LayoutInflater inflater) {
        binding.tvTitleInSnake.setText("已选择成员");
        binding.tvEndInSnake.setText("关闭");
        // The content is inflated without attaching it to the container and is added only at the
        // end of this method, after the list and its listeners are set up.
        this.binding = DialogAttendanceSelectedMemberBinding.inflate(LayoutInflater.from(getContext()),containerView,false);
        resize();
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
        float maxHeight = DensityUtils.getScreenHeight(getContext()) * 0.8f;
        float maxHeight2 = maxHeight - DensityUtils.dp2px(getContext(), 170);
        int maxHeightInt = (int) maxHeight2;
        // This replaces the limit set by resize with 80% of the screen minus 170dp. For example,
        // on a 2000px screen at 3x density: 1600 − 510 = 1090px.
        this.binding.recyclerView.setMaxHeight(maxHeightInt);

        adapter = new ChooseMemberDialogAdapter(list);
        adapter.bindToRecyclerView(this.binding.recyclerView);
        initClickListener(binding);
        setViewText();
        containerView.addView(this.binding.getRoot());
        // The peek height is set only when the hosting dialog is a BottomSheetDialog.
        if (getDialog() instanceof BottomSheetDialog) {
            Utils.setBottomDialogPeekHeight((BottomSheetDialog) getDialog());
        }
    }

    /**
     * Needs both the binding and the adapter, so it can only run once customizeUi has created
     * them. The count is formatted into the choose_member_count string and rendered as HTML, and
     * the empty-state layout is visible only when no items remain.
     */
    protected void setViewText() {
        TextView tvSelectedCount = binding.tvSelectedCount;
        tvSelectedCount.setText(Html.fromHtml(String.format(requireContext().getString(R.string.choose_member_count), adapter.getData().size())));
        LinearLayout llEmpty = binding.llEmpty;
        int visibility = adapter.getData().size() > 0 ? View.GONE : View.VISIBLE;
        llEmpty.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(llEmpty, visibility);
    }

    private void resize() {
        int maxHeightInt = (int) (ScreenUtils.getScreenHeight(requireActivity()) * 0.8);
        binding.recyclerView.setMaxHeight(maxHeightInt);
    }

    private void initClickListener(@NonNull DialogSnakeBinding rootBinding) {
        rootBinding.tvEndInSnake.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (onClickListener != null) {
                onClickListener.onClick(getMemberList());
            }
            DialogAttendanceSelectedMember.this.dismiss();
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The item is read before deleteMember removes it, so updateRoleList receives the
                // member that was removed; a position with no item is ignored.
                GroupMemberInfo item = DialogAttendanceSelectedMember.this.adapter.getItem(position);
                if (item == null) return;
                // Only the delete view acts; clicks on other child views do nothing.
                if (id == R.id.tv_delete) {
                    // If this removes the last member, the sheet is dismissed here, before
                    // updateRoleList runs, and onClick is not called on that path.
                    deleteMember(position, rootBinding);
                    if (onClickListener != null) {
                        onClickListener.updateRoleList(item);
                    }

                }
            }
        });
    }


    private void deleteMember(int position, DialogSnakeBinding binding) {
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);
        // After the removal, rows from the deleted position onward are rebound so their positions
        // stay correct. For example, deleting index 1 of 5 leaves 4 items and refreshes the range
        // starting at 1.
        adapter.notifyItemRangeChanged(position, adapter.getData().size());
        setViewText();
        if (adapter.getItemCount() <= 0) {
            DialogAttendanceSelectedMember.this.dismiss();
        }

    }

    public List<GroupMemberInfo> getMemberList() {
        // Returns the adapter's own list when it has items; otherwise, including before the sheet
        // is built, returns a new empty list, so callers never get null.
        return adapter != null && !adapter.getData().isEmpty() ? adapter.getData() : new ArrayList<>();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void customizeLogic(Context context) {
    }

    public boolean isSetUp = false;

    /**
     * onClick receives the whole remaining list when the sheet is closed with its close button;
     * updateRoleList receives each member as it is deleted.
     */
    public interface OnClickListener {
        void onClick(List<GroupMemberInfo> list);

        void updateRoleList(GroupMemberInfo groupMemberInfo);
    }
}
