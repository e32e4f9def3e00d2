/*
 * Builds a search bar from an inflated binding that holds a text field, a clear button and a
 * cancel button, and forwards each focus change, text change and click to a replaceable
 * EventProcessor. SkeletonEventProcessor sets the base behaviour: cancel shows while the field has
 * focus and clear shows while it has text. Clear empties the field, and cancel empties it, drops
 * its focus and hides the keyboard. DefaultEventProcessor keeps that and adds optional callbacks.
 * The init block reads the hint attribute and attaches the listeners, so the binding has to exist
 * before it runs.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.torlanex.scaffold.R
import com.torlanex.scaffold.databinding.ScaffoldCompoundSearchCancelBinding

/**
 * description: 一个带搜索取消按钮，搜索清除按钮的搜索框。
 */
class ScaffoldSearchCancelableCompound @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each method receives the binding so a processor can drive the child views directly. Setting
     * eventProcessor to null makes every event a no-op.
     */
    interface EventProcessor {

        /**
         * EditText焦点改变
         * @param hasFocus 是否获取到焦点
         */
        fun onEditTextFocusChange(
            binding: ScaffoldCompoundSearchCancelBinding,
            hasFocus: Boolean
        )

        /**
         * 搜索框文字更改事件
         * @param text 已更改好的text
         */
        fun afterTextChange(binding: ScaffoldCompoundSearchCancelBinding, text: Editable?)

        fun onClearClick(binding: ScaffoldCompoundSearchCancelBinding)

        fun onCancelClick(binding: ScaffoldCompoundSearchCancelBinding)
    }

    open class SkeletonEventProcessor : EventProcessor {
        override fun onEditTextFocusChange(
            binding: ScaffoldCompoundSearchCancelBinding,
            hasFocus: Boolean
        ) {
            binding.btCancel.isVisible = hasFocus
        }

        override fun afterTextChange(
            binding: ScaffoldCompoundSearchCancelBinding,
            text: Editable?
        ) {
            binding.ibClear.isVisible = !text.isNullOrEmpty()
        }

        override fun onClearClick(binding: ScaffoldCompoundSearchCancelBinding) {
            binding.etSearch.setText(null)
        }

        override fun onCancelClick(binding: ScaffoldCompoundSearchCancelBinding) {
            //clear EditText focus
            binding.etSearch.setText(null)
            // Emptying the field first hides the clear button through afterTextChange. clearFocus
            // then sends hasFocus false, which hides the cancel button.
            binding.etSearch.clearFocus()
            //grant root view focus.
            binding.root.requestFocus()
            //hide keyboard.
            val manager =
                binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED in place.
            manager?.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    class DefaultEventProcessor(
        private val afterTextChange: ((binding: ScaffoldCompoundSearchCancelBinding, text: Editable?) -> Unit)?,
        private val onEditTextFocusChange: ((binding: ScaffoldCompoundSearchCancelBinding, hasFocus: Boolean) -> Unit)?
    ) : SkeletonEventProcessor() {
        override fun onEditTextFocusChange(
            binding: ScaffoldCompoundSearchCancelBinding,
            hasFocus: Boolean
        ) {
            super.onEditTextFocusChange(binding, hasFocus)
            onEditTextFocusChange?.invoke(binding, hasFocus)
        }

        override fun afterTextChange(
            binding: ScaffoldCompoundSearchCancelBinding,
            text: Editable?
        ) {
            super.afterTextChange(binding, text)
            // The callback gets the field's current text rather than the text argument, and runs
            // after the base class has updated the clear button.
            afterTextChange?.invoke(binding, binding.etSearch.text)
        }
    }

    var hint
        get() = _compoundBinding.etSearch.hint
        set(value) {
            _compoundBinding.etSearch.hint = value
        }

    /**
     * Reading returns a String copy of the field's text. Writing goes through setText, so it fires
     * afterTextChange.
     */
    var text: CharSequence?
        get() = _compoundBinding.etSearch.text?.toString()
        set(value) {
            _compoundBinding.etSearch.setText(value)
        }

    /**
     * dependency-binding父视图
     */
    private val _compoundBinding =
        ScaffoldCompoundSearchCancelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Event Processor
     */
    var eventProcessor: EventProcessor? = DefaultEventProcessor(null, null)
        /**
         * Renames the generated setter on the JVM so it does not clash with setEventProcessor
         * below, which has the same signature.
         */
        @JvmName("eventProcessorValue") set

    fun setEventProcessor(processor: EventProcessor?) {
        eventProcessor = processor
    }

    init {
        // obtainAttrs writes hint into the binding, so _compoundBinding must be declared above
        // this block to be initialized by now.
        obtainAttrs(context, attrs, defStyleAttr, defStyleRes)
        //初始化父视图的焦点
        isFocusableInTouchMode = true
        //设置View监听
        setViewListener()
    }

    private fun obtainAttrs(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ScaffoldSearchCancelableCompound,
            defStyleAttr,
            defStyleRes
        )
        // A missing scaffold_hint attribute gives null, which leaves the field with no hint.
        hint = typedArray.getText(R.styleable.ScaffoldSearchCancelableCompound_scaffold_hint)
        typedArray.recycle()
    }


    /**
     * Each call adds another TextWatcher. Calling this again after the init block makes
     * afterTextChange run once per call made.
     */
    fun setViewListener() {

        //进行焦点及EditText监听
        _compoundBinding.etSearch.setOnFocusChangeListener { _, z -> eventProcessor?.onEditTextFocusChange(_compoundBinding, z) }

        _compoundBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                eventProcessor?.afterTextChange(_compoundBinding, s)
            }
        })

        _compoundBinding.ibClear.setOnClickListener { eventProcessor?.onClearClick(_compoundBinding) }
        _compoundBinding.btCancel.setOnClickListener { eventProcessor?.onCancelClick(_compoundBinding) }
    }

    /**
     * 取消搜索：本函数用于，当影响EditTextFocus的事件不是来自该复合组件的View事件【如点击其他View】时，
     * 外部手动取消搜索状态
     */
    fun cancelSearch() {
        // Runs the same path as the cancel button, so a custom processor's onCancelClick also
        // handles cancels that start outside this layout.
        eventProcessor?.onCancelClick(_compoundBinding)
    }

}
