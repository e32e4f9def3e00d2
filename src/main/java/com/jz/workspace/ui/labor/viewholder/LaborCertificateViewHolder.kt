/*
 * Binds one certificate row: the name from leftText and one tappable thumbnail for each file that
 * yields a usable URL. A tap hands the full URL list and the tapped index to jumpPhotoShow, so the
 * viewer can page through this certificate's pictures.
 */
package com.jz.workspace.ui.labor.viewholder

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.workspace.ui.labor.bean.LaborDetailListBean
import com.jz.workspace.utils.FileUploadViewUtils
import com.torlanex.workspaceimpl.R

/**
 * 一本技能证书：证书名称和证书照片，点击查看大图
 */
class LaborCertificateViewHolder(
    root: LinearLayout,
    private val tvName: TextView,
    private val picLayout: LinearLayout,
) : LaborBaseViewHolder(root) {

    override fun bindData(index: Int, itemData: LaborDetailListBean) {
        tvName.text = itemData.leftText
        // Holders are reused, so thumbnails from the previous bind are cleared first.
        picLayout.removeAllViews()
        // Files whose URL check returns null are skipped, so indexes follow pics and not
        // cert_files: with three files and the second rejected, the third file is index 1.
        val pics = itemData.certificate?.cert_files.orEmpty()
            .mapNotNull { FileUploadViewUtils.checkFileUrl(it.ossName) }
        pics.forEachIndexed { i, url ->
            val imageView = LaborViewHolderViews.image(picLayout.context, 72, 72)
            LaborViewHolderViews.load(imageView, url)
            imageView.setOnClickListener { jumpPhotoShow(it.context, pics, picLayout, i) }
            picLayout.addView(imageView)
        }
    }

    companion object {
        fun create(parent: ViewGroup): LaborCertificateViewHolder {
            val context = parent.context
            val root = LaborViewHolderViews.row(parent)
            val name = LaborViewHolderViews.text(context, 14f, R.color.scaffold_text_high_dark)
            val picLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(0, LaborViewHolderViews.dp(context, 8), 0, 0)
            }
            root.addView(name)
            root.addView(picLayout)
            return LaborCertificateViewHolder(root, name, picLayout)
        }
    }
}
