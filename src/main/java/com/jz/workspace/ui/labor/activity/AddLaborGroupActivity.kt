/*
 * Shows a form for a labor group's name and leader, prefilled from intent extras, and saves it
 * through AddLaborGroupModel as either an add or an update. The leader is picked in
 * CompanyStructureActivity, and the choice comes back as JSON on the DataBus channel named by
 * leaderTag, which subscribeObserver reads. save checks the form and uses laborId to choose add or
 * update; when either LiveData fires, saved closes the screen. start encodes absent ids as 0, and
 * the getters here read 0 back as absent.
 */
package com.jz.workspace.ui.labor.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jz.basic.databus.DataBus
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.labor.viewmodel.AddLaborGroupModel
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityAddLaborGroupBinding

/**
 * 新增 / 修改班组：班组名称、班组长（从组织架构单选）
 */
@Route(path = "/workspace_impl/labor_group/add")
class AddLaborGroupActivity : WorkSpaceBaseActivity<AddLaborGroupModel>() {

    private lateinit var etName: EditText
    private lateinit var tvLeader: TextView
    private var leader: CompanyUserBean? = null

    /**
     * 0 means there is no group id, so laborId > 0 decides both the title and whether save updates
     * or adds.
     */
    private val laborId: Int get() = intent.getIntExtra(EXTRA_LABOR_ID, 0)
    /**
     * Defaults to true when the extra is missing, so only an explicit false makes the form
     * read-only.
     */
    private val isEdit: Boolean get() = intent.getBooleanExtra(EXTRA_IS_EDIT, true)
    private val parentId: Int? get() = intent.getIntExtra(EXTRA_PARENT_ID, 0).takeIf { it > 0 }
    /**
     * Appending this instance's toString gives each activity instance its own channel name, so a
     * leader picked for one screen is not read by another.
     */
    private val leaderTag: String get() = "add_labor_group_leader$this"

    override fun createViewModel(): AddLaborGroupModel = ViewModelProvider(this)[AddLaborGroupModel::class.java]

    override fun getContentView(): View {
        val binding = WorkspaceActivityAddLaborGroupBinding.inflate(layoutInflater)
        val navbar = binding.titleBar
        navbar.setNavbarTitleText(if (laborId > 0) "修改班组" else "新增班组")
        navbar.setOnNavbarLeftClickListener { finish() }
        // Read-only screens get no save action, and both inputs are also disabled below.
        if (isEdit) {
            navbar.setNavbarRightText("保存")
            navbar.setOnNavbarRightClickListener { save() }
        }
        etName = binding.etName
        etName.isEnabled = isEdit
        etName.setText(intent.getStringExtra(EXTRA_NAME).orEmpty())
        tvLeader = binding.tvLeader
        tvLeader.isEnabled = isEdit
        // The leader is rebuilt from the two extras only when the id is positive; with no id the
        // leader stays null, and save will ask for one.
        leader = intent.getIntExtra(EXTRA_LEADER_ID, 0).takeIf { it > 0 }
            ?.let { id -> CompanyUserBean().also { it.id = id; it.name = intent.getStringExtra(EXTRA_LEADER_NAME) } }
        leader?.let { tvLeader.text = "班组长：" + it.name }
        tvLeader.setOnClickListener {
            CompanyStructureActivity.select(
                leaderTag, mViewModel.groupId, mViewModel.classType, CompanyStructureActivity.TYPE_SINGLE, 0,
                leader?.id?.toString(), false, "选择班组长", null
            )
        }
        return binding.root
    }

    override fun subscribeObserver() {
        DataBus.instance().with<String>(leaderTag).observeIn(this) { json ->
            val users: List<CompanyUserBean>? = Gson().fromJson(json, object : TypeToken<List<CompanyUserBean>>() {}.type)
            leader = users?.firstOrNull()
            tvLeader.text = "班组长：" + (leader?.name ?: "请选择")
        }
        mViewModel.add.observe(this) { saved() }
        mViewModel.update.observe(this) { saved() }
    }

    private fun save() {
        val name = etName.text.toString().trim()
        val leaderId = leader?.id
        // Checks run in order: an empty trimmed name, then a missing leader, and each stops with a
        // toast. Only after both pass does a positive laborId choose update over add. A companyId
        // that is not a number is sent as null.
        when {
            name.isEmpty() -> Toast.makeText(this, "请输入班组名称", Toast.LENGTH_SHORT).show()
            leaderId == null -> Toast.makeText(this, "请选择班组长", Toast.LENGTH_SHORT).show()
            laborId > 0 -> mViewModel.updateLaborGroup(name, parentId, leaderId, mViewModel.companyId?.toIntOrNull(), laborId)
            else -> mViewModel.addLaborGroup(name, parentId, leaderId, mViewModel.companyId?.toIntOrNull())
        }
    }

    private fun saved() {
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
        finish()
    }

    companion object {
        const val EXTRA_LABOR_ID = "ID_INT"
        const val EXTRA_PARENT_ID = "PARENT_ID"
        const val EXTRA_NAME = "STRING"
        const val EXTRA_IS_EDIT = "BEAN_BOOLEAN"
        const val EXTRA_LEADER_ID = "LEADER_ID"
        const val EXTRA_LEADER_NAME = "LEADER_NAME"

        /**
         * @param isEdit 是否可编辑
         * @param laborId 修改时的班组 id；为空时新增
         * @param leaderId 修改时班组长的 id，与 leaderName 一起作为表单的班组长
         */
        @JvmStatic
        @JvmOverloads
        fun start(bundle: Bundle?, isEdit: Boolean, laborId: Int? = null, name: String? = null, parentId: Int? = null,
                  leaderId: Int? = null, leaderName: String? = null) {
            ARouter.getInstance().build("/workspace_impl/labor_group/add")
                .with(bundle)
                .withBoolean(EXTRA_IS_EDIT, isEdit)
                .withInt(EXTRA_LABOR_ID, laborId ?: 0)
                .withString(EXTRA_NAME, name)
                .withInt(EXTRA_PARENT_ID, parentId ?: 0)
                .withInt(EXTRA_LEADER_ID, leaderId ?: 0)
                .withString(EXTRA_LEADER_NAME, leaderName)
                .navigation()
        }
    }
}
