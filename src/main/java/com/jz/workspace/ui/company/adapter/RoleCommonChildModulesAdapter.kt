/*
 * Shows a RecyclerView list of modules as a three-level checkbox tree: each module row holds
 * feature rows in its llChildren, and each feature row holds operation rows in its own llChildren.
 * Feature and operation rows use the same child layout and are built once per holder. When a
 * holder is rebound, its rows are reused by index: surplus rows are removed, existing ones rebound
 * and missing ones appended. Every checkbox click first changes selection on the Module, Feature
 * or Operation beans. It then redraws the images of the levels affected and calls changeSelected,
 * so the caller hears of every change.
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
import androidx.core.view.isVisible
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter
import com.torlanex.scaffold.popup.popuowindow.showTextBobbleAlignTop
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceItemCommonModulesTopLevelBinding
import com.torlanex.workspaceimpl.databinding.WorkspaceItemModulesChildLevelBinding
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workspace.ui.company.bean.Feature
import com.jz.workspace.ui.company.bean.Module
import com.jz.workspace.ui.company.bean.Operation
import com.jz.workspace.ui.company.bean.SelectType
import com.jz.workspace.ui.company.bean.setSelectedImage

/**
 * canEdit is passed to every setSelectedImage call; changeSelected runs after every selection
 * click at any level.
 */
