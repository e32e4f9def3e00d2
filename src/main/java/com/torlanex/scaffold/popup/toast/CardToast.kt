/*
 * Shows a toast with a title through ScaffoldToastShower from one shared static instance. The
 * short and long shortcuts both go through showToast, so duration handling lives in one place.
 */
package com.torlanex.scaffold.popup.toast

import android.content.Context
import android.widget.Toast

/**
 * 带标题和内容的卡片提示：type为1成功，-1、-2失败，-3警告，其余普通
 */
class CardToast private constructor() {

    fun showToast(context: Context, title: CharSequence?, content: CharSequence?, duration: Int, type: Int?) {
        // Any duration other than LENGTH_LONG, for example 0 or 5, is sent as LENGTH_SHORT.
        ScaffoldToastShower.show(context, title, content, if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT, type)
    }

    fun showShortToast(context: Context, title: CharSequence?, content: CharSequence?, type: Int?) {
        showToast(context, title, content, Toast.LENGTH_SHORT, type)
    }

    fun showLongToast(context: Context, title: CharSequence?, content: CharSequence?, type: Int?) {
        showToast(context, title, content, Toast.LENGTH_LONG, type)
    }

    companion object {
        @JvmStatic
        val instance = CardToast()
    }
}
