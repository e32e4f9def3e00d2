/*
 * Loads a company's department tree and member list from the workspace repositories and publishes
 * them through LiveData for the structure screens. getCompanyStructure either zips the tree and
 * member requests or, once initOtherIntentParma has set a non-zero node and member type, builds a
 * synthetic tree from transfer users instead. The other methods filter members by department, add
 * or move members, and resolve the organization-structure permissions. Every subscription is
 * registered with addDisposable, and every request dereferences groupId and classType with !!, so
 * both must be set before any loading method is called.
 */
package com.jz.workspace.ui.companystructure.viewmodel

import com.blankj.utilcode.util.Utils
import android.app.Application
import android.util.Pair

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torlanex.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.torlanex.scaffold.utils.LetterSortUtils
import com.jz.basic.databus.DataBus
import com.jz.common.i.IUserInfoProvider
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.JsonBodyBuilder
import com.jz.common.utils.LogPrintUtils
import com.jz.common.utils.WorkspacePermissionUtils
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.repo.ApprovalRepository
import com.jz.workspace.repo.WorkSpaceRepository
import com.jz.workspace.ui.companystructure.CompanyStructureDataUtils
import com.jz.workspace.ui.companystructure.bean.CompanyStructureBean
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.ui.companystructure.bean.TransferUser

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *  企业架构 Structure
 */
class CompanyStructureViewModel(application: Application) : WorkSpaceBaseViewModel(application) {

    /**
     * Shared by every tree, member, add and move request in this view model.
     */
    val repository = WorkSpaceRepository()

    /**
     * Only written by updateCompanyData; the loading methods below publish to mutableLiveData
     * instead.
     */
    var companyStructureBeanLivaData = MutableLiveData<CompanyStructureBean>()
    /**
     * Flat member list posted by both structure loaders and by getCompanyStructureForDepartment;
     * getAllUserSize reads its current value.
     */
    var companyMemberBeanLivaData = MutableLiveData<List<CompanyUserBean>>()
    /**
     * Posted true when the add request succeeds and false when it errors.
     */
    var addDepartmentMemberLivaData = MutableLiveData<Boolean>()//添加部门成员是否成功
    fun updateCompanyData(companyMemberBean: CompanyStructureBean) {
        companyStructureBeanLivaData.postValue(companyMemberBean)
    }

    //对人员进行首字母排序
    private fun sortUser(data: MutableList<CompanyUserBean>) {
        // Names default to an empty string and letters to "#", so users with null fields still get
        // a group.
        LetterSortUtils.setLetterSort(data,
            { it.name ?: "" },
            { it.letter ?: "#" },
            { user, letter -> user.letter = letter },
            { user, isTitle -> user.isTitle = isTitle },
            { it.isTitle }
        )
    }

    //对组织人员 递归排序
    private fun sortUserDepartmentBean(it: CompanyStructureBean) {
        // Sorts this node's users first, then recurses depth-first into each child department.
        val userList = it.users
        sortUser(userList)
        // Null and empty child lists both end the recursion at this leaf.
        if (it.child_departments == null || it.child_departments?.isEmpty() == true) {
            return
        }
        it.child_departments?.forEach { department ->
            sortUserDepartmentBean(department)
        }
    }

    //更新 组织成员
    private fun insertMemberInDepartment(
        data: MutableList<CompanyUserBean>,
        res: CompanyStructureBean
    ) {
        // Applies the same letter accessors and setters as sortUser to data.
        LetterSortUtils.setLetterSort(data,
            { it.name ?: "" },
            { it.letter ?: "#" },
            { user, letter -> user.letter = letter },
            { user, isTitle -> user.isTitle = isTitle },
            { it.isTitle }
        )
    }

    //是否是 其他选择推荐人用户
    private fun isChooseReferralUser(): Boolean {
        // Both values start at 0, so the normal tree is loaded unless initOtherIntentParma set
        // both to non-zero.
        return memberType != 0 && nodeId != 0
    }

    /**
     * Exposed as a plain field so Java callers read it without a getter; receives the root of the
     * tree to display.
     */
    @JvmField
    var mutableLiveData = MutableLiveData<CompanyStructureBean>()
    private var nodeId = 0
    private var memberType = 0

    // member_type 1人员 2部门 3职位
    fun initOtherIntentParma(nodeId: Int, memberType: Int) {
        // Must run before getCompanyStructure for the referral-user branch to be chosen.
        this.nodeId = nodeId
        this.memberType = memberType
    }

