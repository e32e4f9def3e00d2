/*
 * Binds a list of features into rows, each with a selection icon, a data-permission label and a
 * nested list of operation rows built from the child-level layout. Clicking the label asks
 * loadTreeListener for a department tree and marks the departments already covered by the
 * feature's perm_scopes. It then opens RoleDataPermissionDialog on the main thread, and confirming
 * writes the chosen scopes and type back onto the feature. Clicking the feature icon or an
 * operation icon changes the Feature or Operation beans in place and redraws the row through
 * updateFeatureSelected. It then calls updateModule followed by changeSelected. isRefresh chooses
 * between rebuilding the operation rows and patching the ones already present.
 */
package com.jz.workspace.ui.company.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.popup.popuowindow.showTextBobbleAlignTop
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceItemModulesChildLevelBinding
import com.torlanex.workspaceimpl.databinding.WorkspaceItemModulesTopLevelBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.company.bean.DepartmentItemBean
import com.jz.workspace.ui.company.bean.Feature
import com.jz.workspace.ui.company.bean.Operation
import com.jz.workspace.ui.company.bean.PermScopesData
import com.jz.workspace.ui.company.bean.PermissionScope
import com.jz.workspace.ui.company.bean.SelectType
import com.jz.workspace.ui.company.bean.setSelectedImage
import com.jz.workspace.ui.company.i.LoadTreeListener
import com.jz.workspace.ui.company.i.LoadTreeResultListener
import com.jz.workspace.ui.dialog.RoleDataPermissionDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * canEdit is passed to every setSelectedImage call and to the dialog; scope runs both the
 * operation-row rebuild and the dialog display.
 */
