package com.dortario.mvvm.payment_request.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dialog.bottom.BottomSheetDialogFragmentSnake;
import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.payment_request.adapter.ChooseMemberDialogAdapter;
import com.dortario.util.ScreenUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.DialogAttendanceSelectedMemberBinding;
import com.torlanex.jgj.corporate.databinding.DialogSnakeBinding;

import java.util.List;

/**
 * The members chosen so far ("已选择 n/max"), each of which can be removed. A removal is reported at
 * once through updateRoleList; the close button reports the remaining list through onClick.
 * The list is the caller's own, so a removal shows in the caller's selection too.
 */
public class DialogApprovalChooseMember extends BottomSheetDialogFragmentSnake {
    private final List<GroupMemberInfo> list;
    private final int max;
    private final OnClickListener onClickListener;
    private ChooseMemberDialogAdapter adapter;
    private DialogAttendanceSelectedMemberBinding binding;

    public DialogApprovalChooseMember(List<GroupMemberInfo> list, int max, OnClickListener onClickListener) {
        this.list = list;
        this.max = max;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void customizeUi(DialogSnakeBinding rootBinding, @NonNull FrameLayout containerView, LayoutInflater inflater) {
        rootBinding.tvTitleInSnake.setText("已选择成员");
        rootBinding.tvEndInSnake.setText("关闭");
        binding = DialogAttendanceSelectedMemberBinding.inflate(LayoutInflater.from(getContext()), containerView, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setMaxHeight((int) (ScreenUtils.getScreenHeight(requireActivity()) * 0.8));
        adapter = new ChooseMemberDialogAdapter(list);
        adapter.bindToRecyclerView(binding.recyclerView);
        rootBinding.tvEndInSnake.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(list);
            }
            dismiss();
        });
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() != R.id.tv_delete || position < 0 || position >= list.size()) {
                return;
            }
            GroupMemberInfo item = list.get(position);
            // The caller removes the member from its selection, which is this list.
            if (onClickListener != null) {
                onClickListener.updateRoleList(item);
            }
            list.remove(item);
            adapter.notifyDataSetChanged();
            setViewText();
            if (list.isEmpty()) {
                dismiss();
            }
        });
        setViewText();
        containerView.addView(binding.getRoot());
    }

    private void setViewText() {
        binding.tvSelectedCount.setText(max > 0 ? "已选择" + list.size() + "/" + max + "人" : "已选择" + list.size() + "人");
        binding.llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void customizeLogic(Context context) {
    }

    public interface OnClickListener {
        void onClick(List<GroupMemberInfo> list);

        void updateRoleList(GroupMemberInfo groupMemberInfo);
    }
}
