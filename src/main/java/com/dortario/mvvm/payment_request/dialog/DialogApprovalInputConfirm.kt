/*
 * Shows a bottom sheet where the user types an approval opinion and, when the sign type calls for
 * it, attaches a signature image. The nested Builder writes its values straight into the dialog's
 * fields, and applyUiAttrs reads them to fill the views, so they only show if set before
 * applyUiAttrs runs. The signature buttons only invoke the caller's callback; setSignature records
 * the image address and updates the views, and confirm passes opinion and address to
 * clickConfirmListener.
 */
package com.dortario.mvvm.payment_request.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.torlanex.jgj.corporate.databinding.DialogApprovalInputConfirmBinding
import com.torlanex.scaffold.isSafeFastDoubleClick
import com.torlanex.scaffold.singleClick
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.jz.common.R
import com.jz.common.utils.CommonImageLoader
import androidx.core.util.Supplier

/**
 * 审批，输入意见确认框
 */
class DialogApprovalInputConfirm(context: Context) :
    BottomSheetDialogTagged(context, R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag) {
    private val viewBinding: DialogApprovalInputConfirmBinding =
        DialogApprovalInputConfirmBinding.inflate(LayoutInflater.from(context))
    private var content: CharSequence? = null
    /**
     * Bounds both the input filter and the counter; with 500, typing 12 characters shows 12/500
     * and input stops at 500.
     */
    var maxLength = 500
    /**
     * Stays -1 until set. Only 1 and 2 show the signature block, and 2 also drops any signUrl, so
     * the block opens with the sign prompt.
     */
    private var signType = -1
    private var signUrl: String? = null
    /**
     * The current signature address. Null or empty counts as unsigned, which blocks confirm while
     * the signature block is visible.
     */
    var url: String? = ""
    private var clickToSignature: (() -> Unit)? = null
    /**
     * Gets the opinion text and the signature address, the address as an empty string when none is
     * set.
     */
    var clickConfirmListener: ((String, String) -> Unit)? = null

    init {
        setContentView(viewBinding.root)
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        viewBinding.apply {
            tvContent.text = content
            etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            tvContentCount.text = "0/${maxLength}"
            if (signType == 1 || signType == 2) {
                flSignature.visibility = View.VISIBLE
                if (signType == 2) {
                    signUrl = ""
                }
                setSignature(signUrl)
            } else {
                flSignature.visibility = View.GONE
            }

            // Refreshes the counter after every edit, deletions included; a null Editable counts
            // as 0.
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    tvContentCount.text = "${s?.length ?: 0}/${maxLength}"
                }
            })

            tvSignature.singleClick {
                clickToSignature?.invoke()
            }
            tvReSign.singleClick {
                clickToSignature?.invoke()
            }
            tvClose.singleClick {
                dismiss()
            }

            bottomLayout.setLeftOnClickListener {
                dismiss()
            }
            // The checks run in order, and the first failure shows a toast and leaves the dialog
            // open. An empty opinion is refused only while the input is visible, and a missing
            // signature only while the signature block is visible.
            bottomLayout.setRightOnClickListener {
                it.isSafeFastDoubleClick {
                    val contentStr = etContent.text.toString()
                    if (etContent.visibility == View.VISIBLE && contentStr.isEmpty()) {
                        Toast.makeText(context, "请输入审批意见", Toast.LENGTH_SHORT).show()
                        return@isSafeFastDoubleClick
                    }
                    if (this@DialogApprovalInputConfirm.url.isNullOrEmpty()
                        && flSignature.visibility == View.VISIBLE
                    ) {
                        Toast.makeText(context, "请添加签名", Toast.LENGTH_SHORT).show()
                        return@isSafeFastDoubleClick
                    }
                    // Dismisses before the callback runs.
                    dismiss()
                    clickConfirmListener?.invoke(contentStr, this@DialogApprovalInputConfirm.url.orEmpty())
                }
            }
        }
    }

    class Builder<D : DialogApprovalInputConfirm>(
        supplier: Supplier<D>
    ) : BottomSheetDialogTagged.Builder<D>(supplier) {
        /**
         * Each setter writes into the dialog the builder holds and returns the builder for
         * chaining; the !! throws if that dialog is null.
         */
        fun setContent(content: CharSequence): Builder<D> {
            mDialog!!.content = content
            return this
        }

        fun setMaxLength(maxLength: Int): Builder<D> {
            mDialog!!.maxLength = maxLength
            return this
        }

        fun setSignType(signType: Int): Builder<D> {
            mDialog!!.signType = signType
            return this
        }

        fun setSignUrl(signUrl: String?): Builder<D> {
            mDialog!!.signUrl = signUrl
            return this
        }

        fun setOnSignatureClickListener(onClickSignature: (() -> Unit)?): Builder<D> {
            mDialog!!.clickToSignature = onClickSignature
            return this
        }

        fun setOnConfirmClickListener(onClickConfirm: (opinion: String, sign: String) -> Unit): Builder<D> {
            mDialog!!.clickConfirmListener = onClickConfirm
            return this
        }
    }

    /**
     * An empty or null address shows the sign prompt; any other address hides it and loads the
     * image with tvReSign beside it. Overwriting url also changes what the confirm check reads.
     */
    fun setSignature(url: String?) {
        this.url = url
        viewBinding.apply {
            if (this@DialogApprovalInputConfirm.url.isNullOrEmpty()) {
                tvSignature.visibility = View.VISIBLE
                ivSignature.visibility = View.GONE
                tvReSign.visibility = View.GONE
            } else {
                tvSignature.visibility = View.GONE
                ivSignature.visibility = View.VISIBLE
                tvReSign.visibility = View.VISIBLE
                CommonImageLoader.loadNormalInto(ivSignature, this@DialogApprovalInputConfirm.url)
            }
        }
    }
}
