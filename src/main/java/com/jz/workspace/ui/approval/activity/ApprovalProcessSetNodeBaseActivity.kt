/*
 * Holds the shared flow of the approval-node settings screens. It takes the node passed in the
 * intent, lets the user rename or delete it, checks it, and returns it to the caller as the
 * activity result. Subclasses supply the layout and the confirm button through bindClickSure, and
 * call showNodeName and showDeletedNode from their own views. All edits go to
 * ApprovalProcessSetNodeViewModel, whose data field is the node sent back on confirm.
 */
package com.jz.workspace.ui.approval.activity

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torlanex.scaffold.inputFilter.EmoticonInputFilter
import com.torlanex.scaffold.popup.dialog.EditDoubleContainedButtonWctDialog
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.R
import com.jz.basic.popup.TaggedPopup
import com.jz.basic.popup.TextWatcherForPopup
import com.jz.common.toastCommon
import com.jz.common.utils.DialogUtils
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.ui.approval.bean.ProcessNodeBean
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetNodeViewModel

abstract class ApprovalProcessSetNodeBaseActivity:WorkSpaceBaseActivity<ApprovalProcessSetNodeViewModel>() {

    override fun createViewModel():ApprovalProcessSetNodeViewModel = ViewModelProvider(this).get(ApprovalProcessSetNodeViewModel::class.java)


    override fun preActive() {
        initIntentData()
        initView()
    }

    /**
     * If the extra is missing or is of another type, the screen closes because it has no node to
     * edit.
     */
    private fun initIntentData() {
        when(val value = intent.getSerializableExtra("BEAN_SERIALIZABLE")){
            is ProcessNodeBean -> {
                mViewModel.data = value
                mViewModel.refreshData()
            }
            else -> finish()
        }
    }

    private fun initView() {
        /**
         * 确定
         */
        bindClickSure().singleClick {
            // The result is compared with false instead of being negated, so only an explicit
            // false blocks the save and a null result lets confirm go on. The two checks run in
            // order, so each tap shows at most one toast.
            if (false == mViewModel.checkNodeApproveUserNumMax()){
                toastCommon("指定审批人上限20人", false)
                return@singleClick
            }
            if (mViewModel.checkNodeReferralEmpty()){
                toastCommon("请选择更多操作中的转审人员", false)
                return@singleClick
            }
            // Both checks passed, so the node is sent back as an edit, not as a deletion.
            resultData(false)
        }
    }

    abstract fun bindClickSure(): View

    override fun dataObserve() {
        mViewModel.refreshData()
    }

    override fun subscribeObserver() {
        WorkspacePermissionUtils.initPermissionRead(this,mViewModel.groupId,mViewModel.classType,"approval-setting_enter",false)
    }

    fun showNodeName() {
        // Starts from the current name, so pressing confirm without typing keeps the name
        // unchanged.
        mViewModel.tempName = mViewModel.getNodeName()
        EditDoubleContainedButtonWctDialog.Builder{ EditDoubleContainedButtonWctDialog(this) }
            .setHint("请输入节点名称")
            .setContent(mViewModel.getNodeName())
            .setInputFilter(arrayOf(EmoticonInputFilter(),InputFilter.LengthFilter(10)))
            .addTextWatcher(object : TextWatcherForPopup{
                override fun afterTextChanged(
                    customPopup: TaggedPopup,
                    view: TextView,
                    s: Editable?
                ) {
                    super.afterTextChanged(customPopup, view, s)
                    // Stored trimmed on every change. The name is applied only when the end button
                    // is pressed.
                    mViewModel.tempName = s.toString().trim()
                }
            })
            .setBottomStartBtText("取消")
            .setBottomEndBtText("确定")
            .setTitleText("修改节点名称")
            .setOnDialogViewClickListener { customPopup, view ->
                when(R.id.bt_bottom_end == view.id){
                    // Only the end (confirm) button applies the name. A null tempName becomes an
                    // empty name.
                    true -> mViewModel.setNodeName(mViewModel.tempName ?: "")
                    else -> Unit
                }
                // Either button closes the dialog.
                customPopup.dismissPopup()
            }
            .build()
            .show()
    }

    fun showDeletedNode() {
        DialogUtils.showDoubleUnfilledBt(this, message = "确定删除此节点吗?"){
            // Confirming the deletion returns a result at once and closes the screen.
            resultData(true)
            false
        }
    }

    fun resultData(isDeleted:Boolean) {
        val intent = Intent()
        intent.putExtra("BEAN_BOOLEAN",isDeleted)
        // BEAN_BOOLEAN tells the caller which case applies. A deletion attaches no node. A save
        // attaches the edited node under BEAN_SERIALIZABLE, the same key the node arrived with.
        when(isDeleted){
            true -> Unit
            false -> intent.putExtra("BEAN_SERIALIZABLE", mViewModel.data)
        }
        setResult(RESULT_OK,intent)
        finish()
    }

}