class RoleCommonChildModulesAdapter(
    private val canEdit: Boolean, //true-编辑
    private val changeSelected: () -> Unit
) : CommonViewBindingAdapter<Module, WorkspaceItemCommonModulesTopLevelBinding>() {
    /**
     * The row is inflated without attaching; the RecyclerView adds it itself.
     */
    override fun onCreateViewBindingHolder(
        parent: ViewGroup, viewType: Int,
    ): ViewBindingHolder<WorkspaceItemCommonModulesTopLevelBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = WorkspaceItemCommonModulesTopLevelBinding.inflate(inflater, parent, false)
        return ViewBindingHolder(binding)
    }

    /**
     * Feature rows are built only when llChildren is empty, which is the case for a fresh holder.
     * A recycled holder still carries rows from the module it showed before, so those rows are
     * reconciled with this module's features rather than rebuilt.
     */
    override fun handleViewData(
        holder: ViewBindingHolder<WorkspaceItemCommonModulesTopLevelBinding>,
        itemData: Module
    ) {
        val itemBinding = holder.viewBinding
        itemBinding.tvName.text = itemData.name
        setExpand(itemBinding, itemData)
        itemBinding.ivExpandBtn.singleClick {
            // A null expand counts as collapsed, so the first tap on a null value sets it to true.
            itemData.expand = itemData.expand != true
            setExpand(itemBinding, itemData)
        }
        itemData.select_type.setSelectedImage(canEdit, itemBinding.ivSelect)
        // An UNSELECTED module selects everything on tap; any other state, including partial,
        // clears everything. The whole feature and operation subtree is then redrawn.
        itemBinding.ivSelect.singleClick {
            if (itemData.select_type == SelectType.UNSELECTED) {
                itemData.setAllSelected(true)
            } else {
                itemData.setAllSelected(false)
            }
            itemData.select_type.setSelectedImage(canEdit, itemBinding.ivSelect)
            updateModulesSelected(itemBinding, canEdit, itemBinding.llChildren, itemData)
            changeSelected()
        }
        if (itemBinding.llChildren.childCount == 0) {
            itemData.features.let {
                it?.forEachIndexed { index, feature ->
                    itemBinding.llChildren.addView(getFeatureView(itemBinding, feature, itemData, index))
                }
            }
        } else {
            updateModulesSelected(itemBinding, canEdit, itemBinding.llChildren, itemData)
        }
    }

    /**
     * A null expand is treated as false. The button's selected state and the visibility of the
     * children both follow that flag.
     */
    private fun setExpand(
        binding: WorkspaceItemCommonModulesTopLevelBinding,
        itemData: Module
    ) {
        binding.ivExpandBtn.isSelected = itemData.expand == true
        binding.llChildren.isVisible = itemData.expand == true
    }

    /**
     * Makes the child rows match module.features by position. Example: with 5 rows and 3 features,
     * removeViews(3, 2) drops the last two and rows 0 to 2 are rebound. With 2 rows and 3
     * features, row 2 is appended through getFeatureView.
     */
    private fun updateModulesSelected(
        binding: WorkspaceItemCommonModulesTopLevelBinding,
        canEdit: Boolean,
        featureLinearLayout: LinearLayout,
        module: Module
    ) {
        module.features.apply {
            // A null features list empties the container completely.
            if (this == null) binding.llChildren.removeAllViews()
            this?.apply {
                //remove
                if (binding.llChildren.childCount > this.size) {
                    binding.llChildren.removeViews(this.size, binding.llChildren.childCount - this.size)
                }
                forEachIndexed { featureIndex, feature ->
                    if (featureIndex < binding.llChildren.childCount) {//update
                        (featureLinearLayout.getChildAt(featureIndex))?.apply {
                            if (this is ViewGroup) {
                                // bind works on the existing row because every child of llChildren
                                // was inflated from this same layout.
                                val featureBinding = WorkspaceItemModulesChildLevelBinding.bind(this)
                                // The connector line is hidden on the last feature. With 3
                                // features, lastIndex is 2, so the line shows on rows 0 and 1
                                // only.
                                featureBinding.verticalBottomLine.isVisible = featureIndex < (module.features?.lastIndex ?: 0)
                                featureBinding.llChildren.isVisible = (feature.operations?.isNotEmpty() == true) && feature.no_show_operations != true
                                bindFeatureClick(binding, featureBinding, feature, module)
                                var featureIvSelect: ImageView? = null
                                // Direct children are matched by type. The ImageView is recorded
                                // as the feature button and redrawn, and the TextView takes the
                                // name. The LinearLayout is reconciled as the operations list, but
                                // only if the ImageView came before it in child order, because
                                // featureIvSelect is null until then.
                                children.forEach {
                                    if (it is LinearLayout) {
                                        featureIvSelect?.apply {
                                            updateFeatureSelected(canEdit, binding.ivSelect, this, it, feature, module)
                                        }
                                    } else if (it is ImageView) {//feature选择按钮
                                        featureIvSelect = it
                                        feature.select_type.setSelectedImage(canEdit, it)
                                    } else if (it is TextView) {//feature名称
                                        it.text = feature.name
                                    }
                                }
                            }
                        }
                    } else {//add
                        binding.llChildren.addView(getFeatureView(binding, feature, module, featureIndex))
                    }
                }
            }
        }
    }

    private fun getFeatureView(
        binding: WorkspaceItemCommonModulesTopLevelBinding,
        feature: Feature,
        module: Module,
        featureIndex: Int
    ): View {
        // A null parent means the row's own layout attributes are not turned into LayoutParams;
        // addView then supplies the container's defaults.
        val featureBinding = WorkspaceItemModulesChildLevelBinding.inflate(
            LayoutInflater.from(binding.root.context),
            null,
            false
        )
        featureBinding.verticalBottomLine.isVisible = featureIndex < (module.features?.lastIndex ?: 0)
        featureBinding.tvName.text = feature.name
        feature.select_type.setSelectedImage(canEdit, featureBinding.ivSelect)
        bindFeatureClick(binding, featureBinding, feature, module)

        // resource is true unless the feature asks to hide its operations.
        val resource = feature.no_show_operations != true
        featureBinding.llChildren.isVisible = (feature.operations?.isNotEmpty() == true) && resource
        // Operation rows are built even when the container is hidden, so a later rebind only has
        // to change visibility.
        feature.operations?.forEachIndexed { index, operation ->
            featureBinding.llChildren.addView(
                getOperationView(
                    binding.ivSelect,
                    featureBinding.llChildren,
                    featureBinding.ivSelect,
                    operation,
                    feature,
                    module,
                    index
                )
            )
        }

        return featureBinding.root
    }

    /**
     * setOnClickListener replaces any earlier listener, so rebinding a reused row does not stack
     * handlers. A click toggles the whole feature, redraws its operations, recomputes the module
     * state from its features, redraws the module image and notifies the caller.
     */
    private fun bindFeatureClick(
        binding: WorkspaceItemCommonModulesTopLevelBinding,
        featureBinding: WorkspaceItemModulesChildLevelBinding,
        feature: Feature,
        module: Module
    ) {
        featureBinding.ivSelect.setOnClickListener {
            if (feature.select_type == SelectType.UNSELECTED) {
                feature.setAllSelected(true)
            } else {
                feature.setAllSelected(false)
            }
            feature.select_type.setSelectedImage(canEdit, featureBinding.ivSelect)
            updateFeatureSelected(canEdit, binding.ivSelect, featureBinding.ivSelect, featureBinding.llChildren, feature, module)
            module.setSelectType()
            module.select_type.setSelectedImage(canEdit, binding.ivSelect)
            changeSelected()
        }
    }

    /**
     * Applies the same remove, update and add pass to the operation rows. A null operations list
     * leaves the rows untouched, unlike the module level, which clears them. Children are matched
     * by view id rather than by type.
     */
    private fun updateFeatureSelected(
        canEdit: Boolean,
        topIvSelect: ImageView,
        featureIvSelect: ImageView,
        featureLinearLayout: LinearLayout,
        feature: Feature,
        module: Module
    ) {
        feature.operations.apply {
            this?.apply {
                //remove
                if (featureLinearLayout.childCount > this.size) {
                    featureLinearLayout.removeViews(this.size, featureLinearLayout.childCount - this.size)
                }
                forEachIndexed { index, operation ->
                    if (index < featureLinearLayout.childCount) {//update
                        featureLinearLayout.getChildAt(index)?.let {
                            if (it is ViewGroup) {
                                val operationBinding = WorkspaceItemModulesChildLevelBinding.bind(it)
                                operationBinding.verticalBottomLine.isVisible = index < (feature.operations?.lastIndex ?: 0)
                                bindOperationClicks(topIvSelect, featureLinearLayout, featureIvSelect, operationBinding, operation, feature, module)
                                for (child in it.children) {
                                    if (child.id == R.id.iv_select && child is ImageView) {//operation选择按钮
                                        operation.setSelectedImage(canEdit, child)
                                    } else if (child.id == R.id.tv_name && child is TextView) {//operation名称
                                        child.text = operation.name
                                    } else if (child.id == R.id.switch_help) {
                                        // The help icon shows only when the operation has
                                        // non-empty tips.
                                        child.isVisible = !TextUtils.isEmpty(operation.tips)
                                    }
                                }
                            }
                        }
                    } else {//add
                        featureLinearLayout.addView(
                            getOperationView(
                                topIvSelect,
                                featureLinearLayout,
                                featureIvSelect,
                                operation,
                                feature,
                                module,
                                index
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Operation rows reuse the feature layout with its nested container hidden, since operations
     * have no children. The select image is set inside bindOperationClicks.
     */
    private fun getOperationView(
        topIvSelect: ImageView,
        featureLinearLayout: LinearLayout,
        featureIvSelect: ImageView,
        operation: Operation,
        feature: Feature,
        module: Module,
        index: Int
    ): View {
        val operationBinding = WorkspaceItemModulesChildLevelBinding.inflate(
            LayoutInflater.from(featureLinearLayout.context),
            null,
            false
        )
        operationBinding.verticalBottomLine.isVisible = index < (feature.operations?.lastIndex ?: 0)
        operationBinding.tvName.text = operation.name
        operationBinding.switchHelp.isVisible = !TextUtils.isEmpty(operation.tips)
        bindOperationClicks(topIvSelect, featureLinearLayout, featureIvSelect, operationBinding, operation, feature, module)
        operationBinding.llChildren.isVisible = false

        return operationBinding.root
    }

    /**
     * Every operation click ends by recomputing the module state and redrawing the module and
     * feature images, because one operation can change both.
     */
    private fun bindOperationClicks(
        topIvSelect: ImageView,
        featureLinearLayout: LinearLayout,
        featureIvSelect: ImageView,
        operationBinding: WorkspaceItemModulesChildLevelBinding,
        operation: Operation,
        feature: Feature,
        module: Module
    ) {
        operationBinding.switchHelp.setOnClickListener {
            // Null tips are shown as an empty string, although the icon is normally hidden in that
            // case.
            showTextBobbleAlignTop(it, operation.tips ?: "", 0, 0)
        }
        operation.setSelectedImage(canEdit, operationBinding.ivSelect)
        operationBinding.ivSelect.setOnClickListener {
            // Deselecting an operation marked follow clears the whole feature. Otherwise only this
            // operation is cleared, with one extra case: in "project-base-info", clearing "edit"
            // also clears a selected "delete".
            if (operation.selected == true) {
                val allCancelSelected = if (operation.follow == true) {
                    feature.setAllSelected(false)
                    true
                } else {
                    operation.selected = false
                    var selected = false
                    feature.operations?.apply {
                        //项目基础信息取消编辑自动取消删除
                        if (feature.key_id == "project-base-info" && operation.key == "edit") {
                            firstOrNull {
                                it.key == "delete" && it.selected == true
                            }?.apply {
                                this.selected = false
                                selected = true
                            }
                        }
                    }
                    // selected is true only when "delete" was cleared along with "edit", meaning
                    // another row changed too.
                    selected
                }
                // A full redraw is needed only when rows other than this one changed. Otherwise
                // refreshing this row's own image is enough.
                if (allCancelSelected) {
                    updateFeatureSelected(canEdit, topIvSelect, featureIvSelect, featureLinearLayout, feature, module)
                } else {
                    operation.setSelectedImage(canEdit, operationBinding.ivSelect)
                }
            } else {
                // Selecting always ends in a full redraw of the operation rows, because
                // setSelectedByFollow and the "delete" to "edit" rule can change other rows.
                operation.selected = true
                feature.setSelectedByFollow(true)
                if (operation.follow != true) {
                    //项目基础信息勾选删除自动勾选编辑
                    feature.operations?.forEach {
                        // In "project-base-info", selecting "delete" also selects "edit" if it is
                        // not already selected.
                        if (it.key == "edit" && it.selected != true && feature.key_id == "project-base-info" && operation.key == "delete") {
                            it.selected = true
                        }
                    }
                }
                updateFeatureSelected(canEdit, topIvSelect, featureIvSelect, featureLinearLayout, feature, module)
            }
            module.setSelectType()
            module.select_type.setSelectedImage(canEdit, topIvSelect)
            feature.select_type.setSelectedImage(canEdit, featureIvSelect)
            changeSelected()
        }
    }

}
