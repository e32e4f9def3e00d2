/*
 * Shows one blacklisted labor worker's details from the launching intent and lets a permitted user
 * remove them from the blacklist with a reason. preActive copies the parcelable bean into the view
 * model's detailBean, and the detailBean observer renders the avatar, name, phone, gender icon,
 * tags and description. Permissions are fetched in dataObserve and fetched again on a DataBus
 * permission-change event; the permission LiveData toggle the remove button and the "more"
 * container. The removal dialog saves its popup so the removeLiveData observer can dismiss it and
 * finish the screen once removal reports true.
 */
package com.jz.workspace.ui.labor.activity

import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.popup.bottomsheet.InputTitleMarkDoubleButtonBottomSheetDialog
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityCompanyLaborBlackDetailBinding
import com.jz.basic.databus.DataBus
import com.jz.basic.popup.TaggedPopup
import com.jz.common.emptyStrReplace
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.constance.FROM_BLACK_LIST
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.bean.showName
import com.jz.workspace.ui.labor.bean.showTel
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborBlackViewModel
import com.jz.workspace.utils.TagViewUtils
import kotlin.LazyThreadSafetyMode

@Route(path = "/workspace_impl/company_labor/black_list/detail")
class CompanyLaborBlackDetailActivity :
    WorkSpaceBaseActivity<CompanyLaborBlackViewModel>() {

    /**
     * Set when a removal reason is submitted, then read by the removeLiveData observer to dismiss
     * that dialog.
     */
    private var removeTaggedPopup: TaggedPopup? = null
    /**
     * The first access inflates the layout and sets it as the content view. NONE skips lazy's
     * locking.
     */
    private val mViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        WorkspaceActivityCompanyLaborBlackDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    companion object {
        @JvmStatic
        fun start(bundle: Bundle?, workerBean: LaborListBean) {
            // The path must match the @Route above, and the extra key must match the one initData
            // reads.
            ARouter.getInstance().build("/workspace_impl/company_labor/black_list/detail").with(bundle)
                .withParcelable("BEAN_SERIALIZABLE", workerBean)
                .navigation()
        }
    }

    override fun createViewModel(): CompanyLaborBlackViewModel =
        ViewModelProvider(this)[CompanyLaborBlackViewModel::class.java]


    override fun preActive() {
        initData()
        initView()
    }

    /**
     * A missing extra leaves detailBean null, so the views get null texts and the remove and more
     * buttons do nothing.
     */
    private fun initData() {
        mViewModel.detailBean.value =
            intent.getParcelableExtra("BEAN_SERIALIZABLE")
    }

    override fun subscribeObserver() {
        mViewModel.removeLiveData.observe(this, Observer {
            // Comparing with true also treats a null emission as "not removed".
            if (it == true) {
                removeTaggedPopup?.dismissPopup()
                this@CompanyLaborBlackDetailActivity.finish()
            }
        })

        mViewModel.detailBean.observe(this, Observer {
            workerBeanData(it)
        })
        // isInvisible keeps the button's space, so the layout doesn't shift when permission is
        // missing.
        mViewModel.blackEditPermission.observe(this, Observer {
            // 编辑权限
            mViewBinding.btnRemoveBlackList.isInvisible = !it
        })
        // Unlike the remove button, isVisible collapses this container (GONE) without read
        // permission.
        mViewModel.workerReadPermission.observe(this, Observer {
            // 查看权限
            mViewBinding.flMore.isVisible = it
        })
        WorkspacePermissionUtils.initPermissionRead(
            this,
            mViewModel.groupId,
            mViewModel.classType,
            WorkspacePermissionUtils.ENTERPRISE_LABOR_BLACKLIST_READ,
            false
        )
        // "team" listens to the project-level event and anything else to the enterprise-level one.
        // Either way the permission LiveData above are fetched again.
        if (mViewModel.classType == "team") {
            DataBus.instance().with("WORK_SPACE_PERMISSIONS_CHANGE_PID")
                .observeIn(this) {
                    mViewModel.getPermissions()
                }
        } else {
            DataBus.instance().with("WORK_SPACE_PERMISSIONS_CHANGE_EID")
                .observeIn(this) {
                    mViewModel.getPermissions()
                }
        }
    }

    override fun dataObserve() {
        mViewModel.getPermissions()
    }

    private fun initView() {
        mViewBinding.titleBar.setOnNavbarLeftClickListener {
            finish()
        }
        mViewBinding.btnMore.setOnClickListener {
            // If detailBean is null, the return exits the click lambda and nothing opens;
            // otherwise the detail screen gets int_from = FROM_BLACK_LIST.
            CompanyLaborWorkerDetailActivity.start(
                createBundleInner().apply {
                    putInt("int_from", FROM_BLACK_LIST)
                }, mViewModel.detailBean.value ?: return@setOnClickListener
            )
        }
        mViewBinding.btnRemoveBlackList.setOnClickListener {
            // A null bean or uid skips the dialog; the uid is converted to Long for the request.
            mViewModel.detailBean.value?.uid?.run {
                showRemoveBlackList(this.toLong())
            }
        }
    }

    private fun workerBeanData(workerBean: LaborListBean?) {
        // Views are cleared first so a repeated detailBean emission doesn't duplicate tags.
        mViewBinding.flowLayout.removeAllViews()
        workerBean?.tags?.forEach {
            mViewBinding.flowLayout.addView(
                TagViewUtils.createTagView(this).apply {
                    text = it.name
                })
        }
        mViewBinding.avAvatar.loadSingleAvatar(
            workerBean?.head_pic,
            workerBean?.showName,
        )
        mViewBinding.tvItemName.text = workerBean?.showName
        mViewBinding.tvPhone.text = workerBean?.showTel
        // For example, GENDER_MAN shows the male icon, while null or any other value hides the
        // icon.
        when (workerBean?.gender) {
            LaborListBean.GENDER_WOMAN -> {
                mViewBinding.ivSex.isVisible = true
                mViewBinding.ivSex.setImageResource(R.drawable.common_ic_female_14dp)
            }
            LaborListBean.GENDER_MAN -> {
                mViewBinding.ivSex.isVisible = true
                mViewBinding.ivSex.setImageResource(R.drawable.common_ic_male_14dp)
            }
            else -> {
                mViewBinding.ivSex.isVisible = false
            }
        }
        mViewBinding.tvDec.text = workerBean?.desc?.emptyStrReplace()

    }

    private fun showRemoveBlackList(uid: Long) {
        // The reason is limited to 60 characters and is sent with the uid to removeBlankList.
        InputTitleMarkDoubleButtonBottomSheetDialog.Builder {
            InputTitleMarkDoubleButtonBottomSheetDialog(this)
        }.setMaxLength(60)
            .setHint("请输入移除原因")
            .setBottomEndBtText("确定")
            .setBottomStartBtText("取消")
            .setInputResult { taggedPopup, s ->
                mViewModel.removeBlankList(uid, s)
                // The popup is kept so the removeLiveData observer can dismiss it after a
                // successful removal.
                removeTaggedPopup = taggedPopup
                true
            }
            .setTitleText("移除黑名单")
            .setOnDialogViewClickListener { d, v ->
                d.dismissPopup()
            }
            .build().show()
    }
}
