/*
 * Shows a titled two-button dialog holding one text input with an optional description, a required
 * marker, a clear button and a character counter. The Builder stores each option on the dialog,
 * and applyUiAttrs applies them after inflating the input layout into the parent's container. A
 * text watcher then keeps the clear button and the counter in step with each edit. The counter's
 * upper bound comes from the smallest LengthFilter among the field's filters.
 */
package com.torlanex.scaffold.popup.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

import androidx.core.util.Supplier
import androidx.core.view.isVisible

import com.torlanex.scaffold.databinding.ScaffoldLayoutSingleInputBinding

/**
 * desc：在[DoubleContainedButtonWithTitleDialog]基础上的封装
 * 实现单个输入框的dialog
 */
class SingleInputDialog(context: Context) : DoubleContainedButtonWithTitleDialog(context) {


    /**
     * 输入框描述
     */
    private var mDescription: CharSequence? = null

    /**
     * 输入框描述是否必填
     */
    private var mDescriptionRequired: Boolean = true

    /**
     * 清除按钮
     */
    private var mNeedInputClearButton: Boolean = true

    /**
     * 计数器
     */
    private var mNeedInputCounter: Boolean = true


    /**
     * 输入框hint
     */
    private var mHint: CharSequence? = null

    /**
     * 输入框默认内容
     */
    private var mDefaultInput: CharSequence? = null

    /**
     * May contain null entries; applyUiAttrs drops them before assigning the filters.
     */
    private var mInputFilters: Array<InputFilter>? = null


    /**
     * 单输入内容
     */
    private val mSingleInputBinding: ScaffoldLayoutSingleInputBinding by lazy {
        // Inflated and attached to the parent's flContainer on first access, which happens in
        // applyUiAttrs or through inputText.
        ScaffoldLayoutSingleInputBinding.inflate(
            layoutInflater,
            mDoubleContainedButtonBinding.flContainer,
            true,
        )
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        // 描述信息
        mSingleInputBinding.tvDescriptionRequired.isVisible = mDescriptionRequired && mDescription != null
        mSingleInputBinding.llDescription.isVisible = mDescription != null

        setTextToView(mSingleInputBinding.tvDescription, mDescription)
        mSingleInputBinding.etInput.hint = mHint
        // This text is set before the filters are assigned, so the default input is not passed
        // through mInputFilters.
        mSingleInputBinding.etInput.setText(mDefaultInput)

        // Null entries are dropped; when no filters were given, an empty array replaces whatever
        // filters the field had.
        mSingleInputBinding.etInput.filters = mInputFilters?.toMutableList()?.filterNotNull()?.toTypedArray() ?: arrayOf()
        // 清除按钮
        mSingleInputBinding.ibClear.isVisible = mNeedInputClearButton && !mSingleInputBinding.etInput.text.isNullOrEmpty()

        // 计数器
        mSingleInputBinding.tvCounter.isVisible = mNeedInputCounter
        // The watcher is attached only below, so the initial count for the default text is set
        // here.
        resetInputCount(mSingleInputBinding.etInput.text?.length ?: 0)


        mSingleInputBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 清除按钮
                mSingleInputBinding.ibClear.isVisible = mNeedInputClearButton && !s.isNullOrEmpty()
                //  计数器
                resetInputCount(s?.length ?: 0)
            }
        })

        // Setting empty text fires afterTextChanged, which hides this button and resets the
        // counter to 0.
        mSingleInputBinding.ibClear.setOnClickListener {
            mSingleInputBinding.etInput.setText("")
        }
    }


    /**
     * Does nothing when the counter is disabled, even though the counter view's visibility is set
     * elsewhere.
     */
    private fun resetInputCount(currLength: Int) {

        if (!mNeedInputCounter) {
            return
        }

        // 取所有长度限制中最小的一个作为上限
        val maxLength = mSingleInputBinding.etInput.filters.toMutableList()
            .filterIsInstance<InputFilter.LengthFilter>().minOfOrNull { it.max }
        // With no LengthFilter, the counter shows the plain count, e.g. "7". With LengthFilters of
        // 10 and 20, the minimum is 10 and it shows "7/10".
        if (maxLength == null) {
            mSingleInputBinding.tvCounter.text = currLength.toString()
        } else {
            mSingleInputBinding.tvCounter.text = "$currLength/$maxLength"
        }

    }


    /**
     * Returns the field's live Editable rather than a copy taken at some moment.
     */
    val inputText: CharSequence?
        get() = mSingleInputBinding.etInput.text

    /**
     * The Supplier creates a fresh SingleInputDialog for each Builder; each setter stores its
     * value on it and returns the Builder through apply.
     */
    class Builder(context: Context) :
        DoubleContainedButtonWithTitleDialog.Builder<SingleInputDialog>(Supplier {
            SingleInputDialog(
                context
            )
        }) {


        fun setDescriptionRequired(required: Boolean) = apply {
            mDialog.mDescriptionRequired = required
        }

        fun setDescription(description: CharSequence?) = apply {
            mDialog.mDescription = description
        }

        fun needInputClearButton(need: Boolean) = apply {
            mDialog.mNeedInputClearButton = need
        }

        fun needInputCounter(need: Boolean) = apply {
            mDialog.mNeedInputCounter = need
        }

        fun setHint(hint: CharSequence?) = apply {
            mDialog.mHint = hint
        }

        fun setDefaultInput(defaultInput: CharSequence?) = apply {
            mDialog.mDefaultInput = defaultInput
        }

        fun setInputFilter(inputFilters: Array<InputFilter>?) = apply {
            mDialog.mInputFilters = inputFilters
        }
    }
}
