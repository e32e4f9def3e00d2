/*
 * Draws each enter and exit record of a labor worker as one row of a vertical timeline. The
 * connector above the row is hidden when the bean's frist flag is set, and the connector below is
 * hidden for the adapter's last position. Enter and exit times arrive in seconds and are scaled to
 * milliseconds before formatting. The category value chooses between an exited row, which shows
 * the exit time, exit files and table-coloured status, and a still-open row with a pending or
 * not-exited label. Both attachment lists are rebuilt from scratch on every bind.
 */
package com.jz.workspace.ui.labor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.getDp
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCompanyLaborRecordViewBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.date.DateUtils
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.bean.LaborRecordListBean
import com.jz.workspace.utils.FileUploadViewUtils
import com.jz.workspace.widget.fileuploadview.bean.FileOssUrlBean
import com.jz.workspace.widget.fileuploadview.bean.toPdfBean

/**
 *@desc:劳务人员历史记录
 */


class CompanyLaborWorkerRecordAdapter (
   data:MutableList<LaborRecordListBean>?=null,
   var detailBean:LaborListBean?=null):
   CommonViewBindingAdapter<LaborRecordListBean,WorkspaceItemCompanyLaborRecordViewBinding>(data) {
   override fun onCreateViewBindingHolder(
      parent: ViewGroup,
      viewType: Int
   ): ViewBindingHolder<WorkspaceItemCompanyLaborRecordViewBinding> {
      // The binding is inflated against the parent for its layout params but not attached, as
      // RecyclerView requires.
      return ViewBindingHolder(
            WorkspaceItemCompanyLaborRecordViewBinding.inflate(
               LayoutInflater.from(parent.context),
               parent,
               false
            ))
   }

   override fun handleViewData(
      holder: ViewBindingHolder<WorkspaceItemCompanyLaborRecordViewBinding>,
      itemData: LaborRecordListBean
   ) {
      val context =  holder.viewBinding.root.getContext()
      val layoutParams = holder.viewBinding.tvItemTimeStart.layoutParams
      // The margin is adjusted only when the start-time view sits in a margin-capable layout;
      // otherwise this step is skipped.
      if (layoutParams is ViewGroup.MarginLayoutParams){
         // A row flagged frist gets a 24dp top gap and no upper connector line. Every other row
         // gets no gap and shows the line, which resets recycled holders.
         if (itemData.frist){
            val cp= layoutParams
            cp.topMargin=24.getDp()
            holder.viewBinding.viewLineLeftTop.visibility=View.GONE

         }else{
            val cp= layoutParams
            cp.topMargin=0.getDp()
            holder.viewBinding.viewLineLeftTop.visibility=View.VISIBLE

         }
      }
      // The comparison uses itemCount, so only the final adapter position loses its lower
      // connector.
      holder.viewBinding.viewLineLeftBottom.visibility=if (holder.layoutPosition==itemCount-1) View.GONE else View.VISIBLE
      // Assigning the params back makes the view apply the changed topMargin.
      holder.viewBinding.tvItemTimeStart.layoutParams=layoutParams
      holder.viewBinding.tvItemName.text="进\\退场信息"
      // A null time becomes 0 and is formatted like a real date rather than left blank. Example:
      // enter_time 1700000000 becomes 1700000000000 ms.
      val enterTimeStr = DateUtils.getCurrentYearMonthDayZh((itemData.enter_time ?: 0L) * 1000)
      val leaveTimr = DateUtils.getCurrentYearMonthDayZh((itemData.leave_time ?: 0L) * 1000)
      holder.viewBinding.tvItemTimeStart.text=enterTimeStr
      holder.viewBinding.tvItemTimeEnd.setText(leaveTimr)
      // Category 2 takes the exited branch and category 3 shows the awaiting-confirmation label.
      // Any other value shows the not-exited label.
      val isOuter=itemData.category==2
      val isNotSure=itemData.category==3
      holder.viewBinding.tvItemStatusStart.text="进场"
      if (isOuter) {
         holder.viewBinding.llItemOuter.visibility=View.VISIBLE
         holder.viewBinding.tvItemTimeEnd.visibility=View.VISIBLE
         holder.viewBinding.tvItemStatusEnd.setText("退场")
         holder.viewBinding.tvItemStatusEnd.setTextColor(ContextCompat.getColor(context,R.color.scaffold_table))
      }else{
         holder.viewBinding.llItemOuter.visibility=View.GONE
         holder.viewBinding.tvItemTimeEnd.visibility=View.GONE
         if (isNotSure) {
            holder.viewBinding.tvItemStatusEnd.setText("待确认")
         }else{
            holder.viewBinding.tvItemStatusEnd.setText("未退场")
         }
         holder.viewBinding.tvItemStatusEnd.setTextColor(ContextCompat.getColor(context,R.color.scaffold_fifth))
      }
      holder.viewBinding.tvItemProject.text=itemData.project?.name?:""
      holder.viewBinding.tvItemLabor.text=itemData.working_team?.name?:""
      // A null or empty list shows the placeholder text. Otherwise the names are joined with the
      // enumeration comma, and a null type_name contributes an empty segment.
      if (itemData.work_types.isNullOrEmpty()){
         holder.viewBinding.tvItemWorktype.setText("无")
      }else{
         holder.viewBinding.tvItemWorktype.text=itemData.work_types?.joinToString("、"){
            it.type_name?:""
         }?:""
      }
      val enterUserName= itemData?.enter_operator?.name
      // The entry and exit operators each fall back to the same placeholder when their name is
      // null or empty.
      if (enterUserName.isNullOrEmpty()){
         holder.viewBinding.tvItemEnterUser.setText("无")
      }else{
         holder.viewBinding.tvItemEnterUser.setText(enterUserName)
      }
      val outerUser= itemData.exit_operator?.name
      if (outerUser.isNullOrEmpty()){
          holder.viewBinding.tvItemOuterUser.setText("无")
      }else{
          holder.viewBinding.tvItemOuterUser.setText(outerUser)
      }
      // The divider and the container for exit files are visible only for exited records.
      holder.viewBinding.viewLineItemOuterFile.visibility=if (isOuter) View.VISIBLE else View.GONE
      holder.viewBinding.llItemOuterFile.visibility=if (isOuter) View.VISIBLE else View.GONE
      val innerList=itemData.fileInnerUrl
      setFileViewData(innerList,
         holder.viewBinding.llUploadInnerFile,
         holder.viewBinding.tvUploadInnerFile)
      // The exit files are still rendered into their container even when the section around it is
      // hidden.
      val outList=itemData.fileOuterUrl
      setFileViewData(outList,
         holder.viewBinding.llUploadOuterFile,
         holder.viewBinding.tvUploadOuterFile)
   }
   /**
    * Fills one attachment container, or shows its hint view instead when there are no files.
    */
   private fun setFileViewData(list:List<FileOssUrlBean>?,linaUploadPdf: LinearLayout,hintView: TextView){
      // The container is cleared first because holders are reused, so file views from a previous
      // record would otherwise pile up.
      linaUploadPdf.removeAllViews()
      if (list.isNullOrEmpty()){
         hintView.visibility=View.VISIBLE
         linaUploadPdf.visibility=View.GONE
      }else{
         hintView.visibility=View.GONE
         linaUploadPdf.visibility=View.VISIBLE
         // Each file bean is converted to the PDF display bean, and FileUploadViewUtils builds the
         // child views inside the container.
         val innerData=list.map { file-> file.toPdfBean() }
         FileUploadViewUtils.setPdfShowView(linaUploadPdf.context,innerData,linaUploadPdf)
      }
   }

}
