/*
 * Turns an optional title and content into one toast text and shows it with the platform Toast.
 */
package com.torlanex.scaffold.popup.toast

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

/**
 * 各种提示的共同展示：type为1成功，-1、-2失败，-3警告，其余（含null）普通
 */
internal object ScaffoldToastShower {

    fun show(context: Context, title: CharSequence?, content: CharSequence?, duration: Int) {
        val text: CharSequence = when {
            // A missing title shows the content alone and a missing content the title alone; when
            // both are present, "Saved" and "2 items" become "Saved\n2 items".
            TextUtils.isEmpty(title) -> content ?: return
            TextUtils.isEmpty(content) -> title ?: return
            else -> "$title\n$content"
        }
        Toast.makeText(context.applicationContext ?: context, text, duration).show()
    }
}
