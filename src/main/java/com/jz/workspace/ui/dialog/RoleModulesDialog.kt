/*
 * Shows a role's permission modules in a full-screen bottom sheet, in three sections (special
 * modules, resident modules and regular modules) joined into one RecyclerView by a ConcatAdapter.
 * The Builder writes plain fields on the dialog, and applyUiAttrs reads them to set up the radio
 * group, the master switch and the list. When editing is allowed, the modules are replaced by a
 * deep copy on an IO coroutine and bound on the main thread behind a loading dialog. The master
 * switch and each adapter's select-all callback keep the other sections and the switch in step.
 * Confirming clears scope data on unselected features, passes the result to the callbacks and
 * closes the sheet.
 */
package com.jz.workspace.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.util.Supplier
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torlanex.scaffold.popup.dialog.LoadingDialog
import com.torlanex.scaffold.singleClick
import com.torlanex.scaffold.visible
import com.torlanex.scaffold.widget.ScaffoldSwitchView
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceDialogRoleModulesBinding
import com.jz.basic.popup.dialog.bottomsheet.BottomSheetDialogTagged
import com.jz.common.utils.StatusBarUtils
import com.jz.workspace.ui.company.adapter.RoleCommonModulesAdapter
import com.jz.workspace.ui.company.adapter.RoleModulesAdapter
import com.jz.workspace.ui.company.bean.CommonModules
import com.jz.workspace.ui.company.bean.Modules
import com.jz.workspace.ui.company.bean.SelectType
import com.jz.workspace.ui.company.i.LoadTreeListener
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uses a transparent bottom-sheet style, and the code below keeps the sheet expanded and full
 * height.
 */
class RoleModulesDialog(context: Context) : BottomSheetDialogTagged(context, R.style.ScaffoldBottomSheetDialogTransparent_DisableDrag) {

    lateinit var viewBinding: WorkspaceDialogRoleModulesBinding

    /**
     * Inflates the binding at construction, so every view exists before onCreate and applyUiAttrs
     * touch it.
     */
    init {
        viewBinding = WorkspaceDialogRoleModulesBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
    }

    /**
     * When canEdit is true, applyUiAttrs replaces this with the result of deepCopy(), and the
     * confirm callbacks receive whatever instance is held here at that moment.
     */
    var roleModules : Modules?= null

    private var mTitleText : CharSequence? = null

    private var loadTreeListener : LoadTreeListener? = null

    /**
     * The lazy adapters capture this flag and loadTreeListener on first access, so both must be
     * set before applyUiAttrs first touches an adapter.
     */
    private var canEdit : Boolean = false

    //点击确定后的回调
    private var onConfirm: ((modules : Modules?, resident : Boolean) -> Unit)? = null

    /**
     * Only true turns the switch on and selects everything after binding; null and false both
     * leave it off.
     */
    private var allSelected : Boolean? = null

    //提示文字
    private var showHintText:String? = null
    //设置默认的权限来源
    private var permissionCustomized:Boolean? = null

    /**
     * Gets the modules and switch state only when permissionCustomized is true; see the confirm
     * handler for the values passed in each case.
     */
    private var onConfirmProject: ((modules : Modules?, resident : Boolean, permissionCustomized : Boolean) -> Unit)? = null

    private var roleListEmpty = false

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and onDetachedFromWindow
     * cancels only the children, so the scope can still be used afterwards.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * When the resident section's select-all changes, the same value is pushed into the special
     * and regular adapters and onto the switch, then the whole concatenated list is redrawn.
     */
    private val commonAdapter: RoleCommonModulesAdapter by lazy(LazyThreadSafetyMode.NONE){
        RoleCommonModulesAdapter(canEdit,{ selectAll,ive, lastSelect->
            specialAdapter.setAllSelected(selectAll, false)
            modulesAdapter.setAllSelected(selectAll, false)
            viewBinding.switchView.setOpened(selectAll,
                callback = viewBinding.switchView.onStateChangedListener)

            concatAdapter.notifyDataSetChanged()
        })
    }

    /**
     * This section's select-all callback updates the resident and special sections and the switch.
     */
    private val modulesAdapter: RoleModulesAdapter by lazy(LazyThreadSafetyMode.NONE){
        RoleModulesAdapter(
            canEdit, loadTreeListener, true, scope,
            { selectAll, live, lastSelect ->
                commonAdapter.updateAllSelect(selectAll,false)
                specialAdapter.setAllSelected(selectAll,false)
                viewBinding.switchView.setOpened(selectAll, callback = viewBinding.switchView.onStateChangedListener)
                concatAdapter.notifyDataSetChanged()
            })
    }

    /**
     * This section's select-all callback updates the regular modules adapter and the switch only.
     */
    private val specialAdapter: RoleModulesAdapter by lazy(LazyThreadSafetyMode.NONE){
        RoleModulesAdapter(
            canEdit,loadTreeListener,null, scope,
            { selectAll, live, lastSelect ->
                modulesAdapter.setAllSelected(selectAll,false)
                viewBinding.switchView.setOpened(selectAll, callback = viewBinding.switchView.onStateChangedListener)
                concatAdapter.notifyDataSetChanged()
            })
    }

