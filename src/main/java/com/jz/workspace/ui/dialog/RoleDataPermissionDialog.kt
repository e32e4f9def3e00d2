/*
 * Bottom sheet for a role's data scope. Three radio buttons pick personal, department or company,
 * keyed by the constants 2, 3 and 4, and the department list is visible only for the department
 * scope. The department tree is drawn as one flat column of indented rows. Tapping a row flips
 * that node's own select flag, so the selection is written into the DepartmentItemBean objects
 * that were passed in. Confirm reports the scope, plus the ticked departments for the department
 * scope only, then closes. Builder setters must run before onCreate, which reads canEdit,
 * departmentTree and permissionScopeType once.
 */
package com.jz.workspace.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.util.Supplier
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.jz.workspace.ui.company.bean.DepartmentItemBean
import com.jz.workspace.ui.company.bean.PermissionScope
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.DialogRoleDataPermissionBinding

/**
 * 数据权限：个人（2）/ 部门（3）/ 企业（4）；选“部门”时在部门树里勾选部门
 */
class RoleDataPermissionDialog(context: Context) : BottomSheetDialogTagged(context) {

    /**
     * When false, the radio buttons are disabled, row taps are ignored and the confirm button is
     * hidden, so the sheet is read-only.
     */
    var canEdit: Boolean = true
    var departmentTree: List<DepartmentItemBean>? = null
    var permissionScopeType: Int = SCOPE_PERSONAL
    var onConfirm: ((permissionScopeType: Int, permissionScopes: List<PermissionScope>) -> Unit)? = null

    private lateinit var radioGroup: RadioGroup
    private lateinit var departmentLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogRoleDataPermissionBinding.inflate(LayoutInflater.from(context))
        val scopeButtons = mapOf(SCOPE_PERSONAL to binding.rbScopePersonal, SCOPE_DEPARTMENT to binding.rbScopeDepartment, SCOPE_COMPANY to binding.rbScopeCompany)
        radioGroup = binding.rgScope
        scopeButtons.values.forEach { it.isEnabled = canEdit }
        // A permissionScopeType outside 2 to 4 leaves no button checked. This runs before the
        // listener is set, so it does not trigger the listener.
        scopeButtons[permissionScopeType]?.let { radioGroup.check(it.id) }
        // The listener reads departmentLayout, which is assigned below; this works only because
        // the listener first runs on a later user change.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            permissionScopeType = scopeButtons.entries.first { it.value.id == checkedId }.key
            departmentLayout.visibility = if (permissionScopeType == SCOPE_DEPARTMENT) android.view.View.VISIBLE else android.view.View.GONE
        }
        departmentLayout = binding.llDepartments
        departmentTree.orEmpty().forEach { addDepartment(it, 0) }
        departmentLayout.visibility = if (permissionScopeType == SCOPE_DEPARTMENT) android.view.View.VISIBLE else android.view.View.GONE
        binding.tvConfirm.visibility = if (canEdit) android.view.View.VISIBLE else android.view.View.GONE
        binding.tvConfirm.setOnClickListener {
            // Other scopes send an empty list even if departments were ticked while the department
            // scope was shown.
            onConfirm?.invoke(permissionScopeType, if (permissionScopeType == SCOPE_DEPARTMENT) selectedScopes() else emptyList())
            dismissPopup()
        }
        setContentView(binding.root)
    }

    private fun addDepartment(department: DepartmentItemBean, depth: Int) {
        val density = context.resources.displayMetrics.density
        val row = LayoutInflater.from(context).inflate(R.layout.item_role_department, departmentLayout, false) as TextView
        row.text = department.name
        // Indents 16dp per depth level, so depth 2 at density 2.0 gives 64 px of left padding;
        // right padding is set to 0.
        row.setPadding((16 * density * depth).toInt(), row.paddingTop, 0, row.paddingBottom)
        // Redraws the checkbox icon from department.select; it is called once at build time and
        // again after each toggle.
        fun refresh() {
            row.setCompoundDrawablesWithIntrinsicBounds(
                if (department.select) R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp
                else R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp, 0, 0, 0
            )
        }
        refresh()
        row.setOnClickListener {
            if (!canEdit) return@setOnClickListener
            department.select = !department.select
            refresh()
        }
        departmentLayout.addView(row)
        // Children are added right after their parent, in depth-first order, so each subtree
        // appears under its parent row.
        department.child_departments?.forEach { addDepartment(it, depth + 1) }
    }

    private fun selectedScopes(): List<PermissionScope> {
        val result = mutableListOf<PermissionScope>()
        fun collect(list: List<DepartmentItemBean>?) {
            list?.forEach {
                // Recurses into children whatever the parent's state, so a ticked child under an
                // unticked parent is still returned. An id that does not parse as a Long becomes
                // null.
                if (it.select) result.add(PermissionScope(it.id?.toLongOrNull(), true))
                collect(it.child_departments)
            }
        }
        collect(departmentTree)
        return result
    }

    class Builder<D : RoleDataPermissionDialog>(supplier: Supplier<D>) : BottomSheetDialogTagged.Builder<D>(supplier) {

        fun setCanEdit(canEdit: Boolean) = apply { mDialog.canEdit = canEdit }

        fun setDepartmentTree(departmentTree: List<DepartmentItemBean>?) = apply { mDialog.departmentTree = departmentTree }

        fun setPermissionScopeType(permissionScopeType: Int) = apply { mDialog.permissionScopeType = permissionScopeType }

        fun setOnConfirm(onConfirm: (permissionScopeType: Int, permissionScopes: List<PermissionScope>) -> Unit) =
            apply { mDialog.onConfirm = onConfirm }
    }

    companion object {
        const val SCOPE_PERSONAL = 2
        const val SCOPE_DEPARTMENT = 3
        const val SCOPE_COMPANY = 4
    }
}
