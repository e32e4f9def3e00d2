/*
 * Builds a titled single-button dialog whose body holds an optional paragraph of text followed by
 * one text row per string in a list. The Builder writes the text and the list into the dialog
 * instance. applyUiAttrs reads them and rebuilds the body, so content only appears once
 * applyUiAttrs runs. The content layout is inflated into the parent's container in the
 * constructor.
 */
package com.jz.workspace.ui.companystructure.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Supplier;

import com.torlanex.scaffold.popup.dialog.SingleFilledBtWithTitleDialog;
import com.torlanex.workspaceimpl.R;
import com.torlanex.workspaceimpl.databinding.DialogCompanyManageDeleteContentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示弹窗：说明文字 + 逐行列出的条目（如担任项目经理的项目），底部一个按钮
 */
public class CompanyManageDeleteDialog extends SingleFilledBtWithTitleDialog {

    /**
     * Attached to the parent's flContainer at construction, so this content sits inside the parent
     * dialog's body.
     */
    protected final DialogCompanyManageDeleteContentBinding mContentTextBinding;
    protected CharSequence mContentText;
    protected final List<String> mContentList = new ArrayList<>();

    public CompanyManageDeleteDialog(Context context) {
        super(context);
        mContentTextBinding = DialogCompanyManageDeleteContentBinding.inflate(LayoutInflater.from(context), mSingleFilledBtBinding.flContainer, true);
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        // Clears rows left by an earlier call first; without this, every call of applyUiAttrs
        // would append the whole list again and duplicate the rows.
        mContentTextBinding.llContentList.removeAllViews();
        // Converts 4dp to pixels; at density 3.0 each row gets 12 px of padding above and below.
        int padding = (int) (4 * getContext().getResources().getDisplayMetrics().density);
        mContentTextBinding.tvContent.setText(mContentText);
        // Only null hides the paragraph; an empty CharSequence leaves it visible.
        mContentTextBinding.tvContent.setVisibility(mContentText != null ? View.VISIBLE : View.GONE);
        for (String item : mContentList) {
            TextView tvItem = new TextView(getContext());
            tvItem.setText(item);
            tvItem.setPadding(0, padding, 0, padding);
            tvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.scaffold_text_medium_dark));
            mContentTextBinding.llContentList.addView(tvItem);
        }
    }

    public static class Builder<D extends CompanyManageDeleteDialog> extends SingleFilledBtWithTitleDialog.Builder<D> {

        public Builder(Supplier<D> supplier) {
            super(supplier);
        }

        public Builder<D> setContentText(CharSequence contentText) {
            mDialog.mContentText = contentText;
            return this;
        }

        /**
         * Replaces the list rather than appending to it; passing null leaves no rows.
         */
        public Builder<D> setContentList(List<String> contentList) {
            mDialog.mContentList.clear();
            if (contentList != null) {
                mDialog.mContentList.addAll(contentList);
            }
            return this;
        }
    }
}
