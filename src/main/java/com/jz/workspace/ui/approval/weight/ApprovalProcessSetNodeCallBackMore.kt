/*
 * A vertical panel for a process node's rollback settings: a switch turns rollback on or off, a
 * radio group picks the node scope and a dropdown picks which node to roll back to. Each control
 * writes straight into the callback object of the shared view model's data, and the observer set
 * up in bindViewModel pushes that data back into the controls. Until bindViewModel runs, viewModel
 * is null and every write is dropped.
 */
package com.jz.workspace.ui.approval.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.torlanex.scaffold.popup.popuowindow.showTextBobbleAlignTop
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityApprovalProcessSetNodeMoreCallbackBinding
import com.jz.workspace.ui.approval.bean.ApprovalProcessConstant
import com.jz.workspace.ui.approval.bean.ProcessCallbackBean
import com.jz.workspace.ui.approval.utils.ApprovalDialogUtils
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetNodeViewModel

class ApprovalProcessSetNodeCallBackMore : LinearLayout {


    val mViewBinding: WorkspaceActivityApprovalProcessSetNodeMoreCallbackBinding

    var viewModel: ApprovalProcessSetNodeViewModel? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int? = 0
    ) : super(context, attrs, defStyleAttr ?: 0) {
        mViewBinding = WorkspaceActivityApprovalProcessSetNodeMoreCallbackBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        orientation = VERTICAL

        // Shows the rollback explanation in a text bubble aligned above the info icon.
        mViewBinding.ivTip.singleClick {
            showTextBobbleAlignTop(
                mViewBinding.ivTip,
                "开启后，用户在处理流程时支持回退，点击回退按钮可退到指定的节点",
                0,
                0
            )
        }

        mViewBinding.tvOptionType.singleClick {
            // Offers the rollback types against the current preceding-node list; if callback is
            // still null the chosen type is not stored, yet the label is updated anyway.
            ApprovalDialogUtils.selectRegressionType(
                context,
                viewModel?.preListNode?.value
            ) {
                viewModel?.data?.callback?.nodeType = it.first
                setOptionNameTxt(it.first)
            }
        }

        mViewBinding.tvOptionNode.singleClick {
        }

        mViewBinding.switchView.setOnClickListener {
            // The callback is created here so the radio group and type picker have an object to
            // write into once rollback is toggled.
            if (viewModel?.data != null) {
                viewModel?.data?.callback = viewModel?.data?.callback ?: ProcessCallbackBean()
            }
            // 1 = rollback enabled, 2 = disabled
            viewModel?.data?.isOpenRollback = if (mViewBinding.switchView.isOpened) 1 else 2
            // Both pickers follow the switch, so they become disabled as soon as rollback is
            // turned off.
            viewGroupEnable()
        }

        // Check ids other than the two known buttons leave the stored type unchanged.
        mViewBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == mViewBinding.rbAllNode.id) {
                viewModel?.data?.callback?.type = ApprovalProcessConstant.NODE_TYPE_ALL
            } else if (checkedId == mViewBinding.rbCurrentNode.id) {
                viewModel?.data?.callback?.type = ApprovalProcessConstant.NODE_TYPE_CURRENT
            }
        }

        // Sets the initial enabled state from the switch before any data is bound.
        viewGroupEnable()

        mViewBinding.tvOptionType.setChangeAlphaWhenDisable(true)
        mViewBinding.tvOptionType.setChangeAlphaWhenPress(true)

        mViewBinding.tvOptionNode.setChangeAlphaWhenDisable(true)
        mViewBinding.tvOptionNode.setChangeAlphaWhenPress(true)
    }


    /**
     * Maps a rollback type to its label, e.g. APPROVE_REGRESSION_TYPE_FIRST gives the
     * first-approval-node text; any unknown type falls back to the same label as SELECT.
     */
    fun setOptionNameTxt(type: Int) {
        val str = when (type) {
            ApprovalProcessConstant.APPROVE_REGRESSION_TYPE_PRE -> {
                "上一节点"
            }

            ApprovalProcessConstant.APPROVE_REGRESSION_TYPE_FIRST -> {
                "第一审批节点"
            }

            ApprovalProcessConstant.APPROVE_REGRESSION_TYPE_SELECT -> {
                "指定节点"
            }

            else -> {
                "指定节点"
            }
        }
        mViewBinding.tvOptionType.text = str

        // The node picker is shown only for SELECT, so PRE or FIRST hides it as GONE.
        mViewBinding.tvOptionNode.visibility = when (type) {
            ApprovalProcessConstant.APPROVE_REGRESSION_TYPE_SELECT -> {
                View.VISIBLE
            }

            else -> {
                View.GONE
            }
        }

        // If the all-nodes option is hidden while checked, the check moves to current node, which
        // fires the radio listener and stores NODE_TYPE_CURRENT.
        if (mViewBinding.rbAllNode.visibility != View.VISIBLE) {
            if (mViewBinding.rbAllNode.isChecked) {
                mViewBinding.rbCurrentNode.isChecked = true
            }
        }

    }

    /**
     * Both pickers are enabled exactly when the switch is open.
     */
    private fun viewGroupEnable() {
        val flag = mViewBinding.switchView.isOpened
        mViewBinding.tvOptionType.isEnabled = flag
        mViewBinding.tvOptionNode.isEnabled = flag
    }

    fun bindViewModel(
        owner: LifecycleOwner,
        viewModel: ApprovalProcessSetNodeViewModel
    ) {
        this.viewModel = viewModel

        // On each emission the emitted item's callback is filled in if missing; any type other
        // than NODE_TYPE_ALL, null included, checks current node, which may fire the radio
        // listener and write NODE_TYPE_CURRENT back. A null nodeType is shown as SELECT. The
        // switch reads viewModel.data rather than the emitted item.
        viewModel.dataLiveData.observe(owner) {
            it.callback = it.callback ?: ProcessCallbackBean()
            if (it.callback?.type == ApprovalProcessConstant.NODE_TYPE_ALL) {
                mViewBinding.rbAllNode.isChecked = true
            } else {
                mViewBinding.rbCurrentNode.isChecked = true
            }
            setOptionNameTxt(it.callback?.nodeType ?: ApprovalProcessConstant.APPROVE_REGRESSION_TYPE_SELECT)
            mViewBinding.switchView.isOpened = viewModel.data?.isOpenRollback == 1
            // Re-applied here because the click handler that normally calls it runs only on
            // clicks.
            viewGroupEnable()
        }
    }

}
