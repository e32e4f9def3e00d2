/*
 * Lets the user browse the organization tree one department at a time, showing the child
 * departments and members of the current node; in the select modes it also collects members. The
 * view model loads the tree. The observer then marks preselected and disabled users and builds
 * departmentStack from the root down to the requested starting department. Clicking a department
 * pushes it onto the stack and Back pops it; showCurrent redraws both lists and the path text from
 * the top of the stack. Intent extras set by the static starters decide the mode, title, starting
 * department and id lists, and postResult ends the screen.
 */
package com.jz.workspace.ui.companystructure.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jz.basic.databus.DataBus
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.ui.companystructure.adapter.CompanyStructureDepartmentAdapter
import com.jz.workspace.ui.companystructure.adapter.CompanyStructureMemberAdapter
import com.jz.workspace.ui.companystructure.bean.CompanyStructureBean
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.companystructure.viewmodel.CompanyStructureViewModel
import com.jz.workspace.widget.RecyclerItemClickSupport
import com.torlanex.scaffold.navbar.ScaffoldNavbarView
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityCompanyStructureBinding

/**
 * 组织架构：按部门查看成员，或从中选择成员（单选 / 多选），选择结果以成员列表的 JSON 通过 DataBus 发到 TAG_LISTENER。
 */
@Route(path = "/workspace_impl/company_structure")
class CompanyStructureActivity : WorkSpaceBaseActivity<CompanyStructureViewModel>() {

    /**
     * These are assigned in getContentView, and preActive and showCurrent both read them.
     */
    private lateinit var navbar: ScaffoldNavbarView
    private lateinit var tvPath: TextView
    private lateinit var departmentAdapter: CompanyStructureDepartmentAdapter
    private lateinit var memberAdapter: CompanyStructureMemberAdapter

    /** 当前所在部门（栈顶） */
    private val departmentStack = ArrayList<CompanyStructureBean>()

    /**
     * Read from the intent on every access. A missing extra means view-only mode.
     */
    private val type: Int get() = intent.getIntExtra(TYPE, TYPE_SHOW)
    private val isSelectMode: Boolean get() = type == TYPE_SINGLE || type == TYPE_MULTI
    private val tagListener: String? get() = intent.getStringExtra(TAG_LISTENER)

    override fun createViewModel(): CompanyStructureViewModel =
        ViewModelProvider(this)[CompanyStructureViewModel::class.java]

    override fun getContentView(): View {
        val binding = WorkspaceActivityCompanyStructureBinding.inflate(layoutInflater)
        navbar = binding.titleBar
        tvPath = binding.tvPath
        // Both adapters get the mode and start empty until showCurrent fills them.
        departmentAdapter = CompanyStructureDepartmentAdapter(mutableListOf(), type)
        memberAdapter = CompanyStructureMemberAdapter(mutableListOf(), type)
        setUpList(binding.rvDepartment, departmentAdapter) { onDepartmentClick(it) }
        setUpList(binding.rvMember, memberAdapter) { onMemberClick(it) }
        return binding.root
    }

