/*
 * Extension functions that show short-lived text bubbles next to a view. Each inflates a
 * view-binding layout, fills in the text, wraps the root in a new PopupWindow and shows it
 * anchored to the receiver. Every window is focusable, is dismissed by outside touches and has a
 * transparent background, so only the inflated layout is visible. The two functions for the text
 * view and the top-aligned bubble work out the bubble's on-screen x and width from the anchor's
 * screen location and the screen width. They then turn those values into offsets relative to the
 * anchor.
 */
package com.torlanex.scaffold.popup.popuowindow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.databinding.ScaffoldLayoutTextPopupBinding
import com.torlanex.scaffold.databinding.ScaffoldLayoutTextPopupTopBinding
import com.torlanex.scaffold.databinding.ScaffoldNoticeBubbleLayoutBinding
import com.torlanex.scaffold.databinding.ScaffoldNoticeBubbleNoTitleLayoutBinding
import com.torlanex.scaffold.widget.showTop
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.widget.BasicEllipsizedTextView
import java.util.Objects

/**
 * The title defaults to a fixed string. Passing null or empty text removes both the title and its
 * divider line.
 */
fun View.showTipsBubble(tipsTitle: CharSequence? = "注意", tips: CharSequence?) {
    val binding = ScaffoldNoticeBubbleLayoutBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )
    binding.tvNotice.text = tips
    binding.tvTipsTitle.text = tipsTitle
    binding.tvTipsTitle.visibility = if (TextUtils.isEmpty(tipsTitle)) View.GONE else View.VISIBLE
    binding.line.visibility = if (TextUtils.isEmpty(tipsTitle)) View.GONE else View.VISIBLE

    PopupWindow(context).apply {
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Placement is delegated to showTop on binding.tc, with this window and the receiver
        // passed as the anchor.
        binding.tc.showTop(this, this@showTipsBubble)
    }
}

fun View.showTipsNotTitleBubble(tips: CharSequence?) {
    val binding = ScaffoldNoticeBubbleNoTitleLayoutBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )
    binding.tvDescription.text = tips
    val location = IntArray(2)
    this.getLocationOnScreen(location)

    PopupWindow(context).apply {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With Gravity.TOP the y value counts down from the top of the window area. A view whose
        // top is at 800 and whose height is 100 gives y = 700.
        showAtLocation(
            this@showTipsNotTitleBubble,
            Gravity.TOP,
            0,
            location[1] - this@showTipsNotTitleBubble.height
        )
    }
}

fun BasicEllipsizedTextView.attachFullInfo() {
    setOnClickListener {
        // The popup opens only when the displayed text differs from realText. Clicking a view that
        // shows its full text does nothing.
        if (!Objects.equals(text.toString(), realText.toString())) {
            val binding =
                ScaffoldLayoutTextPopupBinding.inflate(LayoutInflater.from(context), null, false)
            binding.tvDescription.text = realText?.toString()
            val location = IntArray(2)
            getLocationOnScreen(location)
            val onScreenWidth = width
            val backgroundLeftRightPadding = DisplayUtils.dp2px(context, 16f)
            val screenWidth = DisplayUtils.getScreenWidth(context)
            // The arrow x is the view's centre when the view is at most twice the padding wide.
            // Otherwise it is the screen centre clamped into the view's padded span. Example:
            // screen 1080, view at x 100 with width 300, padding 48 gives min(540, 352) = 352,
            // then max(352, 148) = 352.
            val popupSquarePositionOnScreen = if (onScreenWidth <= 2 * backgroundLeftRightPadding) {
                location[0] + onScreenWidth / 2
            } else {
                (screenWidth / 2).coerceAtMost(location[0] + onScreenWidth - backgroundLeftRightPadding)
                    .coerceAtLeast(location[0] + backgroundLeftRightPadding)
            }
            val screenEdgeMargin = DisplayUtils.dp2px(context, 24f)
            // Centered on the arrow position, limited by the nearer screen edge
            val backgroundWidth =
                ((popupSquarePositionOnScreen - screenEdgeMargin)
                    .coerceAtMost(screenWidth - popupSquarePositionOnScreen - screenEdgeMargin) * 2)
                    .coerceAtLeast(0)

            // This converts the popup's screen left into an offset from the anchor's left: 352 -
            // 280 - 100 = -28.
            val offsetX: Int = popupSquarePositionOnScreen - (backgroundWidth / 2) - location[0]
            val offsetY = 0

            PopupWindow(context).apply {
                contentView = binding.root
                width = backgroundWidth
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                showAsDropDown(this@attachFullInfo, offsetX, offsetY)
            }
        }
    }
}

