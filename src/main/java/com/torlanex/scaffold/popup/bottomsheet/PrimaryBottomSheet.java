/*
 * Shows a bottom sheet whose content view is an inflated top bar with a start button, a title and
 * an end button. The Builder writes the three texts into the dialog's fields, and applyUiAttrs
 * copies them onto the views, so changes made after it runs only show if it runs again. Both
 * buttons send their clicks to the inherited dispatchViewClickingToDefaultListener. The binding is
 * created in the constructor and exposed through a getter for adding content.
 */
package com.torlanex.scaffold.popup.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;

import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged;
import com.torlanex.scaffold.databinding.ScaffoldBottomSheetPrimaryBinding;

/**
 * 带顶栏（左按钮、标题、右按钮）的底部弹窗，按钮点击交给OnClickListenerForPopup；内容由子类追加在顶栏下
 */
public class PrimaryBottomSheet extends BottomSheetDialogTagged {

    /**
     * Created once in the constructor and set as the content view, so it is non-null after
     * construction.
     */
    protected final ScaffoldBottomSheetPrimaryBinding mBottomSheetPrimaryBinding;

    protected CharSequence mTopStartBtText;
    protected CharSequence mTopEndBtText;
    protected CharSequence mTopTitleText;

    public PrimaryBottomSheet(@NonNull Context context) {
        super(context);
        mBottomSheetPrimaryBinding = ScaffoldBottomSheetPrimaryBinding.inflate(LayoutInflater.from(context));
        setContentView(mBottomSheetPrimaryBinding.getRoot());
    }

    public ScaffoldBottomSheetPrimaryBinding getBottomSheetPrimaryBinding() {
        return mBottomSheetPrimaryBinding;
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        mBottomSheetPrimaryBinding.btTopStart.setText(mTopStartBtText);
        // A null text hides the button as INVISIBLE, which keeps its space in the layout; an empty
        // string still shows it.
        mBottomSheetPrimaryBinding.btTopStart.setVisibility(mTopStartBtText == null ? View.INVISIBLE : View.VISIBLE);
        mBottomSheetPrimaryBinding.btTopEnd.setText(mTopEndBtText);
        mBottomSheetPrimaryBinding.btTopEnd.setVisibility(mTopEndBtText == null ? View.INVISIBLE : View.VISIBLE);
        // Unlike the buttons, the title is set even when null, which clears any text from the
        // layout.
        mBottomSheetPrimaryBinding.tvTopTitle.setText(mTopTitleText);
        mBottomSheetPrimaryBinding.btTopStart.setOnClickListener(this::dispatchViewClickingToDefaultListener);
        mBottomSheetPrimaryBinding.btTopEnd.setOnClickListener(this::dispatchViewClickingToDefaultListener);
    }

    public static class Builder<D extends PrimaryBottomSheet> extends BottomSheetDialogTagged.Builder<D> {

        public Builder(Supplier<D> supplier) {
            super(supplier);
        }

        public Builder<D> setTopStartBtText(CharSequence text) {
            mDialog.mTopStartBtText = text;
            return this;
        }

        public Builder<D> setTopEndBtText(CharSequence text) {
            mDialog.mTopEndBtText = text;
            return this;
        }

        public Builder<D> setTopTitleText(CharSequence text) {
            mDialog.mTopTitleText = text;
            return this;
        }
    }
}
