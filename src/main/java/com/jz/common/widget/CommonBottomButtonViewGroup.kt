/*
 * A bottom action bar that maps a list of actions onto a right button, a left button and a "more"
 * button. XML attributes set the initial texts and can add a top divider. setActions assigns the
 * first action to the right button and the second to the left button. Any further actions go into
 * a bottom sheet that the more button opens. The actions property and both convenience setters all
 * go through setActions.
 */
package com.jz.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.popup.bottomsheet.ListCloseableTitleBottomSheetDialog
import com.torlanex.scaffold.singleClick
import com.jz.common.R
import com.jz.common.databinding.CommonBottomBtnLayoutBinding

@Suppress("unused")
class CommonBottomButtonViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached in the property initializer, which runs before the init
     * block below, so the binding is ready when the XML texts are applied.
     */
    private val mViewBinding = CommonBottomBtnLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonBottomButtonViewGroup)
        val leftText = ta.getString(R.styleable.CommonBottomButtonViewGroup_common_btn_left_text).orEmpty()
        val rightText = ta.getString(R.styleable.CommonBottomButtonViewGroup_common_btn_right_text).orEmpty()
        val hasTopLine = ta.getBoolean(R.styleable.CommonBottomButtonViewGroup_common_btn_top_line, false)
        if (hasTopLine) {
            initLineView(context)
        }

        mViewBinding.btnLeft.text = leftText
        mViewBinding.btnRight.text = rightText
        // The TypedArray is recycled only after every attribute has been read, because it must not
        // be used after recycle.
        ta.recycle()
    }

    /**
     * color is read only by the more sheet: null falls back to a fixed grey, and the default 0
     * selects the danger colour.
     */
    data class ButtonAction(
        val title: String,
        val action: () -> Unit,
        val color: Int? = 0
    )

    private fun initLineView(context: Context) {
        View(context).apply {
            // A 1dp line pinned to the top of the frame; it is added after the inflated layout, so
            // it draws above it.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1.dp).apply { gravity = Gravity.TOP }
            setBackgroundResource(R.color.scaffold_divider_weak_dark)
            addView(this)
        }
    }

    fun setActionOne(title: String, block: () -> Unit) {
        setActions(mutableListOf(ButtonAction(title, block)))
    }

    fun setActionTwo(titleLeft: String, titleRight: String, blockLeft: () -> Unit, blockRight: () -> Unit) {
        setActions(mutableListOf(ButtonAction(titleLeft, blockLeft), ButtonAction(titleRight, blockRight)))
    }

    /** 当前按钮，赋值同[setActions] */
    private var currentActions: List<ButtonAction> = emptyList()
    /**
     * JvmName keeps the generated accessors from clashing on the JVM with the setActions(List)
     * function.
     */
    var actions: List<ButtonAction>
        @JvmName("actionsValue") get() = currentActions
        @JvmName("actionsValue") set(value) = setActions(value)

    fun setActions(actions: List<ButtonAction>) {
        currentActions = actions
        val count = actions.size
        // An empty list hides the whole group; for example, three actions show the right, left and
        // more buttons.
        this.isVisible = count != 0
        mViewBinding.llBottom.isVisible = count != 0
        mViewBinding.btnRight.isVisible = count >= 1
        mViewBinding.btnLeft.isVisible = count >= 2
        mViewBinding.btnMore.isVisible = count >= 3

        // Listeners are removed first so that buttons a shorter list no longer uses keep no
        // earlier handlers.
        mViewBinding.btnRight.setOnClickListener(null)
        mViewBinding.btnLeft.setOnClickListener(null)
        mViewBinding.btnMore.setOnClickListener(null)
        if (count >= 1) {
            mViewBinding.btnRight.text = actions.getOrNull(0)?.title
            mViewBinding.btnRight.singleClick { actions.getOrNull(0)?.action?.invoke() }
        }
        if (count >= 2) {
            mViewBinding.btnLeft.text = actions.getOrNull(1)?.title
            mViewBinding.btnLeft.singleClick { actions.getOrNull(1)?.action?.invoke() }
        }
        if (count >= 3) {
            // Actions beyond the first two are offered in a bottom sheet
            if (mViewBinding.btnMore.isVisible) {
                // For five actions, indices 2 to 4 appear in the sheet in order.
                val moreActions = actions.subList(2, count)
                mViewBinding.btnMore.singleClick { showMoreDialog(moreActions) }
            }
        }
    }

    private fun showMoreDialog(actions: List<ButtonAction>) {
        ListCloseableTitleBottomSheetDialog.Builder { ListCloseableTitleBottomSheetDialog<ButtonAction>(context) }
                .setList(actions)
                .setOnItemName { position, _ ->
                    actions.getOrNull(position)?.title.orEmpty()
                }.setOnItemTextColor { position, _ ->
                    actions.getOrNull(position)?.color.run { when (this) {
                        // null yields opaque ARGB 0xFF333333, 0 yields the danger colour resource
                        // id, and any other value is passed through unchanged.
                        null -> 0xFF333333.toInt()
                        0 -> R.color.scaffold_text_danger
                        else -> this
                    } }
                }.setOnClickItem { _, item: ButtonAction ->
                    item.action.invoke()
                }.build().show()
    }

}
