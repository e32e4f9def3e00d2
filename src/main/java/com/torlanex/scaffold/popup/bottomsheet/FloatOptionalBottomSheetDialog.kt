/*
 * Bottom sheet showing a card of text options above a single action button. The Builder stores the
 * options, the action text and the listener. Each applyUiAttrs run rebuilds the option rows from
 * them and routes the action button to dispatchViewClickingToDefaultListener. onStart clears the
 * background of the sheet container so only the card is drawn. An option click only calls the
 * listener, passing the dialog and the option.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.torlanex.scaffold.databinding.ScaffoldBottomSheetFloatOptionalBinding
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.keel.bean.optional.CharSequenceOption

/**
 * 浮在底部的选项卡片，下方一个操作按钮（如取消）；点击选项回调（弹窗，选项）
 */
class FloatOptionalBottomSheetDialog<T : CharSequenceOption>(context: Context) : BottomSheetDialogTagged(context) {

    /**
     * Nullable with a private setter; it is set at construction, and applyUiAttrs returns early
     * when it is null.
     */
    var mViewBinding: ScaffoldBottomSheetFloatOptionalBinding? = ScaffoldBottomSheetFloatOptionalBinding.inflate(LayoutInflater.from(context))
        private set

    private var optionals: List<T> = emptyList()
    private var actionText: CharSequence? = null
    /**
     * Read when a row is clicked, not when the row is built, so a listener set later still
     * applies.
     */
    private var onOptionSelectedListener: ((popup: FloatOptionalBottomSheetDialog<T>, option: T) -> Unit)? = null

    init {
        setContentView(mViewBinding!!.root)
    }

    /**
     * Runs once the sheet is started, when the design_bottom_sheet container can be found; if
     * findViewById returns null, the step is skipped.
     */
    override fun onStart() {
        super.onStart()
        // 卡片浮在透明背景上
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.background = ColorDrawable(Color.TRANSPARENT)
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        val binding = mViewBinding ?: return
        // A null actionText leaves the button with the text from its layout.
        actionText?.let { binding.btAction.text = it }
        binding.btAction.setOnClickListener { dispatchViewClickingToDefaultListener(it) }
        // Removes earlier rows so repeated applyUiAttrs calls do not add the options twice.
        binding.llOptionals.removeAllViews()
        optionals.forEach { option ->
            binding.llOptionals.addView(TextView(context).apply {
                text = option.text
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // Each row captures its own option, so a click reports the option that row shows.
                setOnClickListener { onOptionSelectedListener?.invoke(this@FloatOptionalBottomSheetDialog, option) }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 52.dp))
        }
    }

    /**
     * The item type is fixed to CharSequenceOption here, so listeners receive that type rather
     * than a subtype.
     */
    class Builder(context: Context) :
        BottomSheetDialogTagged.Builder<FloatOptionalBottomSheetDialog<CharSequenceOption>>({ FloatOptionalBottomSheetDialog(context) }) {

        // The list is stored as given; rows are built from it on the next applyUiAttrs.
        fun setOptionals(optionals: List<CharSequenceOption>) = apply { mDialog.optionals = optionals }

        fun setActionText(text: CharSequence?) = apply { mDialog.actionText = text }

        fun setOnOptionSelectedListener(listener: (popup: FloatOptionalBottomSheetDialog<CharSequenceOption>, option: CharSequenceOption) -> Unit) =
            apply { mDialog.onOptionSelectedListener = listener }
    }
}
