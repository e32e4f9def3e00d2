/*
 * Shows a WorkspaceShitCompanyWorkerListView inside a right-to-left dialog, with chained setters
 * that forward filters, selection data and callbacks to the view. showAddWorker can add an
 * add-worker action that opens a web page built from the view's group. It also subscribes to a
 * DataBus permission-change key, so that workerVisible checks again whether the action may be
 * shown. dismiss destroys the view and removes the observer from both keys.
 */
package com.jz.workspace.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.jz.basic.databus.DataBus
import com.jz.common.manager.ActionStartCommon
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.labor.bean.LaborGroupListShitChildBean
import com.jz.workspace.ui.labor.viewmodel.CompanyLaborWorkerDetailViewModel
import com.jz.workspace.ui.labor.widget.WorkspaceShitCompanyWorkerListView

class CompanySelectWorkerDialog(context: Context) : CompanyRightToLeftBaseDialog(context) {

    /**
     * Records whether the caller asked for the add-worker action; the action is visible only when
     * this flag and the permission check are both true.
     */
    var showRightBtn: Boolean = false
    val shitView: WorkspaceShitCompanyWorkerListView = WorkspaceShitCompanyWorkerListView(context)

    /**
     * Closing from inside the view cancels the dialog.
     */
    init {
        this.shitView.setClose {
            cancel()
        }
    }

    fun setEnterStatus(enter_status: Int?): CompanySelectWorkerDialog {
        shitView.enterStatus = enter_status
        return this
    }

    fun setPid(pid: Int?): CompanySelectWorkerDialog {
        shitView.pid = pid
        return this
    }

    fun setWorkingTeamId(working_team_id: Int?): CompanySelectWorkerDialog {
        shitView.workingTeamId = working_team_id
        return this
    }

    fun setExcludePid(exclude_pid: String?): CompanySelectWorkerDialog {
        shitView.exclude_pid = exclude_pid
        return this
    }

    fun setExcludeWorkingTeamId(exclude_working_team_id: String?): CompanySelectWorkerDialog {
        shitView.exclude_working_team_id = exclude_working_team_id
        return this
    }

    fun setExcludeBlankList(exclude_black_list: Int?): CompanySelectWorkerDialog {
        shitView.exclude_black_list = exclude_black_list
        return this
    }

    fun setSelectData(select: List<CompanyUserBean>): CompanySelectWorkerDialog {
        shitView.setSelectData(select)
        return this
    }

    fun initIntentData(bundle: Bundle): CompanySelectWorkerDialog {
        shitView.initIntentData(bundle)
        return this
    }

    fun setShowSelectMode(showSelectMode: Int): CompanySelectWorkerDialog {
        shitView.setShowSelectMode(showSelectMode)
        return this
    }

    fun setViewTitle(title: String?): CompanySelectWorkerDialog {
        shitView.setTitle(title)
        return this
    }

    fun setSureText(title: String): CompanySelectWorkerDialog {
        shitView.setSureText(title)
        return this
    }

    fun setNavbarLeftLayout(@LayoutRes layoutResId: Int): CompanySelectWorkerDialog {
        shitView.setNavbarLeftLayout(layoutResId)
        return this
    }

    fun setViewType(type: Int): CompanySelectWorkerDialog {
        shitView.setLoadType(type)
        return this
    }

    fun setSureResult(sure: (List<CompanyUserBean>) -> Unit): CompanySelectWorkerDialog {
        shitView.setSure(sure)
        return this
    }

    /**
     * Forwards through the view's setSure like setSureResult, but the callback also receives a
     * Boolean supplied by the view.
     */
    fun setSureResultOther(sure: (List<CompanyUserBean>, Boolean) -> Unit): CompanySelectWorkerDialog {
        shitView.setSure(sure)
        return this
    }

    /**
     * Reloads the view's data, the same call the add-worker page callback makes.
     */
    fun refreshHttp() {
        shitView.requestHttp()
    }

