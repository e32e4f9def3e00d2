/*
 * Adds an input box and an error line to the two-button dialog, inflated into its content
 * container. The constructor installs one TextWatcher that relays each change to every
 * TextWatcherForPopup registered through the Builder, passing along the dialog and the input.
 * After each change it also clears the error and calls onInputChanged for subclasses. applyUiAttrs
 * sets the hint, the filters and then the initial text, leaving the cursor at the end.
 */
package com.torlanex.scaffold.popup.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;

import com.jz.basic.popup.TextWatcherForPopup;
import com.torlanex.scaffold.databinding.ScaffoldLayoutEditContentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框、两个按钮的居中弹窗，输入框下可显示错误提示
 */
public class EditDoubleContainedButtonWctDialog extends DoubleContainedButtonWithTitleDialog {

    public final EditText etContent;
    public final TextView tvError;
    protected CharSequence mHint;
    protected CharSequence mContent;
    protected InputFilter[] mInputFilters;
    /**
     * Read on each text event, so watchers added at any time before a change still receive it; a
     * watcher added twice is called twice.
     */
    protected final List<TextWatcherForPopup> mTextWatchers = new ArrayList<>();

    public EditDoubleContainedButtonWctDialog(@NonNull Context context) {
        super(context);
        ScaffoldLayoutEditContentBinding contentBinding = ScaffoldLayoutEditContentBinding.inflate(LayoutInflater.from(context), mDoubleContainedButtonBinding.flContainer, true);
        etContent = contentBinding.etContent;
        tvError = contentBinding.tvError;
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                for (TextWatcherForPopup watcher : mTextWatchers) {
                    watcher.beforeTextChanged(EditDoubleContainedButtonWctDialog.this, etContent, s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                for (TextWatcherForPopup watcher : mTextWatchers) {
                    watcher.onTextChanged(EditDoubleContainedButtonWctDialog.this, etContent, s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared before the watchers run, so a watcher may set a fresh error that stays
                // visible.
                setErrorText(null);
                for (TextWatcherForPopup watcher : mTextWatchers) {
                    watcher.afterTextChanged(EditDoubleContainedButtonWctDialog.this, etContent, s);
                }
                // Called last, after every registered watcher has seen the change.
                onInputChanged(s);
            }
        });
    }

    /** 输入变化后 */
    protected void onInputChanged(Editable s) {
    }

    /** 输入框下的错误提示，为空时隐藏 */
    public void setErrorText(CharSequence errorText) {
        tvError.setText(errorText);
        // Both null and empty text hide the line, so passing null is how callers clear it.
        tvError.setVisibility(errorText == null || errorText.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        etContent.setHint(mHint);
        // Replaces any filters the layout declared; with no Builder filters the input has none.
        etContent.setFilters(mInputFilters == null ? new InputFilter[0] : mInputFilters);
        // Set after the filters, so the text passes through them: with a LengthFilter of 5, the
        // content "abcdefg" becomes "abcde". This also fires the watchers, which clears the error.
        etContent.setText(mContent);
        if (etContent.getText() != null) {
            etContent.setSelection(etContent.getText().length());
        }
    }

    public static class Builder<D extends EditDoubleContainedButtonWctDialog> extends DoubleContainedButtonWithTitleDialog.Builder<D> {

        public Builder(Supplier<D> supplier) {
            super(supplier);
        }

        public Builder<D> setHint(CharSequence hint) {
            mDialog.mHint = hint;
            return this;
        }

        public Builder<D> setContent(CharSequence content) {
            mDialog.mContent = content;
            return this;
        }

        public Builder<D> setInputFilter(InputFilter[] inputFilters) {
            mDialog.mInputFilters = inputFilters;
            return this;
        }

        public Builder<D> addTextWatcher(TextWatcherForPopup watcher) {
            mDialog.mTextWatchers.add(watcher);
            return this;
        }
    }
}