class RoleChildModulesAdapter(
    private val canEdit: Boolean,
    private val loadTreeListener: LoadTreeListener?,
    private val scope: CoroutineScope,
    private val changeSelected: () -> Unit,
    private val updateModule: () -> Unit,
) : CommonViewBindingAdapter<Feature, WorkspaceItemModulesTopLevelBinding>() {

    /**
     * 根据已选择的部门初始化部门的选择状态
     */
    private fun initDepartmentSelected(
        departments: List<DepartmentItemBean>?,
        scopes: List<PermissionScope>?
    ) {
        // Walks the tree depth-first. A department whose id equals a scope's dep_id (compared as
        // strings) is selected. If that scope's skip_children is not true, its whole subtree is
        // selected too. For example, a scope for department 5 with skip_children null selects 5
        // and every descendant, while skip_children true leaves each child to be matched on its
        // own.
        departments?.forEach {
            var hasSelected = false
            scopes?.forEach { scope ->
                if (it.id == scope.dep_id?.toString()) {
                    hasSelected = true
                    it.select = true
                    if (scope.skip_children != true) {
                        initDepartmentSelected(it.child_departments)
                    } else {
                        initDepartmentSelected(it.child_departments, scopes)
                    }
                }
            }
            // Departments that no scope names are cleared, so a flag left on the bean is reset.
            // Their children are still checked, because a scope may name a deeper department.
            if (!hasSelected) {
                it.select = false
                initDepartmentSelected(it.child_departments, scopes)
            }
        }
    }

    /**
     * 将部门及其所有子部门设为选中
     */
    private fun initDepartmentSelected(departments: List<DepartmentItemBean>?) {
        // Selects every department in the list and all of its descendants, with no scope check,
        // recursing through child_departments.
        departments?.forEachIndexed { index, item ->
            item.select = true
            initDepartmentSelected(item.child_departments)
        }
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup, viewType: Int,
    ): ViewBindingHolder<WorkspaceItemModulesTopLevelBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = WorkspaceItemModulesTopLevelBinding.inflate(inflater, parent, false)
        return ViewBindingHolder(binding)
    }

    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceItemModulesTopLevelBinding>,
        itemData: Feature
    ) {
        val viewBinding = holder.viewBinding
        viewBinding.tvName.text = itemData.name
        val selectType = itemData.select_type
        val ivSelect = viewBinding.ivSelect
        selectType.setSelectedImage(canEdit, ivSelect)
        // 更改是否显示数据权限
        val tvDataAuth = viewBinding.tvDataAuth
        // The label is shown only for a feature that is at least partly selected and whose
        // data_type is 2.
        tvDataAuth.visibility =
            if (selectType != SelectType.UNSELECTED && itemData.data_type == 2) View.VISIBLE else View.GONE
        setDataAuthText(tvDataAuth, itemData.perm_scopes_data?.perm_type)
        tvDataAuth.singleClick {
            loadTreeListener?.loadTree(object : LoadTreeResultListener {
                override fun showTree(departmentTree: List<DepartmentItemBean>?) {
                    val scopes = itemData.perm_scopes
                    val permScopeType = itemData.perm_scopes_data?.perm_type
                    // Department flags are prepared only for department-scoped permissions with at
                    // least one scope; otherwise the tree is handed to the dialog as loaded.
                    if (permScopeType == RoleDataPermissionDialog.SCOPE_DEPARTMENT && scopes?.isNotEmpty() == true) {
                        // 初始化部门的选择状态
                        initDepartmentSelected(departmentTree, scopes)
                    }
                    // The dialog is built and shown on the main dispatcher, whatever thread
                    // showTree is called on.
                    scope.launch(Dispatchers.Main) {
                        RoleDataPermissionDialog
                            .Builder<RoleDataPermissionDialog>({
                                RoleDataPermissionDialog(viewBinding.root.context)
                            })
                            .setCanEdit(canEdit)
                            .setDepartmentTree(departmentTree)
                            .setPermissionScopeType(itemData.perm_scopes_data?.perm_type ?: RoleDataPermissionDialog.SCOPE_PERSONAL)
                            .setOnConfirm { permissionScopeType, permissionScopes ->
                                itemData.perm_scopes = permissionScopes
                                // perm_scopes_data is created when missing so the chosen type is
                                // always stored; then the label and module are refreshed.
                                itemData.perm_scopes_data = (itemData.perm_scopes_data ?: PermScopesData()).apply { perm_type = permissionScopeType }
                                setDataAuthText(viewBinding.tvDataAuth, permissionScopeType)
                                updateModule.invoke()
                            }
                            .build().show()
                    }
                }
            })
        }
        // Any state other than UNSELECTED, including a partial selection, clears the whole
        // feature; only UNSELECTED selects everything.
        ivSelect.singleClick {
            if (itemData.select_type == SelectType.UNSELECTED) {
                itemData.setAllSelected(true)
            } else {
                itemData.setAllSelected(false)
            }
            itemData.select_type.setSelectedImage(canEdit, ivSelect)
            tvDataAuth.visibility =
                if (itemData.select_type == SelectType.UNSELECTED || itemData.data_type != 2) View.GONE else View.VISIBLE
            // Operation rows are patched to match the new selection before the two callbacks run.
            updateFeatureSelected(viewBinding, canEdit, viewBinding.llChildren, itemData)
            updateModule.invoke()
            changeSelected.invoke()
        }
        // 添加子 view
        addChildrenView(viewBinding, itemData)
    }

    private fun setDataAuthText(
        tvDataAuth: TextView,
        permissionScopeType: Int?
    ) {
        // null and any unknown type fall back to the personal label, matching the SCOPE_PERSONAL
        // default used when the dialog opens.
        tvDataAuth.text = when (permissionScopeType) {
            RoleDataPermissionDialog.SCOPE_DEPARTMENT -> "数据权限-部门"
            RoleDataPermissionDialog.SCOPE_COMPANY -> "数据权限-企业"
            else -> "数据权限-个人"
        }
    }

    /**
     * When true, addChildrenView keeps the existing operation rows and only updates them; when
     * false every bind rebuilds them from scratch.
     */
    var isRefresh = false
    private fun addChildrenView(
        viewBinding: WorkspaceItemModulesTopLevelBinding,
        itemData: Feature,
    ) {
        // True unless no_show_operations is explicitly true; the child list is shown only then and
        // only when there is at least one operation.
        val noShowOperations = itemData.no_show_operations != true
        viewBinding.llChildren.visibility =
            if (itemData.operations?.isNotEmpty() == true && noShowOperations) View.VISIBLE else View.GONE
        if (isRefresh) {
            updateFeatureSelected(viewBinding, canEdit, viewBinding.llChildren, itemData)
            return
        }

        // The rebuild runs in a coroutine on Main, so the rows are replaced after handleViewData
        // returns. removeAllViews first drops rows left by a previously bound feature.
        scope.launch(Dispatchers.Main) {
            viewBinding.llChildren.removeAllViews()
            itemData.operations?.forEachIndexed { index, operation ->
                viewBinding.llChildren.addView(getOperationView(viewBinding, operation, itemData, index))
            }
        }
    }

    private fun updateFeatureSelected(
        viewBinding: WorkspaceItemModulesTopLevelBinding,
        canEdit: Boolean,
        childrenLayout: LinearLayout,
        feature: Feature
    ) {
        // Nothing is changed when the feature has no operations list.
        feature.operations?.let { operations ->
            // 先删除多余的 view
            var needRemoveCount = childrenLayout.childCount - operations.size
            // Rows beyond the operation count are dropped from the end. For example, 5 rows and 3
            // operations gives removeViews(3, 2); the guard keeps a zero or negative count from
            // being used.
            if (childrenLayout.childCount > operations.size) {
                childrenLayout.removeViews(operations.size, needRemoveCount)
            }
            operations.forEachIndexed { index, result ->
                if (index < childrenLayout.childCount) {
                    val childAt = childrenLayout.getChildAt(index)
                    if (childAt is ViewGroup) {
                        // Existing rows are matched by view id among the row root's direct
                        // children, so only the icon, the name and the help button visibility are
                        // refreshed.
                        childAt.children.forEach {
                            if (it.id == R.id.iv_select && it is ImageView) {
                                result.setSelectedImage(canEdit, it)
                            } else if (it.id == R.id.tv_name && it is TextView) {
                                it.text = result.name
                            } else if (it.id == R.id.switch_help) {
                                it.visibility =
                                    if (TextUtils.isEmpty(result.tips)) View.GONE else View.VISIBLE
                            }
                        }
                    }
                } else {
                    // Missing rows are inflated and inserted at their operation's index.
                    childrenLayout.addView(getOperationView(viewBinding, result, feature, index), index)
                }
            }
        }
    }

    private fun getOperationView(
        viewBinding: WorkspaceItemModulesTopLevelBinding,
        operation: Operation,
        feature: Feature,
        index: Int
    ): View {
        val binding = WorkspaceItemModulesChildLevelBinding.inflate(
            LayoutInflater.from(viewBinding.root.context),
            null, false
        )
        // The connecting line is drawn under every row except the last. For example, with 3
        // operations lastIndex is 2, so rows 0 and 1 show it.
        binding.verticalBottomLine.visibility = if (index < (feature.operations?.lastIndex ?: 0)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvName.text = operation.name
        binding.switchHelp.visibility =
            if (TextUtils.isEmpty(operation.tips)) View.GONE else View.VISIBLE
        binding.switchHelp.setOnClickListener {
            it.showTextBobbleAlignTop(operation.tips ?: "", 0, 0)
        }
        operation.setSelectedImage(canEdit, binding.ivSelect)
        binding.ivSelect.setOnClickListener {
            // Deselecting an operation marked follow clears the entire feature; deselecting any
            // other operation only redraws that operation's row state.
            if (operation.selected == true) {
                operation.selected = false
                if (operation.follow == true) {
                    // 关联 取消
                    feature.setAllSelected(false)
                    updateFeatureSelected(viewBinding, canEdit, viewBinding.llChildren, feature)
                } else {
                    // 非关联 取消
                    operation.setSelectedImage(canEdit, binding.ivSelect)
                    updateFeatureSelected(viewBinding, canEdit, viewBinding.llChildren, feature)
                }
            } else {
                // Selecting an operation also calls setSelectedByFollow on the feature before the
                // rows are redrawn.
                operation.selected = true
                feature.setSelectedByFollow(true)
                updateFeatureSelected(viewBinding, canEdit, viewBinding.llChildren, feature)
            }
            updateModule.invoke()
            // The feature-level label and icon are recomputed from select_type after the operation
            // change.
            viewBinding.tvDataAuth.visibility =
                if (feature.select_type == SelectType.UNSELECTED || feature.data_type == null || feature.data_type != 2) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            feature.select_type.setSelectedImage(canEdit, viewBinding.ivSelect)
            changeSelected.invoke()
        }
        // Operation rows have no nested level, so their own child container stays hidden.
        binding.llChildren.visibility = View.GONE
        return binding.root
    }
}