    fun setHideBottom(hide: Boolean): CompanySelectWorkerDialog {
        shitView.bottomViewStatus(hide)
        return this
    }

    /**
     * The URL and the permission check read getGroupIdBean at call time, so the view's group must
     * already be set. Passing false clears the right text and listener and resets the flag, but it
     * does not call setRightVisible.
     */
    fun showAddWorker(show: Boolean, laborGroup: LaborGroupListShitChildBean? = null): CompanySelectWorkerDialog {
        val context = context
        if (!show) {
            showRightBtn = false
            shitView.setRightTextAndListener(null)
        } else {
            // The team URL is used only when laborGroup is non-null and the class type is "team";
            // it observes the PID key and omits the fourth argument. In every other case, the
            // enterprise branch passes null as the fourth argument and observes the EID key.
            val url = if (laborGroup != null && "team" == shitView.getGroupIdBean().classType) {// 团队单位
                DataBus.instance().with<Any>("WORK_SPACE_PERMISSIONS_CHANGE_PID").observeForeverIn(observableChange)
                CompanyLaborWorkerDetailViewModel.getWorkerUrl(shitView.getGroupIdBean().groupId, shitView.getGroupIdBean().classType, shitView.getGroupIdBean().groupName
                )
            } else {// 企业单位
                DataBus.instance().with<Any>("WORK_SPACE_PERMISSIONS_CHANGE_EID").observeForeverIn(observableChange)
                CompanyLaborWorkerDetailViewModel.getWorkerUrl(shitView.getGroupIdBean().groupId, shitView.getGroupIdBean().classType, shitView.getGroupIdBean().groupName, null)
            }
            shitView.setRightTextAndListener("添加工人") {
                // The clicked view's context picks how the page is opened: a FragmentActivity gets
                // a callback that reloads the list, and any other context opens the page through
                // the dialog's context with no reload.
                val activity: FragmentActivity? = if (it?.context is FragmentActivity) {
                    it.context as FragmentActivity
                } else {
                    null
                }
                if (activity != null) {
                    ActionStartCommon.startWebH5(url, activity) {
                        shitView.requestHttp()
                    }
                } else {
                    ActionStartCommon.startWebH5Context(url, context)
                }
            }
            // Set before workerVisible so that the check sees the requested state.
            showRightBtn = show
            workerVisible()
        }
        return this
    }

    /**
     * Shows the action only if showRightBtn is true and a permission is granted. For a "team"
     * group, the permission is the working-team worker-manage permission on the group under its
     * eid; otherwise it is the enterprise labor-pool read permission. This runs again on each
     * DataBus permission change.
     */
    private fun workerVisible() {
        val eid = CommonCallServiceRepository.getEid(shitView.getGroupIdBean().groupId, shitView.getGroupIdBean().classType, )
        val isWorkerPermission = if (shitView.getGroupIdBean().classType == "team") {
            WorkspacePermissionUtils.getPermissionForPid(
                eid, shitView.getGroupIdBean().groupId,
                "working-team-manage_worker_manage"
            )
        } else {
            WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-labor-pool_read")
        }
        shitView.setRightVisible(showRightBtn && isWorkerPermission)
    }

    override fun getContentView(): View? {
        return shitView
    }

    /**
     * Both keys are cleared because only one of them was observed, depending on the branch taken
     * in showAddWorker. Without this, the forever observer would keep calling workerVisible after
     * the dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        shitView.destroy()
        DataBus.instance().with<Any>("WORK_SPACE_PERMISSIONS_CHANGE_PID").removeObserverIn(observableChange)
        DataBus.instance().with<Any>("WORK_SPACE_PERMISSIONS_CHANGE_EID").removeObserverIn(observableChange)
    }

    /**
     * Declared after init, but it is only read by showAddWorker and dismiss, which run after
     * construction, so it is always initialized when used.
     */
    private val observableChange = Observer<Any> {
        workerVisible()
    }
}
