/*
 * A bottom sheet dialog that installs its inflated layout as the content view when it is
 * constructed, and sends clicks on the close and confirm buttons to
 * dispatchViewClickingToDefaultListener. The title is only stored until applyUiAttrs copies it
 * into the title view. Builder methods change the dialog's fields and views directly through
 * mDialog, so they throw if mDialog is null. The left and right text setters take effect at once,
 * while the title waits for applyUiAttrs.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.util.Supplier
import com.torlanex.scaffold.R
import com.torlanex.scaffold.databinding.ScaffoldTopRadiusBottomDialogBinding
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged

open class TopRadiusBottomSheetDialog(context: Context) : BottomSheetDialogTagged(context, R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag) {
    /**
     * Inflated without a parent when the dialog is created; the init block below then makes its
     * root the content view.
     */
    protected var topRadiusDialogViewBinding: ScaffoldTopRadiusBottomDialogBinding =
            ScaffoldTopRadiusBottomDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * The builder's setTitleText only stores this value; the title view changes only when
     * applyUiAttrs runs.
     */
    protected var mTitleText: CharSequence? = null

    /**
     * The superclass attributes are applied first, and then the stored title is written into the
     * title view.
     */
    override fun applyUiAttrs() {
        super.applyUiAttrs()
        setTextToView(topRadiusDialogViewBinding.scaffoldDialogTitle, mTitleText)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block sees
     * an inflated binding only because it comes after the binding property.
     */
    init {

        setContentView(topRadiusDialogViewBinding.root)
        topRadiusDialogViewBinding.scaffoldCloseDialog.setOnClickListener { dispatchViewClickingToDefaultListener(it) }
        topRadiusDialogViewBinding.scaffoldSureDialog.setOnClickListener { dispatchViewClickingToDefaultListener(it) }

    }

    open class Builder<D : TopRadiusBottomSheetDialog>(supplier: Supplier<D>) : BottomSheetDialogTagged.Builder<D>(supplier) {
        fun setTitleText(titleText: CharSequence?): Builder<D> {
            mDialog!!.mTitleText = titleText
            return this
        }

        /**
         * @param leftColor 字体颜色
         * @param textSize 字体大小
         * @param isShow 是否显示
         * leftText
         */
        fun setLeftText(@ColorInt leftColor: Int? = null,
                        isShow: Boolean = true,
                        textSize: Float? = null,
                        leftText: String? = "") : Builder<D>{
            // This only ever hides the button; passing true does not make a hidden button visible
            // again.
            if (!isShow) {
                mDialog!!.topRadiusDialogViewBinding.scaffoldCloseDialog.visibility = View.GONE
            }
            if (leftColor != null) {
                mDialog!!.topRadiusDialogViewBinding.scaffoldCloseDialog.setTextColor(leftColor)
            }
            if (textSize != null) {
                // TextView.setTextSize with a single float reads the value in scaled pixels.
                mDialog!!.topRadiusDialogViewBinding.scaffoldCloseDialog.setTextSize(textSize)
            }
            // A null or empty string, which is the default, keeps the text from the layout.
            if (!leftText.isNullOrEmpty()) {
                mDialog!!.topRadiusDialogViewBinding.scaffoldCloseDialog.text = leftText
            }
            return this
        }

        /**
         * @param rightColor 字体颜色
         * @param textSize 字体大小
         * @param isShow 是否显示
         * @param rightText
         */
        fun setRightText(@ColorInt rightColor: Int? = null,
                        isShow: Boolean = true,
                        textSize: Float? = null,
                        rightText: String? = "") : Builder<D>{
            // Works like setLeftText but on the confirm button: hiding is one-way, null colour or
            // size leaves them unchanged, and empty text keeps the layout's text.
            if (!isShow) {
                mDialog!!.topRadiusDialogViewBinding.scaffoldSureDialog.visibility = View.GONE
            }
            if (rightColor != null) {
                mDialog!!.topRadiusDialogViewBinding.scaffoldSureDialog.setTextColor(rightColor)
            }
            if (textSize != null) {
                mDialog!!.topRadiusDialogViewBinding.scaffoldSureDialog.setTextSize(textSize)
            }
            if (!rightText.isNullOrEmpty()) {
                mDialog!!.topRadiusDialogViewBinding.scaffoldSureDialog.text = rightText
            }
            return this
        }
    }
}
