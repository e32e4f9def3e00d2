package com.jz.workspace.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Supplier
import androidx.core.widget.NestedScrollView
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.jz.workspace.ui.company.bean.DepartmentItemBean
import com.jz.workspace.ui.company.bean.PermissionScope
import com.torlanex.workspaceimpl.R

/**
 * 数据权限：个人（2）/ 部门（3）/ 企业（4）；选“部门”时在部门树里勾选部门
 */
class RoleDataPermissionDialog(context: Context) : BottomSheetDialogTagged(context) {

    var canEdit: Boolean = true
    var departmentTree: List<DepartmentItemBean>? = null
    var permissionScopeType: Int = SCOPE_PERSONAL
    var onConfirm: ((permissionScopeType: Int, permissionScopes: List<PermissionScope>) -> Unit)? = null

    private lateinit var radioGroup: RadioGroup
    private lateinit var departmentLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        root.setBackgroundColor(ContextCompat.getColor(context, R.color.scaffold_surface_bottom_light))
        root.addView(TextView(context).apply {
            text = "数据权限"
            textSize = 16f
            gravity = Gravity.CENTER
        })
        radioGroup = RadioGroup(context)
        listOf(SCOPE_PERSONAL to "个人", SCOPE_DEPARTMENT to "部门", SCOPE_COMPANY to "企业").forEach { (type, name) ->
            radioGroup.addView(RadioButton(context).apply {
                id = type
                text = name
                isEnabled = canEdit
            })
        }
        radioGroup.check(permissionScopeType)
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            permissionScopeType = checkedId
            departmentLayout.visibility = if (checkedId == SCOPE_DEPARTMENT) android.view.View.VISIBLE else android.view.View.GONE
        }
        root.addView(radioGroup)
        departmentLayout = LinearLayout(context)
        departmentLayout.orientation = LinearLayout.VERTICAL
        departmentTree.orEmpty().forEach { addDepartment(it, 0) }
        departmentLayout.visibility = if (permissionScopeType == SCOPE_DEPARTMENT) android.view.View.VISIBLE else android.view.View.GONE
        val scrollView = NestedScrollView(context)
        scrollView.addView(departmentLayout)
        root.addView(scrollView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (320 * density).toInt()))
        if (canEdit) {
            root.addView(TextView(context).apply {
                text = "确定"
                textSize = 16f
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(context, R.color.scaffold_primary))
                setPadding(0, padding, 0, padding)
                setOnClickListener {
                    onConfirm?.invoke(permissionScopeType, if (permissionScopeType == SCOPE_DEPARTMENT) selectedScopes() else emptyList())
                    dismissPopup()
                }
            })
        }
        setContentView(root)
    }

    private fun addDepartment(department: DepartmentItemBean, depth: Int) {
        val density = context.resources.displayMetrics.density
        val row = TextView(context)
        row.text = department.name
        row.setPadding((16 * density * depth).toInt(), (8 * density).toInt(), 0, (8 * density).toInt())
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
        department.child_departments?.forEach { addDepartment(it, depth + 1) }
    }

    private fun selectedScopes(): List<PermissionScope> {
        val result = mutableListOf<PermissionScope>()
        fun collect(list: List<DepartmentItemBean>?) {
            list?.forEach {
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
