/*
 * Shows a worker's detail rows in a list, giving each row its own view holder class based on the
 * row bean's itemType. On every bind the adapter hands the shared laborWorkerInfoBean and the row
 * position to the holder, and the holder fills its own views. The clickExtend callback reaches
 * only the extension-title holder, and only when that holder is created. So assign clickExtend
 * before that row is first laid out, because holders created earlier keep the old value.
 */
package com.jz.workspace.ui.labor.adapter

import android.view.ViewGroup
import com.torlanex.scaffold.adapter.base.BaseAppAdapter
import com.jz.workspace.ui.labor.bean.LaborDetailListBean
import com.jz.workspace.ui.labor.bean.LaborWorkerInfoBean
import com.jz.workspace.ui.labor.viewholder.LaborBaseViewHolder
import com.jz.workspace.ui.labor.viewholder.LaborCertificateViewHolder
import com.jz.workspace.ui.labor.viewholder.LaborExtendViewHolder
import com.jz.workspace.ui.labor.viewholder.LaborFileViewHolder
import com.jz.workspace.ui.labor.viewholder.LaborIdentityViewHolder
import com.jz.workspace.ui.labor.viewholder.LaborNormalViewHolder
import com.jz.workspace.ui.labor.viewholder.LaborNotIdentityViewHolder
import com.jz.workspace.ui.labor.viewholder.LaborRemakeViewHolder
import com.jz.workspace.ui.labor.viewholder.LaborTitleViewHolder


class CompanyLaborWorkerInfoAdapter(
   data:MutableList<LaborDetailListBean>?=null,
   var laborWorkerInfoBean: LaborWorkerInfoBean?=null):
   BaseAppAdapter<LaborDetailListBean,LaborBaseViewHolder>(data) {
   var clickExtend:((Int,LaborDetailListBean)->Unit)?=null
   override fun convert(holder: LaborBaseViewHolder, item: LaborDetailListBean) {
       // Holders are recycled between rows, so the shared bean is reassigned on every bind. A new
       // laborWorkerInfoBean reaches a row only once that row is bound again.
       holder.laborWorkerInfoBean=laborWorkerInfoBean
       holder.bindData(holder.layoutPosition,item)
   }

   override fun getDefItemViewType(position: Int): Int {
    // A position with no item, or an item whose itemType is null, falls back to type 0, which is
    // the normal row style.
    return   getItemOrNull(position)?.itemType?:0
   }
   override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): LaborBaseViewHolder {
       return when (viewType) {
           -2->{//非本人信息
               LaborNotIdentityViewHolder.create(parent)
           }
           -1 -> {// 扩展信息标题
               LaborExtendViewHolder.create(parent).apply {
                   // The callback is read once, here, at creation time. Replacing clickExtend
                   // later does not update holders that already exist.
                   setClick(clickExtend)
               }
           }
           0 -> {//普通样式
               LaborNormalViewHolder.create(parent)
           }
           1 -> {//标题样式
               LaborTitleViewHolder.create(parent)
           }
           2 -> {//身份证
               LaborIdentityViewHolder.create(parent)
           }
           3 -> {// 证书
               LaborCertificateViewHolder.create(parent)
           }
           4 -> {// 说明 备注
               LaborRemakeViewHolder.create(parent)
           }
           5 -> {// 附件
               LaborFileViewHolder.create(parent)
           }
           else -> {
               // Any itemType outside -2..5 crashes here when the holder is created. Each new row
               // type therefore needs its own branch.
               throw RuntimeException("viewType 参数不对")
           }
       }
   }

}
