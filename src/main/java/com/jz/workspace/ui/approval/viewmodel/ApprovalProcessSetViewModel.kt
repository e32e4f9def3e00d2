/*
 * Holds the state and server calls for editing an approval workflow: a node list of approval and
 * CC steps plus a settings bean, loaded per `modelType` and saved back as one commit bean. Loading
 * goes through `loadHttp` or `loadCommonSetHttp`, which clean the result with `checkResultBean`,
 * fill defaults with `initDefaultNodeList`, and publish `allLiveData`, `nodeListLiveData` and
 * `processSettingLiveData`. Node edits use `createNode`, then `addNodeToList` or `refreshNode`,
 * sharing `tempProcessNodeBean` and `tempProcessNodeIndex`. Setting and node edits raise
 * `changeData`. `saveCommitHttp` then adds a start node, builds a chain adjacency matrix and
 * numbers the nodes before posting.
 */
package com.jz.workspace.ui.approval.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonArray
import com.torlanex.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.torlanex.scaffold.keel.processor.UnaidedTipsProcessor
import com.torlanex.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.jz.basic.databus.DataBus
import com.jz.basic.keel.bean.TipsPacked
import com.jz.common.toastCommon
import com.jz.common.utils.LogPrintUtils
import com.jz.common.utils.SingleLiveEvent
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.repo.ApprovalRepository
import com.jz.workspace.repo.WorkSpaceRepository
import com.jz.workspace.ui.approval.bean.ApprovalProcessCommitBean
import com.jz.workspace.ui.approval.bean.ApprovalProcessConstant
import com.jz.workspace.ui.approval.bean.ApprovalProcessResultBean
import com.jz.workspace.ui.approval.bean.ProcessCallbackBean
import com.jz.workspace.ui.approval.bean.ProcessNodeBean
import com.jz.workspace.ui.approval.bean.ProcessReferralBean
import com.jz.workspace.ui.approval.bean.ProcessSettingBean
import com.jz.workspace.ui.approval.bean.initDefaultName
import com.jz.workspace.ui.company.bean.RoleBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ApprovalProcessSetViewModel(application: Application) : WorkSpaceBaseViewModel(application) {

    companion object {

        /**
         * Node count limit. `checkNodeSize` allows adding only below it, and `checkNodeData`
         * rejects lists longer than it.
         */
        const val MAX_NODE_MUN = 50

        /**
         * Limit on named users in one approval node, checked by `checkNodeApproveUserNumMax`.
         */
        const val MAX_NODE_USER_MUN = 20

        /**
         * Returns false only for an approval node whose processor type is named users and that has
         * more than `MAX_NODE_USER_MUN` crowds. For example, 21 users gives false and 20 gives
         * true. Every other node type passes, and null crowds count as 0.
         */
        fun checkNodeApproveUserNumMax(processNodeBean: ProcessNodeBean): Boolean {
            if (processNodeBean.n_type == ApprovalProcessConstant.APPROVE_TYPE_APPROVAL) {
                if (processNodeBean.processor_type == ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_USER) {
                    if ((processNodeBean.processor_crowds?.size ?: 0) > MAX_NODE_USER_MUN) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Maps a manager-level processor type to its display label, paired with the same type. Any
         * type outside the five levels gets an empty label, which `checkResultBean` would then
         * write into `target_name`.
         */
        fun getManagerPairFor(type: Int): Pair<String, Int> {
            return when (type) {
                ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_1 -> {
                    Pair("直接主管", type)
                }
                ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_2 -> {
                    Pair("第2级主管", type)
                }
                ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_3 -> {
                    Pair("第3级主管", type)
                }
                ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_4 -> {
                    Pair("第4级主管", type)
                }
                ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_5 -> {
                    Pair("第5级主管", type)
                }
                else -> {
                    Pair("", type)
                }
            }
        }

        /**
         * Label and type pairs for all five manager levels, in level order, built through
         * `getManagerPairFor` so the labels stay in one place.
         */
        fun getListManagerStr(): List<Pair<String, Int>> {
            return listOf(
                    getManagerPairFor(ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_1),
                    getManagerPairFor(ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_2),
                    getManagerPairFor(ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_3),
                    getManagerPairFor(ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_4),
                    getManagerPairFor(ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_5),
            )
        }

        /**
         * Processor choices for a node. The project-manager option is appended only when
         * `isCompany` is false, so company scope offers three choices and other scopes offer four.
         */
        fun getNodeTypeList(isCompany: Boolean): List<Pair<String, Int>> {
            val typeData = mutableListOf(
                    Pair("指定人", ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_USER),
                    Pair("发起人的主管", ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_MANAGER_LEVEL_1),
                    Pair("角色", ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_ROLE)
            )
            if (!isCompany) {
                typeData.add(Pair("项目经理", ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_PROJECT_MANAGER))
            }
            return typeData
        }

        /**
         * Method choices for user and manager nodes: sequential, joint sign and or-sign.
         */
        fun getNodeApprovalMethod(): List<Pair<String, Int>> {
            return listOf(
                    Pair("依次审批", ApprovalProcessConstant.APPROVE_METHOD_SEQUENCE_TAB),
                    Pair("会签（需所有审批人同意）", ApprovalProcessConstant.APPROVE_METHOD_JOINTLY_SIGN),
                    Pair("或签（一名审批人同意即可）", ApprovalProcessConstant.APPROVE_METHOD_OR_SIGN)
            )
        }

        /**
         * Role nodes get only joint sign and or-sign, with no sequential option.
         */
        fun getNodeApprovalRoleMethod(): List<Pair<String, Int>> {
            return listOf(
                    Pair("会签（需所有审批人同意）", ApprovalProcessConstant.APPROVE_METHOD_JOINTLY_SIGN),
                    Pair("或签（一名审批人同意即可）", ApprovalProcessConstant.APPROVE_METHOD_OR_SIGN)
            )
        }

        /**
         * Joins each crowd's `strJson()` with commas. A null node or null crowd list gives an
         * empty string.
         */
        fun getSelectUserIds(node: ProcessNodeBean?): String {
            return node?.processor_crowds?.joinToString(separator = ",") { it.strJson() } ?: ""
        }

        /**
         * Fetches the template for a module and reports to `block` whether it is multi-branch and
         * whether `is_oa` equals 1. The scope flag is true only when `classType` is exactly
         * "company". Loading and system-error tips are bound to the given activity. On error only
         * a log is written and `block` is never called. The caller owns the returned Disposable.
         */
        @JvmStatic
        fun checkApprovalProcess(
            fragmentActivity: FragmentActivity,
            moduleType: String,
            groupId: String,
            classType: String,
            block: (multiBranch: Boolean, isOa: Boolean)->Unit
        ): Disposable {
            return ApprovalRepository.getApprovalTemplateForModelType(groupId, classType,
                "company" == classType, moduleType
            )
                .compose(LoadingCountProcessTransformer(ActivityLoadingCountProcessor(fragmentActivity, fragmentActivity)))
                .compose(SystemExceptionTipsProcessTransformer.createCom(UnaidedTipsProcessor(fragmentActivity)))
                .map { root ->
                    root.data as ApprovalProcessResultBean
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: ApprovalProcessResultBean ->
                    block(
                        bean.is_multi_branch == true,
                        bean.is_oa == 1
                    )
                }, {
                    LogPrintUtils.e(it)
                })
        }
    }

    /**
     * Repository for role lists, the company name and the advanced settings.
     */
    val workSpaceRepository = WorkSpaceRepository()

    //指定页面state
    val processSetPage: MutableLiveData<Int> = MutableLiveData()

    /**
     * Settings for the process being edited. The `switchValue*` methods mutate this object in
     * place without reposting it.
     */
    val processSettingLiveData: MutableLiveData<ProcessSettingBean> = MutableLiveData()

    /**
     * Full template result as loaded. `saveCommitHttp` reads it to decide `have_set`, and
     * `refreshNode` restores the node list from it.
     */
    val  allLiveData: MutableLiveData<ApprovalProcessResultBean> = MutableLiveData()

    /**
     * Node list shown to the user. `addNodeToList` casts it to a MutableList and inserts into it
     * in place.
     */
    val nodeListLiveData: MutableLiveData<List<ProcessNodeBean>?> = MutableLiveData()

    /**
     * One-shot event from `loadHttp`. It carries the result of the simple template query when the
     * template is not set up and the scope is not a company; otherwise it carries false.
     */
    val needLoadHasCommonSet: MutableLiveData<Boolean> = SingleLiveEvent()

    /**
     * One-shot result of `saveCommitHttp`: true on success, false on error.
     */
    val saveSuccess: MutableLiveData<Boolean> = SingleLiveEvent()

    //当前处理的审批类型
    var modelType = ""


    /**
     * Must be called before any load or save, since every request and the commit bean use
     * `modelType`.
     */
    fun initModelType(type: String) {
        modelType = type
    }


    /**
     * Node being created or edited. `createNode` sets it and `refreshNode` clears it.
     */
    var tempProcessNodeBean: ProcessNodeBean? = null

    /**
     * Exposed flag for the node being edited. Nothing in this class reads or writes it.
     */
    var tempProcessNodeNewBean: Boolean? = null

    /**
     * Insert position recorded by `createNode` and used once by `addNodeToList`. A null value
     * means append to the end.
     */
    private var tempProcessNodeIndex: Int? = null

    /**
     * Sent as `nodes_changed` on save. It is set by the setting switches (except
     * `switchValueQuash`), `saveSortList`, `addNodeToList` and `refreshNode(true)`, and it is
     * never reset here.
     */
    var changeData = false

    /**
     * 公司名称
     */
    var companyName: String? = null

    /**
     * When true, `saveCommitHttp` logs the commit bean before sending it.
     */
    var isOa = false

    /**
     * Set by `addNodeToList` after an insert. Nothing here reads or clears it.
     */
    var recyclerViewScrollBottom = false

    /**
     * 初始化默认节点
     */
    fun initDefaultNodeList(resultBean: ApprovalProcessResultBean): ApprovalProcessResultBean {

        // Mutates and returns the same bean. Only a null or empty node list is replaced, with one
        // sequential named-user approval node followed by one CC node. This is the exact pair that
        // `checkValueIsDefault` recognizes.
        if (resultBean.nodes.isNullOrEmpty()) {
            resultBean.nodes = mutableListOf(
                    ProcessNodeBean(
                            n_type = ApprovalProcessConstant.APPROVE_TYPE_APPROVAL,
                            name = "审批人",
                            processor_type = ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_USER,
                            approve_method = ApprovalProcessConstant.APPROVE_METHOD_SEQUENCE_TAB
                    ),
                    ProcessNodeBean(
                            n_type = ApprovalProcessConstant.APPROVE_TYPE_CC,
                            name = "抄送人"
                    )
            )
        }

        // A missing setting is replaced with a fresh `ProcessSettingBean()`.
        if (resultBean.setting == null) {
            resultBean.setting = ProcessSettingBean()
        }
        return resultBean
    }

    /**
     * Cleans a loaded result in place. Any exception is caught and printed, so a failure part-way
     * leaves the nodes partly processed.
     */
    private fun checkResultBean(resultBean: ApprovalProcessResultBean) {
        try {
            // Keeps only approval and CC nodes, so a start node from the server is dropped here.
            // `checkType5` adds a start node back on save.
            resultBean.nodes = resultBean.nodes?.filter { it.n_type == ApprovalProcessConstant.APPROVE_TYPE_APPROVAL || it.n_type == ApprovalProcessConstant.APPROVE_TYPE_CC }?.toMutableList()
            resultBean.nodes?.forEach {
                it.initDefaultName()
                // Fills only empty `target_name` values. Manager types listed in `MANAGER_SHOW`
                // get their level label, and project-manager crowds get the fixed project-manager
                // label.
                it.processor_crowds?.forEach { a ->
                    if (TextUtils.isEmpty(a.target_name) && a.type != null && ApprovalProcessConstant.MANAGER_SHOW.contains(
                            a.type
                        )
                    ) {
                        val managerPair = getManagerPairFor(a.type!!)
                        a.target_name = managerPair.first
                    } else if (TextUtils.isEmpty(a.target_name) && a.type == ApprovalProcessConstant.APPROVE_PROCESSOR_CROWDS_PROJECT_MANAGER) {
                        a.target_name = "项目经理"
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * 加载常用设置
     */
    fun loadCommonSetHttp() {
        // Loads the template with the scope flag forced to true, whatever `isCompany()` returns.
        addDisposable(
            ApprovalRepository.getApprovalTemplateForModelType(getGroupId(), getClassType(), true, modelType)
                .compose(LoadingCountProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .map { it.data as ApprovalProcessResultBean }
                .doOnNext {
                    checkResultBean(it)
                }
                .subscribe({
                    // Default nodes are added only when the server reports the template as not
                    // set. After that, the node list is made non-null and `not_found_approver` is
                    // forced to 1 whenever a setting exists.
                    if (it.have_set != true) {
                        initDefaultNodeList(it)
                    }
                    it.nodes = it.nodes ?: ArrayList()
                    it.setting?.not_found_approver = 1
                    nodeListLiveData.postValue(it.nodes)
                    processSettingLiveData.postValue(it.setting)
                    allLiveData.postValue(it)
                }, {
                    // On error, the current `allLiveData` value is reused (or a new empty bean if
                    // there is none) and filled with defaults. Nodes and settings are republished,
                    // but `allLiveData` itself is not posted.
                    val bean = initDefaultNodeList(allLiveData.value ?: ApprovalProcessResultBean())
                    nodeListLiveData.postValue(bean.nodes)
                    processSettingLiveData.postValue(bean.setting)
                })
        )
    }

    /**
     * 加载列表
     */
    fun loadHttp(bean1: ApprovalProcessResultBean?) {
        // When `bean1` is given, no request is made and that bean is republished as is:
        // `checkResultBean` and `initDefaultNodeList` run only on the network path. `saveSortList`
        // uses this path to publish a reordered list.
        addDisposable(
            (bean1?.let { Observable.just(bean1) } ?: ApprovalRepository.getApprovalTemplateForModelType(getGroupId(), getClassType(), isCompany(), modelType)
                    .compose(LoadingCountProcessTransformer(this))
                    .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                    .map { it.data as ApprovalProcessResultBean }
                    .flatMap { bean ->
                        if (bean.have_set != true && !isCompany()) {
                            // Second query, made only for a non-company scope whose template is
                            // not set. Its Boolean result goes to `needLoadHasCommonSet`, and the
                            // original bean is passed on unchanged.
                            ApprovalRepository.getApprovalTemplateForModelTypeSimple(getGroupId(), getClassType(), modelType)
                                .map {
                                    needLoadHasCommonSet.postValue(it)

                                    bean
                                }
                        } else {
                            needLoadHasCommonSet.postValue(false)
                            Observable.just(bean)
                        }
                    }
                    .doOnNext {
                        checkResultBean(it)
                    })
                .subscribe({
                    it.nodes = it.nodes ?: ArrayList()
                    // `allLiveData` is posted before the defaults are filled. It still holds the
                    // same object, so the nodes added by `initDefaultNodeList` are visible through
                    // it too.
                    allLiveData.postValue(it)

                    if (it.have_set != true && bean1 == null) {
                        initDefaultNodeList(it)
                    }
                    nodeListLiveData.postValue(it.nodes)
                    processSettingLiveData.postValue(it.setting)
                }, {
                        // On failure everything is reset: no result, an empty node list, no
                        // settings and no common-set prompt.
                        allLiveData.postValue(null)
                    nodeListLiveData.postValue(ArrayList())
                    processSettingLiveData.postValue(null)
                    needLoadHasCommonSet.postValue(false) })
        )
    }

    /**
     * True only when `newBeanFirst` is an approval node with no crowds, named "审批人" or unnamed,
     * and `newBeanSecond` is a CC node with no crowds, named "抄送人" or unnamed. This is the
     * untouched pair built by `initDefaultNodeList`.
     */
    private fun checkProcessNodeBeanDefault(newBeanFirst: ProcessNodeBean, newBeanSecond: ProcessNodeBean): Boolean {
        if (newBeanFirst.n_type != null && newBeanFirst.n_type == ApprovalProcessConstant.APPROVE_TYPE_APPROVAL) {
            if (newBeanFirst.processor_crowds.isNullOrEmpty()) {
                if (newBeanSecond.n_type != null && newBeanSecond.n_type == ApprovalProcessConstant.APPROVE_TYPE_CC) {
                    if (newBeanSecond.processor_crowds.isNullOrEmpty()) {
                        if (newBeanFirst.n_type != null && newBeanFirst.n_type == ApprovalProcessConstant.APPROVE_TYPE_APPROVAL) {
                            if (("审批人" == newBeanFirst.name) || TextUtils.isEmpty(newBeanFirst.name)) {
                                if (newBeanSecond.n_type != null && newBeanSecond.n_type == ApprovalProcessConstant.APPROVE_TYPE_CC) {
                                    if ("抄送人" == newBeanSecond.name || TextUtils.isEmpty(newBeanSecond.name)) {

                                        return true
                                    }
                                }
                            }

                        }

                    }

                }

            }

        }
        return false
    }

    /**
     * 检查动态流程是否为默认动态流程
     */
    private fun checkValueIsDefault(newValue: ApprovalProcessResultBean?): Boolean {
        // Returns false only when the process is still the default pair; any other shape counts as
        // configured. A null value, or a list of any size other than 2, gives true.
        if (newValue?.nodes == null || newValue.nodes!!.size != 2) {
            return true
        }


        val newBeanFirst = newValue.nodes!![0]
        val newBeanSecond = newValue.nodes!![1]

        // Both orders are tried, so a default pair that was swapped by drag sorting still counts
        // as default.
        val valueA = checkProcessNodeBeanDefault(newBeanFirst, newBeanSecond)

        val valueB = checkProcessNodeBeanDefault(newBeanSecond, newBeanFirst)

        return !valueA && !valueB
    }

    /**
     * 保存
     *
     */
    fun saveCommitHttp() {
        val postBean = ApprovalProcessCommitBean()
        postBean.model_type = modelType
        // The settings object is sent as is, including any edits made in place by the switch
        // methods.
        postBean.setting = processSettingLiveData.value
        postBean.nodes_changed = changeData
        //have_set是否已配置流程，true：是，false：否。配置流程的时候传true
        postBean.have_set = checkValueIsDefault(allLiveData.value)
        // `checkType5` puts the start node first, so the matrix and the numbering below both
        // include it. For example, [approval, cc] becomes [start, approval, cc], which gives a 3×3
        // matrix and nums 0, 1 and 2.
        postBean.nodes = checkType5(nodeListLiveData.value)
        postBean.adjacency_matrix = adjacencyMatrix(postBean.nodes)
        // `num` is each node's position in the final list, so it is assigned after the start node
        // has been inserted.
        postBean.nodes?.forEachIndexed { index, processNodeBean ->
            processNodeBean.num = index
        }

        if (isOa) {
            LogPrintUtils.d("Log", postBean)
        }
        // Business errors are handled by `BusinessErrTipsProcessTransformer`, in addition to the
        // loading and system-error handling.
        addDisposable(
            ApprovalRepository.postApprovalTemplateForModelType(getGroupId(), getClassType(), postBean)
                .compose(LoadingCountProcessTransformer(this))
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .compose(BusinessErrTipsProcessTransformer(this))
                .subscribe({
                    showTips(TipsPacked(TipsPacked.SHOW_TYPE_DIALOG, TipsPacked.TIPS_TYPE_SUCCESS, "操作成功"))
                    //刷新
                    saveSuccess.postValue(true)
                    // Tells other screens listening on this DataBus channel that the process
                    // setting was saved.
                    DataBus.instance().with<String>("/workspace_impl/approval/set_process").postData("1")
                }, {
                    LogPrintUtils.e(it)
                    saveSuccess.postValue(false)
                })
        )
    }

    /**
     * Builds an n×n matrix where cell [i][j] is 1 only when j = i + 1, meaning each node leads to
     * the next. For 3 nodes this gives [[0,1,0],[0,0,1],[0,0,0]]. A null or empty list gives null.
     */
    private fun adjacencyMatrix(value: List<ProcessNodeBean>?): JsonArray? {
        if (value == null || value.isEmpty()) {
            return null
        }
        val cuntNode = value.size
        val array = JsonArray()

        for (i in 0 until cuntNode) {
            val rowArray = JsonArray()
            for (j in 0 until cuntNode) {
                if (i == j - 1) {
                    rowArray.add(1)
                } else {
                    rowArray.add(0)
                }
            }
            array.add(rowArray)
        }

        return array

    }




    /**
     * 检查type 5
     */
    private fun checkType5(
        valueList: List<ProcessNodeBean>?
    ): MutableList<ProcessNodeBean> {
        // Always returns a new list with a start node at index 0. If the input already starts with
        // a start node, it is copied unchanged. Otherwise a new start node named `companyName` is
        // prepended, and a null or empty input gives a list holding only that node. `companyName`
        // is null unless `loadCompanyNameHttp` has finished first.
        val listValue = ArrayList<ProcessNodeBean>()

        if (valueList == null || valueList.isEmpty() || valueList[0].n_type != ApprovalProcessConstant.APPROVE_TYPE_START_NODE) {
            listValue.add(0, ProcessNodeBean(n_type = ApprovalProcessConstant.APPROVE_TYPE_START_NODE, name = companyName))
        }
        if (!(valueList.isNullOrEmpty())) {
            listValue.addAll(valueList)
        }

        return listValue
    }

    /**
     * 保存拖拽排序列表
     */
    fun saveSortList() {
        // Copies the displayed order into the full result, marks the data changed, and republishes
        // through the `loadHttp` path that skips the network.
        allLiveData.value?.nodes = nodeListLiveData.value?.toMutableList()
        changeData = true
        loadHttp(allLiveData.value)
    }

    /**
     * Posts a new list holding the same nodes, so observers receive a distinct list instance even
     * though its contents are unchanged.
     */
    fun sortListChange() {
        val listValue = nodeListLiveData.value
        val list = ArrayList<ProcessNodeBean>()
        if (listValue != null) {
            list.addAll(listValue)
        }
        nodeListLiveData.postValue(list)
    }

    /**
     * 加载角色列表
     */
    fun roleList(block: (List<RoleBean>)->Unit) {
        // `block` runs on the main thread. Both a null result and an error are turned into an
        // empty list.
        addDisposable(workSpaceRepository.roleList(getGroupId(), getClassType())
            .compose(LoadingCountProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer.createCom(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    block.invoke(it ?: emptyList())
                }, {
                    block.invoke(emptyList())
                }
            ))
    }

    fun switchValueDuplicateRemoval(one: Boolean, two: Boolean) {
        // Each switch does nothing when no setting is loaded. Otherwise it marks the data changed
        // and mutates the setting in place.
        val values = processSettingLiveData.value ?: return
        changeData = true
        // `one` takes priority over `two`: (true, any) gives 1, (false, true) gives 2, and (false,
        // false) gives 0.
        values.skip_duplicate_user = if (one) 1 else if (two) 2 else 0
    }

    fun switchValueAutoJump(one: Boolean, two: Boolean) {
        val values = processSettingLiveData.value ?: return
        changeData = true
        // When `one` is false, the value depends on scope: 0 for a company and 2 otherwise.
        values.not_found_approver = if (one) 1 else if (isCompany()) 0 else 2
    }

    fun switchValueAllowAdd(one: Boolean) {
        val values = processSettingLiveData.value ?: return
        changeData = true
        values.allow_add_approver = one
    }

    fun switchValueAutoPass(one: Boolean) {
        val values = processSettingLiveData.value ?: return
        changeData = true
        values.creator_is_approver_auto_pass = one
    }

    fun switchValueHandWrittenSignature(one: Boolean, two: Boolean) {
        val values = processSettingLiveData.value ?: return
        changeData = true
        // Same priority as the duplicate switch: `one` gives 1, otherwise `two` gives 2, otherwise
        // 0.
        values.use_sign_url = if (one) 1 else if (two) 2 else 0
    }

    fun switchValueApprovalRemind(one: Boolean) {
        val values = processSettingLiveData.value ?: return
        changeData = true
        values.creator_approve_notice = one
    }

    /**
     * 列表为空时返回 true
     */
    fun switchValueQuash(list: List<Int>?): Boolean {
        // Unlike the other switches, this one leaves `changeData` unchanged. The return value
        // depends only on `list`, even when no setting is loaded.
        val values = processSettingLiveData.value
        values?.allow_withdraw = list
        return list == null || list.isEmpty()
    }

    fun checkNodeSize(): Boolean {
        // True while there are fewer than 50 nodes, so a list already at 50 allows no more.
        return (nodeListLiveData.value?.size ?: 0) < MAX_NODE_MUN
    }

    /**
     * Builds the node, gives it the callback and referral defaults from existing approval nodes,
     * stores it as the temp node, and records `index` for `addNodeToList`.
     */
    fun createNode(index: Int, n_type: Int): ProcessNodeBean {
        val bean = ProcessNodeBean(
            n_type = n_type
        )
        copyToNewNode(bean)
        saveTempProcessNodeBean(bean)
        tempProcessNodeIndex = index
        return bean
    }

    fun addNodeToList(processNodeBean: ProcessNodeBean?, update: Boolean?) {
        // `changeData` is set before the early returns, so a null bean or an `update` that is not
        // true still marks the data changed.
        changeData = true

        val value = processNodeBean ?: return

        val listValue = nodeListLiveData.value as MutableList<ProcessNodeBean>?

        if (update != true) {
            return
        }
        if (tempProcessNodeIndex == null) {
            listValue?.add(value)
        } else {
            // Inserts at the index recorded by `createNode`. That index must be within 0 to size
            // or `add` throws.
            listValue?.add(tempProcessNodeIndex!!, value)
        }
        // The name default is applied after the node is inserted, on the same object.
        value.initDefaultName()
        nodeListLiveData.postValue(listValue)
        tempProcessNodeIndex = null
        recyclerViewScrollBottom = true
    }

    fun refreshNode(updateChange: Boolean = false) {
        //没有使用http的 检查最后保存状态
        if (allLiveData.value?.nodes == null
            && !nodeListLiveData.value.isNullOrEmpty()
        ) {
            // When the full result has no nodes but the screen has some, the screen's list is kept
            // as the saved state before it is republished.
            allLiveData.value?.nodes = nodeListLiveData.value?.toMutableList()
        }
        // Republishes the list from `allLiveData`, which drops any unsaved node edits shown on
        // screen.
        nodeListLiveData.postValue(allLiveData.value?.nodes)
        if (updateChange) {
            this@ApprovalProcessSetViewModel.changeData = true
        }
        saveTempProcessNodeBean(null)
    }

    fun saveTempProcessNodeBean(bean: ProcessNodeBean?) {
        tempProcessNodeBean = bean
    }

    fun getNodeTypeList(): List<Pair<String,Int>> {
        return getNodeTypeList(isCompany())
    }

    fun checkNodeData(context: Context): Boolean {
        // A null list fails. An empty list passes, since no node can fail the checks.
        val nodeList = nodeListLiveData.value ?: return false

        if (nodeList.size > MAX_NODE_MUN) {
            context.toastCommon("节点上限${MAX_NODE_MUN}个", false)
            return false
        }
        // The first node over the user limit shows a toast and stops the check.
        nodeList.forEach {
            //校验指定审批人上限
            if (!checkNodeApproveUserNumMax(it)) {
                context.toastCommon("指定审批人上限${MAX_NODE_USER_MUN}人", false)
                return false
            }
        }
        return true
    }

    /**
     * 加载公司名称
     */
    fun loadCompanyNameHttp() {
        addDisposable(
            workSpaceRepository.getCompanyName(getGroupId(), getClassType())
                .subscribe({
                    // `companyName` is replaced only by a non-empty name, so a failed or empty
                    // reply keeps the previous value.
                    if (!it.isNullOrEmpty()) {
                        companyName = it
                    }
                }, {
                    LogPrintUtils.e(it)
                })
        )
    }

    fun loadAdvancedConfig() {
        addDisposable(workSpaceRepository.getApprovalAdvancedConfig(getGroupId(), getClassType())
            .subscribe({
                // Replaces the whole settings object with the server copy, discarding in-place
                // edits made before it arrives.
                processSettingLiveData.postValue(it.data)
            }, {
                LogPrintUtils.e(it)
            }))
    }


    private fun copyToNewNode(newNode: ProcessNodeBean) {
        // Inherits from the last approval node that has a callback. If its type is
        // `NODE_TYPE_ALL`, the new node gets the same open flag and a copied callback; otherwise
        // it gets a `NODE_TYPE_CURRENT` callback and the open flag is left as is.
        val defaultValue = nodeListLiveData.value?.lastOrNull { it.n_type == ApprovalProcessConstant.APPROVE_TYPE_APPROVAL && it.callback != null }

        if (defaultValue?.callback != null) {
            if (defaultValue.callback?.type == ApprovalProcessConstant.NODE_TYPE_ALL) {
                newNode.isOpenRollback = defaultValue.isOpenRollback
                newNode.callback = ProcessCallbackBean(defaultValue.callback?.type, defaultValue.callback?.nodeType)
            } else {
                newNode.callback = ProcessCallbackBean(ApprovalProcessConstant.NODE_TYPE_CURRENT)
            }
        }

        // Referral is inherited only when the last approval node that has a referral uses
        // `NODE_TYPE_ALL`. Otherwise the new node's referral stays untouched.
        val defaultValueTransfer = nodeListLiveData.value?.lastOrNull { it.n_type == ApprovalProcessConstant.APPROVE_TYPE_APPROVAL && it.referral != null }

        if (defaultValueTransfer?.referral?.type == ApprovalProcessConstant.NODE_TYPE_ALL) {
            newNode.isOpenTransfer = defaultValueTransfer.isOpenTransfer
            newNode.referral = ProcessReferralBean(defaultValueTransfer.referral?.type, defaultValueTransfer?.referral?.list)
        }
    }

    /**
     * Spreads `bean`'s rules to every approval node in the list. A rule of type `NODE_TYPE_ALL` is
     * copied into new bean objects. Any other type only sets existing rules on the other nodes to
     * `NODE_TYPE_CURRENT`, and nodes with a null rule stay null.
     */
    fun copyToOtherNode(bean: ProcessNodeBean, nodeDataList: MutableList<ProcessNodeBean>?) {
        val isUseTransfer = bean.referral?.type == ApprovalProcessConstant.NODE_TYPE_ALL
        val isUseCallback = bean.callback?.type == ApprovalProcessConstant.NODE_TYPE_ALL

        nodeDataList?.filter { it.n_type == ApprovalProcessConstant.APPROVE_TYPE_APPROVAL }
            ?.forEach {
                if (isUseTransfer) {
                    it.isOpenTransfer = bean.isOpenTransfer
                    it.referral = ProcessReferralBean(bean.referral?.type, bean.referral?.list)
                } else {
                    it.referral?.type = ApprovalProcessConstant.NODE_TYPE_CURRENT
                }

                if (isUseCallback) {
                    it.isOpenRollback = bean.isOpenRollback
                    it.callback = ProcessCallbackBean(bean.callback?.type, bean.callback?.nodeType)
                } else {
                    it.callback?.type = ApprovalProcessConstant.NODE_TYPE_CURRENT
                }
            }

    }
}
