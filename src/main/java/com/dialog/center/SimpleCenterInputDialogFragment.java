/*
 * Centered dialog with an optional title, one text field, and cancel and confirm buttons, built
 * through Builder, which copies its values into plain fields. onCreateView pushes those values
 * into the views. Cancel always dismisses; confirm hands the fragment to the listener and leaves
 * closing to it, and dismisses itself when no listener was set. Because the values live in fields
 * rather than arguments, an instance recreated by the system has none of them and closes itself in
 * onViewCreated. getInputText reads the live field while the view exists, and otherwise the
 * initial text.
 */
package com.dialog.center;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dialog.CommonDialogClickListener;
import com.jz.common.R;

/**
 * 居中的单行输入弹窗：标题、输入框、取消与确定。确定按钮不自动关闭，由监听决定。
 */
public class SimpleCenterInputDialogFragment extends DialogFragment {

    private CharSequence mTitleText;
    private CharSequence mInputHint;
    private CharSequence mInputText;
    /**
     * Zero or a negative value means no length limit; only a positive value installs a
     * LengthFilter.
     */
    private int mInputMaxLength;
    private CommonDialogClickListener<SimpleCenterInputDialogFragment> mPositiveButtonClickListener;

    /**
     * Assigned in onCreateView; getInputText uses its null state to tell whether the view has been
     * built.
     */
    private EditText mEtInput;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.common_dialog_center_input, container, false);
        TextView tvTitle = root.findViewById(R.id.common_tv_center_input_title);
        mEtInput = root.findViewById(R.id.common_et_center_input);
        tvTitle.setText(mTitleText);
        // An empty or null title hides the title view entirely instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(mTitleText) ? View.GONE : View.VISIBLE);
        mEtInput.setHint(mInputHint);
        if (mInputMaxLength > 0) {
            mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mInputMaxLength)});
        }
        if (mInputText != null) {
            mEtInput.setText(mInputText);
            // Places the cursor after the initial text, so typing appends to it.
            mEtInput.setSelection(mEtInput.getText().length());
        }
        root.findViewById(R.id.common_tv_center_input_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.common_tv_center_input_confirm).setOnClickListener(v -> {
            if (mPositiveButtonClickListener != null) {
                // The dialog stays open here; the listener must call dismiss itself, for example
                // after checking getInputText.
                mPositiveButtonClickListener.onClick(this, v);
            } else {
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-created by the system: the texts and the confirm listener set by the Builder are gone.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80% of the screen width in pixels, e.g. 1080 px gives 864; height wraps the
            // content.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 输入的文字，未显示时为设置的初始文字
     */
    public String getInputText() {
        if (mEtInput != null) {
            return mEtInput.getText().toString();
        }
        // Returns an empty string, never null, when no initial text was set.
        return mInputText == null ? "" : mInputText.toString();
    }

    public static class Builder {
        private CharSequence titleText;
        private CharSequence inputHint;
        private CharSequence inputText;
        private int inputMaxLength;
        private CommonDialogClickListener<SimpleCenterInputDialogFragment> positiveButtonClickListener;

        public Builder setTitleText(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setInputHint(CharSequence inputHint) {
            this.inputHint = inputHint;
            return this;
        }

        public Builder setInputText(CharSequence inputText) {
            this.inputText = inputText;
            return this;
        }

        /**
         * 最多输入的字数，0 不限制
         */
        public Builder setInputMaxLength(int inputMaxLength) {
            this.inputMaxLength = inputMaxLength;
            return this;
        }

        public Builder setPositiveButtonClickListener(CommonDialogClickListener<SimpleCenterInputDialogFragment> listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Creates a fresh fragment on each call, so one Builder can produce several dialogs with
         * the same settings.
         */
        public SimpleCenterInputDialogFragment build() {
            SimpleCenterInputDialogFragment fragment = new SimpleCenterInputDialogFragment();
            fragment.mTitleText = titleText;
            fragment.mInputHint = inputHint;
            fragment.mInputText = inputText;
            fragment.mInputMaxLength = inputMaxLength;
            fragment.mPositiveButtonClickListener = positiveButtonClickListener;
            return fragment;
        }
    }
}
