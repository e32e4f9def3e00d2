/*
 * Backs a worker detail screen in the labor pool: it holds the worker bean it was opened with,
 * derives IDs and display data from it, and resolves the current user's permissions into LiveData
 * flags. Callers set laborListBean, and optionally laborBean and from, before calling loadData,
 * getDetailUser or the ID getters. getPermissions looks up an eid on a background chain, then
 * fills every permission flag on the main thread. deleteWorker and inviteWorker use the inherited
 * groupIdBean and run their requests on IO threads. The companion holds static helpers that build
 * H5 form URLs and send real-name invitations without needing an instance.
 */
package com.jz.workspace.ui.labor.viewmodel

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.torlanex.scaffold.appendUri
import com.torlanex.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.torlanex.scaffold.keel.processor.UnaidedTipsProcessor
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.torlanex.scaffold.popup.toast.CardToast
import com.jz.basic.databus.DataBus
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.bean.WorkSpaceGroupIdBean
import com.jz.workspace.constance.FROM_BLACK_LIST
import com.jz.workspace.constance.FROM_REAL_NAME_LIST
import com.jz.workspace.repo.HrmRepository
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.labor.bean.LaborGroupListShitChildBean
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.bean.getShowName
import com.jz.workspace.ui.labor.bean.getShowTel
import com.jz.workspace.widget.fileuploadview.BaseOssUploadViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Suppress("PrivatePropertyName")
class CompanyLaborWorkerDetailViewModel(application: Application) : BaseOssUploadViewModel(application) {

    /**
     * Backing field for detailLiveData; the getter returns this same instance, so writes through
     * either name reach the same observers.
     */
    private val _detailLiveData = MutableLiveData<LaborListBean>()

    val detailLiveData: MutableLiveData<LaborListBean>
        get() = _detailLiveData

    /**
     * The worker the screen was opened with. A null value makes the ID getters return 0 and leaves
     * loadData publishing null.
     */
    var laborListBean = MutableLiveData<LaborListBean>()

    /**
     * The bound work-team entry; only its id is read, by containLaborWorkTeam.
     */
    var laborBean = MutableLiveData<LaborGroupListShitChildBean>()

    /**
     * Receives true after a successful delete and false after a failed one, always via postValue.
     */
    val deletedLiveDate: MutableLiveData<Boolean> = MutableLiveData()

    val blackManagePermission = MutableLiveData<Boolean>()

    val blackPermission = MutableLiveData<Boolean>()

    /**
     * 修改权限
     */
    val editPermission = MutableLiveData<Boolean>()

    /**
     * 新增权限
     */
    val addPermission = MutableLiveData<Boolean>()

    /**
     * 删除权限
     */
    val delPermission = MutableLiveData<Boolean>()

    /**
     * In enterprise mode this shares the add key, so it is true exactly when addPermission is.
     */
    val enterPermission = MutableLiveData<Boolean>()

    /**
     * 权限对应的eid
     */
    val changePermission = MutableLiveData<String>()

    /**
     * Entry source compared against FROM_BLACK_LIST and FROM_REAL_NAME_LIST; the default 0 matches
     * neither unless a constant equals 0.
     */
    var from = 0

    private val isBlackFrom
        get() = from == FROM_BLACK_LIST

    private val isShowRealNameFrom
        get() = from == FROM_REAL_NAME_LIST


    /**
     * Bottom actions are hidden when the screen was opened from the blacklist or the real-name
     * list.
     */
    fun isHideBottomButton(): Boolean {
        return isBlackFrom || isShowRealNameFrom
    }

    /**
     * 权限
     */
    fun getPermissions() {
        // These snapshots are only used for the eid request; the callback reads this.classType and
        // this.groupId again when it runs.
        val groupId = this.groupId
        val classType = this.classType
        val subscribe =
            CommonCallServiceRepository.getEidForApi(groupId, classType).observeOn(AndroidSchedulers.mainThread()).subscribe({ eid ->
                if (this.classType == "team") {
                    delPermission.value = WorkspacePermissionUtils.getPermissionForPid(eid, this.groupId, "working-team-manage_worker_manage")
                    editPermission.value = WorkspacePermissionUtils.getPermissionForPid(eid, this.groupId, "working-team-manage_worker_manage")
                    addPermission.value = WorkspacePermissionUtils.getPermissionForPid(eid, this.groupId, "working-team-manage_worker_manage")
                    enterPermission.value = WorkspacePermissionUtils.getPermissionForPid(eid, this.groupId, "working-team-manage_worker_manage")
                } else {
                    delPermission.value = WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-labor-pool_delete")
                    editPermission.value = WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-labor-pool_edit")
                    addPermission.value = WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-labor-pool_add")
                    enterPermission.value = WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-labor-pool_add")
                }
                // The blacklist flags are set for every class type, and the eid is published last,
                // so observers of changePermission run after all flags are already set.
                blackPermission.value = WorkspacePermissionUtils.getPermissionForEid(eid, WorkspacePermissionUtils.ENTERPRISE_LABOR_BLACKLIST_READ)
                blackManagePermission.value = WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-labor-pool_blacklist_manage")
                changePermission.value = eid
            }, {})
        addDisposable(subscribe)
    }

