/*
 * Shows a list of roles in a bottom sheet and, on confirm, passes the roles marked as selected to
 * SelectSureClickListener before dismissing; cancel only dismisses. setList refills allLists in
 * place and notifies the adapter once it exists, and applyUiAttrs gives allLists to a new adapter.
 */
package com.jz.workspace.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.util.Supplier
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanex.scaffold.R
import com.torlanex.workspaceimpl.databinding.WorkspaceBottomDepartmentSelectListBinding
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.jz.basic.tools.DisplayUtils
import com.jz.workspace.ui.company.adapter.RoleSelectBottomAdapter
import com.jz.workspace.ui.company.bean.RoleBean

class RoleSelectListBottomSheetDialog(context: Context) :
    BottomSheetDialogTagged(context, R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag) {
    private var closeableTitleBinding: WorkspaceBottomDepartmentSelectListBinding

    private var adapter: RoleSelectBottomAdapter? = null
    var selectSureClickListener: SelectSureClickListener? = null
    var allLists: MutableList<RoleBean> = ArrayList()

    init {
        closeableTitleBinding = WorkspaceBottomDepartmentSelectListBinding
            .inflate(LayoutInflater.from(context))
        setContentView(closeableTitleBinding.root)
    }

    fun setList(list: List<RoleBean>?) {
        allLists.clear()
        if (list != null) {
            allLists.addAll(list)
        }
        adapter?.notifyDataSetChanged()
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        // Sets the sheet height to 60% of the screen height.
        closeableTitleBinding.root.layoutParams.height =
            (DisplayUtils.getScreenHeight(context) * 0.6F).toInt()
        closeableTitleBinding.tvCancel.setOnClickListener { view: View? -> dismissPopup() }
        // Only roles whose select is exactly true are collected, so null counts as unselected; the
        // sheet dismisses even when no listener is set.
        closeableTitleBinding.tvSure.setOnClickListener { view: View? ->
            if (selectSureClickListener != null) {
                val selectData: MutableList<RoleBean> = ArrayList()
                var roleBean: RoleBean
                for (i in allLists.indices) {
                    roleBean = allLists[i]
                    if (roleBean.select == true) {
                        selectData.add(roleBean)
                    }
                }
                selectSureClickListener!!.sureViewClick(selectData)
            }
            dismissPopup()
        }
        closeableTitleBinding.tvTitle.text = "选择角色"
        closeableTitleBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Hides the selected-count label, which this dialog does not use.
        closeableTitleBinding.tvSelectNum.visibility = View.GONE
        adapter = RoleSelectBottomAdapter()
        adapter?.setData(allLists)
        closeableTitleBinding.recyclerView.adapter = adapter
    }

    open class Builder<D : RoleSelectListBottomSheetDialog> :
        BottomSheetDialogTagged.Builder<D> {
        constructor(supplier: Supplier<D>) : super(supplier)

        /**
         * Stores the listener on the dialog built from the supplier.
         */
        fun setListenerSure(selectSureClickListener: SelectSureClickListener?): Builder<D> {
            mDialog!!.selectSureClickListener = selectSureClickListener
            return this
        }
    }

    interface SelectSureClickListener {
        fun sureViewClick(selectData: List<RoleBean>)
    }
}
