/*
 * Serializable attachment record holding an id, name, address, storage key and optional size; its
 * row is labelled with the name, or the key when there is no name.
 */
package com.jz.workspace.widget.fileuploadview.bean

import java.io.Serializable

/**
 * 上传后的附件（图片、PDF 等）
 */
class Pdf : Serializable {
    var file_id: String? = null
    var file_name: String? = null
    var file_url: String? = null
    /** 存储里的对象 key */
    var objectKey: String? = null
    var size: Long? = null
}
