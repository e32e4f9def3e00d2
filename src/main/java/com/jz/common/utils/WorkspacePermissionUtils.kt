/*
 * Keeps a per-user cache of permission levels from the go backend in DataStoreProxy files, one
 * file per enterprise or per enterprise plus project, and answers access checks against it.
 * savePermission replaces a file's contents with a fresh map unless the response says nothing
 * changed, then posts the eid or pid on a DataBus channel. initPermissionRead makes an activity
 * observe that channel; on each message it re-reads the requested keys through getPermission,
 * which picks project or enterprise scope from classType. It then either sends the user to the
 * home page or hands the result to a callback. A stored level of 2 or more grants access; a key
 * that is not stored reads as 0 and is denied.
 */
package com.jz.common.utils

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonElement
import com.jz.basic.databus.DataBus
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.global.AppGlobal
import com.jz.common.i.IUserInfoProvider
import com.jz.common.manager.ActionStartCommon
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.toastCommon

/**
 * @Description 控制pc中open oa架构权限对应go的权限
 */
object WorkspacePermissionUtils {

    /**
     * go返回值，0未设置，1不可查看，2本人查看/操作，3部门查看，4公司查看
     */
    private const val PERMISSION_VALUE_NONE = 0
    private const val PERMISSION_VALUE_NOT = 1
    /**
     * This is the threshold for every check here: levels 2, 3 and 4 grant access, while 0 and 1
     * deny it.
     */
    private const val PERMISSION_VALUE_USER = 2
    private const val PERMISSION_VALUE_DEPARTMENT = 3
    private const val PERMISSION_VALUE_COMPANY = 4

    const val PERMISSION_NOT_HINT = "无权限查看"


    /**
     * 团队管理
     */
    const val LABOR_GROUP_MANAGE = "working-team-manage"

    //进入
    const val LABOR_GROUP_MANAGE_MANAGE_CLERK = "working-team-manage_manage_clerk"

    //进入
    const val LABOR_EVAL_ENTER = "labor-eval_enter"

    /***
     *  奖罚跳bi页面
     */
    //跳转
    const val REWARDS_AND_PUNISHMENTS_ENTER = "rewards-and-punishments_enter"

    //查看
    const val LABOR_GROUP_MANAGE_READ = "working-team-manage_read"
    const val LABOR_GROUP_MANAGE_MANAGE_WORKER = "working-team-manage_worker_manage"
    const val LABOR_GROUP_MANAGE_WORKER_JOIN_LEAVE = "working-team-manage_worker_join_leave"

    //新增
    const val LABOR_GROUP_MANAGE_ADD = "working-team-manage_add"

    //编辑
    const val LABOR_GROUP_MANAGE_EDIT = "working-team-manage_edit"

    //解散
    const val LABOR_GROUP_MANAGE_DELETE = "working-team-manage_delete"

    const val LABOR_GROUP_MANAGE_REMOVE = "working-team-manage_remove"

    //导出
    const val LABOR_GROUP_MANAGE_EXPORT = "working-team-manage_export"


    /**
     * 工人进退场管理
     */
    const val WORKER_JOIN_LEAVE_MANAGE = "worker-join-leave-manage"

    //查看
    const val WORKER_JOIN_LEAVE_MANAGE_READ = "worker-join-leave-manage_read"

    //进退
    const val WORKER_JOIN_LEAVE_MANAGE_ADD = "worker-join-leave-manage_add"

    //修改
    const val WORKER_JOIN_LEAVE_MANAGE_EDIT = "worker-join-leave-manage_edit"

    //导出
    const val WORKER_JOIN_LEAVE_MANAGE_EXPORT = "worker-join-leave-manage_export"

    /**
     * 项目列表
     */
    const val PROJECT_LIST = "project-list"

    //查看
    const val PROJECT_LIST_READ = "project-list_read"

    //新增
    const val PROJECT_LIST_ADD = "project-list_add"

    /**
     * 项目基本信息
     */
    const val PROJECT_BASE_INFO = "project-base-info"

    //查看
    const val PROJECT_BASE_INFO_READ = "project-base-info_read"

    //编辑
    const val PROJECT_BASE_INFO_EDIT = "project-base-info_edit"

    //删除
    const val PROJECT_BASE_INFO_DELETE = "project-base-info_delete"

    /**
     * 合同
     */
    const val CONTRACT = "contract"

    /**
     * 项目成员信息
     */
    const val PROJECT_MEMBER_INFO = "project-member-info"

    //查看
    const val PROJECT_MEMBER_INFO_READ = "project-member-info_read"

    //操作
    const val PROJECT_MEMBER_INFO_ADD = "project-member-info_add"

    //删除
    const val PROJECT_MEMBER_INFO_DELETE = "project-member-info_delete"

