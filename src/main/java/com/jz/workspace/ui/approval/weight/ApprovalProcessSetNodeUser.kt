/*
 * Edits the approver settings of the node in ApprovalProcessSetNodeViewModel.data, showing a type
 * row, a grid of crowds with a trailing add cell, and the multi-approver method row. Each change
 * writes straight into the node and then calls refreshData. setNodeData can be called again to
 * rebind and repaint, but it subscribes to the bus only once. Members are picked in
 * CompanyStructureActivity and come back as a JSON list on a DataBus channel unique to this view.
 * Setting memberOnly hides the type and method rows and always picks members.
 */
package com.jz.workspace.ui.approval.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jz.basic.databus.DataBus
import com.jz.workspace.ui.approval.adapter.ApprovalProcessSetNodeUserAdapter
import com.jz.workspace.ui.approval.bean.ApprovalProcessConstant
import com.jz.workspace.ui.approval.bean.ProcessCrowdsBean
import com.jz.workspace.ui.approval.bean.ProcessNodeBean
import com.jz.workspace.ui.approval.utils.ApprovalDialogUtils
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetNodeViewModel
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetViewModel
import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.widget.RecyclerItemClickSupport
import com.torlanex.workspaceimpl.R

/**
 * 审批人节点设置：审批人类型（指定人 / 主管 / 角色 / 项目经理）、审批人列表（最后一格添加）、多人审批方式
 */
