/*
 * Bottom sheet dialog whose content is a title row with close and confirm texts. The Builder
 * stores the title in mTitleText, and applyUiAttrs copies it to the view. applyUiAttrs also routes
 * clicks on both texts to dispatchViewClickingToDefaultListener. Subclasses add their own views
 * into the same root.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import androidx.core.util.Supplier
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.torlanex.scaffold.databinding.ScaffoldCloseableTitleBinding

/**
 * 带标题行的底部弹窗：左侧取消、右侧确定，点击交给OnClickListenerForPopup；内容由子类追加在标题行下
 */
open class CloseableTitleMarkTwoBottomSheetDialog(context: Context) : BottomSheetDialogTagged(context) {

    /**
     * Inflated without a parent and set as the content view in init;
     * ListCloseableTitleBottomSheetDialog inflates its list into this root.
     */
    protected val closeableTitleBinding: ScaffoldCloseableTitleBinding = ScaffoldCloseableTitleBinding.inflate(LayoutInflater.from(context))

    protected var mTitleText: CharSequence? = null

    init {
        setContentView(closeableTitleBinding.root)
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        // Runs on each applyUiAttrs, so the title shown is whatever mTitleText holds at that
        // point.
        closeableTitleBinding.tvTitle.text = mTitleText
        closeableTitleBinding.tvClose.setOnClickListener { dispatchViewClickingToDefaultListener(it) }
        closeableTitleBinding.tvSure.setOnClickListener { dispatchViewClickingToDefaultListener(it) }
    }

    open class Builder<D : CloseableTitleMarkTwoBottomSheetDialog>(supplier: Supplier<D>) : BottomSheetDialogTagged.Builder<D>(supplier) {
        open fun setTitleText(titleText: CharSequence?): Builder<D> {
            // Only stores the text, which reaches the view when applyUiAttrs runs; the !! throws
            // if the builder holds no dialog.
            mDialog!!.mTitleText = titleText
            return this
        }
    }
}
