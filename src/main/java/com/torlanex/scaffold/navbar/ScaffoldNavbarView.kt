/*
 * Title bar built in code as a FrameLayout, with three children placed by gravity: a 48dp left
 * view at the start, a bold centred title with 56dp margins on both sides, and a right text at the
 * end that stays hidden until it gets text. The left view and the right custom view can be
 * replaced at any time. Click listeners are kept in fields so a view added later picks up a
 * listener set earlier, and the text and the custom view on the right share one listener.
 */
package com.torlanex.scaffold.navbar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.torlanex.scaffold.dp
import com.torlanex.scaffold.layoutTextAndHint

/**
 * 标题栏：左侧（默认返回箭头）、居中标题、右侧文字
 */
class ScaffoldNavbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 左侧View，点击默认无动作 */
    var navbarLeftLayoutView: View? = null
        /**
         * The getter is renamed on the JVM so it does not clash with getNavbarLeftLayoutView
         * declared below; the setter stays private, and setNavbarLeftView is the only place that
         * changes the value.
         */
        @JvmName("navbarLeftLayoutViewValue") get
        private set

    /**
     * Plain getter that returns the same value as the property.
     */
    fun getNavbarLeftLayoutView(): View? = navbarLeftLayoutView

    /**
     * Created by its property initialiser, which runs before the init block that adds it to the
     * layout.
     */
    val navbarTitleView: TextView = TextView(context).apply {
        setTextColor(Color.parseColor("#FF333333"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        typeface = Typeface.DEFAULT_BOLD
        maxLines = 1
        gravity = Gravity.CENTER
    }

    /**
     * Starts GONE, so the right side is empty until setNavbarRightText gets a non-empty text or
     * visibility is set directly.
     */
    private val navbarRightTextView: TextView = TextView(context).apply {
        setTextColor(Color.parseColor("#FF333333"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        gravity = Gravity.CENTER_VERTICAL
        setPadding(16.dp, 0, 16.dp, 0)
        visibility = View.GONE
    }

    /** 右侧View：文字，或以[setNavbarRightLayout]设置的View */
    val navbarRightLayoutView: View
        get() = navbarRightCustomView ?: navbarRightTextView

    /**
     * Null until setNavbarRightLayout is called; while it is null, navbarRightLayoutView and
     * navBarRightMenu return the text view.
     */
    private var navbarRightCustomView: View? = null
    private var rightClickListener: OnClickListener? = null

    /** 右侧菜单，同[navbarRightLayoutView] */
    val navBarRightMenu: View?
        get() = navbarRightLayoutView

    private var leftClickListener: OnClickListener? = null

    init {
        // Keeps the bar at least 48dp high, matching the 48dp width of the left view.
        minimumHeight = 48.dp
        // android:text of the layout is the title
        navbarTitleView.text = context.layoutTextAndHint(attrs).first
        // The 56dp side margins keep the centred title clear of the 48dp left view and of the
        // right side.
        addView(navbarTitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER).apply {
            leftMargin = 56.dp
            rightMargin = 56.dp
        })
        addView(navbarRightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        // The default back arrow goes through setNavbarLeftView like any replacement.
        // leftClickListener is still null here, so the arrow has no click action until one is set.
        setNavbarLeftView(ImageView(context).apply {
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setColorFilter(Color.parseColor("#FF333333"))
            scaleType = ImageView.ScaleType.CENTER
        })
    }

    private fun setNavbarLeftView(view: View) {
        // Removes the previous left view first, so only one left view is attached at a time.
        navbarLeftLayoutView?.let { removeView(it) }
        navbarLeftLayoutView = view
        addView(view, LayoutParams(48.dp, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        // Applies the stored listener, so setOnNavbarLeftClickListener may be called before or
        // after the view is replaced.
        view.setOnClickListener(leftClickListener)
    }

    /** 以布局替换左侧View */
    fun setNavbarLeftLayout(@LayoutRes layoutResId: Int) {
        // Inflated with this view as parent but not attached; setNavbarLeftView then adds it with
        // its own 48dp-wide params.
        setNavbarLeftView(LayoutInflater.from(context).inflate(layoutResId, this, false))
    }

    fun setOnNavbarLeftClickListener(listener: OnClickListener?) {
        leftClickListener = listener
        navbarLeftLayoutView?.setOnClickListener(listener)
    }

    /**
     * Sets the listener on the text and on any custom view, and stores it for a custom view set
     * later.
     */
    fun setOnNavbarRightClickListener(listener: OnClickListener?) {
        rightClickListener = listener
        navbarRightTextView.setOnClickListener(listener)
        navbarRightCustomView?.setOnClickListener(listener)
    }

    /** 以View替换右侧文字，点击同右侧文字 */
    fun setNavbarRightLayout(view: View) {
        // Removes the previous custom view first, so only one custom view sits on the right.
        navbarRightCustomView?.let { removeView(it) }
        navbarRightCustomView = view
        // Hides the text so the custom view takes its place; a later non-empty setNavbarRightText
        // makes the text visible again.
        navbarRightTextView.visibility = View.GONE
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        view.setOnClickListener(rightClickListener)
    }

    fun setNavbarTitleText(text: CharSequence?) {
        navbarTitleView.text = text
    }

    fun setNavbarTitleText(@StringRes textRes: Int) {
        navbarTitleView.setText(textRes)
    }

    /** 右侧文字，为空时隐藏 */
    fun setNavbarRightText(text: CharSequence?) {
        navbarRightTextView.text = text
        // Null or empty text hides the view: "" gives GONE and "Save" gives VISIBLE.
        navbarRightTextView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Changes only visibility; the text is kept, so it reappears unchanged when shown again.
     */
    fun setNavbarRightTextVisible(visible: Boolean) {
        navbarRightTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