    /**
     * Publishes whatever laborListBean holds now; later changes to laborListBean are not copied
     * until this is called again.
     */
    fun loadData() {
        _detailLiveData.value = laborListBean.value
    }

    /**
     * Builds a user view of the worker; getShowName and getShowTel are given the nullable bean,
     * and the id falls back to 0.
     */
    fun getDetailUser(): CompanyUserBean {
        return CompanyUserBean().apply {
            name = laborListBean.value.getShowName()
            phone = laborListBean.value.getShowTel()
            id = laborListBean.value?.uid ?: 0
        }
    }

    /**
     * 获取ID
     *
     * @return 参数ID
     */
    fun getDetailId(): Int {
        // Prefers laborListBean's id and falls back to detailLiveData's id. For example, ids 0 and
        // 12 give 12, ids 7 and 12 give 7, and two null beans give 0.
        return if ((laborListBean.value?.id ?: 0) == 0) (detailLiveData.value?.id
            ?: 0) else laborListBean.value?.id ?: 0
    }

    /**
     * 获取UID
     *
     * @return 参数UID
     */
    fun getDetailUid(): Int {
        return laborListBean.value?.uid ?: 0
    }

    //是否存在绑定的工队信息
    fun containLaborWorkTeam(): Boolean {
        // A null bean or an id of 0 both count as no bound team.
        return (laborBean.value?.id ?: 0) != 0
    }

