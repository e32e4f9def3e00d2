package com.jz.user.utils

import android.content.ClipboardManager
import android.content.Context

/**
 * Reads the first clipboard item as text and hands it to the callback in the same call. Null is
 * passed when the clipboard service is unavailable, there is no primary clip, or the clip has no
 * items.
 */
object ClipDataUtils {

    /**
     * 读取剪贴板第一条内容，剪贴板为空时回调 null
     */
    fun getClipboardFirstContent(context: Context, block: (String?) -> Unit) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = clipboard?.primaryClip
        val content = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(context)?.toString() else null
        block(content)
    }
}
