/*
 * Shows a menu of project information categories, where each row opens its own settings screen for
 * the same group. Other code enters through start, which routes by path with a bundle from
 * WorkSpaceGroupIdBean.createBundle. Every click handler reads groupId and classType, and the
 * approval group row also reads companyId, all from mViewModel. Four rows run checkGolangToken
 * first and open their screen only inside its callback. The others open at once, through a start
 * helper or an explicit Intent with extras.
 */
package com.jz.workspace.ui.project.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityInfoCategoryBinding
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.workspace.base.EnvBean
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.ui.project.viewmodel.ProjectInfoCategoryViewModel
import com.jz.workspace.ui.unit.activity.ApprovalGroupSettingActivity
import com.jz.workspace.ui.unit.activity.ApprovalReimbursementCategoryActivity
import com.jz.workspace.ui.unit.activity.ExpenditureTypeActivity
import com.jz.workspace.ui.unit.activity.IncomeTypeActivity
import com.jz.workspace.ui.unit.activity.ProjectStatusNewActivity
import com.jz.workspace.ui.unit.activity.ProjectTypeSettingActivity
import com.jz.workspace.ui.unit.activity.SkillsCertificateActivity
import com.jz.workspace.ui.unit.activity.TeamListActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
@Route(path = "/workspace_impl/project/info_category_manager")
class ProjectInfoCategoryActivity :
    BaseViewModelActivity<WorkspaceActivityInfoCategoryBinding, ProjectInfoCategoryViewModel>() {

    companion object {
        @JvmStatic
        fun start(groupId: String, classType: String, companyId: String) {
            // The path string here must equal the @Route path on this class, or ARouter will not
            // resolve this screen; the second createBundle argument is always passed as an empty
            // string.
            ARouter
                .getInstance()
                .build("/workspace_impl/project/info_category_manager")
                .with(
                    WorkSpaceGroupIdBean.createBundle(
                        groupId,
                        "",
                        classType,
                        companyId
                    )
                )
                .navigation()
        }
    }

    /**
     * No observers are registered, so the screen only reacts to clicks.
     */
    override fun subscribeObserver() {
    }

    override fun dataObserve() {
    }

    /**
     * Wires every row's click handler; the first access to binding here inflates the layout and
     * sets it as content, unless an earlier access already did.
     */
    override fun preActive() {
        binding.titleLayout.setOnNavbarLeftClickListener {
            finish()
        }

        // The status row opens directly, without the token check used by the next four rows.
        binding.tvProStatus.singleClick {
            ProjectStatusNewActivity.start(
                this@ProjectInfoCategoryActivity,
                mViewModel.groupId,
                mViewModel.classType
            )
        }

        // Each entry below is opened only after the token check passes
        binding.tvProType.singleClick {
            // The settings screen starts only if checkGolangToken invokes this trailing lambda, so
            // a failed check leaves the user on this menu.
            CommonCallServiceRepository.checkGolangToken(mViewModel.groupId,mViewModel.classType,this) {
                ProjectTypeSettingActivity.start(
                    this@ProjectInfoCategoryActivity,
                    mViewModel.groupId,
                    mViewModel.classType
                )
            }
        }

        binding.tvProUnit.singleClick {
            CommonCallServiceRepository.checkGolangToken(mViewModel.groupId,mViewModel.classType,this) {
                TeamListActivity.start(
                    this@ProjectInfoCategoryActivity,
                    mViewModel.groupId,
                    mViewModel.classType
                )
            }
        }

        binding.tvTypeOfIncome.singleClick {
            CommonCallServiceRepository.checkGolangToken(mViewModel.groupId, mViewModel.classType, this) {
                IncomeTypeActivity.start(
                    this@ProjectInfoCategoryActivity,
                    mViewModel.groupId,
                    mViewModel.classType
                )
            }
        }
        binding.tvTypeOfExpenditure.singleClick {
            CommonCallServiceRepository.checkGolangToken(mViewModel.groupId, mViewModel.classType, this) {
                ExpenditureTypeActivity.start(
                    this@ProjectInfoCategoryActivity,
                    mViewModel.groupId,
                    mViewModel.classType
                )
            }
        }

        binding.tvProCertificate.singleClick {
            // The certificate and reimbursement screens receive groupId and classType as separate
            // string extras under these keys, so the receiving screens must read the same key
            // names.
            startActivity(
                Intent(this@ProjectInfoCategoryActivity,SkillsCertificateActivity::class.java).apply {
                    putExtra("arg_group_id", mViewModel.groupId)
                    putExtra("arg_class_type", mViewModel.classType)
                }
            )
        }

        binding.tvProApprovalReimbursementCategory.singleClick {
            startActivity(
                Intent(this@ProjectInfoCategoryActivity,ApprovalReimbursementCategoryActivity::class.java).apply {
                    putExtra("arg_group_id", mViewModel.groupId)
                    putExtra("arg_class_type", mViewModel.classType)
                }
            )
        }

        binding.tvProApprovalGroup.singleClick {
            startActivity(
                Intent(this@ProjectInfoCategoryActivity,ApprovalGroupSettingActivity::class.java).apply {
                   // The approval group screen takes one EnvBean extra instead of separate keys; a
                   // null companyId is sent as an empty string, so EnvBean always gets a non-null
                   // value.
                   putExtra(
                       "arg_env",
                       EnvBean(
                           id = mViewModel.groupId,
                           type = mViewModel.classType,
                           companyId = mViewModel.companyId ?: ""
                       )
                   )
                }
            )
        }
    }

    /**
     * The view model is scoped to this activity, so mViewModel keeps its fields across
     * configuration changes.
     */
    override fun createViewModel(): ProjectInfoCategoryViewModel =
        ViewModelProvider(this)[ProjectInfoCategoryViewModel::class.java]

    /**
     * NONE skips locking because binding is only touched from main-thread callbacks; the also
     * block runs once, so setContentView is called on the first access only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WorkspaceActivityInfoCategoryBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

}
