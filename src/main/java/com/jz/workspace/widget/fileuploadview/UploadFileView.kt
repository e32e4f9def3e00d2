/*
 * Vertical list of attachment names backed by a private copy of the attachment beans. setFiles
 * replaces that copy and rebuilds every row through FileUploadViewUtils. getFiles returns a
 * separate copy, so callers cannot change the view's own list.
 */
package com.jz.workspace.widget.fileuploadview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.jz.workspace.utils.FileUploadViewUtils
import com.jz.workspace.widget.fileuploadview.bean.FileOssUrlBean
import com.jz.workspace.widget.fileuploadview.bean.toPdfBean

/**
 * 附件列表：显示已上传的附件（图片、PDF 等），[getFiles] 取出交给接口
 */
class UploadFileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val files = mutableListOf<FileOssUrlBean>()

    init {
        orientation = VERTICAL
    }

    fun setFiles(list: List<FileOssUrlBean>?) {
        files.clear()
        files.addAll(list.orEmpty())
        // setPdfShowView only appends, so the old rows are removed first.
        removeAllViews()
        FileUploadViewUtils.setPdfShowView(context, files.map { it.toPdfBean() }, this)
    }

    fun getFiles(): List<FileOssUrlBean> = files.toList()
}
