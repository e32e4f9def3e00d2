/*
 * Adds a switch and its label to an edit dialog, in the same parent as the text input. The Builder
 * stores the checked state, enabled state, label pair and listener on the dialog, and applyUiAttrs
 * pushes them to the views. After that, the switch listener keeps mChecked in step with the
 * switch, rewrites the label and calls mOnCheckListener.
 */
package com.jz.workspace.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.torlanex.scaffold.popup.dialog.EditDoubleContainedButtonWctDialog;
import com.torlanex.workspaceimpl.databinding.WorkspaceDialogEditSwitchBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 输入框 + 开关（如“启用 / 禁用”）的编辑弹窗
 */
public class EditSwitchDialog extends EditDoubleContainedButtonWctDialog {

    private final TextView tvSwitch;
    private final Switch switchView;
    private boolean mChecked;
    private boolean mEnable = true;
    @Nullable
    private Pair<String, String> mSwitchTitle;
    @Nullable
    private Function1<? super Boolean, Unit> mOnCheckListener;

    public EditSwitchDialog(@NonNull Context context) {
        super(context);
        // Inflated into etContent's parent with attach set to true, so the switch row sits beside
        // the input.
        WorkspaceDialogEditSwitchBinding switchBinding = WorkspaceDialogEditSwitchBinding.inflate(LayoutInflater.from(context), (ViewGroup) etContent.getParent(), true);
        tvSwitch = switchBinding.tvSwitch;
        switchView = switchBinding.switchView;
        // Registered in the constructor, so setChecked in applyUiAttrs fires it whenever the value
        // differs from the current state. With setSwitchCheck(true), mOnCheckListener therefore
        // runs once with true when the dialog applies its attributes, not only on user taps.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mChecked = isChecked;
            showSwitchTitle();
            if (mOnCheckListener != null) {
                mOnCheckListener.invoke(isChecked);
            }
        });
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        switchView.setChecked(mChecked);
        switchView.setEnabled(mEnable);
        showSwitchTitle();
    }

    private void showSwitchTitle() {
        if (mSwitchTitle != null) {
            // The first text is shown when the switch is on and the second when it is off; with no
            // pair set, the label text is left unchanged.
            tvSwitch.setText(mChecked ? mSwitchTitle.getFirst() : mSwitchTitle.getSecond());
        }
    }

    public static class Builder extends EditDoubleContainedButtonWctDialog.Builder<EditSwitchDialog> {

        public Builder(Supplier<EditSwitchDialog> supplier) {
            super(supplier);
        }

        public Builder setSwitchCheck(boolean checked) {
            mDialog.mChecked = checked;
            return this;
        }

        /** 开、关时显示的文字 */
        public Builder setSwitchTitle(Pair<String, String> switchTitle) {
            mDialog.mSwitchTitle = switchTitle;
            return this;
        }

        public Builder setOnCheckListener(Function1<? super Boolean, Unit> onCheckListener) {
            mDialog.mOnCheckListener = onCheckListener;
            return this;
        }

        /** 开关是否可操作 */
        public Builder setEnable(boolean enable) {
            mDialog.mEnable = enable;
            return this;
        }
    }
}
