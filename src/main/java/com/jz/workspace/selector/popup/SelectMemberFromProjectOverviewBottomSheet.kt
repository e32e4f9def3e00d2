/*
 * Bottom sheet that previews the members currently picked in a shared
 * SelectMemberFromProjectViewmodel and lets the user remove them one at a time. onCreateView
 * inflates the binding, then onViewCreated sets up the list, subscribes to the view model's live
 * data and wires the clicks, so that order must hold. The selected-member list feeds the adapter,
 * and the selection ratio drives the labels and closes the sheet once the count falls to zero. A
 * remove tap hands the row's member back to the view model.
 */
package com.jz.workspace.selector.popup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlanex.scaffold.attachOnItemClickListener
import com.torlanex.scaffold.dp
import com.torlanex.workspaceimpl.databinding.WorkspaceSelectMemberFromProjectOverviewBinding
import com.jz.basic.recyclerview.decoration.HorizontalDividerDecoration
import com.jz.workspace.base.EnvActivity
import com.jz.workspace.base.EnvViewModel
import com.jz.workspace.selector.adapter.MemberSelectorOverviewAdapter
import com.jz.workspace.selector.bean.MemberBriefBean
import com.jz.workspace.selector.viewmodel.SelectMemberFromProjectViewmodel

/**
 * 从项目成员中选择 预览弹窗   全量弹窗
 */
class SelectMemberFromProjectOverviewBottomSheet : BottomSheetDialogFragment() {

    private lateinit var mViewBinding: WorkspaceSelectMemberFromProjectOverviewBinding

    private val mMemberAdapter = MemberSelectorOverviewAdapter()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before super.onCreateDialog so the dialog is built with this theme.
        setStyle(STYLE_NO_TITLE, com.torlanex.workspaceimpl.R.style.ScaffoldBottomSheetDialog)

        return super.onCreateDialog(savedInstanceState).apply {
            if (this is BottomSheetDialog) {
                // Peek at 80% of screen height, e.g. 2000 px gives 1600 px.
                this.behavior.peekHeight = (this.context.resources.displayMetrics.heightPixels * 0.8f).toInt()
            }
            // 可取消
            setCancelable(true)
            // 外部触摸不可消失。
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = WorkspaceSelectMemberFromProjectOverviewBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = view.context
        initializeUi(ctx)
        subscribeBusinessData()
        setViewListener()
    }

    private fun initializeUi(ctx: Context) {

        // Caps the list at 60% of screen height, e.g. 1200 px on a 2000 px screen.
        mViewBinding.rvMembers.setMaxHeight((ctx.resources.displayMetrics.heightPixels * 0.6f).toInt())
        mViewBinding.rvMembers.layoutManager = LinearLayoutManager(ctx)
        mViewBinding.rvMembers.addItemDecoration(
            HorizontalDividerDecoration(
                8.dp, 1.dp,
                ContextCompat.getColor(ctx, com.torlanex.workspaceimpl.R.color.scaffold_divider_weak_dark)
            )
        )
        mViewBinding.rvMembers.adapter = mMemberAdapter
    }

    /**
     * Scoped to the host activity, so any other ViewModelProvider on that activity asking for this
     * class gets the same instance. It is null when the host is not an EnvActivity, which turns
     * every mViewmodel?. call into a no-op. A missing env falls back to emptyEnv.
     */
    private val mViewmodel by lazy {
        (activity as? EnvActivity<*>)?.run {
            ViewModelProvider(this, EnvViewModel.Factory(this.application, this.unpackEnv(this.intent) ?: EnvActivity.emptyEnv()))
                .get(SelectMemberFromProjectViewmodel::class.java)
        }
    }

    private fun subscribeBusinessData() {
        mViewmodel?.selectedMemberListLive?.observe(viewLifecycleOwner) { list ->
            mMemberAdapter.submitList(list ?: emptyList())
        }

        mViewmodel?.selectionRatioLive?.observe(viewLifecycleOwner) { v ->

            if (v != null) {
                // A null count is treated as zero, e.g. (0, 5) closes the sheet, though the labels
                // below are still set.
                if (v.first?.toInt() ?: 0 <= 0) {
                    dismiss()
                }
                mViewBinding.tvSelectRatio.text = "已选: ${v.first?.toInt()}人"
                // E.g. (3, 10) shows 确定(3/10).
                mViewBinding.btConfirm.text = "确定(${v.first?.toInt()}/${v.second?.toInt()})"
            } else {
                mViewBinding.tvSelectRatio.text = "已选:"
                mViewBinding.btConfirm.text = "确定"
            }
        }
    }

    private fun setViewListener() {
        mViewBinding.btCollapse.setOnClickListener { dismiss() }
        // Confirm only closes the sheet; the selection lives in the view model, not here.
        mViewBinding.btConfirm.setOnClickListener { dismiss() }

        mViewBinding.rvMembers.attachOnItemClickListener(com.torlanex.workspaceimpl.R.id.bt_remove) { p, pos, v ->
            return@attachOnItemClickListener when (v.id) {
                com.torlanex.workspaceimpl.R.id.bt_remove -> {
                    // pos indexes the adapter's current list. The adapter isn't edited here, so
                    // the row disappears only when the view model publishes a new
                    // selectedMemberListLive value.
                    val item = mMemberAdapter.currentList[pos]
                    mViewmodel?.deselectMember(item as MemberBriefBean)
                    true
                }
                else -> false
            }
        }
    }
}