    /**
     * 删除工人
     */
    fun deleteWorker() {
        val mineRepository = HrmRepository()
        // The key embeds this instance's toString, so repeated deletes from one view model share a
        // key. The team-binding flag tells the server whether the worker is attached to a team.
        addDisposable("deleteWorker$this", mineRepository.workerDelete(
            groupIdBean.groupId,
            groupIdBean.classType, getDetailUid(), containLaborWorkTeam()
        )
            .compose(LoadingCountProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer.createCom(this))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                deletedLiveDate.postValue(true)
                // Broadcasts on the list-detail channel so subscribers, such as the list screen,
                // can react to the removal.
                DataBus.instance().with("/workspace_impl/company_labor/list/detail").postData("删除")
            }, {
                deletedLiveDate.postValue(false)
            }))
    }

    /**
     * 邀请工人
     */
    fun inviteWorker() {
        val mineRepository = HrmRepository()
        // Only a success consumer is passed here, and it shows a tip; failures get no handler in
        // this chain.
        addDisposable(
            "inviteWorker$this",
            mineRepository.inviteWorker(
                groupIdBean.groupId,
                groupIdBean.classType,
                getDetailUid()
            )
                .compose(LoadingCountProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    showTips("已向工人发送加入企业邀请", true)
                }
        )
    }

    fun getEditUrl(): String {
        // When getDetailId is 0, getWorkerUrl leaves out the edit parameters, so the URL opens the
        // add form instead.
        return getWorkerUrl(groupId, classType, groupName, getDetailId())
    }

    companion object {

        /**
         * 获取当前用户是否有编辑L权限
         */
        fun getPermissionEdit(groupIdBean: WorkSpaceGroupIdBean): Boolean {
            // Unlike getPermissions, this resolves the eid synchronously and returns a single
            // answer.
            val eid = CommonCallServiceRepository.getEid(groupIdBean.groupId, groupIdBean.classType)
            return if (groupIdBean.classType == "team") {
                WorkspacePermissionUtils.getPermissionForPid(eid, groupIdBean.groupId, "working-team-manage_worker_manage")
            } else {
                // In enterprise mode either the edit key or the add key grants editing.
                WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-labor-pool_edit") ||
                        WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-labor-pool_add")
            }
        }

        /**
         * 当前用户能否为未实名工人发出实名邀请或帮他实名（与添加工人同一权限）
         */
        fun getPermissionOpenConnection(groupIdBean: WorkSpaceGroupIdBean): Boolean {
            val eid = CommonCallServiceRepository.getEid(groupIdBean.groupId, groupIdBean.classType)
            return if (groupIdBean.classType == "team") {
                WorkspacePermissionUtils.getPermissionForPid(eid, groupIdBean.groupId, "working-team-manage_worker_manage")
            } else {
                WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-labor-pool_add")
            }
        }

        /**
         * 获取添加工人地址
         */
        fun getWorkerUrl(
            groupId: String,
            classType: String,
            groupName: String?,
            id: Int? = null
        ): String {
            // Parameters are appended in a fixed order, and a null groupName is sent as an empty
            // value.
            var url = "https://h5.workforce.example/addWorker"
            url = url.appendUri("group_id", groupId)
            url = url.appendUri("class_type", classType)
            url = url.appendUri("group_name", groupName ?: "")
            url = url.appendUri("eid", CommonCallServiceRepository.getEid(groupId, classType))
            // Only a non-null, non-zero id switches the form to edit: id 5 adds type=edit and
            // id=5, while null or 0 adds neither.
            if ((id ?: 0) != 0) {
                url = url.appendUri("type", "edit")
                url = url.appendUri("id", id.toString())
            }
            return url
        }

        /**
         * 获取添加工人地址
         */
        fun getWorkerTeamUrl(
            groupId: String,
            classType: String,
            projectWorkingTeamId: Int,
            workingTeamName: String,
            groupName: String? = null
        ): String {
            // The team variant carries the team id and name instead of edit parameters, so this
            // form always opens as an add.
            var url = "https://h5.workforce.example/addWorker"
            url = url.appendUri("group_id", groupId)
            url = url.appendUri("class_type", classType)
            url = url.appendUri("eid", CommonCallServiceRepository.getEid(groupId, classType))
            url = url.appendUri("projectWorkingTeamId", projectWorkingTeamId.toString())
            url = url.appendUri("workingTeamName", workingTeamName)
            url = url.appendUri("group_name", groupName ?: "")
            return url
        }

        /***
         * 获取工人实名认证地址
         */
        fun getWorkerIdentitiesUrl(
            groupIdBean: WorkSpaceGroupIdBean?,
            detailBean: LaborListBean?,
        ): String {
            // Without a group there is nothing to address, so an empty string is returned; callers
            // must handle it.
            if (groupIdBean == null) {
                return ""
            }
            // A missing detail bean still produces a URL, with uid 0 and an empty name and phone.
            val detailUid = detailBean?.uid ?: 0
            val phone = detailBean?.getShowTel() ?: ""
            val name = detailBean?.getShowName() ?: ""

            var url = "https://h5.workforce.example/workersIdentities"
            url = url.appendUri("group_id", groupIdBean.groupId)
            url = url.appendUri("class_type", groupIdBean.classType)
            url = url.appendUri("group_name", groupIdBean.groupName ?: "")
            url =
                url.appendUri("eid", CommonCallServiceRepository.getEid(groupIdBean.groupId, groupIdBean.classType))
            url = url.appendUri("uid", detailUid.toString())
            url = url.appendUri("name", name)
            url = url.appendUri("phone", phone)
            return url
        }


        fun sendWorkerIdentitiesRequestToJgj(
            context: FragmentActivity,
            groupIdBean: WorkSpaceGroupIdBean?,
            detailBean: LaborListBean?,
        ) {
            // A null group silently skips the request and shows no feedback.
            if (groupIdBean == null) {
                return
            }
            //请求短信发送
            val mineRepository = HrmRepository()
            // The uid falls back to 0 when detailBean is null.
            val disposable = mineRepository.workerValidateSendMsg(
                groupIdBean.groupId,
                groupIdBean.classType,
                detailBean?.uid ?: 0
            )
                .compose(LoadingCountProcessTransformer(ActivityLoadingCountProcessor(context, context)))
                .compose(
                    SystemExceptionTipsProcessTransformer(
                        UnaidedTipsProcessor(
                            context
                        )
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    CardToast.instance.showLongToast(
                        context,
                        "实名邀请已发送",
                        "用户将在云匠app收到实名邀请消息",
                        1
                    )
                }
            // 页面销毁时取消请求
            context.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    disposable.dispose()
                }
            })
        }
    }
}