/** The same bubble, called with the anchor view first. */
@JvmName("showTextBobbleAlignTopOf")
fun showTextBobbleAlignTop(view: View, text: CharSequence, xoff: Int, yoff: Int) = view.showTextBobbleAlignTop(text, xoff, yoff)

fun View.showTextBobbleAlignTop(text: CharSequence, xoff: Int, yoff: Int) {
    val binding = ScaffoldLayoutTextPopupTopBinding.inflate(LayoutInflater.from(context), null, false)
    binding.tvDescription.text = text
    val originalLocation = IntArray(2)
    this@showTextBobbleAlignTop.getLocationOnScreen(originalLocation)
    // The width is capped at the screen width minus 32dp on each side. The height is capped at the
    // anchor's top y, the space available above it.
    binding.root.measure(
        View.MeasureSpec.makeMeasureSpec(
            DisplayUtils.getScreenWidth(context) - (32 * 2).dp,
            View.MeasureSpec.AT_MOST
        ),
        View.MeasureSpec.makeMeasureSpec(originalLocation[1], View.MeasureSpec.AT_MOST)
    )
    val backgroundWidth = binding.root.measuredWidth
    // Here width and height are the anchor view's, because this is outside the apply block.
    val popupSquarePositionOnScreen = originalLocation[0] + width / 2
    // The left edge is kept at least 32dp from both screen edges. coerceAtMost runs last, so it
    // wins when the bubble is too wide for both limits.
    val backgroundLeft = (popupSquarePositionOnScreen - backgroundWidth / 2).coerceAtLeast(32.dp)
        .coerceAtMost(DisplayUtils.getScreenWidth(context) - 32.dp - backgroundWidth)
    // Subtracting 5dp, half of the 10dp fallback arrow width, puts the arrow's centre at the
    // anchor's centre.
    val ibArrowLeft = (popupSquarePositionOnScreen - backgroundLeft - 5.dp)
    // Existing margin params are reused. Missing params get a 10dp by 6dp default, and other param
    // types are copied into margin params.
    val ibArrowLayoutParam =  when (val layoutParams = binding.ibArrow.layoutParams) {
        is ViewGroup.MarginLayoutParams -> layoutParams
        null -> ViewGroup.MarginLayoutParams(10.dp, 6.dp)
        else -> ViewGroup.MarginLayoutParams(layoutParams)
    }
    ibArrowLayoutParam.leftMargin = ibArrowLeft
    binding.ibArrow.layoutParams = ibArrowLayoutParam
    val offsetX: Int = (backgroundLeft - originalLocation[0])
    // showAsDropDown places the popup below the anchor. Moving it up by the anchor height plus the
    // bubble height plus 4dp puts it just above the anchor.
    val offsetY = -binding.root.measuredHeight - height - 4.dp

    PopupWindow(context).apply {
        contentView = binding.root
        width = backgroundWidth
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        showAsDropDown(this@showTextBobbleAlignTop, offsetX + xoff, offsetY + yoff)
    }
}

/**
 * This clears every click listener on the view, not only the one set by attachFullInfo.
 */
fun BasicEllipsizedTextView.detachFullInfo() {
    setOnClickListener(null)
}
