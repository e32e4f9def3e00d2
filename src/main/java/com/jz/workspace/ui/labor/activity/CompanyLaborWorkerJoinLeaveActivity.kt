/*
 * Provides the shared form for moving workers into or out of a project group; subclasses only
 * choose the direction through isEnter. The project, group, worker list and date are kept in
 * fields. Each picker dialog writes its choice back into those fields, and showState redraws every
 * row from them. Because a group belongs to a project, picking a project clears the group, and
 * picking a group needs a project first. submit checks the group and the workers and passes
 * everything to the view model, whose success LiveData closes the screen.
 */
package com.jz.workspace.ui.labor.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.jz.basic.tools.interfimpl.JgjTextWatcher
import com.jz.common.i.IUserInfoProvider
import com.jz.workspace.base.WorkSpaceBaseActivity
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.dialog.CompanyLaborListDialog
import com.jz.workspace.ui.dialog.CompanyProjectDialog
import com.jz.workspace.ui.dialog.CompanySelectWorkerDialog
import com.jz.workspace.ui.labor.bean.LaborGroupListShitChildBean
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborWorkerJoinLeaveViewModel
import com.torlanex.workspaceimpl.databinding.WorkspaceActivityCompanyLaborWorkerQuitBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 工人进场 / 退场：选项目、班组、工人、时间，填写备注后提交。
 * 参数：单位标识；可带 BEAN_SERIALIZABLE（工人）与 LaborGroupListShitChildBean（班组）
 */
abstract class CompanyLaborWorkerJoinLeaveActivity : WorkSpaceBaseActivity<CompanyLaborWorkerJoinLeaveViewModel>() {

    /** true 进场，false 退场 */
    protected abstract val isEnter: Boolean

    /**
     * The binding is inflated and set as content on first access, which happens in preActive. NONE
     * skips locking, so the binding must only be touched from the main thread.
     */
    private val mViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        WorkspaceActivityCompanyLaborWorkerQuitBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var project: LaborListShitChildBean? = null
    private var labor: LaborGroupListShitChildBean? = null
    private val workers = mutableListOf<CompanyUserBean>()
    /**
     * Date of the move in epoch seconds, starting at the current time; showState and selectTime
     * multiply it by 1000 to get milliseconds.
     */
    private var time: Long = System.currentTimeMillis() / 1000

    override fun createViewModel(): CompanyLaborWorkerJoinLeaveViewModel =
        ViewModelProvider(this)[CompanyLaborWorkerJoinLeaveViewModel::class.java]