    private fun setUpList(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, onClick: (Int) -> Unit) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        RecyclerItemClickSupport.attach(recyclerView, onClick)
    }

    override fun preActive() {
        // A missing or empty title falls back to a default that depends on whether a select mode
        // is active.
        navbar.setNavbarTitleText(intent.getStringExtra(TITLE).takeUnless { it.isNullOrEmpty() } ?: if (isSelectMode) "选择成员" else "组织架构")
        navbar.setOnNavbarLeftClickListener { onBackPressed() }
        // Only multi-select needs a confirm button, because single-select finishes on the first
        // valid tap.
        if (type == TYPE_MULTI) {
            navbar.setNavbarRightText("确定")
            navbar.setOnNavbarRightClickListener { postSelected() }
        }
        // Missing node extras become 0.
        mViewModel.initOtherIntentParma(intent.getIntExtra(NODE_ID, 0), intent.getIntExtra(NODE_USER_TYPE, 0))
    }

    override fun subscribeObserver() {
        // Every new tree clears the stack, so a reload returns to the starting department rather
        // than keeping the user's place.
        mViewModel.mutableLiveData.observe(this) { root ->
            root ?: return@observe
            // Marks are applied before the first draw, so rows already show their preselected and
            // disabled states.
            markUsers(root)
            departmentStack.clear()
            departmentStack.add(root)
            // If the id is 0 or less, or is not found, the view starts at the root.
            findDepartment(root, intent.getIntExtra(DEPARTMENT_ID, 0))?.let { path -> departmentStack.addAll(path) }
            showCurrent()
        }
    }

    override fun dataObserve() {
        mViewModel.getCompanyStructure()
    }

    /** 预选与不可选的成员 */
    private fun markUsers(root: CompanyStructureBean) {
        val selected = idSet(intent.getStringExtra(SELECTED_IDS))
        val disabled = idSet(intent.getStringExtra(DISABLED_IDS))
        // Visits every department, so a user who is listed under several departments is marked in
        // each entry.
        forEachUser(root) { user ->
            if (selected.contains(user.id)) user.isSelect = true
            if (disabled.contains(user.id)) user.isEnableSelect = false
        }
    }

    /**
     * Splits on commas and drops blanks and non-numbers; for example "3, x,,7" gives {3, 7}. Null
     * gives an empty set.
     */
    private fun idSet(ids: String?): Set<Int> =
        ids.orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()

    /**
     * Depth first: the node's own users, then each child subtree in turn.
     */
    private fun forEachUser(department: CompanyStructureBean, block: (CompanyUserBean) -> Unit) {
        department.users.forEach(block)
        department.child_departments?.forEach { forEachUser(it, block) }
    }

    /** 从 [root] 到 id 为 [departmentId] 的部门的路径（不含 root） */
    private fun findDepartment(root: CompanyStructureBean, departmentId: Int): List<CompanyStructureBean>? {
        // A non-positive id means there is no target, which matches the starters that store 0 for
        // none.
        if (departmentId <= 0) return null
        root.child_departments?.forEach { child ->
            if (child.id == departmentId) return listOf(child)
            // The first match in depth-first order wins. The returned path starts with the child
            // of root; for example, target 7 under department 3 gives [3, 7].
            findDepartment(child, departmentId)?.let { return listOf(child) + it }
        }
        return null
    }

    private fun showCurrent() {
        val current = departmentStack.lastOrNull() ?: return
        // Lists names from the root down, joined by " > ", and shows a null name as empty.
        tvPath.text = departmentStack.joinToString(" > ") { it.name ?: "" }
        // The path is hidden while the root is the current node.
        tvPath.visibility = if (departmentStack.size > 1) View.VISIBLE else View.GONE
        departmentAdapter.addNewDataList(current.child_departments.orEmpty())
        memberAdapter.addNewDataList(current.users)
    }

    private fun onDepartmentClick(position: Int) {
        // The position indexes the current node's child_departments, which is the same list that
        // showCurrent gave the department adapter.
        val department = departmentStack.lastOrNull()?.child_departments?.getOrNull(position) ?: return
        departmentStack.add(department)
        showCurrent()
    }

    private fun onMemberClick(position: Int) {
        // The position indexes the current node's users, matching what showCurrent gave the member
        // adapter.
        val user = departmentStack.lastOrNull()?.users?.getOrNull(position) ?: return
        when (type) {
            TYPE_SINGLE -> {
                // Disabled members ignore taps in both select modes.
                if (!user.isEnableSelect) return
                postResult(listOf(user))
            }
            TYPE_MULTI -> {
                if (!user.isEnableSelect) return
                val select = !user.isSelect
                // 同一成员可能在多个部门里，一起改
                departmentStack.firstOrNull()?.let { root -> forEachUser(root) { if (it.id == user.id) it.isSelect = select } }
                // Only this row of the member list is redrawn, while the department list is fully
                // refreshed so that any department row affected by the change is redrawn too.
                memberAdapter.notifyItemChanged(position)
                departmentAdapter.notifyDataSetChanged()
            }
            else -> Unit
        }
    }

    /**
     * Collects the selected, selectable users across the whole tree, not only the current
     * department, so preselected users that are still enabled are included.
     */
    private fun postSelected() {
        val result = LinkedHashSet<CompanyUserBean>()
        // The LinkedHashSet keeps first-seen order and skips any entry equal to one already added.
        departmentStack.firstOrNull()?.let { root -> forEachUser(root) { if (it.isSelect && it.isEnableSelect) result.add(it) } }
        postResult(result.toList())
    }

    private fun postResult(users: List<CompanyUserBean>) {
        // Without TAG_LISTENER nothing is posted, but the screen still closes. The payload is the
        // Gson JSON of the user list.
        tagListener?.let { DataBus.instance().with<String>(it).postData(Gson().toJson(users)) }
        finish()
    }

    override fun onBackPressed() {
        // Back first moves up one department, and only leaves the screen when the root is current.
        if (departmentStack.size > 1) {
            departmentStack.removeAt(departmentStack.lastIndex)
            showCurrent()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * These are the extra keys written by the starters below and read by the getters above.
         */
        const val TYPE = "TYPE"
        const val TITLE = "SELECT_TITLE"
        const val TAG_LISTENER = "TAG_LISTENER"
        const val DEPARTMENT_ID = "DEPARTMENT_ID"
        const val SELECTED_IDS = "SELECTED_IDS"
        const val DISABLED_IDS = "DISABLED_IDS"
        const val IS_PROJECT = "IS_PROJECT"
        const val NODE_ID = "NODE_ID"
        const val NODE_USER_TYPE = "NODE_USER_TYPE"

        /** 查看 */
        const val TYPE_SHOW = 1

        /** 单选 */
        const val TYPE_SINGLE = 2

        /** 多选 */
        const val TYPE_MULTI = 3

        private fun navigate(bundle: Bundle) {
            ARouter.getInstance().build("/workspace_impl/company_structure").with(bundle).navigation()
        }

        /** 查看组织架构 */
        @JvmStatic
        fun start(groupId: String?, classType: String?) {
            // No TYPE extra is set, so the screen opens in view-only mode.
            navigate(WorkSpaceGroupIdBean.createBundle(groupId, classType))
        }

        /** 查看某个部门 */
        @JvmStatic
        fun startUserInfo(groupId: String?, classType: String?, departmentId: Int?) {
            // Defaults isProject to false.
            startUserInfo(groupId, classType, departmentId, false)
        }

        @JvmStatic
        fun startUserInfo(groupId: String?, classType: String?, departmentId: Int?, isProject: Boolean) {
            navigate(WorkSpaceGroupIdBean.createBundle(groupId, classType).apply {
                // A null department id is stored as 0, which opens the screen at the root.
                putInt(DEPARTMENT_ID, departmentId ?: 0)
                putBoolean(IS_PROJECT, isProject)
            })
        }

        /**
         * 选择成员
         * @param type [TYPE_SINGLE] 单选，[TYPE_MULTI] 多选
         * @param departmentId 打开时所在的部门，<= 0 为企业
         * @param selectedIds 已选成员 id，逗号分隔
         * @param title 标题
         * @param disabledIds 不可选成员 id，逗号分隔
         */
        @JvmStatic
        fun select(
            tag: String, groupId: String?, classType: String?, type: Int, departmentId: Int,
            selectedIds: String?, isProject: Boolean, title: String?, disabledIds: String?,
        ) {
            // Every extra is written, even when it is null. A null id string later parses to an
            // empty set.
            navigate(WorkSpaceGroupIdBean.createBundle(groupId, classType).apply {
                putString(TAG_LISTENER, tag)
                putInt(TYPE, type)
                putInt(DEPARTMENT_ID, departmentId)
                putString(SELECTED_IDS, selectedIds)
                putBoolean(IS_PROJECT, isProject)
                putString(TITLE, title)
                putString(DISABLED_IDS, disabledIds)
            })
        }

        @JvmStatic
        fun select(
            tag: String, groupId: String?, classType: String?, type: Int, departmentId: Int,
            selectedIds: String?, disabledIds: String?, title: String?, selectTag: String?,
        ) {
            // Forwards to the main select with isProject set to false. Note that the parameter
            // order differs: here disabledIds comes before title.
            select(tag, groupId, classType, type, departmentId, selectedIds, false, title, disabledIds)
        }

        /**
         * 按转交类型（NODE_USER_TYPE）选择被转交的审批人；[bundle] 带着单位标识、TAG_LISTENER、NODE_ID
         */
        @JvmStatic
        fun selectReferralUser(tag: String, bundle: Bundle) {
            // Copies the caller's bundle, so its extras are kept and the original bundle is left
            // unchanged. TYPE is forced to single select, and a title the caller already set is
            // kept.
            navigate(Bundle(bundle).apply {
                putString(TAG_LISTENER, tag)
                putInt(TYPE, TYPE_SINGLE)
                if (!containsKey(TITLE)) putString(TITLE, "选择被转交的审批人")
            })
        }
    }
}
