/*
 * A form section for an approval-process node that edits who a document may be handed over to. An
 * on/off switch, a scope radio group and a chip list of users, departments or roles all read and
 * write `viewModel.data` and its `referral`. `bindViewModel` must run first: until then
 * `viewModel` is null and every write is dropped. The selected member type decides which picker
 * `select()` opens. Each picker's result goes through `fillFlowData` into the shared list, and
 * `refreshFlowLayout` then redraws the chips from that list.
 */
package com.jz.workspace.ui.approval.weight

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.google.gson.reflect.TypeToken
import com.torlanex.scaffold.extension.enableChild
import com.torlanex.scaffold.extension.hashCodeToString
import com.torlanex.scaffold.jgjui.layout.JGJUITextView
import com.torlanex.scaffold.popup.popuowindow.showTextBobbleAlignTop
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityApprovalProcessSetNodeMoreReferralBinding
import com.jz.basic.databus.DataBus
import com.jz.common.di.gson
import com.jz.workspace.ui.approval.bean.ApprovalProcessConstant
import com.jz.workspace.ui.approval.bean.ProcessReferralBean
import com.jz.workspace.ui.approval.bean.ProcessReferralMembersBean
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetNodeViewModel
import com.jz.workspace.ui.company.activity.DepartmentSelectActivity
import com.jz.workspace.ui.company.bean.DepartmentItemBean
import com.jz.workspace.ui.company.bean.RoleBean
import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.companystructure.bean.TransferUser
import com.jz.workspace.ui.dialog.CompanyRoleDialog
import com.jz.workspace.utils.TagViewUtils
import java.util.Stack

/**
 * Kotlin runs property initializers and init blocks in source order, so `mViewBinding` exists
 * before either init block, and `nodeType` is set before the second one.
 */
class ApprovalProcessSetNodeReferralMore @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : LinearLayout(context, attrs, defStyleAttr ?: 0) {

    private val mViewBinding = WorkspaceActivityApprovalProcessSetNodeMoreReferralBinding.inflate(LayoutInflater.from(context),this)

    private var viewModel:ApprovalProcessSetNodeViewModel? = null

    init {
        orientation = VERTICAL
        mViewBinding.ivTip.singleClick {
            mViewBinding.ivTip.showTextBobbleAlignTop("开启后，用户在处理流程时支持转审，单据可以转交至指定范围的负责人处理", 0, 0)
        }
    }
    
    /**
     * Returns the referral's member list, or a fresh list when it is null, and writes it back.
     * Repeated calls then return the same instance whenever `referral` exists. When `referral` is
     * null, the write-back goes nowhere.
     */
    private val MList get() = (viewModel?.data?.referral?.list ?: ArrayList()).apply { 
        viewModel?.data?.referral?.list = this
    } 

    /**
     * Greys out the add button, the chips and the type options while the switch is off, so no
     * member can be changed then.
     */
    private fun viewGroupEnable(){
        val isSwitchOpen = mViewBinding.switchView.isOpened
        mViewBinding.flAddTag.isEnabled = isSwitchOpen
        mViewBinding.flowLayout.enableChild(isSwitchOpen)
        mViewBinding.llOption.enableChild(isSwitchOpen)
    }
    
	/**
	 * Each data emission syncs the UI from the view model: scope radio, highlighted type, chips,
	 * then switch state. Any scope other than `NODE_TYPE_ALL`, including null, checks the
	 * current-node button.
	 */
	fun bindViewModel(lifecycleOwner: LifecycleOwner, viewModel: ApprovalProcessSetNodeViewModel){
        this.viewModel = viewModel
        viewModel.dataLiveData.observe(lifecycleOwner) {
            when(viewModel.data?.referral?.type){
                ApprovalProcessConstant.NODE_TYPE_ALL -> mViewBinding.rbAllNode.isChecked = true
                else -> mViewBinding.rbCurrentNode.isChecked = true
            }
            // Setting `isChecked` above also fires the radio group listener. That listener writes
            // the same type back into `referral`.
            change()
            refreshFlowLayout()

            // A null or any value other than 1 shows the switch as off.
            mViewBinding.switchView.isOpened = viewModel.data?.isOpenTransfer == 1
            viewGroupEnable()
        }

        // The bus key includes this view's hash string. Only the member picker started by this
        // instance, which `select()` gives the same key, delivers results here.
        DataBus.instance().with<String>("approval_select_member${this.hashCodeToString()}_MULTI").observeIn(lifecycleOwner) {
            val result: List<CompanyUserBean>? = gson.fromJson(it, object : TypeToken<List<CompanyUserBean>>() {}.type)
            fillFlowDataUser(result)
            refreshFlowLayout()
        }
    }
    
