/*
 * Builds a white bottom bar in code: a one-pixel divider along the top and two buttons side by
 * side, each a touch-alpha frame holding a centered TextView. The init block first reads every
 * option from the ScaffoldBottomTwoButtonLayout styleable, falling back to library defaults. Only
 * then does it call createView, which reads those fields, so they must all be set first. The two
 * buttons are constrained to each other by fixed resource ids and have zero widths, so they share
 * the row. The public methods afterwards only change visibility, listeners or colors on the views
 * that were built.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.torlanex.scaffold.R
import com.torlanex.scaffold.getColorCompat
import com.torlanex.scaffold.getDrawableCompat
import com.torlanex.scaffold.resourcesForAutoSize
import kotlin.properties.Delegates

/**
 * 底部俩个button的Layout
 */
class ScaffoldBottomTwoButtonLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, def: Int = 0) : ConstraintLayout(context, attributeSet, def) {
    private lateinit var line: View
    /**
     * Nullable only in its type: createView always assigns it during construction, so the getters
     * never return null after init.
     */
    private var leftText: TextView? = null
    private var rightText: TextView? = null
    private lateinit var leftBtn: FrameLayoutTouchChangeAlpha
    private lateinit var rightBtn: FrameLayoutTouchChangeAlpha
    /**
     * notNull delegates throw IllegalStateException if read before being assigned; init assigns
     * every one of them before createView reads them.
     */
    private var leftTxt by Delegates.notNull<String>()
    private var rightTxt by Delegates.notNull<String>()
    private var leftTextSize by Delegates.notNull<Float>()
    private var rightTextSize by Delegates.notNull<Float>()
    private var lineVisible by Delegates.notNull<Boolean>()
    private var leftVisible by Delegates.notNull<Boolean>()
    private var rightVisible by Delegates.notNull<Boolean>()
    private var leftTextColor by Delegates.notNull<Int>()
    private var rightTextColor by Delegates.notNull<Int>()
    private var showLeftDrawable by Delegates.notNull<Boolean>()
    private var showRightDrawable by Delegates.notNull<Boolean>()
    private var leftBackground: Drawable? = null
    private var rightBackground: Drawable? = null
    private var leftBtnDrawable: Drawable? = null
    private var rightBtnDrawable: Drawable? = null

