/*
 * Shows one labor worker's detail screen, opened through an ARouter route. start checks the ids,
 * then sends the caller's bundle, the worker bean and an optional labor bean to that route.
 * preActive copies those extras into the view model and builds a five-page tab pager. The
 * observers rebuild the header and the bottom action bar whenever the detail, permissions or
 * blacklist state change. initBtnLayout picks the bottom buttons from the worker's status fields
 * and the permission LiveData, and a deletion confirmed in the dialog closes the screen once the
 * view model reports it.
 */
package com.jz.workspace.ui.labor.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityCompanyLaborWorkerDetailBinding
import com.jz.basic.databus.DataBus
import com.jz.basic.popup.TaggedPopup
import com.jz.common.manager.ActionStartCommon
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.common.widget.CommonBottomButtonViewGroup
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.ui.labor.bean.LaborGroupListShitChildBean
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.fragment.CompanyLaborWorkerCommentFragment
import com.jz.workspace.ui.labor.fragment.CompanyLaborWorkerExperienceFragment
import com.jz.workspace.ui.labor.fragment.CompanyLaborWorkerInfoFragment
import com.jz.workspace.ui.labor.fragment.CompanyLaborWorkerRecordFragment
import com.jz.workspace.ui.labor.fragment.CompanyLaborWorkerRewardFragment
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborWorkerDetailViewModel
import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode
import java.util.ArrayList

/**
 * The path here must match the string passed to build in start; otherwise navigation from start
 * would not reach this activity.
 */
