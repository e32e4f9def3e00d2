/*
 * A LinearLayout that dims through an AlphaChanger. Each flag setter refreshes immediately, and
 * setPressed and setEnabled refresh after super has updated the state that refresh reads.
 */
package com.torlanex.scaffold.jgjui.layout

import android.content.Context
import android.util.AttributeSet

/**
 * 可在按下、不可用时变半透明的LinearLayout
 */
open class JGJUILinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.LinearLayout(context, attrs, defStyleAttr) {

    private val alphaChanger = AlphaChanger(this)

    fun setChangeAlphaWhenPress(change: Boolean) {
        alphaChanger.changeAlphaWhenPress = change
        alphaChanger.refresh()
    }

    fun setChangeAlphaWhenDisable(change: Boolean) {
        alphaChanger.changeAlphaWhenDisable = change
        alphaChanger.refresh()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // During superclass construction alphaChanger can still be null, so the call is skipped
        // then.
        alphaChanger?.refresh()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alphaChanger?.refresh()
    }
}
