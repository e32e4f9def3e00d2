/*
 * Decides whether a file name is a video by the extension after its last dot, compared
 * case-insensitively against a fixed set.
 */
package com.jz.workspace.widget.fileuploadview.filter

import java.util.Locale

/**
 * 按文件名判断是否是视频
 */
object VideoPickerFilter {

    private val VIDEO_SUFFIXES = setOf("mp4", "3gp", "mov", "avi", "mkv", "wmv", "flv", "rmvb", "m4v", "mpeg", "mpg")

    @JvmStatic
    fun isVideoFile(fileName: String?): Boolean {
        val name = fileName ?: return false
        val dot = name.lastIndexOf('.')
        // No dot, or a trailing dot as in "clip.", means there is no extension. A name like
        // "a.MP4" passes because it is lowercased to "mp4".
        if (dot < 0 || dot == name.length - 1) return false
        return name.substring(dot + 1).lowercase(Locale.ROOT) in VIDEO_SUFFIXES
    }
}