    /**
     * 审批
     */
    //查看审批列表
    const val APPROVAL_READ = "approval_read"

    //查看所有审批
    const val APPROVAL_READ_ALL = "approval_read_all"

    //新增
    const val APPROVAL_ADD = "approval_add"

    //修改
    const val APPROVAL_EDIT = "approval_edit"

    //删除
    const val APPROVAL_DELETE = "approval_delete"

    //导出
    const val APPROVAL_EXPORT = "approval_export"

    //审批设置
    const val APPROVAL_SETTING = "approval-setting"
    const val APPROVAL_SETTING_ENTER = "approval-setting_enter"
    const val BIZ_REGULATION_SETTING = "biz-regulation-setting"
    const val BIZ_REGULATION_SETTING_ENTER = "biz-regulation-setting_enter"

    /**
     * 企业基本信息
     */
    const val ENTERPRISE_INFO_ENTER = "enterprise-basic-info_enter"
    const val ENTERPRISE_INFO = "enterprise-basic-info"


    /**
     * 信用黑名单、信用白名单
     */
    const val ENTERPRISE_LABOR_JOIN_LEAVE = "enterprise-labor-pool_add"
    /**
     * Used with the list overloads, where any one key is enough, so a user holding only the manage
     * key also passes the read check.
     */
    val ENTERPRISE_LABOR_BLACKLIST_READ = listOf(
        "enterprise-labor-pool_blacklist_read",
        "enterprise-labor-pool_blacklist_manage"
    );

    /**
     * Same string as the second entry of ENTERPRISE_LABOR_BLACKLIST_READ, so both test the same
     * stored entry.
     */
    const val ENTERPRISE_LABOR_BLACKLIST_MANAGE =
        "enterprise-labor-pool_blacklist_manage"

    /**
     * Any one of these keys is enough when passed to a list overload, so the manage key also
     * passes this read check.
     */
    val LABOR_GROUP_MANAGE_MANAGE_READ = listOf(
        "working-team-manage_worker_read",
        "working-team-manage_worker_manage"
    );

    /**
     * 项目成员
     */
    const val ENTERPRISE_PUBLICITY = "enterprise-publicity";
    const val ENTERPRISE_PUBLICITY_READ= "enterprise-publicity_read";
    const val ENTERPRISE_PUBLICITY_EDIT = "enterprise-publicity_edit";
    /**
     * 团队
     */
    const val ENTERPRISE_LABOR = "enterprise-labor-pool";
    const val ENTERPRISE_LABOR_READ = "enterprise-labor-pool_read";
    /**
     * Same string as ENTERPRISE_LABOR_JOIN_LEAVE, so both names test the same stored entry.
     */
    const val ENTERPRISE_LABOR_ADD = "enterprise-labor-pool_add";
    const val ENTERPRISE_LABOR_EDIT = "enterprise-labor-pool_edit";
    const val ENTERPRISE_LABOR_DELETE = "enterprise-labor-pool_delete";
    const val ENTERPRISE_LABOR_EXPORT = "enterprise-labor-pool_export";
    //内外部交互
    const val ENTERPRISE_LABOR_CUSTOM_FIELDS = "enterprise-labor-pool_custom_fields";
    const val ENTERPRISE_LABOR_OPERATE_LOG = "enterprise-labor-pool_operate_log";
    /**
     * 社保
     */
    const val DATA_EXPORT = "data-export";
    const val PROJECT_DATA_EXPORT_ENTER = "data-export_enter";
    /**
     * Same string as PROJECT_DATA_EXPORT_ENTER; the two names differ only by the check overload,
     * and so the cache file, the caller uses them with.
     */
    const val ENTERPRISE_DATA_EXPORT_ENTER = "data-export_enter";
    /**
     * 审批
     */
    const val EOA_APPROVAL_MANAGE = "eoa-approval-manage";
    const val EOA_APPROVAL_MANAGE_READ = "eoa-approval-manage_read";
    const val EOA_APPROVAL_MANAGE_ADD = "eoa-approval-manage_add";
    const val EOA_APPROVAL_MANAGE_EDIT = "eoa-approval-manage_edit";
    const val EOA_APPROVAL_MANAGE_DELETE = "eoa-approval-manage_delete";

    //审批的权限
    const val APPROVAL = "approval"
    //上传营业执照权限
    const val ENTERPRISE_AUTH_UPLOAD_BUSINESS = "enterprise-auth_upload-business-license"
    //授权合同查看
    const val ENTERPRISE_AUTH_READ = "enterprise-auth_read"
    //授权合同模块
    const val ENTERPRISE_AUTH = "enterprise-auth"

    //枚举管理
    const val ENUMS_MANAGE = "enums-manage"
    const val ENUMS_MANAGE_READ = "enums-manage_read"
    const val ENUMS_MANAGE_MANAGE = "enums-manage_manage"

