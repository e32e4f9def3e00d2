/*
 * Shows a bottom sheet whose content is an input field with a length counter and two persistent
 * bottom buttons. The title row's close and confirm buttons are hidden. The Builder stores the
 * limit, default text, hint, button texts and result callback on the dialog, and applyUiAttrs
 * later pushes them into the views. The field's watcher refreshes the counter on each edit. The
 * end button's click goes to onInputResult first and reaches the default listener only if that
 * callback does not return true.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View

import androidx.core.util.Supplier

import com.torlanex.scaffold.databinding.ScaffoldBottomContentMaxLengthEditBinding
import com.torlanex.scaffold.inputFilter.InputFilterUtils
import com.jz.basic.popup.TaggedPopup
import com.jz.basic.tools.interfimpl.JgjTextWatcher

/**
 * 描述：含有自适配高度内容区的BottomSheetDialog封装类，需要有常驻的两个按钮
 * 示例内容为输入框输入内容，不满足需求，再子类自定义内容
 */
open class InputTitleMarkDoubleButtonBottomSheetDialog(context: Context) :
    CloseableTitleMarkTwoBottomSheetDialog(context) {

    /**
     * A value of -1 or any non-positive value adds no length filter; the same value is shown after
     * the slash in the counter.
     */
    private var maxLength: Int = -1
    private var contentDefault: String = ""
    private var contentHint: String = "请输入内容"

    protected var mBottomStartBtText: CharSequence? = null
    protected var mBottomEndBtText: CharSequence? = null
    protected var onInputResult: ((dialog: TaggedPopup, content: String) -> Boolean)? =
        null

    /**
     * Inflated and attached to the title binding's root when the dialog is constructed, so the
     * field and both bottom buttons exist before applyUiAttrs runs.
     */
    private val mContentLength: ScaffoldBottomContentMaxLengthEditBinding =
        ScaffoldBottomContentMaxLengthEditBinding.inflate(
            LayoutInflater.from(context),
            closeableTitleBinding.root,
            true
        )

    /**
     * Reads only what the Builder stored on this dialog, so the Builder's setters must be called
     * before this runs.
     */
    override fun applyUiAttrs() {
        super.applyUiAttrs()
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // The two persistent buttons are the bottom pair; the title row keeps only the title.
        closeableTitleBinding.tvClose.visibility = View.GONE
        closeableTitleBinding.tvSure.visibility = View.GONE
        setTextToView(mContentLength.btBottomStart, mBottomStartBtText)
        setTextToView(mContentLength.btBottomEnd, mBottomEndBtText)

        // If onInputResult returns true, the default listener is not called; a false result or no
        // callback passes the click on.
        mContentLength.btBottomEnd.setOnClickListener {
            if (onInputResult?.invoke(this, mContentLength.etContent.text.toString()) == true) return@setOnClickListener
            dispatchViewClickingToDefaultListener(it)
        }
        mContentLength.btBottomStart.setOnClickListener {
            dispatchViewClickingToDefaultListener(it)
        }
        // The limit filter is added through InputFilterUtils only for positive values.
        if (maxLength > 0)
            InputFilterUtils.addContentFilter(mContentLength.etContent, InputFilter.LengthFilter(maxLength))
        mContentLength.etContent.hint = contentHint
        // The default text is set before the watcher is attached, so changeInputTxt is called
        // directly to show its count.
        mContentLength.etContent.setText(contentDefault)
        changeInputTxt()
        // Removing the watcher first keeps a single copy attached if applyUiAttrs runs more than
        // once.
        mContentLength.etContent.removeTextChangedListener(textWatcher)
        mContentLength.etContent.addTextChangedListener(textWatcher)
    }

    val textWatcher = object : JgjTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            changeInputTxt()
        }
    }

    /**
     * Builds the current length over maxLength, e.g. "hello" with maxLength 20 shows "5/20".
     */
    private fun changeInputTxt() {
        mContentLength.tvContentMaxLength.setText("${mContentLength.etContent.text.toString().length}/$maxLength")
    }

    open class Builder<D : InputTitleMarkDoubleButtonBottomSheetDialog>(supplier: Supplier<D>) :
        CloseableTitleMarkTwoBottomSheetDialog.Builder<D>(supplier) {

        /**
         * Each setter writes onto the dialog supplied to the Builder and touches no view; values
         * take effect in applyUiAttrs.
         */
        fun setMaxLength(maxLength: Int): InputTitleMarkDoubleButtonBottomSheetDialog.Builder<D> {
            mDialog!!.maxLength = maxLength
            return this
        }

        fun setText(contentDefault: String): InputTitleMarkDoubleButtonBottomSheetDialog.Builder<D> {
            mDialog!!.contentDefault = contentDefault
            return this
        }

        fun setHint(contentHint: String): InputTitleMarkDoubleButtonBottomSheetDialog.Builder<D> {
            mDialog!!.contentHint = contentHint
            return this
        }

        open fun setBottomStartBtText(bottomStartBtText: CharSequence?): InputTitleMarkDoubleButtonBottomSheetDialog.Builder<D> {
            mDialog!!.mBottomStartBtText = bottomStartBtText
            return this
        }

        open fun setBottomEndBtText(bottomEndBtText: CharSequence?): InputTitleMarkDoubleButtonBottomSheetDialog.Builder<D> {
            mDialog!!.mBottomEndBtText = bottomEndBtText
            return this
        }

        /**
         * The listener receives the dialog and the field's text, and returns true to stop the end
         * button's click there.
         */
        open fun setInputResult(listener: (dialog: TaggedPopup, content: String) -> Boolean)
                : InputTitleMarkDoubleButtonBottomSheetDialog.Builder<D> {
            mDialog!!.onInputResult = listener
            return this
        }
    }
}
