/*
 * Shows a titled dialog with one filled bottom button, plus a scrolling text area and two extra
 * buttons inflated into the base container. Clicks on the two extra buttons go through the same
 * default-listener dispatch, so callers tell them apart by view id. The nested Builder writes the
 * content text straight into the dialog. applyUiAttrs reads that text, so setContentText must run
 * before applyUiAttrs for the text to appear.
 */
package com.jz.workspace.ui.companystructure.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.core.util.Supplier;

import com.torlanex.scaffold.popup.dialog.SingleFilledBtWithTitleDialog;
import com.torlanex.workspaceimpl.R;
import com.torlanex.workspaceimpl.databinding.DialogCompanyMutilDepartmentDeleteContentBinding;

import java.util.ArrayList;

public class CompanyMutilDepartmentDeleteDialog extends SingleFilledBtWithTitleDialog {

    protected DialogCompanyMutilDepartmentDeleteContentBinding mContentTextBinding;
    protected CharSequence mContentText;
    protected ArrayList<String> list;

    public CompanyMutilDepartmentDeleteDialog(Context context) {
        super(context);
        // Runs after super(context), so mSingleFilledBtBinding already exists. Passing true
        // attaches the content layout into flContainer at once.
        mContentTextBinding = DialogCompanyMutilDepartmentDeleteContentBinding.inflate(LayoutInflater.from(context), mSingleFilledBtBinding.flContainer, true);
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        // Restyles the inherited bottom button with a white fill and grey text.
        mSingleFilledBtBinding.btBottom.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.workspace_bgs_fill_bt_for_dialog_white));
        mSingleFilledBtBinding.btBottom.setTextColor(ContextCompat.getColor(getContext(), R.color.scaffold_color_666666));
        // Without a movement method, text longer than the view's height is cut off instead of
        // scrolling inside tvContent.
        mContentTextBinding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mContentTextBinding.btDeleteFromDepartment.setOnClickListener(v -> dispatchViewClickingToDefaultListener(v));
        mContentTextBinding.btDeleteFromCompany.setOnClickListener(v -> dispatchViewClickingToDefaultListener(v));
        setTextToView(mContentTextBinding.tvContent, mContentText);
    }

    public static class Builder<D extends CompanyMutilDepartmentDeleteDialog> extends SingleFilledBtWithTitleDialog.Builder<D> {

        public Builder(Supplier<D> supplier) {
            super(supplier);
        }

        /**
         * mDialog is the dialog held by the base builder. The cast reaches the protected field,
         * and the method returns the builder for chaining.
         */
        public CompanyMutilDepartmentDeleteDialog.Builder<D> setContentText(CharSequence contentText) {
            ((CompanyMutilDepartmentDeleteDialog) mDialog).mContentText = contentText;
            return this;
        }
    }
}
