/*
 * Draws a rounded on/off switch and lets a state listener decide each change, or toggles directly
 * when there is none. The click listener set in init asks the state listener to turn on or off
 * based on the current state, and performClick toggles first only when no state listener is set.
 * setOpened stores the state, may replace the listener and invalidates; onDraw reads opened and
 * isEnabled.
 */
package com.torlanex.scaffold.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.torlanex.scaffold.dp

/**
 * 开关：点击时不直接切换，而是通知[OnStateChangedListener]（关着时toggleToOn，开着时toggleToOff），
 * 由监听者调用[toggleSwitch]决定是否切换；没有监听者时直接切换
 */
class ScaffoldSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnStateChangedListener {
        fun toggleToOn(view: ScaffoldSwitchView?)

        fun toggleToOff(view: ScaffoldSwitchView?)
    }

    private var opened = false

    /**
     * Assigning isOpened calls setOpened without a callback, so it never replaces the state
     * listener.
     */
    var isOpened: Boolean
        get() = opened
        set(value) = setOpened(value)

    private var stateChangedListener: OnStateChangedListener? = null

    val onStateChangedListener: OnStateChangedListener?
        get() = stateChangedListener

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    init {
        // Replacing the click listener with setOnClickListener removes this routing to the state
        // listener.
        setOnClickListener {
            // Only reports the requested change; the thumb moves only when the listener calls
            // toggleSwitch or setOpened.
            stateChangedListener?.let { if (opened) it.toggleToOff(this) else it.toggleToOn(this) }
        }
    }

    /** 没有监听者时先切换，再交给点击监听（调用方替换监听后读到的isOpened已是新状态） */
    override fun performClick(): Boolean {
        if (stateChangedListener == null) toggleSwitch(!opened)
        return super.performClick()
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        stateChangedListener = listener
    }

    /** 设置开关状态；callback不为空时作为新的状态监听者 */
    fun setOpened(opened: Boolean, callback: OnStateChangedListener? = null) {
        this.opened = opened
        // A null callback keeps the current listener; setOnStateChangedListener(null) is the way
        // to clear it.
        callback?.let { stateChangedListener = it }
        invalidate()
    }

    /** 切换到指定状态 */
    fun toggleSwitch(open: Boolean) {
        setOpened(open)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 44dp by 24dp unless the parent's spec forces another size.
        setMeasuredDimension(resolveSize(44.dp, widthMeasureSpec), resolveSize(24.dp, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val w = width.toFloat()
        trackPaint.color = if (!isEnabled) Color.parseColor("#FFE5E5E5")
        else if (opened) Color.parseColor("#FF249AF2") else Color.parseColor("#FFCCCCCC")
        rect.set(0f, 0f, w, h)
        canvas.drawRoundRect(rect, h / 2, h / 2, trackPaint)
        val radius = h / 2 - 2.dp
        // The thumb centre is half the height from one end, so it fits the rounded end; a radius
        // 2dp under half the height leaves a 2dp rim of track colour.
        val cx = if (opened) w - h / 2 else h / 2
        canvas.drawCircle(cx, h / 2, radius, thumbPaint)
    }
}