open class ApprovalProcessSetNodeUser @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvType = row()
    private val recyclerView = RecyclerView(context)
    private val tvMethod = row()
    private val adapter = ApprovalProcessSetNodeUserAdapter()
    private var viewModel: ApprovalProcessSetNodeViewModel? = null
    /**
     * Ensures that repeated setNodeData calls add only one bus observer.
     */
    private var observed = false
    /**
     * hashCode keeps the channel unique to each view, so two editors never receive each other's
     * picks.
     */
    private val selectTag: String get() = "approval_node_user_select${hashCode()}"

    /** 抄送人节点只能指定成员 */
    protected open val memberOnly: Boolean = false

    init {
        orientation = VERTICAL
        addView(tvType)
        recyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tvMethod)
        RecyclerItemClickSupport.attach(recyclerView) { position -> onCrowdClick(position) }
    }

    private fun row(): TextView = TextView(context).apply {
        // Converts 16dp to pixels; at density 2.0 this gives 32px of padding on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setTextColor(ContextCompat.getColor(context, R.color.scaffold_text_high_dark))
    }

    fun setNodeData(owner: LifecycleOwner, viewModel: ApprovalProcessSetNodeViewModel) {
        this.viewModel = viewModel
        if (!observed) {
            observed = true
            // The handler re-reads the viewModel field on each event, so it always works on the
            // most recently bound view model.
            DataBus.instance().with<String>(selectTag).observeIn(owner) { json ->
                val viewModel = this@ApprovalProcessSetNodeUser.viewModel ?: return@observeIn
                val users: List<CompanyUserBean>? = Gson().fromJson(json, object : TypeToken<List<CompanyUserBean>>() {}.type)
                val node = viewModel.data ?: return@observeIn
                // A pick replaces all crowds with members. A null JSON result gives an empty list.
                node.processor_crowds = users.orEmpty().map {
                    ProcessCrowdsBean(
                        type = ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_USER,
                        target_id = it.id.toLong(), target_name = it.name, avatar = it.avatar
                    )
                }.toMutableList()
                viewModel.refreshData()
            }
        }
        tvType.visibility = if (memberOnly) View.GONE else View.VISIBLE
        tvType.setOnClickListener { selectType() }
        tvMethod.setOnClickListener {
            val node = viewModel.data ?: return@setOnClickListener
            ApprovalDialogUtils.showNodeApprovalMethod(context, node) { viewModel.refreshData() }
        }
        show(viewModel.data)
    }

    private fun show(node: ProcessNodeBean?) {
        node ?: return
        // Finds the label whose value matches processor_type. A null or unknown type shows 指定人.
        val typeName = viewModel?.getNodeTypeList()?.firstOrNull { it.second == node.processor_type }?.first ?: "指定人"
        tvType.text = "审批人类型：$typeName"
        val crowds = node.processor_crowds.orEmpty()
        // 最后一格是“添加”
        adapter.addNewDataList(crowds + ProcessCrowdsBean())
        val methods = if (node.processor_type == ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_ROLE)
            ApprovalProcessSetViewModel.getNodeApprovalRoleMethod() else ApprovalProcessSetViewModel.getNodeApprovalMethod()
        tvMethod.text = "多人审批方式：" + (methods.firstOrNull { it.second == node.approve_method }?.first ?: "")
        // Shown only when there are two or more crowds, and never in member-only views.
        tvMethod.visibility = if (!memberOnly && crowds.size > 1) View.VISIBLE else View.GONE
    }

    private fun selectType() {
        val viewModel = viewModel ?: return
        val node = viewModel.data ?: return
        val types = viewModel.getNodeTypeList()
        ApprovalDialogUtils.selectProcessorTypeDialog(context, node, types) { pos ->
            val type = types[pos].second
            node.processor_type = type
            // Changing the type always clears the crowds first; each branch then fills them in for
            // the new type.
            node.processor_crowds = mutableListOf()
            when (type) {
                // Roles are fetched first, and picking one stores a single crowd holding the
                // role's id and name.
                ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_ROLE -> viewModel.roleList { roles ->
                    ApprovalDialogUtils.selectRoleDialog(context, node, roles) { role ->
                        node.processor_crowds = mutableListOf(
                            ProcessCrowdsBean(type = type, target_id = role.id.toLong(), target_name = role.name)
                        )
                        viewModel.refreshData()
                    }
                }
                // Only MANAGER_LEVEL_1 is matched here. The manager dialog receives the node, and
                // its callback refreshes.
                ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_1 ->
                    ApprovalDialogUtils.selectManagerDialog(context, node) { viewModel.refreshData() }
                ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_PROJECT_MANAGER -> {
                    // The project manager type needs no pick: one crowd carrying just the type,
                    // which targetNameStr later shows by its default name.
                    node.processor_crowds = mutableListOf(ProcessCrowdsBean(type = type))
                    viewModel.refreshData()
                }
                else -> viewModel.refreshData()
            }
        }
    }

    private fun onCrowdClick(position: Int) {
        val viewModel = viewModel ?: return
        val node = viewModel.data ?: return
        // Creates and stores an empty list when the node has none, so later edits land on the node
        // itself.
        val crowds = node.processor_crowds ?: mutableListOf<ProcessCrowdsBean>().also { node.processor_crowds = it }
        // An index at or past the crowd count is the add cell. Any lower index removes that crowd.
        if (position >= crowds.size) {
            // 添加：从组织架构多选成员
            if (memberOnly || node.processor_type == null || node.processor_type == 0 ||
                node.processor_type == ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_USER
            ) {
                node.processor_type = ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_USER
                // Forces the member type, because the picker returns members. Chosen ids are
                // passed as a comma list such as "12,34".
                val ids = crowds.mapNotNull { it.target_id }.joinToString(",")
                CompanyStructureActivity.select(
                    selectTag, viewModel.companyId ?: viewModel.groupId, "company", CompanyStructureActivity.TYPE_MULTI, 0,
                    ids, false, if (memberOnly) "选择抄送人" else "选择审批人", null
                )
            } else {
                // For role, manager or project-manager types, the add cell reopens the type choice
                // instead.
                selectType()
            }
        } else {
            crowds.removeAt(position)
            viewModel.refreshData()
        }
    }

    companion object {
        const val SPAN_COUNT = 5
    }
}
