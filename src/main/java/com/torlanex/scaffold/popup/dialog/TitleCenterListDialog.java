/*
 * Shows a centered dialog whose root holds a title followed by one inflated row per string in the
 * list. applyUiAttrs hides an empty title, removes every child after the first and rebuilds the
 * rows from the list, so it can run again after the list changes. A tap calls the click listener
 * with the row index and this dialog, or dismisses when no listener is set.
 */
package com.torlanex.scaffold.popup.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;

import com.jz.basic.popup.TaggedPopup;
import com.torlanex.scaffold.R;
import com.torlanex.scaffold.databinding.DialogTitleCenterListBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 居中的标题和选项列表，点击选项回调（选项序号，弹窗）
 */
public class TitleCenterListDialog extends CenterDialog {

    /**
     * Its first child stays across rebuilds; every later child is treated as a row and removed.
     */
    protected final LinearLayout root;
    protected final TextView tvTitle;
    protected CharSequence mTitleText;
    protected List<String> mList = new ArrayList<>();
    protected Function2<Integer, TaggedPopup, Unit> mClickListener;

    public TitleCenterListDialog(@NonNull Context context) {
        super(context);
        DialogTitleCenterListBinding binding = DialogTitleCenterListBinding.inflate(LayoutInflater.from(context));
        root = binding.getRoot();
        tvTitle = binding.tvDialogTitle;
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        tvTitle.setText(mTitleText);
        tvTitle.setVisibility(mTitleText == null || mTitleText.length() == 0 ? View.GONE : View.VISIBLE);
        // Keeps only child 0, so rows from a previous call are not duplicated.
        while (root.getChildCount() > 1) {
            root.removeViewAt(1);
        }
        for (int i = 0; i < mList.size(); i++) {
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_title_center_list, root, false);
            item.setText(mList.get(i));
            // Copied into an effectively final local so the lambda captures this row's index.
            int index = i;
            item.setOnClickListener(v -> {
                if (mClickListener != null) {
                    // The dialog is not dismissed here; the listener gets it as a TaggedPopup and
                    // can close it.
                    mClickListener.invoke(index, this);
                } else {
                    dismissPopup();
                }
            });
            root.addView(item);
        }
    }

    public static class Builder<D extends TitleCenterListDialog> extends CenterDialog.Builder<D> {

        public Builder(Supplier<D> supplier) {
            super(supplier);
        }

        public Builder<D> setTitleText(CharSequence titleText) {
            mDialog.mTitleText = titleText;
            return this;
        }

        public Builder<D> setList(List<String> list) {
            // The caller's list is kept, not copied, so later changes to it show at the next
            // applyUiAttrs; null becomes an empty list.
            mDialog.mList = list == null ? new ArrayList<>() : list;
            return this;
        }

        public Builder<D> setClickListener(Function2<Integer, TaggedPopup, Unit> listener) {
            mDialog.mClickListener = listener;
            return this;
        }
    }
}