    //企业建制
    const val ORGANIZATION_STRUCTURE = "organization-structure"
    const val ORGANIZATION_STRUCTURE_EDIT = "organization-structure_edit"
    const val ORGANIZATION_STRUCTURE_ADD = "organization-structure_add"
    const val ORGANIZATION_STRUCTURE_DELETE = "organization-structure_delete"
    const val ORGANIZATION_STRUCTURE_READ = "organization-structure_read"

    //角色管理
    const val ROLES_MANAGE = "roles-manage"
    const val ROLES_MANAGE_READ = "roles-manage_read"
    const val ROLES_MANAGE_EDIT = "roles-manage_edit"
    const val ROLES_MANAGE_ADD = "roles-manage_add"
    const val ROLES_MANAGE_DELETE = "roles-manage_delete"

    /**
     * 项目还是企业查看权限
     * @param eid 企业id
     * @param key 要查看的权限key
     * @return 启动：true,关闭:false
     */
    @JvmStatic
    fun getPermissionForEid(eid: String, key: String): Boolean {
        // Reads from the file "golang_perm_hash_" + eid + uid, for example eid "100" and uid "7"
        // give "golang_perm_hash_1007"; a key absent from that file returns the default 0.
        val result = DataStoreProxy.instance()
            .getValue(
                key,
                0,
                "golang_perm_hash_" + eid + getUid()
            )
        // True for levels 2 to 4, for example a stored 3 gives true and a stored 1 gives false.
        return result >= PERMISSION_VALUE_USER
    }

    /**
     * 项目还是企业查看权限
     * @param eid 企业id
     * @param keys 要查看的权限key  任一权限满足都返回true
     * @return 启动：true,关闭:false
     */
    @JvmStatic
    fun getPermissionForEid(eid: String, keys: List<String>): Boolean {
        // any stops at the first granted key; an empty list returns false.
        return keys.any { permissionKey ->
            getPermissionForEid(eid, permissionKey)
        }
    }

    /**
     * 项目还是企业查看权限
     * @param eid 企业id
     * @param pid 项目id
     * @param key 要查看的权限key
     * @return 启动：true,关闭:false
     */
    @JvmStatic
    fun getPermissionForPid(eid: String, pid: String, key: String): Boolean {
        // The pid sits between eid and uid, so project levels live in their own file apart from
        // the enterprise file, for example "100", "5", "7" give "golang_perm_hash_10057".
        val result = DataStoreProxy.instance()
            .getValue(
                key,
                0,
                "golang_perm_hash_" + eid + pid + getUid()
            )
        return result >= PERMISSION_VALUE_USER
    }

    /**
     * 项目还是企业查看权限
     * @param eid 企业id
     * @param pid 项目id
     * @param keys 要查看的权限key  任一权限满足都返回true
     * @return 启动：true,关闭:false
     */
    @JvmStatic
    fun getPermissionForPid(eid: String, pid: String, keys: List<String>): Boolean {
        // Stops at the first granted key; an empty list returns false.
        return keys.any { permissionKey ->
            getPermissionForPid(eid, pid, permissionKey)
        }
    }

    /**
     *
     * 获取到新的权限后保存到本地
     */
    @JvmStatic
    fun savePermission(eid: String, jsonElement: JsonElement?) {
        // Must build the same name as getPermissionForEid, or later reads will not see what is
        // written here.
        val spFileNamePermission = "golang_perm_hash_" + eid + getUid()
        val noChange = savePermissionInner(spFileNamePermission, jsonElement)
        // Observers registered by initPermissionReadInner with a non-team classType receive this
        // eid and re-run their checks.
        if (!noChange) {
            //发送权限变更消息
            DataBus.instance().with<String>("WORK_SPACE_PERMISSIONS_CHANGE_EID").postData(eid)
        }
    }

    /**
     * Project-scope counterpart: writes the file read by getPermissionForPid and posts the pid on
     * the channel that team-scope observers use.
     */
    @JvmStatic
    fun savePermission(eid: String, pid: String, jsonElement: JsonElement?) {
        val spFileNamePermission = "golang_perm_hash_" + eid + pid + getUid()
        val noChange = savePermissionInner(spFileNamePermission, jsonElement)
        if (!noChange) {
            //发送权限变更消息
            DataBus.instance().with<String>("WORK_SPACE_PERMISSIONS_CHANGE_PID").postData(pid)
        }
    }

