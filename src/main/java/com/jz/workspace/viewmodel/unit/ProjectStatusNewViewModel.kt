/*
 * Manages project statuses in full, enabled and disabled views, each backed by its own
 * ProjectStatusNewClip. Add, update and delete go to a ProjectRepository built from the given
 * group id and class type. On success they patch only the full clip's list in place rather than
 * reloading it. Reverse builds a toggled copy and routes it through update, while delete and sort
 * post an EventBus refresh event.
 */
package com.jz.workspace.viewmodel.unit

import android.app.Application
import com.torlanex.scaffold.extension.ignore
import com.torlanex.scaffold.extension.toArrayList
import com.torlanex.scaffold.extension.toJsonString
import com.torlanex.scaffold.extension.exceptionSystemOrBusiness
import com.torlanex.scaffold.extension.loading
import com.torlanex.scaffold.extension.subscribeIoObserveMain
import com.torlanex.scaffold.extension.toastException
import com.jz.common.bean.BaseEventBusBean
import com.jz.common.utils.LogPrintUtils
import com.jz.workspace.bean.req.ProjectStatus
import com.jz.workspace.repo.ProjectRepository
import com.jz.workspace.repo.UnitManageRepo
import com.jz.workspace.ui.unit.adapter.UnitListAdapter
import com.jz.workspace.viewmodel.unit.clip.AbsUnitClip
import com.jz.workspace.viewmodel.unit.clip.ProjectStatusNewClip
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class ProjectStatusNewViewModel(application: Application) : AbsUnitMultiStatusViewModel<ProjectStatus.ListResp>(application) {

    private var sortDispose: Disposable? = null

    private val mRepo = UnitManageRepo()

    private val mFullUnitClip = ProjectStatusNewClip(AbsUnitClip.STATUS_FULL, this, this)
    override val fullUnitClip: AbsUnitClip<ProjectStatus.ListResp>
        get() = mFullUnitClip

    private val mEnableUnitClip = ProjectStatusNewClip(AbsUnitClip.STATUS_ENABLE, this, this)
    override val enableUnitClip: AbsUnitClip<ProjectStatus.ListResp>
        get() = mEnableUnitClip

    private val mDisableUnitClip = ProjectStatusNewClip(AbsUnitClip.STATUS_DISABLE, this, this)
    override val disableUnitClip: AbsUnitClip<ProjectStatus.ListResp>
        get() = mDisableUnitClip


    /**
     * Returns without a request when id, name or status is null. On success the entry with the
     * same id in the full list is swapped for the passed unit; the enabled and disabled lists are
     * not touched here.
     */
    override fun updateUnit(classType: String, groupId: String, unit: ProjectStatus.ListResp) {
        val id = unit.id ?: return
        val name = unit.name ?: return
        val status = unit.status ?: return
        ProjectRepository(groupId, classType).modifyProjectStatus(id, name, status)
            .loading(this)
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribeIoObserveMain()
            .subscribe {
                notifyUnitUpdated()
                // replace the matching entry with the updated unit
                mFullUnitClip.mUnitLive.value = (fullUnitClip.unitsLive.value ?: emptyList()).map { resp ->
                    if (resp.id == id) unit else resp
                }.toArrayList()
                LogPrintUtils.e("json", mFullUnitClip.mUnitLive.value?.toJsonString())
            }
            .ignore()
    }

    /**
     * A null id skips the call. After the server confirms, every entry with that id is filtered
     * out of the full list and a refresh event is posted for other listeners.
     */
    override fun deleteUnit(classType: String, groupId: String, unit: ProjectStatus.ListResp) {
        val id: Int = unit.id ?: return
        ProjectRepository(groupId, classType).delProjectStatus(id)
            .loading(this)
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribeIoObserveMain()
            .subscribe {
                EventBus.getDefault().post(BaseEventBusBean("refresh_home_work_project_status"))
                mFullUnitClip.mUnitLive.value = (fullUnitClip.unitsLive.value ?: emptyList()).filter { resp ->
                    resp.id != id
                }.toArrayList()
            }
            .ignore()
    }

    override fun addUnit(classType: String, groupId: String, unit: ProjectStatus.ListResp) {
        val name = unit.name ?: return
        val status = unit.status ?: return
        // Needs a non-null name and status; the local entry takes its id from the response body,
        // which stays null if the body has no data, and gets a null sort.
        ProjectRepository(groupId, classType).createProjectStatus(name, status)
            .loading(this)
            .exceptionSystemOrBusiness()
            .toastException(this)
            .subscribeIoObserveMain()
            .subscribe { res ->
                val data = res.data
                val newUnit = ProjectStatus.ListResp(
                    data?.id,
                    null,
                    name, status,
                )
                notifyUnitAdded()
                val list = (fullUnitClip.unitsLive.value ?: emptyList()).toArrayList()
                // The new status is placed at the top of the full list, ahead of server order,
                // until the next reload.
                list.add(0, newUnit)
                mFullUnitClip.mUnitLive.value = list
            }
            .ignore()
    }


    fun sortStatus(classType: String, groupId: String, sort: ProjectStatus.SortReq) {
        // Cancels any sort request still in flight so only the latest order is sent; unlike the
        // other calls, this one shows no loading indicator.
        sortDispose?.dispose()
        addDisposable(
            "sortStatus",
            ProjectRepository(groupId, classType).postProjectStatusSort(sort)
                .exceptionSystemOrBusiness()
                .toastException(this)
                .subscribeIoObserveMain()
                .subscribe {
                    EventBus.getDefault().post(BaseEventBusBean("refresh_home_work_project_status"))
                }
                .also {
                    sortDispose = it
                }
        )
    }

    override fun reverseAble(classType: String, groupId: String, unit: ProjectStatus.ListResp) {


        // Any status other than UnitListAdapter.STATUS_ENABLE, null included, flips to enabled;
        // only an enabled unit becomes disabled.
        val status = when (unit.status) {
            UnitListAdapter.STATUS_ENABLE -> UnitListAdapter.STATUS_DISABLE
            else -> UnitListAdapter.STATUS_ENABLE
        }

        val newUnit = ProjectStatus.ListResp(
            unit.id,
            unit.sort,
            unit.name,
            status
        )

        // The copy keeps id, sort and name, so when the original had an id and name, updateUnit's
        // guards pass and the toggled unit replaces the original in the full list.
        updateUnit(classType, groupId, newUnit)
    }

}
