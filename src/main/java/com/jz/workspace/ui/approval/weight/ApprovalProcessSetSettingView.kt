/*
 * A FrameLayout that inflates the approval-process settings layout and keeps its switches, radio
 * groups and withdraw check boxes in step with an ApprovalProcessSetViewModel. The constructor
 * inflates the binding and wires every listener before any view model exists, so each listener
 * reaches the view model through a null-checked call that is skipped until bindViewModel sets it.
 * bindViewModel then observes processSettingLiveData and writes each setting bean into the
 * widgets, while user actions flow back through the switchValue calls. destroy drops the reference
 * again.
 */
package com.jz.workspace.ui.approval.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.torlanex.scaffold.extension.enableChild
import com.torlanex.scaffold.widget.ScaffoldSwitchView
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceLayoutApprovalProcessSetSettingBinding
import com.jz.workspace.ui.approval.bean.ApprovalProcessConstant
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetViewModel

/**
 * A null defStyleAttr is passed to FrameLayout as 0.
 */
class ApprovalProcessSetSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int? = 0) :
    FrameLayout(context, attrs, defStyleAttr ?: 0) {

    /**
     * Declared before the init block, so the binding already exists when initView and initListener
     * run; it is inflated straight into this layout.
     */
    val binding = WorkspaceLayoutApprovalProcessSetSettingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until bindViewModel and is set back to null by destroy, so every use is a
     * null-checked call.
     */
    var viewModel: ApprovalProcessSetViewModel? = null

    init {
        initView()
        initListener()
    }

    fun initView() {
        binding.layoutSignatureAndRemind.tvApprovalRemind.text =
            context.getString(R.string.workspace_approval_remind_tips)
    }

    fun initListener() {
        // Turning on enables the radio buttons and reports their current top and bottom checks;
        // turning off disables them and reports false for both.
        binding.switchViewDuplicateRemoval.setOnStateChangedListener(object : ScaffoldSwitchView.OnStateChangedListener {
            override fun toggleToOn(view: ScaffoldSwitchView?) {
                binding.radioGroupDuplicateRemoval.enableChild(true)
                viewModel?.switchValueDuplicateRemoval(
                    binding.rbTopDuplicateRemoval.isChecked, binding.rbBottomDuplicateRemoval.isChecked
                )
                view?.toggleSwitch(true)
            }

            override fun toggleToOff(view: ScaffoldSwitchView?) {
                binding.radioGroupDuplicateRemoval.enableChild(false)
                viewModel?.switchValueDuplicateRemoval(false, false)
                view?.toggleSwitch(false)
            }
        })

        binding.switchViewAllowToAddSignature.setOnStateChangedListener(object : ScaffoldSwitchView.OnStateChangedListener {
            override fun toggleToOn(view: ScaffoldSwitchView?) {
                viewModel?.switchValueAllowAdd(true)
                view?.toggleSwitch(true)
            }

            override fun toggleToOff(view: ScaffoldSwitchView?) {
                viewModel?.switchValueAllowAdd(false)
                view?.toggleSwitch(false)
            }
        })

        binding.switchViewAutoAdopt.setOnStateChangedListener(object : ScaffoldSwitchView.OnStateChangedListener {
            override fun toggleToOn(view: ScaffoldSwitchView?) {
                viewModel?.switchValueAutoPass(true)
                view?.toggleSwitch(true)
            }

            override fun toggleToOff(view: ScaffoldSwitchView?) {
                viewModel?.switchValueAutoPass(false)
                view?.toggleSwitch(false)
            }
        })
        binding.layoutSignatureAndRemind.svHandWrittenSignature.setOnStateChangedListener(object : ScaffoldSwitchView.OnStateChangedListener {
            override fun toggleToOn(view: ScaffoldSwitchView?) {
                viewModel?.switchValueHandWrittenSignature(
                    binding.layoutSignatureAndRemind.rbLastSignature.isChecked,
                    binding.layoutSignatureAndRemind.rbAgainSignature.isChecked
                )
                view?.toggleSwitch(true)
                // Called after toggleSwitch because it shows or hides the signature options from
                // the switch's isOpened state.
                rendSignatureExampleStatus()
            }

            override fun toggleToOff(view: ScaffoldSwitchView?) {
                viewModel?.switchValueHandWrittenSignature(false, false)
                view?.toggleSwitch(false)
                rendSignatureExampleStatus()
            }
        })
        //是否开启审批提醒
        binding.layoutSignatureAndRemind.svApprovalRemind.setOnStateChangedListener(object : ScaffoldSwitchView.OnStateChangedListener {
            override fun toggleToOn(view: ScaffoldSwitchView?) {
                view?.toggleSwitch(true)
                // The switch is toggled before the value is read, so isOpened is sent; the true or
                // false fallback applies only when view is null.
                viewModel?.switchValueApprovalRemind(view?.isOpened ?: true)
            }

            override fun toggleToOff(view: ScaffoldSwitchView?) {
                view?.toggleSwitch(false)
                viewModel?.switchValueApprovalRemind(view?.isOpened ?: false)
            }
        })
        // Also fires for the isChecked changes made in bindViewModel, so each emission with the
        // switch open is sent back to the view model.
        binding.radioGroupDuplicateRemoval.setOnCheckedChangeListener { _, _ ->
            if (binding.switchViewDuplicateRemoval.isOpened) {
                viewModel?.switchValueDuplicateRemoval(
                    binding.rbTopDuplicateRemoval.isChecked, binding.rbBottomDuplicateRemoval.isChecked
                )
            }
        }
        // Not gated by any switch, so each change, including those written by bindViewModel, is
        // reported to the view model.
        binding.radioGroupAutoJump.setOnCheckedChangeListener { _, _ ->
            viewModel?.switchValueAutoJump(
                binding.rbTopAutoJump.isChecked, binding.rbBottomAutoJump.isChecked
            )
        }
        binding.layoutSignatureAndRemind.rgHandWrittenSignature.setOnCheckedChangeListener { _, checkedId ->
            // Re-apply the selection to the matching signature option
            if (R.id.rb_last_signature == checkedId) {
                binding.layoutSignatureAndRemind.rgHandWrittenSignature.check(R.id.rb_last_signature)
            } else {
                binding.layoutSignatureAndRemind.rgHandWrittenSignature.check(R.id.rb_again_signature)
            }
            // The example image is refreshed on every change, but the view model hears of it only
            // while the signature switch is open.
            rendSignatureExampleImage()
            if (binding.layoutSignatureAndRemind.svHandWrittenSignature.isOpened) {
                viewModel?.switchValueHandWrittenSignature(
                    binding.layoutSignatureAndRemind.rbLastSignature.isChecked,
                    binding.layoutSignatureAndRemind.rbAgainSignature.isChecked
                )
            }
        }

        //允许发起人撤回审批
        binding.layoutSettingQuash.switchViewQuash.setOnClickListener {
            // Worked case: opening the switch with no box checked makes getCheckBoxSelect(true)
            // return [APPROVE_QUASH_NOT_START], which is sent and then checked. Closing it sends
            // an empty list, and setCheckBoxSelect of an empty list leaves the boxes as they were.
            val isQuash = binding.layoutSettingQuash.switchViewQuash.isOpened
            binding.layoutSettingQuash.llGroupQuash.enableChild(isQuash)
            val currentCheckBox = mutableListOf<Int>()
            if (isQuash) {
                currentCheckBox.addAll(getCheckBoxSelect(true))
            }
            viewModel?.switchValueQuash(currentCheckBox)
            // Runs after switchValueQuash; each box it checks or clears fires that box's listener,
            // which sends the selection to the view model again.
            setCheckBoxSelect(currentCheckBox)
        }

        //复选框事件
        binding.layoutSettingQuash.llGroupQuash.apply {
            // Only direct children of llGroupQuash that are CompoundButtons get a listener.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is CompoundButton) {
                    child.setOnCheckedChangeListener { v, isChecked ->
                        val isOpened = binding.layoutSettingQuash.switchViewQuash.isOpened
                        // Every change sends the whole current selection. When that call returns
                        // true, the box was just unchecked and the switch is open, the box is
                        // checked again, which fires this listener once more with the box
                        // included.
                        if (viewModel?.switchValueQuash(getCheckBoxSelect()) == true && !isChecked && isOpened) {
                            v.isChecked = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Codes are collected in the order not-done, all, not-started. Example: with only rbQuashAll
     * checked the result is [APPROVE_QUASH_ALL]; with nothing checked it is empty, or
     * [APPROVE_QUASH_NOT_START] when defaultSelect is true.
     */
    private fun getCheckBoxSelect(defaultSelect: Boolean = false): MutableList<Int> {
        val currentList = mutableListOf<Int>()
        if (binding.layoutSettingQuash.rbQuashNotDone.isChecked) currentList.add(ApprovalProcessConstant.APPROVE_QUASH_NOT_DONE)

        if (binding.layoutSettingQuash.rbQuashAll.isChecked) {
            currentList.add(ApprovalProcessConstant.APPROVE_QUASH_ALL)
        }
        //默认选中未开始
        if ((defaultSelect && currentList.isEmpty()) || binding.layoutSettingQuash.rbQuashNotStart.isChecked) {
            currentList.add(ApprovalProcessConstant.APPROVE_QUASH_NOT_START)
        }
        return currentList
    }

    private fun setCheckBoxSelect(list: List<Int>?) {
        // Checks the listed boxes, then clears the others unless the list is empty, so an empty
        // list keeps every box's state.
        // Codes other than 1 to 3 check the not-started box, and a null list does nothing.
        list?.forEach {
            when (it) {
                ApprovalProcessConstant.APPROVE_QUASH_NOT_START -> binding.layoutSettingQuash.rbQuashNotStart
                ApprovalProcessConstant.APPROVE_QUASH_NOT_DONE -> binding.layoutSettingQuash.rbQuashNotDone
                ApprovalProcessConstant.APPROVE_QUASH_ALL -> binding.layoutSettingQuash.rbQuashAll
                else -> binding.layoutSettingQuash.rbQuashNotStart
            }.isChecked = true

        }
        if (!list.isNullOrEmpty()) {
            // The not-started box is cleared only when every listed code is not-done or all.
            // Example: [APPROVE_QUASH_NOT_DONE] checks not-done and clears not-started and all.
            if (list.all { it == ApprovalProcessConstant.APPROVE_QUASH_NOT_DONE || it == ApprovalProcessConstant.APPROVE_QUASH_ALL }) binding.layoutSettingQuash.rbQuashNotStart.isChecked = false
            if (ApprovalProcessConstant.APPROVE_QUASH_NOT_DONE !in list) binding.layoutSettingQuash.rbQuashNotDone.isChecked = false
            if (ApprovalProcessConstant.APPROVE_QUASH_ALL !in list) binding.layoutSettingQuash.rbQuashAll.isChecked = false
        }
    }

    /**
     * Shows the last-signature drawable when rbLastSignature is checked, otherwise the afresh
     * drawable.
     */
    private fun rendSignatureExampleImage() {
        binding.layoutSignatureAndRemind.ivSignaturePlaceHolder.setImageResource(
            if (binding.layoutSignatureAndRemind.rbLastSignature.isChecked) {
                R.drawable.workspace_pl_approval_signature_last
            } else {
                R.drawable.workspace_pl_approval_signature_afresh
            }
        )
    }

    /**
     * The signature radio group and the example block are both visible only while the
     * handwritten-signature switch is open.
     */
    private fun rendSignatureExampleStatus() {
        binding.layoutSignatureAndRemind.rgHandWrittenSignature.visibility =
            if (binding.layoutSignatureAndRemind.svHandWrittenSignature.isOpened) View.VISIBLE else View.GONE
        binding.layoutSignatureAndRemind.llSignatureExample.visibility =
            if (binding.layoutSignatureAndRemind.svHandWrittenSignature.isOpened) View.VISIBLE else View.GONE
    }

    /**
     * The view model is stored before observing, so the radio-group listeners fired by the writes
     * below already reach it. The observer is tied to owner's lifecycle and receives each emitted
     * setting bean.
     */
    fun bindViewModel(owner: LifecycleOwner, viewModel: ApprovalProcessSetViewModel) {
        this.viewModel = viewModel
        viewModel.processSettingLiveData.observe(owner, { settingBean ->
            when (settingBean?.not_found_approver) {
                1 -> {
                    binding.rbTopAutoJump.isChecked = true
                    binding.rbBottomAutoJump.isChecked = false
                }
                else -> {
                    binding.rbTopAutoJump.isChecked = false
                    binding.rbBottomAutoJump.isChecked = true
                }
            }
            // A skip_duplicate_user of 1 opens the switch on the top option and 2 opens it on the
            // bottom option; anything else closes the switch with the top option preselected.
            when (settingBean?.skip_duplicate_user) {
                1 -> {
                    binding.switchViewDuplicateRemoval.isOpened = true
                    binding.rbTopDuplicateRemoval.isChecked = true
                    binding.rbBottomDuplicateRemoval.isChecked = false
                }
                2 -> {
                    binding.switchViewDuplicateRemoval.isOpened = true
                    binding.rbTopDuplicateRemoval.isChecked = false
                    binding.rbBottomDuplicateRemoval.isChecked = true
                }
                else -> {
                    binding.switchViewDuplicateRemoval.isOpened = false
                    binding.rbTopDuplicateRemoval.isChecked = true
                    binding.rbBottomDuplicateRemoval.isChecked = false
                }
            }
            // The buttons are enabled directly from the switch state here, rather than through
            // enableChild.
            binding.rbTopDuplicateRemoval.isEnabled = binding.switchViewDuplicateRemoval.isOpened
            binding.rbBottomDuplicateRemoval.isEnabled = binding.switchViewDuplicateRemoval.isOpened
            // A null bean or a null field closes the matching switch.
            binding.switchViewAutoAdopt.isOpened = settingBean?.creator_is_approver_auto_pass ?: false
            binding.switchViewAllowToAddSignature.isOpened = settingBean?.allow_add_approver ?: false
            binding.layoutSignatureAndRemind.svApprovalRemind.isOpened = settingBean?.creator_approve_notice ?: false
            // Same pattern as skip_duplicate_user: 1 opens the switch with last-signature checked,
            // 2 with re-signature checked, and anything else closes it with last-signature
            // preselected.
            when (settingBean?.use_sign_url) {
                1 -> {
                    binding.layoutSignatureAndRemind.svHandWrittenSignature.isOpened = true
                    binding.layoutSignatureAndRemind.rbLastSignature.isChecked = true
                    binding.layoutSignatureAndRemind.rbAgainSignature.isChecked = false
                }
                2 -> {
                    binding.layoutSignatureAndRemind.svHandWrittenSignature.isOpened = true
                    binding.layoutSignatureAndRemind.rbLastSignature.isChecked = false
                    binding.layoutSignatureAndRemind.rbAgainSignature.isChecked = true
                }
                else -> {
                    binding.layoutSignatureAndRemind.svHandWrittenSignature.isOpened = false
                    binding.layoutSignatureAndRemind.rbLastSignature.isChecked = true
                    binding.layoutSignatureAndRemind.rbAgainSignature.isChecked = false
                }
            }
            // Both refreshes run after all the writes, so visibility and image match the bean just
            // applied.
            rendSignatureExampleStatus()
            rendSignatureExampleImage()

            // A null allow_withdraw falls back to [APPROVE_QUASH_NOT_START].
            val allowWithdraw = settingBean?.allow_withdraw ?: mutableListOf(ApprovalProcessConstant.APPROVE_QUASH_NOT_START)
            setCheckBoxSelect(allowWithdraw)
            // The switch stays off only for a present but empty list. A null list gives null !=
            // true, so it opens. An empty list leaves the boxes untouched and turns the switch
            // off.
            binding.layoutSettingQuash.switchViewQuash.toggleSwitch(settingBean?.allow_withdraw?.isEmpty() != true)
            // Reads isOpened after toggleSwitch, so the boxes are enabled exactly when withdraw is
            // on.
            binding.layoutSettingQuash.llGroupQuash.enableChild(binding.layoutSettingQuash.switchViewQuash.isOpened)

            // Re-evaluated on every emission; the withdraw section is shown only when isOa is
            // true.
            binding.layoutSettingQuash.root.visibility = if (viewModel.isOa) View.VISIBLE else View.GONE
        })
        // Set once per bindViewModel call, outside the observer, from isCompany.
        if (viewModel.isCompany) {
            binding.rbBottomAutoJump.text = "转交给上级主管，找不到时，转交给企业创建者"
        } else {
            binding.rbBottomAutoJump.text = "转交给项目经理"
        }
    }

    /**
     * Only the field is cleared: listeners stay attached but skip their view-model calls, and the
     * LiveData observer remains tied to the owner given to bindViewModel.
     */
    fun destroy() {
        viewModel = null
    }

    fun onHide() {

    }

    fun onShow() {

    }
}
