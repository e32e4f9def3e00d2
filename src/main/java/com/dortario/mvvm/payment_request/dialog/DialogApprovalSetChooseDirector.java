/*
 * Shows a bottom popup listing director levels. Tapping an item hands its bean to the caller's
 * listener and closes the popup, and Cancel just closes it. The constructor inflates the layout
 * into the inherited popView, applies the popup parameters and fills the list. showBottomPopWindow
 * then places the popup at the bottom of the activity window.
 */
package com.dortario.mvvm.payment_request.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.dialog.PopupWindowExpand;
import com.dortario.mvvm.payment_request.adapter.ChooseDirectorLevelAdapter;
import com.dortario.mvvm.payment_request.bean.DirectorLevelBean;
import com.torlanex.jgj.corporate.databinding.DialogApprovalSetChooseDirectorBinding;
import com.jz.common.R;

import java.util.List;

/**
 * 选择主管层级
 *
 */
public class DialogApprovalSetChooseDirector extends PopupWindowExpand implements View.OnClickListener {
    private DialogApprovalSetChooseDirectorBinding binding;
    private Activity mActivity;
    private ChooseDirectorLevelAdapter adapter;
    private OnItemClickListener listener;

    /**
     * 显示底部弹出窗
     */
    public static void showBottomPopWindow(Activity activity, DialogApprovalSetChooseDirector popWindow) {
        // A null popup is ignored; otherwise the popup is anchored to the decor view, centered
        // horizontally at the bottom edge.
        if (popWindow != null) {
            popWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public DialogApprovalSetChooseDirector(Activity mActivity, List<DirectorLevelBean> list, OnItemClickListener listener) {
        super(mActivity);
        this.mActivity = mActivity;
        this.listener = listener;
        setPopView();
        setAlpha(true);
        initView(list);
    }


    private void setPopView() {
        binding = DialogApprovalSetChooseDirectorBinding.inflate(LayoutInflater.from(mActivity), null, false);
        // popView is inherited from the base class and is set here before setContentView and
        // setPopParameter are called.
        popView = binding.getRoot();
        setContentView(popView);
        setPopParameter();
    }

    private void initView(List<DirectorLevelBean> list) {
        adapter = new ChooseDirectorLevelAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        adapter.setNewData(list);

        // The lambda's adapter parameter hides the field, so this.adapter is used to look up the
        // item. A null item returns without notifying the listener or closing the popup.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            DirectorLevelBean bean = this.adapter.getItem(position);
            if (bean == null) {
                return;
            }
            if (listener != null) {
                listener.onItemClick(bean);
            }
            dismiss();
        });

        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener, so clicks on any other id do
        // nothing.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DirectorLevelBean item);
    }
}
