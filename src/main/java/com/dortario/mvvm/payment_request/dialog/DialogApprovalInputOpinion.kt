/*
 * Shows a bottom sheet fragment with a titled header, an opinion input with a live counter and an
 * optional signature block, all set up from constructor arguments. customizeUi hides the header's
 * start control, makes the end control a close button and inflates the body. It then wires the
 * same checks as the confirm dialog: a visible input must be filled, and a visible signature block
 * needs a url. The signature buttons only call clickToSignature, and setSignature stores the
 * returned address and refreshes the views once they exist.
 */
package com.dortario.mvvm.payment_request.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.torlanex.jgj.corporate.databinding.DialogApprovalInputOpinionBinding
import com.torlanex.scaffold.isSafeFastDoubleClick
import com.torlanex.scaffold.singleClick
import com.torlanex.scaffold.databinding.ScaffoldDialogSnakeBinding
import com.torlanex.scaffold.popup.bottomsheet.BottomSheetDialogFragmentSnake
import com.jz.common.dp
import com.jz.common.utils.ImageLoaderUtils

/**
 * The constructor takes arguments, including callbacks, that exist only on this instance. A
 * fragment the system re-creates gets none of them and closes itself.
 */
@SuppressLint("ValidFragment")
open class DialogApprovalInputOpinion constructor(
    private val title: String,
    private val content: CharSequence?,
    val maxLength: Int = 500,
    private val status: Int,
    private val signType: Int,
    private val signUrl: String? = null,
    private val clickToSignature: (() -> Unit)?,
    val clickConfirmListener: ((opinion: String, sign: String) -> Unit)
) : BottomSheetDialogFragmentSnake() {
    /**
     * Lets the system build the fragment with no arguments. An instance made this way has an empty
     * title, no signature callback and a confirm callback that does nothing.
     */
    constructor() : this(title = "", content = null, status = 0, signType = 0, clickToSignature = null, clickConfirmListener = { _, _ -> })

    private var viewBinding: DialogApprovalInputOpinionBinding? = null
    /**
     * Empty means unsigned, and it stays empty unless setSignature runs.
     */
    var url: String? = ""

    override fun customizeUi(rootBinding: ScaffoldDialogSnakeBinding, bodyContainer: FrameLayout, inflater: LayoutInflater) {
        rootBinding.tvStartInSnake.visibility = View.GONE
        (rootBinding.tvEndInSnake.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginEnd = 12.dp
        }.also {
            rootBinding.tvEndInSnake.layoutParams = it
            rootBinding.tvEndInSnake.text = "关闭"
        }
        rootBinding.tvTitleInSnake.text = title
        rootBinding.tvEndInSnake.setOnClickListener {
            dismiss()
        }
        // Passing true attaches the body to bodyContainer. Storing the binding lets later
        // setSignature calls reach the views.
        val binding = DialogApprovalInputOpinionBinding.inflate(inflater, bodyContainer, true)
        viewBinding = binding
        binding.apply {
            tvSubTitle.text = content
            etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            tvContentCount.text = "0/${maxLength}"
            // The signature block shows only when status is 1 and signType is 1 or 2. Here
            // signType 2 keeps signUrl as given.
            if (status == 1) {
                if (signType == 1 || signType == 2) {
                    flSignature.visibility = View.VISIBLE
                    // viewBinding is already set here, so this call records url and updates
                    // the signature views.
                    setSignature(signUrl)
                } else {
                    flSignature.visibility = View.GONE
                }
            } else {
                flSignature.visibility = View.GONE
            }

            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // A null Editable counts as 0, so with maxLength 500 an empty field shows 0/500.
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

            bottomLayout.setLeftOnClickListener {
                dismiss()
            }
            // The first failing check shows a toast and keeps the sheet open. An empty opinion is
            // refused only while the input is visible, and a missing signature only while the
            // signature block is visible.
            bottomLayout.setRightOnClickListener {
                it.isSafeFastDoubleClick {
                    val realContent = etContent.text.toString()
                    if (realContent.isEmpty() && etContent.visibility == View.VISIBLE) {
                        Toast.makeText(requireContext(), "请输入审批意见", Toast.LENGTH_SHORT).show()
                        return@isSafeFastDoubleClick
                    }
                    if (this@DialogApprovalInputOpinion.url.isNullOrEmpty() && flSignature.visibility == View.VISIBLE) {
                        Toast.makeText(requireContext(), "请添加签名", Toast.LENGTH_SHORT).show()
                        return@isSafeFastDoubleClick
                    }
                    dismiss()
                    // The listener is non-nullable, so it is invoked directly. It gets the url
                    // stored by setSignature, or an empty string.
                    clickConfirmListener.invoke(realContent, this@DialogApprovalInputOpinion.url.orEmpty())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returning before super skips the superclass's view setup for a restored instance. The
        // dismiss call still works if state has already been saved.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Left empty; all setup happens in customizeUi.
     */
    override fun customizeLogic(context: Context) {}

    /**
     * Until customizeUi inflates the body, viewBinding is null and only url is stored. Loading the image
     * calls requireActivity, which throws if the fragment is detached.
     */
    fun setSignature(url: String?) {
        this.url = url
        // If customizeUi later shows the signature block, its call setSignature(signUrl) replaces
        // any url stored before inflation.
        viewBinding?.apply {
            if (this@DialogApprovalInputOpinion.url.isNullOrEmpty()) {
                tvSignature.visibility = View.VISIBLE
                ivSignature.visibility = View.GONE
                tvReSign.visibility = View.GONE
            } else {
                tvSignature.visibility = View.GONE
                ivSignature.visibility = View.VISIBLE
                tvReSign.visibility = View.VISIBLE
                ImageLoaderUtils.loadGlideUrlForImage(requireActivity(), this@DialogApprovalInputOpinion.url, ivSignature)
            }
        }
    }
}
