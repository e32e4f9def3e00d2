/*
 * Binds the row for a worker who has not completed real-name verification. The bottom action bar
 * appears only when the viewer has edit permission and the row did not come from the blacklist.
 * join_company_status picks which of the "invite" and "help him" buttons show. Each click checks
 * the open-connection permission and blacklist origin again, then passes to
 * jumpWeWorkCompanionInviteForward in the base class.
 */
package com.jz.workspace.ui.labor.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCompanyLaborInfoIdentityNotViewBinding
import com.jz.workspace.ui.labor.bean.LaborDetailListBean
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborWorkerDetailViewModel

class LaborNotIdentityViewHolder(
    val viewBinding: WorkspaceItemCompanyLaborInfoIdentityNotViewBinding
) : LaborBaseViewHolder(viewBinding.root) {

    override fun bindData(index: Int, itemData: LaborDetailListBean) {
        viewBinding.tvHintTxt.text = itemData.leftText
        // A local copy lets the null check smart-cast, while the property getter would read
        // laborWorkerInfoBean again on each access.
        val groupIdBean = groupIdBean
        // Example: a null groupIdBean or a blacklist origin gives false, which hides the bar and
        // its line.
        val permissionEdit =
            groupIdBean != null && !isBlackFrom() && CompanyLaborWorkerDetailViewModel.getPermissionEdit(
                groupIdBean
            )
        // JOIN shows both buttons and the divider. WAIT shows only "help him". Any other status
        // leaves the visibility these views already had, which may come from a previous bind of
        // this recycled holder.
        val joinCompanyStatus2 = detailBean?.join_company_status == LaborListBean.JOIN_COMPANY_STATUS_JOIN
        val joinCompanyStatus1 = detailBean?.join_company_status == LaborListBean.JOIN_COMPANY_STATUS_WAIT
        viewBinding.llBottom.isVisible = permissionEdit

        viewBinding.viewLineBottom.isVisible = permissionEdit
        if (joinCompanyStatus2) {
            viewBinding.flClickInvite.isVisible = true
            viewBinding.viewMiddle.isVisible = true
            viewBinding.flClickHelpHim.isVisible = true
        } else if (joinCompanyStatus1) {
            viewBinding.flClickInvite.isVisible = false
            viewBinding.viewMiddle.isVisible = false
            viewBinding.flClickHelpHim.isVisible = true
        }
        // The click uses the groupIdBean captured at bind time, but reads detailBean when clicked.
        viewBinding.flClickHelpHim.singleClick(
            onClickListener = {
                groupIdBean?.takeIf {
                    // Clicking needs the open-connection permission, which is separate from the
                    // edit permission that controls visibility. So a visible button can still do
                    // nothing.
                    CompanyLaborWorkerDetailViewModel.getPermissionOpenConnection(it) && !isBlackFrom()
                }?.let {
                    detailBean?.let { it1 ->
                        this.jumpWeWorkCompanionInviteForward(
                            it,
                            it1,
                            InviteForwardEnum.HELP_HIM_CONNECTION
                        )
                    }
                }
            }
        )

        viewBinding.flClickInvite.singleClick(
            onClickListener = {
                groupIdBean?.takeIf {
                    // The detailBean check here is repeated by the let below, so both must pass.
                    CompanyLaborWorkerDetailViewModel.getPermissionOpenConnection(it) && !isBlackFrom() && detailBean != null
                }?.let {
                    detailBean?.let { it1 ->
                        this.jumpWeWorkCompanionInviteForward(
                            it,
                            it1,
                            InviteForwardEnum.INVITE_TO_CONNECTION
                        )
                        // The invitation is already sent before this check. If the stored
                        // hint-dialog result for this activity and id equals the "help him" id, a
                        // toast then says a link was already created for him and no invitation is
                        // needed.
                        if (LaborNotIdentityHintWorkerDialogFragment.checkAndGetHintWorkerDialog(
                                it.activity_id,
                                it.idInt
                            ) == InviteForwardEnum.HELP_HIM_CONNECTION.id
                        ) {
                            ToastUtils.showShort("已给他创建链接，不需要再发出邀请了")
                        }
                    }
                }
            }
        )
    }


    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
         */
        fun create(parent: ViewGroup): LaborNotIdentityViewHolder {
            return LaborNotIdentityViewHolder(
                WorkspaceItemCompanyLaborInfoIdentityNotViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

}
