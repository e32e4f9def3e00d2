/*
 * Turns stored attachment keys into full addresses and renders attachment names as rows in a
 * LinearLayout. checkFileUrl works on its own. setPdfShowView only appends, so callers that
 * rebuild the list must clear the layout first.
 */
package com.jz.workspace.utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jz.workspace.widget.fileuploadview.bean.Pdf
import com.torlanex.workspaceimpl.R

/**
 * 附件的地址与展示
 */
object FileUploadViewUtils {

    /** 附件存储的访问地址 */
    const val OSS_HOST = "https://oss.app.example/"

    /**
     * 对象 key 转成完整地址；已经是完整地址的原样返回
     */
    @JvmStatic
    fun checkFileUrl(ossName: String?): String? {
        // TextUtils.isEmpty is true for both null and "", so both come back unchanged and ossName
        // is non-null below.
        if (TextUtils.isEmpty(ossName)) return ossName
        if (ossName!!.startsWith("http://") || ossName.startsWith("https://")) return ossName
        // Leading slashes are dropped so they are not doubled after the host's trailing slash; for
        // example, "/docs/a.pdf" becomes the host followed by "docs/a.pdf".
        return OSS_HOST + ossName.trimStart('/')
    }

    /**
     * 在 [linearLayout] 里逐行显示附件名称
     */
    @JvmStatic
    fun setPdfShowView(context: Context, list: List<Pdf>?, linearLayout: LinearLayout) {
        // A null list adds nothing.
        list?.forEach { pdf ->
            val textView = TextView(context)
            // The label falls back from the file name to the object key, then to an empty string.
            textView.text = pdf.file_name ?: pdf.objectKey ?: ""
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.setTextColor(ContextCompat.getColor(context, R.color.scaffold_primary))
            textView.setSingleLine()
            textView.setPadding(0, 8, 0, 8)
            linearLayout.addView(
                textView,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
        }
    }
}
