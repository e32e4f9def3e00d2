/*
 * Shows approval template groups in a four-column grid and lets the user edit them locally before
 * submitting. The adapter holds the working list. Each edit changes the adapter and then passes
 * adapter.data to the view model's checkIfDataChanged. The view model's dataChangedLive then
 * enables or disables the cancel and update buttons. Emissions of approvalTemplateGroupLive
 * replace the adapter contents. A permission check on the env's eid decides whether any of the
 * editing controls appear. That check runs at creation and again on each permission-change event.
 */
package com.jz.workspace.ui.unit.activity

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.torlanex.scaffold.attachOnItemClickListener
import com.torlanex.scaffold.inputFilter.EmoticonInputFilter
import com.torlanex.scaffold.inputFilter.SpaceInputFilter
import com.torlanex.scaffold.keel.bean.optional.CharSequenceOption
import com.torlanex.scaffold.popup.bottomsheet.FloatOptionalBottomSheetDialog
import com.torlanex.scaffold.popup.dialog.DoubleContainedButtonWithTitleDialog
import com.torlanex.scaffold.popup.dialog.SingleInputDialog
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog
import com.torlanex.scaffold.popup.toast.WeakToast
import com.torlanex.scaffold.tint
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityApprovalGroupSettingBinding
import com.jz.basic.databus.DataBus
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.EnvActivity
import com.jz.workspace.base.EnvViewModel
import com.jz.workspace.bean.dto.unit.ApprovalGroupDto
import com.jz.workspace.ui.unit.adapter.ApprovalComplianceAdapter
import com.jz.workspace.ui.unit.decoration.ApprovalGroupDecoration
import com.jz.workspace.ui.unit.helper.ApprovalGroupTouchHelperCallBack
import com.jz.workspace.viewmodel.unit.ApprovalGroupSettingViewModel

class ApprovalGroupSettingActivity : EnvActivity<ApprovalGroupSettingViewModel>() {

    /**
     * Lazy, so layoutInflater is used only after the activity exists; onCreate touches it first
     * through setContentView.
     */
    private val mViewBinding: WorkspaceActivityApprovalGroupSettingBinding by lazy {
        WorkspaceActivityApprovalGroupSettingBinding.inflate(layoutInflater)
    }

    /**
     * Created on first use and shared: initializeUi attaches this instance to the ItemTouchHelper,
     * and setEditable toggles dragging on the same instance. Two separate instances would let
     * dragging ignore the permission state.
     */
    private val mApprovalTouchHelperCallback: ApprovalGroupTouchHelperCallBack by lazy {
        ApprovalGroupTouchHelperCallBack(mViewModel)
    }

