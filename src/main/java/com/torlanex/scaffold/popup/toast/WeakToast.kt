/*
 * Shows a toast with no title through ScaffoldToastShower, short or long, from one private shared
 * instance returned by instance(). Both methods require a non-null context.
 */
package com.torlanex.scaffold.popup.toast

import android.content.Context
import android.widget.Toast

/**
 * 提示：type为1成功，-1、-2失败，-3警告，其余普通
 */
class WeakToast private constructor() {

    fun showShortToast(context: Context, msg: CharSequence?, type: Int?) {
        ScaffoldToastShower.show(context, null, msg, Toast.LENGTH_SHORT, type)
    }

    fun showLongToast(context: Context, msg: CharSequence?, type: Int?) {
        ScaffoldToastShower.show(context, null, msg, Toast.LENGTH_LONG, type)
    }

    companion object {
        private val INSTANCE = WeakToast()

        @JvmStatic
        fun instance(): WeakToast = INSTANCE
    }
}