    override fun preActive() {
        val action = if (isEnter) "进场" else "退场"
        mViewBinding.titleBar.setNavbarTitleText("工人$action")
        mViewBinding.titleBar.setOnNavbarLeftClickListener { finish() }
        (intent.getSerializableExtra(EXTRA_WORKER) as? CompanyUserBean)?.let { workers.add(it) }
        (intent.getSerializableExtra(EXTRA_LABOR) as? LaborGroupListShitChildBean)?.let { labor = it }
        mViewBinding.rowProject.setOnClickListener { selectProject() }
        mViewBinding.rowLabor.setOnClickListener { selectLabor() }
        mViewBinding.rowAddWorker.setOnClickListener { selectWorkers() }
        mViewBinding.rowEnterTime.setOnClickListener { selectTime() }
        mViewBinding.etContent.addTextChangedListener(object : JgjTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The counter only displays the current length against REMARK_MAX_LENGTH; for
                // example, 12 typed characters show as 12/200.
                mViewBinding.tvContentMaxLength.text = "${s?.length ?: 0}/$REMARK_MAX_LENGTH"
            }
        })
        mViewBinding.bottomLayout.setOnClickListener { submit() }
        mViewBinding.rowHandleUser.setContentTxt(userInfo()?.getRealName(this).orEmpty())
        // Draws the worker and group preselected from the extras before any picker is opened.
        showState()
    }

    override fun subscribeObserver() {
        mViewModel.successLiveData.observe(this) {
            if (it == true) {
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun userInfo(): IUserInfoProvider? = ARouter.getInstance().navigation(IUserInfoProvider::class.java)

    private fun showState() {
        mViewBinding.rowProject.setContentTxt(project?.name.orEmpty())
        mViewBinding.rowLabor.setContentTxt(labor?.name.orEmpty())
        mViewBinding.rowAddWorker.setContentTxt(if (workers.isEmpty()) "" else "已选${workers.size}人")
        // The chips are rebuilt from scratch each time, and every change to workers is followed by
        // showState, so the flow layout matches the list.
        mViewBinding.flowLayout.removeAllViews()
        workers.forEach { worker ->
            mViewBinding.flowLayout.addView(TextView(this).apply {
                text = worker.name
                setPadding(16, 8, 16, 8)
            })
        }
        // Seconds are converted back to milliseconds for Date; for example, time 1700000000
        // becomes Date(1700000000000). Only the day is shown.
        mViewBinding.rowEnterTime.setContentTxt(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time * 1000)))
    }

    private fun selectProject() {
        val dialog = CompanyProjectDialog(this)
        dialog.setSelectData(listOfNotNull(project))
            .initIntentData(createBundleInner())
            .setSureResult {
                // The default item is skipped, so choosing only the default leaves project null.
                // The group is cleared because it belongs to the old project.
                project = it.firstOrNull { item -> !item.isDefault }
                labor = null
                showState()
                dialog.dismiss()
            }
            .show()
    }

    private fun selectLabor() {
        // A group can only be chosen within a project, so this stops with a toast until a project
        // is picked.
        val selectedProject = project ?: run {
            Toast.makeText(this, "需要先选项目再选班组", Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = CompanyLaborListDialog(this)
        dialog.setProject(listOf(selectedProject))
            .setSelectData(listOfNotNull(labor))
            .initIntentData(createBundleInner())
            .setSureResult {
                // As with projects, the default item counts as no choice, so labor can become null
                // here.
                labor = it.firstOrNull { item -> !item.isDefault() }
                showState()
                dialog.dismiss()
            }
            .show()
    }

    private fun selectWorkers() {
        val dialog = CompanySelectWorkerDialog(this)
        dialog.shitView.initIntentData(createBundleInner())
        dialog.shitView.setSelectData(workers)
        // The dialog's result replaces the whole list rather than adding to it, so a worker
        // deselected in the dialog is removed here too.
        dialog.shitView.setSure { list: List<CompanyUserBean> ->
            workers.clear()
            workers.addAll(list)
            showState()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun selectTime() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time * 1000
        DatePickerDialog(this, { _, year, month, day ->
            calendar.set(year, month, day)
            time = calendar.timeInMillis / 1000
            showState()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun submit() {
        // The project group id is preferred, with the plain group id as the fallback; a group with
        // neither counts as not chosen. The operator uid falls back to 0 when it is missing or not
        // a number.
        val laborId = labor?.projectWorkingTeamId ?: labor?.id
        when {
            laborId == null -> Toast.makeText(this, "请选择班组", Toast.LENGTH_SHORT).show()
            workers.isEmpty() -> Toast.makeText(this, "请选择工人", Toast.LENGTH_SHORT).show()
            else -> mViewModel.submit(
                isEnter, laborId, workers, mViewBinding.pdfUploadView.getFiles(), time,
                userInfo()?.getUid(this)?.toIntOrNull() ?: 0,
                mViewBinding.etContent.text?.toString().orEmpty()
            )
        }
    }

    companion object {
        const val EXTRA_WORKER = "BEAN_SERIALIZABLE"
        const val EXTRA_LABOR = "LaborGroupListShitChildBean"
        const val REMARK_MAX_LENGTH = 200

        /**
         * Copies the caller's bundle with Bundle(bundle) before adding the optional worker and
         * group, so the original bundle is not modified; null values simply leave their keys out.
         */
        internal fun createBundle(bundle: Bundle, worker: CompanyUserBean?, labor: LaborGroupListShitChildBean?): Bundle =
            Bundle(bundle).apply {
                worker?.let { putSerializable(EXTRA_WORKER, it) }
                labor?.let { putSerializable(EXTRA_LABOR, it) }
            }
    }
}
