/*
 * Base for the rows of a labor worker detail list. Subclasses implement bindData and read the
 * shared laborWorkerInfoBean through the protected getters and helpers. Those getters and helpers
 * give null or false, or do nothing, while the bean is null, so it should be assigned before
 * binding. The helpers can open a photo viewer, send a real-name invitation, or show the dialog
 * that offers to complete real-name verification for the worker.
 */
package com.jz.workspace.ui.labor.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.constance.FROM_BLACK_LIST
import com.jz.workspace.ui.labor.bean.LaborDetailListBean
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.bean.LaborWorkerInfoBean
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborWorkerDetailViewModel
import com.jz.workspace.utils.PicExpandUtil

abstract class LaborBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Every derived getter below reads through this on each access, so reassigning it changes what
     * they return on the next bind.
     */
    var laborWorkerInfoBean: LaborWorkerInfoBean? = null

    abstract fun bindData(index: Int, itemData: LaborDetailListBean)

    /**
     * Returns false when the bean is null, so rows with no bean are treated as not coming from the
     * blacklist.
     */
    protected fun isBlackFrom(): Boolean {
        return laborWorkerInfoBean?.from == FROM_BLACK_LIST
    }

    protected val detailBean: LaborListBean?
        get() {
            return laborWorkerInfoBean?.detailBean
        }

    protected val groupIdBean: WorkSpaceGroupIdBean?
        get() {
            return laborWorkerInfoBean?.groupIdBean
        }

    protected fun jumpPhotoShow(
        context: Context,
        picList: List<String>,
        viewGroup: ViewGroup? = null,
        index: Int? = 0
    ) {
        // Nothing happens when there is no transferee or when the context is not a
        // FragmentActivity. A null index falls back to 0.
        laborWorkerInfoBean?.transferee?.let {
            if (context is FragmentActivity) {
                PicExpandUtil.jumpPhotoShow(
                    context,
                    it,
                    picList,
                    viewGroup,
                    index ?: 0,
                    true
                )
            }
        }

    }


    /**
     * 邀请实名：给工人发实名邀请消息；帮他实名：提示后打开为他创建的实名认证链接
     */
    protected fun jumpWeWorkCompanionInviteForward(
        groupIdBean: WorkSpaceGroupIdBean,
        detailBean: LaborListBean,
        forward: InviteForwardEnum
    ) {
        // Uses the row's own context rather than a passed one. Any context that is not a
        // FragmentActivity makes the call a silent no-op.
        val activity = itemView.context as? FragmentActivity ?: return
        when (forward) {
            // Sends the worker the real-name invitation request built from the group and worker
            // beans.
            InviteForwardEnum.INVITE_TO_CONNECTION ->
                CompanyLaborWorkerDetailViewModel.sendWorkerIdentitiesRequestToJgj(activity, groupIdBean, detailBean)
            // Builds the verification URL for the worker and shows the hint dialog with it, keyed
            // by activity_id and idInt.
            InviteForwardEnum.HELP_HIM_CONNECTION ->
                LaborNotIdentityHintWorkerDialogFragment.newInstance(
                    CompanyLaborWorkerDetailViewModel.getWorkerIdentitiesUrl(groupIdBean, detailBean),
                    groupIdBean.activity_id,
                    groupIdBean.idInt
                ).show(activity.supportFragmentManager, "LaborNotIdentityHintWorkerDialogFragment")
        }
    }

}