	/**
	 * Member type whose options are highlighted and whose picker the add button opens. Defaults to
	 * users.
	 */
	private var nodeType = TransferUser.MEMBER_TYPE_USER
	
    /**
     * Lazy so that the option views are read from the already inflated binding. Order here is the
     * on-screen option order.
     */
    private val viewList by lazy {
        mutableListOf(
            ViewBean(mViewBinding.tvOptionUser, TransferUser.MEMBER_TYPE_USER, "人员", R.drawable.common_ic_add_user_primary_18dp),
            ViewBean(mViewBinding.tvOptionDepartment, TransferUser.MEMBER_TYPE_DEP, "部门", R.drawable.common_ic_department_selection_primary_18dp),
            ViewBean(mViewBinding.tvOptionRole, TransferUser.MEMBER_TYPE_ROLE, "角色", R.drawable.common_ic_add_user_primary_18dp))
    }

    init {
        viewList.forEach { item ->
            item.view.singleClick {
                // Tapping the already active option does nothing, which avoids a needless restyle
                // and rebuild.
                if (nodeType == item.type) return@singleClick
                nodeType = item.type
                change()
	            refreshFlowLayout()
            }
        }
        mViewBinding.flAddTag.singleClick {
            select()
        }
        mViewBinding.switchView.setOnClickListener {
            // Creates `referral` if it is missing, so later list and type writes have an object to
            // land on.
            viewModel?.data?.referral = viewModel?.data?.referral ?: ProcessReferralBean()
            // Stored as 1 for open and 2 for closed, matching the check in the observer.
            viewModel?.data?.isOpenTransfer = if(mViewBinding.switchView.isOpened) 1 else 2
            viewGroupEnable()
        }
        mViewBinding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            if(i == mViewBinding.rbAllNode.id){
                viewModel?.data?.referral?.type = ApprovalProcessConstant.NODE_TYPE_ALL
            }else if(i == mViewBinding.rbCurrentNode.id){
                viewModel?.data?.referral?.type = ApprovalProcessConstant.NODE_TYPE_CURRENT
            }
        }
        // Applies the switch's initial state before any view model is bound.
        viewGroupEnable()
        mViewBinding.flAddTag.setChangeAlphaWhenDisable(true)
        mViewBinding.flAddTag.setChangeAlphaWhenPress(true)
        mViewBinding.tvOptionUser.setChangeAlphaWhenDisable(true)
        mViewBinding.tvOptionUser.setChangeAlphaWhenPress(true)
        mViewBinding.tvOptionDepartment.setChangeAlphaWhenDisable(true)
        mViewBinding.tvOptionDepartment.setChangeAlphaWhenPress(true)
        mViewBinding.tvOptionRole.setChangeAlphaWhenDisable(true)
        mViewBinding.tvOptionRole.setChangeAlphaWhenPress(true)
    }

    /**
     * Styles the option matching `nodeType` as active and every other option as default. It then
     * gives the add button that option's icon and title.
     */
    private fun change() {
        val defaultTextColor = ContextCompat.getColor(context, R.color.scaffold_text_high_dark)
        val defaultBgColor = ContextCompat.getColor(context, R.color.scaffold_bg_tab_active)
        val activeTextColor = ContextCompat.getColor(context, R.color.scaffold_primary)
        val activeBgColor = ContextCompat.getColor(context, R.color.scaffold_primary_a10)
        val activeBorderColor = ContextCompat.getColor(context, R.color.scaffold_primary_a50)
        viewList.forEach { item ->
            if (nodeType == item.type) {
                item.view.setTextColor(activeTextColor)
                item.view.setBackgroundColor(activeBgColor)
                item.view.setBorderColor(activeBorderColor)
            } else {
                item.view.setTextColor(defaultTextColor)
                item.view.setBackgroundColor(defaultBgColor)
                item.view.setBorderColor(defaultBgColor)
            }
        }

        val temp = viewList.firstOrNull { item -> item.type == nodeType }
        val res = temp?.let { ContextCompat.getDrawable(context, it.res) }
        // `setCompoundDrawables` does not size the drawable, so bounds are set to its intrinsic
        // size or it would not show.
        res?.setBounds(0, 0, res.intrinsicWidth, res.intrinsicHeight)
        mViewBinding.tvAddTag.setCompoundDrawables(res, null, null, null)
        mViewBinding.tvAddTag.text = temp?.title
        // If `nodeType` matches no option, `temp` is null and the add button is hidden.
        mViewBinding.flAddTag.visibility = if (temp == null) GONE else VISIBLE
    }

    /**
     * Opens the picker for the active member type, preselecting the members of that type already
     * in the list. Each picker's result path ends in `fillFlowData` plus `refreshFlowLayout`.
     */
    private fun select() {
        when (nodeType) {
            TransferUser.MEMBER_TYPE_USER -> {
                // Preselected ids are passed as one comma-joined string, for example ids 3 and 7
                // give "3,7".
                val ids = MList
                    .filterIsInstance<ProcessReferralMembersBean>()
                    .filter { it.memberType == TransferUser.MEMBER_TYPE_USER }
                    .joinToString(",") { it.id.toString() }
                CompanyStructureActivity.select("approval_select_member${this.hashCodeToString()}_MULTI",  viewModel?.companyId, "company", CompanyStructureActivity.TYPE_MULTI, -1, ids, "", "", null)
            }
            TransferUser.MEMBER_TYPE_ROLE -> {
                val dialog = CompanyRoleDialog(context)
                dialog
                    .initIntentData(viewModel?.groupIdBean?.createBundleInner() ?: Bundle())
                    .setSelectData(MList
                        .filterIsInstance<ProcessReferralMembersBean>()
                        .filter { it.memberType == TransferUser.MEMBER_TYPE_ROLE }
                        .map { RoleBean(it.id?.toInt()?:0,  it.name, null)})
                    .setSingleSelect(false)
                    .setSureResult { list ->
                        fillFlowDataRole(list)
                        refreshFlowLayout()
                        dialog.cancel()
                    }.show()
            }
            TransferUser.MEMBER_TYPE_DEP -> {
                // The department picker is launched from an activity, so nothing happens if this
                // view's context is not a `FragmentActivity`.
                val activity = (context as? FragmentActivity)?:return
                val d11List = MList
                    .filterIsInstance<ProcessReferralMembersBean>()
                    .filter { it.memberType == TransferUser.MEMBER_TYPE_DEP }
                    .map { DepartmentItemBean(it.id.toString(),  it.name)}
                DepartmentSelectActivity.startAction(activity, null, viewModel?.groupIdBean?.createBundleInner() ?: Bundle(), "选择部门", false, false, 5, d11List) {
                    (it.data?.getSerializableExtra(DepartmentSelectActivity.KEY_RESULT_DATA_LIST) as? Collection<DepartmentItemBean>)?.let { collection ->
                        fillFlowDataDepartment(collection)
                    }
                    refreshFlowLayout()
                }
            }
        }
    }

    /**
     * Rebuilds the chips from `MList`, reusing existing TextView chips instead of inflating new
     * ones each time.
     */
    private fun refreshFlowLayout() {
        // 复用已有的标签view
        val tempArrayList = Stack<TextView>()
        for (i in 0 until mViewBinding.flowLayout.childCount){
            if(mViewBinding.flowLayout.childCount == 0) break
            when(val child = mViewBinding.flowLayout[i]){
                is TextView -> {
                    tempArrayList.push(child)
                }
            }
        }
        mViewBinding.flowLayout.removeAllViews()

        MList.forEach {
            // Pops old views first and creates new ones only when the stack runs out. Three old
            // chips and five members reuse three and create two.
            addFlowLayout(it, if (tempArrayList.isEmpty()) null else tempArrayList.pop())
        }
        // The chip area is hidden when the list is empty.
        mViewBinding.flowLayout.isVisible = MList.isEmpty().not()
    }

    private fun fillFlowDataUser(result: Collection<CompanyUserBean>?) {
        fillFlowData(result, TransferUser.MEMBER_TYPE_USER)
    }

    private fun fillFlowDataDepartment(result: Collection<DepartmentItemBean>?) {
        fillFlowData(result, TransferUser.MEMBER_TYPE_DEP)
    }

    private fun fillFlowDataRole(result: Collection<RoleBean>?) {
        fillFlowData(result, TransferUser.MEMBER_TYPE_ROLE)
    }

    /**
     * Merges a picker result into `MList` for one member type and leaves other types untouched. A
     * null result changes nothing.
     */
    private fun fillFlowData(result: Collection<Any>?, type: Int) {
        if (result == null) return
        val arrayList = ArrayList<ProcessReferralMembersBean>()
        // Entries of this type that are not equal to any result item are dropped first. The picker
        // result then replaces the earlier selection of that type.
        MList.filterIsInstance<ProcessReferralMembersBean>()
            .filter { item -> item.memberType == type && result.contains(item).not() }
            .forEach { item -> arrayList.add(item) }
        MList.removeAll(arrayList)

        // Each result item is wrapped as a `ProcessReferralMembersBean` of the given type, keeping
        // the original object in `otherInner`. Unknown types get id 0 and an empty name, and a
        // null department id becomes 0.
        val tempList = result.map { item ->
            val id = when(item){
                is RoleBean -> item.id.toLong()
                is DepartmentItemBean -> item.id?.toLong()?:0L
                is CompanyUserBean -> item.id.toLong()
                is ProcessReferralMembersBean -> item.id ?: 0L
                else -> 0L
            }
            val name = when(item){
                is RoleBean -> item.name
                is DepartmentItemBean -> item.name
                is CompanyUserBean -> item.name
                is ProcessReferralMembersBean -> item.name
                else -> ""
            }
            ProcessReferralMembersBean(type, id, name, otherInner = item)
        }
        // Appends only wrapped items not already equal to a list entry, so members that survived
        // the removal step are not duplicated.
        MList.addAll(tempList.filter { MList.contains(it).not() })
    }

    /**
     * Binds one list item to a chip, reused or new, and adds it to the flow layout. Tapping the
     * chip removes the item from `MList` and removes the chip.
     */
    private fun addFlowLayout(item: Any, temp: TextView? = null) {
        val tv = temp ?: TagViewUtils.createTagViewReferral(context)
        // Resets alpha first, because a reused chip may still carry the faded alpha from a deleted
        // member.
        tv.alpha = 1f
        when (item) {
            is ProcessReferralMembersBean -> {
                // Deleted members are faded to 0.6 and get a suffix after their name.
                tv.alpha = if (item.isDeleted == true) 0.6f else 1f
                tv.text = "${item.name}${if(item.isDeleted == true) "(删除)" else ""}"
            }
            is RoleBean -> tv.text = item.name
            is DepartmentItemBean -> tv.text = item.name
            is CompanyUserBean -> tv.text = item.name
        }
        mViewBinding.flowLayout.addView(tv)
        tv.singleClick {
            MList.remove(item)
            mViewBinding.flowLayout.removeView(tv)
        }
    }

    /**
     * Describes one member-type option: its view, type constant, add-button title and add-button
     * icon.
     */
    data class ViewBean(val view: JGJUITextView, val type: Int, val title: String, @DrawableRes val res: Int)
}
