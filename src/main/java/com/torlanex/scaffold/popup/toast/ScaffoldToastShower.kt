/*
 * Shared display logic for every toast wrapper in this package. It merges the title and content
 * into one text, then for known types replaces the toast's view with a coloured TextView.
 */
package com.torlanex.scaffold.popup.toast

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.torlanex.scaffold.R
import com.torlanex.scaffold.dp

/**
 * 各种提示的共同展示：type为1成功（绿底），-1、-2失败（红底），-3警告（橙底），其余（含null）普通
 */
internal object ScaffoldToastShower {

    fun show(context: Context, title: CharSequence?, content: CharSequence?, duration: Int, type: Int?) {
        // Title "A" with content "B" gives "A\nB". An empty title gives the content alone, an
        // empty content gives the title alone, and both null shows nothing.
        val text: CharSequence = when {
            TextUtils.isEmpty(title) -> content ?: return
            TextUtils.isEmpty(content) -> title ?: return
            else -> "$title\n$content"
        }
        val appContext = context.applicationContext ?: context
        val toast = Toast.makeText(appContext, text, duration)
        val colorRes = when (type) {
            1 -> R.color.scaffold_topaz
            -1, -2 -> R.color.scaffold_error
            -3 -> R.color.scaffold_warning
            else -> null
        }
        if (colorRes != null) {
            val padding = 12.dp
            // Types without a colour keep the standard toast view. A coloured type gets a new
            // white-on-colour TextView with equal padding on every side, so the text has to be set
            // on it again.
            toast.view = TextView(appContext).apply {
                this.text = text
                setTextColor(Color.WHITE)
                setBackgroundColor(ContextCompat.getColor(appContext, colorRes))
                setPadding(padding, padding, padding, padding)
            }
        }
        toast.show()
    }
}