    fun getCompanyStructure() {
        if (isChooseReferralUser()) {
            // 选择推荐人逻辑
            otherChooseReferralUser()
            return
        }
        // zip emits only after both requests succeed; an error in either one goes to the error
        // handler below.
        addDisposable(Observable.zip(
            repository.getDepartmentTree1(groupId!!, classType!!)
            .compose(SystemExceptionTipsProcessTransformer.createCom(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(LoadingCountProcessTransformer(this)),
            repository.getCompanyMemberList(groupId!!, classType!!, true)
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .compose(BusinessErrTipsProcessTransformer(this))
                .compose(LoadingCountProcessTransformer(this)),
            { t1, t2 ->
                Pair(t1.data, t2.data?.list)
            }
        ).subscribe(
            {
                // Members are posted even when the tree part is null.
                companyMemberBeanLivaData.postValue(it.second)
                it.first?.let { companyStructureData ->
                    val list = CompanyStructureDataUtils.getCompanyStructureData(
                        companyStructureData, it.second
                    )
                    if (null != list) {
                        // Only the first element of the built list is published as the root.
                        mutableLiveData.postValue(list[0])
                    }
                }
            }, {
                // On failure an empty bean is still posted, so observers always receive a value.
                val companyStructureBean = CompanyStructureBean()
                mutableLiveData.postValue(companyStructureBean)
            }))
    }

    private fun otherChooseReferralUser() {
        // The group id is passed as the third argument only when the current context is not a
        // company.
        addDisposable(ApprovalRepository.transferUsers(
            groupId!!,
            classType!!,
            if (!isCompany()) groupId else null,
            nodeId
        ).map {
            // Keeps only the items whose memberType equals the type requested through
            // initOtherIntentParma.
            val appRefusedBeans = mutableListOf<TransferUser.ListItem>()
            it.data?.run {
                this.list?.forEach { forEach ->
                    if (memberType == forEach.memberType) {
                        appRefusedBeans.add(forEach)
                    }
                }
            }
            appRefusedBeans
        }.subscribe({
            val companyUserList = mutableListOf<CompanyUserBean>()
            // Marks every member with status 1 and flattens all items' members into one list.
            it.forEach { forEach ->
                forEach.members?.forEach { members ->
                    members.status = 1
                }
                forEach.members?.let {
                    companyUserList.addAll(it)
                }
            }
            // Duplicates across items are removed using CompanyUserBean equality before tagging.
            val distinct = companyUserList.distinct()
            distinct.forEach { forEach ->
                val uid = ARouter.getInstance().navigation(IUserInfoProvider::class.java)
                    .getUid(Utils.getApp())
                if (uid != null && forEach.id == uid.toInt()) {
                    forEach.selectTag = "自己"
                } else {
                    forEach.selectTag = "已存在的审批人"
                }
            }
            companyMemberBeanLivaData.postValue(distinct)
            when (memberType) {
                // For user type the root holds the distinct users directly and has no child
                // departments.
                TransferUser.MEMBER_TYPE_USER -> {
                    mutableLiveData.postValue(

                        CompanyStructureBean().apply {
                            this.users = distinct
                            id = groupId!!.toInt()
                            name = getGroupName()
                        })

                }
                // Role and department types get one level-1 child per item under the group id; the
                // level-0 root holds all distinct users.
                TransferUser.MEMBER_TYPE_ROLE, TransferUser.MEMBER_TYPE_DEP -> {
                    val companyStructureBeans = mutableListOf<CompanyStructureBean>()
                    it.forEach {
                        val departmentBean = CompanyStructureBean().apply {
                            this.users = it.members
                            // Items without a classId get id 0.
                            id = it.classId?.toInt() ?: 0
                            name = it.className ?: ""
                            level = 1
                            pid = groupId!!.toInt()
                        }
                        companyStructureBeans.add(departmentBean)
                    }

                    mutableLiveData.postValue(

                        CompanyStructureBean().apply {
                            this.users = distinct
                            this.child_departments = companyStructureBeans
                            id = groupId!!.toInt()
                            name = getGroupName()
                            level = 0
                        })

                }
                else -> {
                    // Any other member type posts an empty bean.
                    mutableLiveData.postValue(CompanyStructureBean())
                }
            }

        }, {
            // On error both LiveData get empty values, so the screen clears instead of keeping
            // stale data.
            companyMemberBeanLivaData.postValue(mutableListOf())
            mutableLiveData.postValue(CompanyStructureBean())
        }))
    }

    //获取 部门成员
    fun getCompanyStructureForDepartment(departmentId: Int) {
        // Fetches the whole company member list and filters it on the client.
        addDisposable(repository.getCompanyMemberList(groupId!!, classType!!, true)
            .compose(SystemExceptionTipsProcessTransformer.createCom(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(LoadingCountProcessTransformer(this))
            .subscribe({
                var members = it.data?.list ?: emptyList()
                // A departmentId of 0 or less keeps every member; for 5, only members whose
                // department_ids contains 5 remain.
                if (departmentId > 0) {
                    // 部门id有值，过滤部门成员
                    members = it.data?.list?.filter { item ->
                        item.department_ids.contains(departmentId)
                    } ?: emptyList()
                }
                companyMemberBeanLivaData.postValue(members)
            }, {
                companyMemberBeanLivaData.postValue(emptyList())
            }))
    }

    //添加成员到部门
    fun addDepartmentMember(departmentId: String, ids: MutableList<Int>) {
        addDisposable(repository.addDepartmentMember(groupId!!, classType!!, departmentId, ids)
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(LoadingCountProcessTransformer(this))
            .subscribe({
                addDepartmentMemberLivaData.postValue(true)
            }, {
                addDepartmentMemberLivaData.postValue(false)
            }))
    }

    fun getAllUserSize(): Int {
        // Returns 0 before any list has arrived; postValue is asynchronous, so a value posted just
        // before this call may not be visible yet.
        return companyMemberBeanLivaData.value?.size ?: 0
    }

    /**
     * 企业架构权限
     */

    var permissionRead = MutableLiveData<Boolean>()
    var permissionAdd = MutableLiveData<Boolean>()
    var permissionEdit = MutableLiveData<Boolean>()
    var permissionDelete = MutableLiveData<Boolean>()

    fun getPermission() {
        // The eid is fetched asynchronously, and each of the four organization-structure keys is
        // checked against it; a null eid is treated as an empty string.
        val addDisposable =
            CommonCallServiceRepository.getEidForApi(groupId!!, classType!!).subscribe({
                val canRead = WorkspacePermissionUtils.getPermissionForEid(
                    it ?: "", "organization-structure_read"
                )
                permissionRead.postValue(canRead)
                val canAdd = WorkspacePermissionUtils.getPermissionForEid(
                    it ?: "", "organization-structure_add"
                )
                permissionAdd.postValue(canAdd)
                val canEdit = WorkspacePermissionUtils.getPermissionForEid(
                    it ?: "", "organization-structure_edit"
                )
                permissionEdit.postValue(canEdit)
                val canDelete = WorkspacePermissionUtils.getPermissionForEid(
                    it ?: "", "organization-structure_delete"
                )
                permissionDelete.postValue(canDelete)
            }, {
                // Any error denies all four permissions.
                permissionRead.postValue(false)
                permissionAdd.postValue(false)
                permissionEdit.postValue(false)
                permissionDelete.postValue(false)
            })
        addDisposable(addDisposable)
    }

    fun getAddPermission(): Boolean {
        // Synchronous check that uses getEid instead of the network call in getPermission.
        return WorkspacePermissionUtils.getPermissionForEid(
            CommonCallServiceRepository.getEid(
                groupId, classType
            ), "organization-structure_add"
        )
    }

    fun getEditOrAddPermission(): Boolean {
        // The edit key is checked only when the add permission is false.
        return getAddPermission() || WorkspacePermissionUtils.getPermissionForEid(
            CommonCallServiceRepository.getEid(
                groupId, classType
            ), "organization-structure_edit"
        )
    }

    fun getDelPermission(): Boolean {
        return WorkspacePermissionUtils.getPermissionForEid(
            CommonCallServiceRepository.getEid(
                groupId, classType
            ), "organization-structure_delete"
        )
    }

    /**
     * 更多的列表
     */
    fun getShowListMore(
        delPermissions: Boolean, editOrAddPermissions: Boolean
    ): MutableList<Pair<String, Int>> {
        // Each entry pairs a menu label with an action code; with edit or add true and delete
        // false the result is [(批量移动员工,0),(调整部门顺序,2)].
        val mode = mutableListOf<Pair<String, Int>>()
        if (editOrAddPermissions) mode.add(Pair("批量移动员工", 0))
        if (delPermissions) mode.add(Pair("批量删除成员", 1))
        if (editOrAddPermissions) mode.add(Pair("调整部门顺序", 2))
        return mode
    }

    fun moveUser(
        memberList: List<CompanyUserBean>?,
        targetDepartment: Int,
        originDepartment: Int,
        block: (() -> Unit)? = null
    ) {
        // Builds {"members":[{employee_id, dst_department_id, src_department_id},...]}, with one
        // object per user; a null memberList gives an empty array.
        val jsonBody = JsonBodyBuilder.create().apply {
            JsonArray().run {
                memberList?.forEach { user ->
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("employee_id", user.id)
                    jsonObject.addProperty("dst_department_id", targetDepartment)
                    jsonObject.addProperty("src_department_id", originDepartment)
                    add(jsonObject)
                }
                // run returns the filled array so let can attach it under "members".
                this
            }.let {
                add("members", it)
            }
        }.build()
        addDisposable(repository.putDepartmentMoveMembers(groupId!!, classType!!, jsonBody)
            .compose(SystemExceptionTipsProcessTransformer.createCom(this))
            .compose(BusinessErrTipsProcessTransformer(this))
            .compose(LoadingCountProcessTransformer(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Broadcasts on this DataBus key so other screens listening to it reload their
                // member data.
                DataBus.instance().with<String>("company_structure_add_or_edit_member").postData("刷新")
                block?.invoke()
            }, {
                // Failures are only logged, and the callback is not invoked.
                LogPrintUtils.e("批量移动成员错误信息", it)
            }))
    }

}