    init {
        // No defStyleAttr is passed here, so the def constructor argument reaches only the
        // superclass and not these attributes.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.ScaffoldBottomTwoButtonLayout)
        leftTxt = array.getString(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_left_txt) ?: "删除"
        rightTxt = array.getString(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_right_txt) ?: "修改"
        // getDimension returns pixels, and the 16sp fallback is converted to pixels with the same
        // auto-size metrics, so setTextSize later uses the PX unit to avoid scaling twice.
        leftTextSize = array.getDimension(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_left_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resourcesForAutoSize.displayMetrics))
        rightTextSize = array.getDimension(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_right_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resourcesForAutoSize.displayMetrics))
        lineVisible = array.getBoolean(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_two_line_visible, true)
        leftVisible = array.getBoolean(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_left_visible, true)
        rightVisible = array.getBoolean(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_right_visible, true)
        leftTextColor = array.getColor(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_left_text_color, context.getColorCompat(R.color.scaffold_primary))
        rightTextColor = array.getColor(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_right_text_color, context.getColorCompat(R.color.scaffold_ffffffff))
        // Each drawable falls back to a library resource when the attribute is absent.
        leftBackground = array.getDrawable(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_left_background)
                ?: context.getDrawableCompat(R.drawable.scaffold_bg_ffffff_5r_eb4e4e_stroke)
        rightBackground = array.getDrawable(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_right_background)
                ?: context.getDrawableCompat(R.drawable.scaffold_bg_fill_eb4e4e_r5)
        leftBtnDrawable = array.getDrawable(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_left_drawable)
                ?: context.getDrawableCompat(R.drawable.scaffold_ic_plus_666666)
        rightBtnDrawable = array.getDrawable(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_right_drawable)
                ?: context.getDrawableCompat(R.drawable.scaffold_ic_plus_white)
        // Icons default to hidden, so the drawables loaded above appear only when these flags are
        // true.
        showLeftDrawable = array.getBoolean(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_left_show_drawable, false)
        showRightDrawable = array.getBoolean(R.styleable.ScaffoldBottomTwoButtonLayout_scaffold_btn_right_show_drawable, false)
        // The TypedArray must not be read after recycle, which is why every value is copied into a
        // field first.
        array.recycle()
        createView()
    }

    // dp转px(取整)
    private val Int.px: Int
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), resourcesForAutoSize.displayMetrics).toInt()

    private fun createView() {
        setBackgroundColor(context.getColorCompat(R.color.scaffold_ffffffff))
        line = View(context).apply {
            // The height is a truncated dp value: at density 0.75, 1dp is 0.75px and toInt gives
            // 0, so the divider has no height.
            layoutParams = LayoutParams(-1, 1.px).apply {
                topToTop = PARENT_ID
                startToStart = PARENT_ID
                endToEnd = PARENT_ID
            }
            setBackgroundColor(context.getColorCompat(R.color.scaffold_color_f5f5f5))
            visibility = if (lineVisible) VISIBLE else GONE
        }.also { addView(it) }

        leftBtn = FrameLayoutTouchChangeAlpha(context).apply {
            id = R.id.scaffold_bottom_two_button_left_btn
            // Width 0 means match-constraint. The left button stretches from the parent start to
            // the right button's start, which is found by the id set at 120.
            layoutParams = LayoutParams(0, 44.px).apply {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                startToStart = PARENT_ID
                endToStart = R.id.scaffold_bottom_two_button_right_btn
                topMargin = 8.px
                bottomMargin = 8.px
                marginStart = 20.px
                // Applies only while the right button is GONE, replacing the end margin toward the
                // collapsed right button.
                goneEndMargin = 12.px
            }
            background = leftBackground
            visibility = if (leftVisible) VISIBLE else GONE

            // This also block runs inside the button's apply, so addView at 113 adds the text to
            // the button frame, while the outer also at 116 adds the frame to this bar.
            leftText = TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
                    gravity = Gravity.CENTER
                }
                if (showLeftDrawable) {
                    // The icon sits at the text's start at its intrinsic size, spaced 5dp from the
                    // text.
                    setCompoundDrawablesWithIntrinsicBounds(leftBtnDrawable, null, null, null)
                    compoundDrawablePadding = 5.px
                }
                setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize)
                setTextColor(leftTextColor)
                text = leftTxt
            }.also {
                addView(it)
            }
        }.also {
            addView(it)
        }

        rightBtn = FrameLayoutTouchChangeAlpha(context).apply {
            id = R.id.scaffold_bottom_two_button_right_btn
            layoutParams = LayoutParams(0, 46.px).apply {
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                endToEnd = PARENT_ID
                // Together with endToStart at 92, this links the two buttons both ways. With both
                // widths at 0 they split the free space evenly: on a 360dp bar, 360−20−12−20 =
                // 308, so each is 154dp.
                startToEnd = R.id.scaffold_bottom_two_button_left_btn
                topMargin = 8.px
                bottomMargin = 8.px
                marginStart = 12.px
                marginEnd = 20.px
            }
            background = rightBackground
            visibility = if (rightVisible) VISIBLE else GONE

            rightText = TextView(context).apply {
                layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
                    gravity = Gravity.CENTER
                }
                // Centers the text inside the TextView itself, which matters once the text wraps
                // onto several lines.
                gravity = Gravity.CENTER
                if (showRightDrawable) {
                    setCompoundDrawablesWithIntrinsicBounds(rightBtnDrawable, null, null, null)
                    compoundDrawablePadding = 5.px
                }
                setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)
                setTextColor(rightTextColor)
                text = rightTxt
            }.also {
                addView(it)
            }
        }.also {
            addView(it)
        }

    }

    /**
     * The listener is attached to the whole frame rather than the TextView, so taps anywhere on
     * the button count; null removes it.
     */
    fun setLeftOnClickListener(listener: OnClickListener?) {
        leftBtn.setOnClickListener(listener)
    }

    fun setRightOnClickListener(listener: OnClickListener?) {
        rightBtn.setOnClickListener(listener)
    }

    /**
     * Returns the live view, so callers can change it directly outside these setters.
     */
    fun getLeftBtn() = leftBtn
    fun getRightBtn() = rightBtn
    /**
     * A GONE button takes no space, so the remaining button stretches across the freed row,
     * keeping its own margins.
     */
    fun setLeftBtnVisible(visible: Boolean) {
        leftVisible = visible
        leftBtn.visibility = if (visible) VISIBLE else GONE
    }

    fun setRightBtnVisible(visible: Boolean) {
        rightVisible = visible
        rightBtn.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Uses GONE, so the divider's one pixel no longer takes up any layout space.
     */
    fun hideLine() {
        lineVisible = false
        line.visibility = GONE
    }

    /**
     * Changes only the color; a divider hidden by hideLine stays hidden.
     */
    fun setLineColor(color: Int) {
        line.setBackgroundColor(color)
    }

    fun getLeftTextView() = leftText
    fun getRightTextView() = rightText


}