@Route(path = "/workspace_impl/company_labor/list/detail")
class CompanyLaborWorkerDetailActivity : WorkSpaceBaseActivity<CompanyLaborWorkerDetailViewModel>(),
    View.OnClickListener {

    companion object {
        @JvmStatic
        fun start(bundle: Bundle, workerBean: LaborListBean, laborBean: LaborGroupListShitChildBean? = null) {
            val idBean = WorkSpaceGroupIdBean()
            idBean.initIntentData(bundle)
            // A non-company (project team) caller whose bundle has an empty companyId throws
            // before navigating, so such callers must fill in the full WorkSpaceGroupIdBean
            // fields.
            if (!idBean.isCompany && TextUtils.isEmpty(idBean.companyId)) {
                throw java.lang.Exception("companyId is null 项目班组，详情数据复杂，需要数据都传 参考 WorkSpaceGroupIdBean 中字段")
            }
            ARouter.getInstance().build("/workspace_impl/company_labor/list/detail")
                .with(bundle)
                .withParcelable("BEAN_SERIALIZABLE", workerBean)
                .withSerializable("LaborGroupListShitChildBean", laborBean)
                .navigation()
        }
    }

    /**
     * The first access inflates the layout and also calls setContentView, so the screen's content
     * is set lazily by whichever method touches mViewBinding first; NONE mode assumes main-thread
     * access only.
     */
    private val mViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        WorkspaceActivityCompanyLaborWorkerDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Kept as a field so both the back button and a completed deletion can dismiss the dialog
     * before finish.
     */
    private var dialogDelete: TextContentDoubleContainedButtonDialog? = null
    /**
     * Filled in initTabAndViewPager; the pager adapter hands these exact instances out by index.
     */
    val childFragments: MutableList<Fragment> = mutableListOf()

    override fun createViewModel(): CompanyLaborWorkerDetailViewModel {
        return ViewModelProvider(this)[CompanyLaborWorkerDetailViewModel::class.java]
    }

    override fun preActive() {
        initIntent()
        initView()
        initTabAndViewPager()
    }

    private fun initIntent() {
        // Reads the parcelable under the same key start writes with withParcelable.
        mViewModel.laborListBean.setValue(
            intent.getParcelableExtra(
                "BEAN_SERIALIZABLE"
            )
        )
        // start does not add int_from itself, so it is present only if the caller's bundle carried
        // it; otherwise it is 0. It is later passed on to every tab fragment.
        mViewModel.from = intent.getIntExtra("int_from", 0)
        val laborBean = intent.getSerializableExtra("LaborGroupListShitChildBean")
        // The type check also filters out null, which start sends when no labor bean is given.
        if (laborBean is LaborGroupListShitChildBean) {
            (mViewModel.laborBean as MutableLiveData<LaborGroupListShitChildBean?>).value = laborBean
        }
    }

    override fun subscribeObserver() {
        // Each new detail refreshes the header and rebuilds the buttons, because most button rules
        // depend on the detail's status fields.
        mViewModel.detailLiveData.observe(this) {
            mViewBinding.viewDetailHead.initData(it)
            initBtnLayout()
        }

        // Only a true value acts. Writing false afterwards re-triggers this observer, which then
        // returns at the first check, so the finish runs once per deletion.
        mViewModel.deletedLiveDate.observe(this) {
            if (it != true) return@observe
            dialogDelete?.dismissPopup()
            finish()
            mViewModel.deletedLiveDate.value = false
        }

        // Permission changes can add or remove buttons, so the whole bar is rebuilt.
        mViewModel.changePermission.observe(this) {
            this.initBtnLayout()
        }

        // "team" selects the project-level read permission and the project permission-change
        // channel; every other classType uses the enterprise labor-pool permission and channel.
        if (mViewModel.classType == "team") {
            WorkspacePermissionUtils.initPermissionRead(
                this,
                mViewModel.groupId,
                mViewModel.classType,
                WorkspacePermissionUtils.LABOR_GROUP_MANAGE_MANAGE_READ,
                false
            )

            // A permission change announced elsewhere triggers a fresh permission fetch for this
            // screen.
            DataBus
                .instance()
                .with("WORK_SPACE_PERMISSIONS_CHANGE_PID")
                .observeIn(this) {
                    //项目下的更新
                    mViewModel.getPermissions()
                }
        } else {
            WorkspacePermissionUtils.initPermissionRead(
                this,
                mViewModel.groupId,
                mViewModel.classType,
                "enterprise-labor-pool_read",
                false
            )

            // Same refetch as the team branch, but on the enterprise change channel.
            DataBus
                .instance()
                .with("WORK_SPACE_PERMISSIONS_CHANGE_EID")
                .observeIn(this) {
                    //企业下的更新
                    mViewModel.getPermissions()
                }
        }
        // A worker-added-to-blacklist event only acts when the pager is off the first tab. It
        // marks the cached detail as blacklisted locally and rebuilds, which drops the blacklist
        // button through the check in initBtnLayout. For example, with the first tab showing, the
        // event is ignored.
        DataBus.instance().with("/workspace_impl/company_labor/black_list/add").observeIn(this) {
            if (mViewBinding.viewpager.currentItem != 0) {
                mViewModel.detailLiveData.value?.inBlackList = true
                initBtnLayout()
            }

        }
    }

    /**
     * Starts the detail load and the permission fetch; their results arrive through the observers
     * registered in subscribeObserver.
     */
    override fun dataObserve() {
        mViewModel.loadData()
        mViewModel.getPermissions()
    }

    private fun initView() {
        // Dismisses any open delete dialog before leaving so it is not left attached to a
        // finishing activity.
        mViewBinding.titleBar.setOnNavbarLeftClickListener {
            dialogDelete?.dismissPopup()
            finish()
        }
    }

    private fun initTabAndViewPager() {
        // One bundle, extended with int_from, is shared by all five fragments together with the
        // same detail uid.
        val bundle = mViewModel.groupIdBean.createBundleInner()
        bundle.putInt("int_from", mViewModel.from)

        // Clearing first keeps a repeated call from growing the list past the five tab titles.
        childFragments.clear()
        childFragments.add(CompanyLaborWorkerInfoFragment.newInstance(bundle, mViewModel.getDetailUid()))
        childFragments.add(CompanyLaborWorkerCommentFragment.newInstance(bundle, mViewModel.getDetailUid()))
        childFragments.add(CompanyLaborWorkerRecordFragment.newInstance(bundle, mViewModel.getDetailUid()))
        childFragments.add(CompanyLaborWorkerExperienceFragment.newInstance(bundle, mViewModel.getDetailUid()))
        childFragments.add(CompanyLaborWorkerRewardFragment.newInstance(bundle, mViewModel.getDetailUid()))

        mViewBinding.viewpager.currentItem = 0
        // A limit equal to the page count keeps all five pages alive once created instead of
        // recreating them on swipe.
        mViewBinding.viewpager.offscreenPageLimit = childFragments.size
        mViewBinding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = childFragments.size

            // Returns the pre-built instance at that index, so the list order must stay aligned
            // with the title array below.
            override fun createFragment(position: Int): Fragment = childFragments[position]
        }
        mViewBinding.tabLayout.setViewPager2(
            mViewBinding.viewpager,
            arrayOf("个人资料", "用工评价", "用工记录", "项目经验", "奖罚记录")
        )
        mViewBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The divider under the tabs is hidden only on the first page.
                mViewBinding.viewTabLineBottom.visibility = if (position == 0) View.GONE else View.VISIBLE
            }
        })
    }

    private fun initBtnLayout() {
        // Null detail makes every status flag false. Permission values are nullable and compared
        // with == true, so null means no permission.
        val actions: MutableList<CommonBottomButtonViewGroup.ButtonAction> = ArrayList()
        val laborDetailBean = mViewModel.detailLiveData.value
        val isCheckPass = laborDetailBean?.verified == LaborListBean.VERIFIED_YES
        val isManagerPass = laborDetailBean?.verified == LaborListBean.VERIFIED_YES_3
        val isCheckedOut = laborDetailBean?.enter_status == LaborListBean.ENTER_STATUS_YES
        val isCome = laborDetailBean?.enter_status == LaborListBean.ENTER_STATUS_WAIT
        val isJoin = laborDetailBean?.join_company_status == LaborListBean.JOIN_COMPANY_STATUS_JOIN
        val isNotJoin = laborDetailBean?.join_company_status == LaborListBean.JOIN_COMPANY_STATUS_WAIT
        val isNotInvite = laborDetailBean?.join_company_status == LaborListBean.JOIN_COMPANY_STATUS_REFUSE
        val addPermissionEdit = mViewModel.editPermission.value
        val isHasEnterPermission = mViewModel.enterPermission.value
        val isHasDelPermission = mViewModel.delPermission.value
        val isHasBlackManagePermission = mViewModel.blackManagePermission.value
        val editAction = CommonBottomButtonViewGroup.ButtonAction("修改", {
            ActionStartCommon.startWebH5(mViewModel.getEditUrl(), this@CompanyLaborWorkerDetailActivity)
        })
        val quitAction = CommonBottomButtonViewGroup.ButtonAction("退场", {
            val bundle = mViewModel.groupIdBean.createBundleInner()
            CompanyLaborWorkerQuitActivity.start(bundle, mViewModel.getDetailUser(), mViewModel.laborBean.value)
        })
        val enterAction = CommonBottomButtonViewGroup.ButtonAction("进场", {
            val bundle = mViewModel.groupIdBean.createBundleInner()
            CompanyLaborWorkerEnterActivity.start(bundle, mViewModel.getDetailUser(), mViewModel.laborBean.value)
        })
        val delAction = CommonBottomButtonViewGroup.ButtonAction(
            "删除",
            { showDeleteDialog() }, ContextCompat.getColor(this, com.torlanex.scaffold.R.color.scaffold_third)
        )
        val lookingEnterpriseAction = CommonBottomButtonViewGroup.ButtonAction(
            "再次邀请加入企业", { mViewModel.inviteWorker() }
        )
        val blackWorkerAction = CommonBottomButtonViewGroup.ButtonAction("拉黑", {
            CompanyLaborBlackAddWorkerActivity.start(
                mViewModel.groupIdBean.createBundleInner(), mViewModel.getDetailUser()
            )
        })
        // Entered or waiting-to-enter, and joined or pending join: with all permissions the order
        // is quit, enter, edit, delete.
        if ((isCheckedOut || isCome) && (isJoin || isNotJoin)) {
            if (isHasEnterPermission == true) {
                actions.add(quitAction)
                actions.add(enterAction)
            }
            if (addPermissionEdit == true) {
                actions.add(editAction)
            }
            if (isHasDelPermission == true) {
                actions.add(delAction)
            }
        } else if (!(isCheckedOut || isCome) && (isCheckPass || isManagerPass) && (isJoin || isNotJoin)) {
            if (isHasEnterPermission == true) {
                actions.add(enterAction)
                actions.add(quitAction)
            }
            if (addPermissionEdit == true) {
                actions.add(editAction)
            }
            if (isHasDelPermission == true) {
                actions.add(delAction)
            }
        } else if (!(isCheckedOut || isCome) && !(isCheckPass || isManagerPass) && (isJoin || isNotJoin)) {
            if (isHasEnterPermission == true) {
                actions.add(enterAction)
                actions.add(quitAction)
            }
            if (addPermissionEdit == true) {
                actions.add(editAction)
            }
            if (isHasDelPermission == true) {
                actions.add(delAction)
            }
        } else if (isNotInvite) {
            if (isHasEnterPermission == true) {
                actions.add(enterAction)
                actions.add(quitAction)
            }
            if (addPermissionEdit == true) {
                actions.add(editAction)
            }
            if (isHasDelPermission == true) {
                actions.add(delAction)
            }
            if (mViewModel.isCompany) {
                actions.add(lookingEnterpriseAction)
            }
        }
        // When containLaborWorkTeam holds, only one of enter and quit stays. For example, a worker
        // with enter_status ENTER_STATUS_YES keeps quit and loses enter, and an un-entered worker
        // keeps enter.
        if (mViewModel.containLaborWorkTeam()) {
            if (isCheckedOut || isCome) {
                actions.remove(enterAction)
            } else {
                actions.remove(quitAction)
            }
        }
        // The blacklist button is added after the status buttons, so it is always last. A null
        // inBlackList counts as not blacklisted.
        if (isHasBlackManagePermission == true && !(laborDetailBean?.inBlackList == true)) {
            actions.add(blackWorkerAction)
        }
        // Hiding clears every button, including the blacklist one just added.
        if (mViewModel.isHideBottomButton()) {
            actions.clear()
        }
        mViewBinding.flBottomLayout.setActions(actions)
    }

    /**
     * The dialog is rebuilt on each call and replaces the stored reference.
     */
    private fun showDeleteDialog() {
        dialogDelete = TextContentDoubleContainedButtonDialog.Builder {
            TextContentDoubleContainedButtonDialog(this@CompanyLaborWorkerDetailActivity)
        }.setContentGravity(Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL).setContentText(
            """
            删除工人后，将无法在劳务库中找到该工人，且该工人无法被指派进场做工，已进场的工人无法进行考勤，是否确认删除？
            """.trimIndent()
        ).setBottomStartBtText("取消").setBottomEndBtText("确定").setTitleText("提示")
            .setTitleStartIcon(R.drawable.scaffold_ic_hint_warning_fill_24dp)
            .setOnDialogViewClickListener { popup: TaggedPopup, v12: View ->
                if (v12.id == R.id.bt_bottom_end) {
                    // Confirming does not dismiss here; the dialog stays open until
                    // deletedLiveDate turns true and its observer dismisses it and finishes. Any
                    // other button click only closes the dialog.
                    mViewModel.deleteWorker()
                } else {
                    popup.dismissPopup()
                }
            }.build() as TextContentDoubleContainedButtonDialog
        dialogDelete?.show()
    }

    override fun onClick(v: View) {

    }

}
