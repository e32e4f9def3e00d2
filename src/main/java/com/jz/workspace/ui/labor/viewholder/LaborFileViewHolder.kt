/*
 * Binds a labor-info attachment row. The left label always shows. The right side shows either
 * plain text, when there are no files, or one PDF-style preview per file in a container.
 */
package com.jz.workspace.ui.labor.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCompanyLaborInfoFileViewBinding
import com.jz.workspace.ui.labor.bean.LaborDetailListBean
import com.jz.workspace.utils.FileUploadViewUtils
import com.jz.workspace.widget.fileuploadview.bean.toPdfBean

class LaborFileViewHolder(
    val viewBinding: WorkspaceItemCompanyLaborInfoFileViewBinding
) : LaborBaseViewHolder(viewBinding.root) {

    override fun bindData(index: Int, itemData: LaborDetailListBean) {
        viewBinding.tvAttachmentName.text = itemData.leftText
        viewBinding.tvAttachmentName2.text = itemData.rightText
        val fileUrl = itemData.file_url
        // A null or empty file list shows only rightText and hides the preview container.
        if (fileUrl.isNullOrEmpty()) {
            viewBinding.tvAttachmentName2.isVisible = true
            viewBinding.llUploadFile.isVisible = false
        } else {
            // The holder is recycled, so previews left from an earlier bind are cleared before
            // setPdfShowView fills the container again.
            viewBinding.llUploadFile.removeAllViews()
            viewBinding.tvAttachmentName2.isVisible = false
            viewBinding.llUploadFile.isVisible = true
            // Each file entry is converted with toPdfBean. For example, three entries produce a
            // list of three beans for the container.
            FileUploadViewUtils.setPdfShowView(
                context = viewBinding.llUploadFile.context,
                list = fileUrl.map { it.toPdfBean() },
                linearLayout = viewBinding.llUploadFile
            )
        }
    }


    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
         */
        fun create(parent: ViewGroup): LaborFileViewHolder {
            return LaborFileViewHolder(
                WorkspaceItemCompanyLaborInfoFileViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

}
