/*
 * Serializable record of an uploaded file's object name, display name, size and bucket.
 */
package com.jz.workspace.widget.fileuploadview.bean

import java.io.Serializable

data class FileOssUrlBean(
    var ossName: String? = null,
    var name: String? = null,
    var size: Long? = null,
    var bucket: String? = null,
) : Serializable
