package com.jz.workspace.ui.companystructure.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Supplier;

import com.torlanex.scaffold.popup.dialog.SingleFilledBtWithTitleDialog;
import com.torlanex.workspaceimpl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示弹窗：说明文字 + 逐行列出的条目（如担任项目经理的项目），底部一个按钮
 */
public class CompanyManageDeleteDialog extends SingleFilledBtWithTitleDialog {

    protected final LinearLayout contentLayout;
    protected CharSequence mContentText;
    protected final List<String> mContentList = new ArrayList<>();

    public CompanyManageDeleteDialog(Context context) {
        super(context);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        mSingleFilledBtBinding.flContainer.addView(contentLayout);
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        contentLayout.removeAllViews();
        int padding = (int) (4 * getContext().getResources().getDisplayMetrics().density);
        if (mContentText != null) {
            TextView tvContent = new TextView(getContext());
            tvContent.setText(mContentText);
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.scaffold_text_high_dark));
            contentLayout.addView(tvContent);
        }
        for (String item : mContentList) {
            TextView tvItem = new TextView(getContext());
            tvItem.setText(item);
            tvItem.setPadding(0, padding, 0, padding);
            tvItem.setTextColor(ContextCompat.getColor(getContext(), R.color.scaffold_text_medium_dark));
            contentLayout.addView(tvItem);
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

        public Builder<D> setContentList(List<String> contentList) {
            mDialog.mContentList.clear();
            if (contentList != null) {
                mDialog.mContentList.addAll(contentList);
            }
            return this;
        }
    }
}