    /**
     * Owns the working copy of the groups; add, rename, move and delete change it directly, and
     * its data is what gets compared and submitted.
     */
    private val mApprovalGroupAdapter: ApprovalComplianceAdapter = ApprovalComplianceAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        // The grid, adapter and touch callback must exist before data observers fire or
        // setEditable touches the adapter and callback.
        initializeUi()
        subscribeBusinessData()
        setViewListener()
        checkEditPermission()
        // Re-evaluates edit rights whenever this event is posted while the activity is observing;
        // the String payload is ignored.
        DataBus.instance()
            .with<String>("WORK_SPACE_PERMISSIONS_CHANGE_EID")
            .observeIn(this) {
                checkEditPermission()
            }
    }

    override fun createViewModel(): ApprovalGroupSettingViewModel {
        // Falls back to an empty env when the intent carries none, so the view model is always
        // built.
        return EnvViewModel.Factory(application, unpackEnv(intent) ?: emptyEnv())
            .create(ApprovalGroupSettingViewModel::class.java)
    }

    private fun initializeUi() {
        mViewBinding.navbar.setNavbarRightText(getString(R.string.workspace_approval_group_add))
        // Four spans per row, which the span lookup below divides between full-width and
        // quarter-width items.
        mViewBinding.rvApprovalGroup.layoutManager = GridLayoutManager(this, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // For example, an item of view type 0 takes all 4 spans and sits alone on its
                    // row, and up to four following items of other types share the next row.
                    return if (mApprovalGroupAdapter.getItemViewType(position) == 0) {
                        // 目录占满一行
                        4
                    } else {
                        // 模板占1/4行，即每行4个
                        1
                    }
                }

            }
        }
        mViewBinding.rvApprovalGroup.adapter = mApprovalGroupAdapter
        mViewBinding.rvApprovalGroup.addItemDecoration(ApprovalGroupDecoration())
        // Drag support is wired here, but whether a drag may start is switched later by
        // setDraggable in setEditable.
        ItemTouchHelper(mApprovalTouchHelperCallback).attachToRecyclerView(mViewBinding.rvApprovalGroup)
    }

    private fun setViewListener() {
        mViewBinding.navbar.navbarLeftLayoutView?.setOnClickListener {
            finish()
        }

        mViewBinding.navbar.navbarRightLayoutView.setOnClickListener {
            showAddGroupDialog()
        }

        // One listener serves the three child buttons; the lambda returns true for the handled ids
        // and false for anything else.
        mViewBinding.rvApprovalGroup.attachOnItemClickListener(
            R.id.ib_move_up,
            R.id.ib_move_down,
            R.id.ib_more
        ) { _, position, view ->
            when (view.id) {
                R.id.ib_move_up -> {
                    mApprovalGroupAdapter.moveUpGroup(position)
                    // Decorations are recomputed because item positions, and so the borders
                    // between groups, have changed.
                    mViewBinding.rvApprovalGroup.invalidateItemDecorations()
                    // Each move is compared right away so the bottom buttons track whether the
                    // list differs.
                    mViewModel.checkIfDataChanged(mApprovalGroupAdapter.data)
                    true
                }

                R.id.ib_move_down -> {
                    mApprovalGroupAdapter.moveDownGroup(position)
                    mViewBinding.rvApprovalGroup.invalidateItemDecorations()
                    mViewModel.checkIfDataChanged(mApprovalGroupAdapter.data)
                    true
                }

                R.id.ib_more -> {
                    // getGroup may yield null for this position; then no menu opens, but the click
                    // still counts as handled.
                    val item = mApprovalGroupAdapter.getGroup(position)
                    if (item != null) {
                        showApprovalGroupMenuDialog(item)
                    }
                    true
                }

                else -> {
                    false
                }
            }
        }

        mViewBinding.btCancel.setOnClickListener {
            // Confirmation is only asked when changes are pending; a null value counts as
            // unchanged.
            if (mViewModel.dataChangedLive.value == true) {
                showCancelConfirmationDialog()
            } else {
                finish()
            }
        }

        mViewBinding.btUpdate.setOnClickListener {
            // Submits the adapter's current list; what follows is up to the view model.
            mViewModel.submitData(mApprovalGroupAdapter.data)
        }
    }

    private fun subscribeBusinessData() {
        mViewModel.dataChangedLive.observe(this) {
            // One flag drives both buttons, so with no pending change neither cancel nor update is
            // enabled.
            mViewBinding.btCancel.isEnabled = it
            mViewBinding.btUpdate.isEnabled = it
        }
        mViewModel.approvalTemplateGroupLive.observe(this) {
            // Each emission replaces the adapter's contents, including any emission that follows
            // recoverData.
            mApprovalGroupAdapter.updateData(it)
        }
    }

    private fun showAddGroupDialog() {
        val dialog = SingleInputDialog.Builder(this)
            .setDescription("分组名称")
            .setHint("请输入分组名称")
            .setInputFilter(
                arrayOf(InputFilter.LengthFilter(12), EmoticonInputFilter(), SpaceInputFilter())
            )
            .setBottomStartBtText("取消")
            .setBottomEndBtText("确定")
            .setTitleText("添加分组")
            .setOnDialogViewClickListener { popup, view ->
                if (popup is SingleInputDialog) {
                    when (view.id) {
                        // 取消
                        popup.doubleContainedButtonBinding.btBottomStart.id -> {
                            popup.dismiss()
                        }

                        // 确定
                        popup.doubleContainedButtonBinding.btBottomEnd.id -> {
                            val groupName = popup.inputText?.toString()
                            // A null or blank name shows a toast and returns before dismiss, so
                            // the dialog stays open for another try.
                            if (groupName.isNullOrBlank()) {
                                WeakToast.instance().showShortToast(this, "分组名称不能为空", -3)
                                return@setOnDialogViewClickListener
                            }
                            // The new group carries only a name; the list then scrolls to its last
                            // position so the added group can be seen.
                            mApprovalGroupAdapter.addGroup(
                                ApprovalGroupDto(name = groupName)
                            )
                            mViewBinding.rvApprovalGroup.invalidateItemDecorations()
                            mViewBinding.rvApprovalGroup.scrollToPosition(mApprovalGroupAdapter.itemCount - 1)
                            mViewModel.checkIfDataChanged(mApprovalGroupAdapter.data)

                            WeakToast.instance().showShortToast(this, "创建成功", -3)
                            popup.dismiss()
                        }
                    }
                }
            }
            .build()
        dialog.show()
    }

    private fun editGroupMenuDialog(data: ApprovalGroupDto) {
        val dialog = SingleInputDialog.Builder(this)
            .setDescription("分组名称")
            .setHint("请输入分组名称")
            .setDefaultInput(data.name ?: "")
            .setInputFilter(
                arrayOf(InputFilter.LengthFilter(12), EmoticonInputFilter(), SpaceInputFilter())
            )
            .setBottomStartBtText("取消")
            .setBottomEndBtText("确定")
            .setTitleText("修改分组")
            .setOnDialogViewClickListener { popup, view ->
                if (popup is SingleInputDialog) {
                    when (view.id) {
                        // 取消
                        popup.doubleContainedButtonBinding.btBottomStart.id -> {
                            popup.dismiss()
                        }

                        // 确定
                        popup.doubleContainedButtonBinding.btBottomEnd.id -> {
                            val groupName = popup.inputText?.toString()
                            if (groupName.isNullOrBlank()) {
                                WeakToast.instance().showShortToast(this, "分组名称不能为空", -3)
                                return@setOnDialogViewClickListener
                            }
                            // Changes the DTO in place, so the adapter's list picks up the new
                            // name without replacing the object. indexOf then finds the row to
                            // refresh.
                            data.name = groupName
                            val index = mApprovalGroupAdapter.data.indexOf(data)
                            // indexOf returns -1 when the object is not found, and this bound
                            // check skips the refresh in that case instead of notifying an invalid
                            // position.
                            if (index >= 0 && index < mApprovalGroupAdapter.itemCount) {
                                mApprovalGroupAdapter.notifyItemChanged(index)
                            }
                            mViewModel.checkIfDataChanged(mApprovalGroupAdapter.data)
                            WeakToast.instance().showShortToast(this, "修改成功", -3)
                            popup.dismiss()
                        }
                    }
                }
            }
            .build()
        dialog.show()
    }

    private fun showDeleteGroupConfirmDialog(data: ApprovalGroupDto) {
        val dialog = TextContentDoubleContainedButtonDialog.Builder {
            TextContentDoubleContainedButtonDialog(this)
        }
            .setContentText(
                if (mApprovalGroupAdapter.checkIfEmptyGroup(mApprovalGroupAdapter.data.indexOf(data)) == true) {
                    "是否删除该组？"
                } else {
                    "删除该分组后，该分组下的审批单模板将自动划分到系统分组的其它分组中，确定删除？"
                }
            )
            .setContentGravity(Gravity.CENTER)
            .setBottomStartBtText("取消")
            .setBottomEndBtText("确定")
            .setTitleStartIcon(R.drawable.scaffold_ic_hint_warning_fill_24dp)
            .setTitleText("删除分组")
            .setOnDialogViewClickListener { popup, view ->
                if (popup is DoubleContainedButtonWithTitleDialog) {
                    when (view.id) {
                        // 取消
                        popup.doubleContainedButtonBinding.btBottomStart.id -> {
                            popup.dismiss()
                        }
                        // 确认
                        popup.doubleContainedButtonBinding.btBottomEnd.id -> {
                            // Removal happens only on confirmation, and the change check runs
                            // right after it so the buttons update.
                            mApprovalGroupAdapter.deleteGroup(data)
                            mViewModel.checkIfDataChanged(mApprovalGroupAdapter.data)
                            popup.dismiss()
                        }
                    }

                }
            }
            .build()
        dialog.show()
    }

    private fun showApprovalGroupMenuDialog(data: ApprovalGroupDto) {
        // Groups with default or type equal to 1 can only be edited, never deleted.
        val optionSheetList = if (data.default == 1 || data.type == 1) {
            // A single edit option; the option ids below map back to EDIT_ACTION or DELETE_ACTION
            // in the selection listener.
            listOf(
                CharSequenceOption(
                    "编辑分组".tint(application, R.color.scaffold_text_high_dark),
                    EDIT_ACTION
                )
            )
        } else {
            listOf(
                CharSequenceOption(
                    "编辑分组".tint(application, R.color.scaffold_text_high_dark),
                    EDIT_ACTION
                ),
                CharSequenceOption(
                    "删除分组".tint(application, R.color.scaffold_error),
                    DELETE_ACTION
                )
            )
        }
        FloatOptionalBottomSheetDialog.Builder(this)
            .setOptionals(optionSheetList)
            .setActionText("取消".tint(application, R.color.scaffold_text_medium_dark))
            .setOnOptionSelectedListener { popup, charSequenceOption ->
                when (charSequenceOption.id) {
                    EDIT_ACTION -> {
                        // Opens the rename dialog for this same DTO object, which the edit dialog
                        // later changes in place.
                        editGroupMenuDialog(data)
                    }

                    DELETE_ACTION -> {
                        showDeleteGroupConfirmDialog(data)
                    }

                    else -> {
                        // do nothing
                    }
                }
                // The sheet closes after any choice, including unknown ids; the follow-up dialog
                // is shown first.
                popup.dismiss()
            }
            .setOnDialogViewClickListener { popup, view ->
                if (popup is FloatOptionalBottomSheetDialog<*> && view.id == popup.mViewBinding?.btAction?.id) {
                    popup.dismiss()
                }
            }
            .build().show()
    }


    private fun showCancelConfirmationDialog() {
        val dialog = TextContentDoubleContainedButtonDialog.Builder {
            TextContentDoubleContainedButtonDialog(this)
        }
            .setContentText("取消后将不对变更信息进行保存，是否继续？")
            .setBottomStartBtText("否")
            .setBottomEndBtText("是")
            .setTitleStartIcon(R.drawable.scaffold_ic_hint_warning_fill_24dp)
            .setTitleText("提示")
            .setOnDialogViewClickListener { popup, view ->
                if (popup is DoubleContainedButtonWithTitleDialog) {
                    when (view.id) {
                        // 否
                        popup.doubleContainedButtonBinding.btBottomStart.id -> {
                            popup.dismiss()
                        }
                        // 是
                        popup.doubleContainedButtonBinding.btBottomEnd.id -> {
                            // Asks the view model to recover data and leaves the activity open.
                            // The list is restored only if the view model emits again to
                            // approvalTemplateGroupLive.
                            mViewModel.recoverData()
                            popup.dismiss()
                        }
                    }

                }
            }
            .build()
        dialog.show()
    }

    /**
     * Switches every editing control together: the add button, adapter edit mode, dragging, the
     * tips and the bottom button bar.
     */
    private fun setEditable(editable: Boolean) {
        mViewBinding.navbar.setNavbarRightTextVisible(editable)
        mApprovalGroupAdapter.setEditable(editable)
        mApprovalTouchHelperCallback.setDraggable(editable)
        if (editable) {
            mViewBinding.tvTips.visibility = View.VISIBLE
            mViewBinding.llBottomFuncButton.visibility = View.VISIBLE
        } else {
            mViewBinding.tvTips.visibility = View.GONE
            mViewBinding.llBottomFuncButton.visibility = View.GONE
        }
    }

    private fun checkEditPermission() {
        // Reads the env from the intent on each call; when it is absent, the id and type passed on
        // are null.
        val env = unpackEnv(intent)
        // Edit rights come from the "enums-manage_manage" permission for the eid derived from the
        // env's id and type.
        setEditable(
            WorkspacePermissionUtils.getPermissionForEid(
                CommonCallServiceRepository.getEid(env?.id, env?.type),
                "enums-manage_manage"
            )
        )
    }

    companion object {
        /**
         * Ids carried by the bottom-sheet options so the selection listener can tell edit from
         * delete.
         */
        private const val EDIT_ACTION = 1
        private const val DELETE_ACTION = 2
    }
}