    /**
     * Sections appear in the order special, resident, regular. With setIsolateViewTypes(false),
     * all three adapters share one view-type space, so equal type ids are treated as the same
     * layout.
     */
    private val concatAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build(),
            specialAdapter, commonAdapter,
            modulesAdapter
        )
    }

    /**
     * Forces the design bottom sheet container to MATCH_PARENT height and opens it expanded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取bottom sheet的根布局 DesignBottomSheet
        val designBottomSheet = findViewById<View>(R.id.design_bottom_sheet)
        // 设置高度为全屏
        designBottomSheet?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
        }

        // 确保BottomSheet完全展开
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // 折叠时重新展开，始终保持展开状态
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Collapsing snaps straight back to expanded; other states, such as hidden, are left
            // alone.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // Removes the dim behind the sheet, so the content underneath stays fully visible.
        window?.apply {
            this.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            this.setDimAmount(0f) // 设置为0（完全透明）
        }
    }

    override fun onAttachedToWindow() {
        StatusBarUtils.setStatusBarLightMode(window)
    }

    /**
     * Cancels a pending deep copy, and its main-thread binding block then never runs.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun applyUiAttrs() {
        super.applyUiAttrs()
        viewBinding.apply {
            // The permission-source row appears only when a source was given; null hides it, and
            // setProjectPermissionStatus then changes nothing.
            rlProjectPermissionStatus.isVisible = permissionCustomized != null
            rlProjectPermissionStatus.isEnabled = canEdit
            rgProjectPermissionStatus.isEnabled = canEdit
            rbRolePermission.isEnabled = canEdit
            rbCustomerPermission.isEnabled = canEdit
            //没有可编辑的权限
            if (!canEdit && permissionCustomized != true) {
                // In read-only mode the custom option still shows when permissionCustomized is
                // already true, so the current choice stays visible.
                rbCustomerPermission.visible(false)
            } else {
                rbCustomerPermission.visible(true)
            }
            //没有可配置的岗位角色
            if (roleListEmpty) {
                rbRolePermission.visible(false)
            }
            // Sets the initial radio check before the listener below is attached, so the starting
            // state does not run the listener.
            setProjectPermissionStatus() //设置默认的权限来源
            // Each user change records the chosen source and shows or hides the switch row and
            // module list to match.
            rgProjectPermissionStatus.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_role_permission -> {
                        permissionCustomized = false
                        setProjectPermissionStatus()
                    }
                    R.id.rb_customer_permission -> {
                        permissionCustomized = true
                        setProjectPermissionStatus()
                    }
                }
            }

            // Read-only mode hides confirm and greys out the switch without giving it a state
            // listener.
            if(!canEdit){
                tvConfirm.isVisible = false
                switchView.isEnabled = false
                switchView.alpha = 0.5f
            }else {
                tvConfirm.isVisible = true
                tvConfirm.singleClick {
                    //如果功能是取消模块全选标记select_type为已取消，但是perm_scopes_data有数据的需要置空
                    roleModules?.modules?.forEach {
                        it.features?.forEach { feature ->
                            if (feature.select_type == SelectType.UNSELECTED && feature.perm_scopes_data != null) {
                                feature.perm_scopes_data = null
                            }
                        }
                    }
                    // Gets the current roleModules and the switch state, whichever permission
                    // source is chosen.
                    onConfirm?.invoke(roleModules, switchView.isOpened)
                    // For example, permissionCustomized true gives (roleModules, switch state,
                    // true), while false or null gives (null, true, false).
                    onConfirmProject?.invoke(
                        if (permissionCustomized == true) roleModules else null,
                        if (permissionCustomized == true) switchView.isOpened else true,
                        permissionCustomized ?: false,
                    )
                    dismissPopup()
                }

                switchView.setOnStateChangedListener(object : ScaffoldSwitchView.OnStateChangedListener {
                        override fun toggleToOn(view: ScaffoldSwitchView?) {
                            // A toggle does nothing while both the resident and regular lists are
                            // empty, even if the special list has items.
                            if (commonAdapter.data.isEmpty() && modulesAdapter.data.isEmpty()) return
                            setAllSelected(view, true)
                        }

                        override fun toggleToOff(view: ScaffoldSwitchView?) {
                            if (commonAdapter.data.isEmpty() && modulesAdapter.data.isEmpty()) return
                            setAllSelected(view, false)
                        }
                    })
            }

            // Sets the initial switch position from allSelected; any selecting of items for true
            // happens only after the data is bound.
            switchView.setOpened(allSelected == true)

            setTextToView(tvTitle, mTitleText)
            ivClose.setOnClickListener { dismissPopup() }

            rvRoleModules.run {
                layoutManager = LinearLayoutManager(context)
                adapter = concatAdapter
                // A large view cache and fixed size keep already bound rows around while scrolling
                // a long list.
                setItemViewCacheSize(200)
                setHasFixedSize(true)
            }

            // Editable mode copies the data off the main thread and shows a loading dialog until
            // binding and the optional select-all finish on Main.
            if(canEdit){
                val dialog = LoadingDialog(viewBinding.root.context)
                dialog.show()
                scope.launch {
                    roleModules = roleModules?.deepCopy()
                    withContext(Dispatchers.Main){
                        setPermissionData()
                        // Selects every item when allSelected is true once the data is bound,
                        // and only then removes the loading dialog.
                        if (allSelected == true) setAllSelected(viewBinding.switchView, true)
                        dialog.dismiss()
                    }
                }
            }else{
                // Read-only mode binds the data as given straight away, with no copy and no
                // loading dialog.
                setPermissionData()
            }
            //设置提示文字
            tvSetHintTip.setText(showHintText)
            tvSetHintTip.isVisible = showHintText != null
            // A hint text hides the permission-source and select-all rows; the && keeps a row
            // hidden if earlier steps already hid it.
            rlProjectPermissionStatus.isVisible = !tvSetHintTip.isVisible && rlProjectPermissionStatus.isVisible
            rlAllPermission.isVisible = !tvSetHintTip.isVisible && rlAllPermission.isVisible
        }
    }

    /**
     * Wraps the resident modules in a single CommonModules entry with a fixed title and the flag
     * true, then gives each adapter its list, null lists included.
     */
    private fun setPermissionData(){
        val commonModules = listOf(CommonModules("常驻功能", roleModules?.resident_modules, true))
        commonAdapter.addNewDataList(commonModules)
        modulesAdapter.addNewDataList(roleModules?.modules)
        specialAdapter.addNewDataList(roleModules?.special_modules)
    }

    /**
     * Moves the switch, then sets every item in all three sections; the resident section's items
     * are the modules inside each CommonModules entry.
     */
    private fun setAllSelected(view: ScaffoldSwitchView?,allSelected: Boolean){
        view?.toggleSwitch(allSelected)
        for (datas in specialAdapter.data) {
            datas.setAllSelected(allSelected)
        }
        for (datas in commonAdapter.data) {
            datas.modules?.forEach {
                it.setAllSelected(allSelected)
            }
        }
        for (datas in modulesAdapter.data) {
            datas.setAllSelected(allSelected)
        }
        concatAdapter.notifyDataSetChanged()
    }

    private fun setProjectPermissionStatus() {
        // A null source returns early and leaves the radios and visibility as they are.
        val permissionCustomized = permissionCustomized ?: return
        viewBinding.apply {
            if (permissionCustomized == true) {
                rbCustomerPermission.isChecked = true
            } else {
                rbRolePermission.isChecked = true
            }

            // The select-all row and module list show only for the custom source, so the role
            // source hides all module editing.
            rlAllPermission.isVisible = permissionCustomized == true
            rvRoleModules.isVisible = permissionCustomized == true

        }
    }

    /**
     * Each setter writes straight onto the dialog from the supplier, using !!, so it throws if
     * mDialog is null.
     */
    class Builder(supplier: Supplier<RoleModulesDialog>) : BottomSheetDialogTagged.Builder<RoleModulesDialog>(supplier) {

        fun setCanEdit(canEdit: Boolean) = apply {
            mDialog!!.canEdit = canEdit
        }

        /**
         * Setting a hint also makes the dialog cancelable by back press and by touching outside
         * it.
         */
        fun showHintText(showHintText: String?) = apply {
            mDialog!!.showHintText = showHintText
            setCancelableOnTouchOutside(true)
            setCancelable(true)

        }

        fun setAllSelected(allSelected: Boolean?) = apply {
            mDialog!!.allSelected = allSelected
        }

        fun setTitleText(titleText: CharSequence?) = apply {
            mDialog!!.mTitleText = titleText
        }

        fun setRoleModules(roleModules: Modules?) = apply {
            mDialog!!.roleModules = roleModules
        }

        fun setOnConfirm(onConfirm :  ((modules : Modules?, resident : Boolean) -> Unit)?) = apply {
            mDialog!!.onConfirm = onConfirm
        }

        fun setOnConfirmProject(onConfirmProject :  ((modules : Modules?, isProjectPermission : Boolean, permissionCustomized : Boolean) -> Unit)?) = apply {
            mDialog!!.onConfirmProject = onConfirmProject
        }

        fun setDepartmentTreeListener(loadTreeListener: LoadTreeListener?) = apply {
            mDialog!!.loadTreeListener = loadTreeListener
        }

        fun setPermissionCustomized(permissionCustomized: Boolean?) = apply {
            mDialog!!.permissionCustomized = permissionCustomized
        }

        fun setHasRoleList(hasRoleList: Boolean?) = apply {
            // The flag is set only by false; true and null both leave it off.
            mDialog!!.roleListEmpty = hasRoleList == false
        }

    }
}