    /**
     * Returns true only when the response carries perm_no_change = true. A null element or a
     * missing flag gives false, so the caller still posts a change message even if nothing was
     * written.
     */
    private fun savePermissionInner(spFileNamePermission: String, jsonElement: JsonElement?): Boolean {
        //1.是否有变化
        val noChange = jsonElement?.asJsonObject?.get("perm_no_change")?.asBoolean ?: false
        //2.如果有变化，替换原来的值
        if (!noChange) {
            // asJsonObject, from Gson, throws if the element is not a JSON object. A "permissions"
            // value that is missing or not an object leaves the stored file untouched.
            val permissions = jsonElement?.asJsonObject?.get("permissions")
            if (permissions != null && permissions.isJsonObject) {
                // The file is cleared before the new map is written, so a key the server no longer
                // sends stops granting access instead of keeping its old level.
                val json = permissions.asJsonObject
                //先清楚历史数据
                DataStoreProxy.instance().clearSync(spFileNamePermission)
                //在填充新数据
                for ((key, value) in json.entrySet()) {
                    // Each value is stored as an Int level. Gson's asInt throws for a value that
                    // is not numeric, and by then the file has already been cleared.
                    DataStoreProxy.instance().putValueSync(
                        key,
                        value.asInt,
                        spFileNamePermission
                    )
                }
            }
        }
        // The caller posts a change message only when this is false.
        return noChange
    }


    fun getUid(): String {
        // The user id is part of every cache file name, so each signed-in user gets separate
        // permission files; a null id becomes "".
        return ARouter.getInstance().navigation(IUserInfoProvider::class.java)
            .getUid(AppGlobal.instance.application) ?: ""
    }

    /**
     * 跳转到工作台界面
     */
    @JvmStatic
    fun goAppHomePage(activity: FragmentActivity? = null, isAddAndEdit: Boolean = false) {
        // In operation mode there is no toast and no navigation; the caller decides what to do
        // through its callback.
        if (isAddAndEdit) {
            return
        }
        // The toast needs an activity, but the navigation below runs whether or not one was
        // passed.
        activity?.also { toastCommon(it, "当前操作无权限，请联系管理员", false) }

        ActionStartCommon.goAppHomePage()
    }

    /**
     * 获取权限值
     */
    private fun getPermission(groupId: String, classType: String, key: String): Boolean {
        // The eid is resolved from the group id and class type by the repository, for both scopes.
        val eid = CommonCallServiceRepository.getEid(groupId, classType)
        // Only "team" uses project scope, with groupId as the pid; every other class type checks
        // the enterprise file.
        return if (classType == "team")
            getPermissionForPid(eid, groupId, key)
        else
            getPermissionForEid(eid, key)
    }

    /**
     * 权限初始化
     * @param groupId
     * @param classType
     * @param keyPermission 权限名字
     * @param isAddAndEdit true操作权限，false查看权限
     * @param block 返回当前是否有权限
     */
    @JvmStatic
    fun initPermissionRead(
        activity: FragmentActivity,
        groupId: String,
        classType: String,
        keyPermission: String,
        isAddAndEdit: Boolean,
        block: ((Boolean) -> Unit)? = null
    ) = initPermissionReadInner(activity, groupId, classType, listOf(keyPermission), isAddAndEdit, block)

    /**
     * List form: access counts as granted if any one of keyPermissions is granted.
     */
    @JvmStatic
    fun initPermissionRead(
        activity: FragmentActivity,
        groupId: String,
        classType: String,
        keyPermissions: List<String>,
        isAddAndEdit: Boolean,
        block: ((Boolean) -> Unit)? = null
    ) = initPermissionReadInner(activity, groupId, classType, keyPermissions, isAddAndEdit, block)


    private fun initPermissionReadInner(
        activity: FragmentActivity,
        groupId: String,
        classType: String,
        keyPermission: List<String>,
        isAddAndEdit: Boolean,
        block: ((Boolean) -> Unit)? = null
    ) {
        // Must match the channel that savePermission posts on for the same scope, or the observer
        // is never triggered.
        val busKey = if ("team" == classType) {
            "WORK_SPACE_PERMISSIONS_CHANGE_PID"
        } else {
            "WORK_SPACE_PERMISSIONS_CHANGE_EID"
        }
        // The observer is tied to the activity. The posted id is not used: any message on the
        // channel, even one for another eid or pid, re-reads all keys from the cache.
        DataBus.instance().with<String>(busKey).observeIn(activity) {
            //如果已有权限都没有，直接跳转到工作台
            val permissionRead =
                keyPermission.any {
                    // Stops at the first granted key; an empty key list counts as no permission.
                    getPermission(groupId, classType, it)
                }
            // Read mode: for example, with keys [read, manage] both stored below 2, the user gets
            // a toast and is sent to the home page.
            if (!permissionRead && !isAddAndEdit) {
                goAppHomePage(activity)
            }
            // Operation mode: the result goes to block and there is no redirect; with a null block
            // nothing happens.
            if (isAddAndEdit) {
                block?.invoke(permissionRead)
            }
        }
    }
}
