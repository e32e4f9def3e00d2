/*
 * Sets its view's alpha to 0.5 or 1 from the two flags, checking the disabled state first; callers
 * must call refresh after each state change.
 */
package com.torlanex.scaffold.jgjui.layout

import android.view.View

/**
 * 按下、不可用时改变透明度
 */
internal class AlphaChanger(private val view: View) {
    var changeAlphaWhenPress = false
    var changeAlphaWhenDisable = false

    fun refresh() {
        view.alpha = when {
            changeAlphaWhenDisable && !view.isEnabled -> 0.5f
            changeAlphaWhenPress && view.isPressed -> 0.5f
            else -> 1f
        }
    }
}
