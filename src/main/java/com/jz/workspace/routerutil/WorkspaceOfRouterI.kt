/*
 * Collects navigation path strings for the workspace screens as compile-time constants, each under
 * a Chinese comment naming its page. Nothing here resolves or opens a path; callers pass these
 * values on, so a value only reaches a page whose registered path has exactly the same text, case
 * and spelling included. Most values start with /workspace_impl/, but several start with /mvvm/,
 * /labor/, /addlabor/ or /task/, so the prefix alone does not tell which module owns a page.
 * Because each value is a const val, its text is copied into calling code at compile time, and
 * editing one requires recompiling every caller.
 */
package com.jz.workspace.routerutil

/**
 * Holds no instance state or methods; all values live in the companion object and are read through
 * the class name, for example WorkspaceOfRouterI.ADD_MEMBER, so creating an instance serves no
 * purpose.
 */
class WorkspaceOfRouterI {
    /**
     * Declaring the values as const val inside the companion makes Kotlin emit them as static
     * final String fields on WorkspaceOfRouterI, so Java code reads them with the same
     * class-qualified syntax and they can be used as annotation arguments.
     */
    companion object {
        /**
         * 新增成员页面
         */
        const val ADD_MEMBER = "/workspace_impl/member/add"

        /**
         * 编辑成员页面
         */
        const val EDIT_MEMBER = "/workspace_impl/member/edit"

        /**
         * 删除成员页面
         */
        const val DELETE_MEMBER = "/workspace_impl/member/delete"

        /**
         * 成员详情页面
         */
        const val MEMBER_DETAIL = "/workspace_impl/member/detail"

        /**
         * 技能证书页面
         */
        const val WORKSPACE_SKILLS_CERTIFICATE = "/workspace_impl/skills_certificate"

        /**
         * 记工页面
         */
        const val WORKSPACE_LABOR_GROUP_REMEMBER_WORK =
            "/workspace_impl/remember_work"

        /**
         * 工资标准页面
         */
        const val WAGE_STANDARD =
            "/workspace_impl/wage_standard"

        /**
         * 公司组织架构
         */
        const val COMPANY_SRTUCTURE = "/workspace_impl/company_srtucture"

        /**
         * 公司架构角色、成员
         */
        const val COMPANY_SRTUCTURE_MEMBER =
                "/workspace_impl/company_srtucture_MEMBER"

        /**
         * 公司角色管理
         */
        const val ROLE_MANAGER = "/workspace_impl/role_manager"

        /**
         * 角色详情
         */
        const val ROLE_DETAIL = "/workspace_impl/role_detail"

        /**
         * 添加或者编辑角色
         */
        const val ROLE_ADD_OR_MODIFY =
                "/workspace_impl/role_add_or_modify"

        /**
         * 人工作业 添加工人评价
         */
        const val ADD_LABOR_EVALUATE =
            "/addlabor/evaluate"

        // 人工作业 工作组对工人的评价
        const val WORKSPACE_LABOR_GROUP_LABOR_EVALUATE = "/labor/evaluate"

        // 人工作业 工作组工人操作记录
        const val WORKSPACE_LABOR_GROUP_LABOR_OPERATION_LOG =
            "/workspace_impl/labor_operation_log"

        // 管理员账号扫描二维码页面
        const val LABOR_GROUP_SCAN_QR =
            "/mvvm/receive_request/receive_account_add/labor_group_scan_qr"
        // 劳务工作组添加
        const val LABOR_GROUP_ADD =
            "/workspace_impl/labor_group_add"

        // 跳转到选择角色页面
        const val WORKSPACE_CHOOSE_ROLE_ACTIVITY = "/workspace_impl/ui/activity/role"

        // 跳转到组织架构选择人员页面
        const val WORKSPACE_ORGANIZATIONAL_STRUCTURE_CHOOSE_PERSON_ACTIVITY = "/workspace_impl/ui/activity/organizational_structure"

        // 人工作业 工人管理列表
        const val COMPANY_LABOR_LIST = "/workspace_impl/company_labor/list"
        // 人工作业 工人管理列表 选择真实姓名账号
        const val COMPANY_LABOR_LIST_REAL_NAME = "/workspace_impl/company_labor/list_real_name"
        // 工人详情页
        const val COMPANY_LABOR_DETAIL =
                "/workspace_impl/company_labor/list/detail"
        // 作业工评价页面
        const val COMPANY_LABOR_EVALUATE_ACTIVITY = "/mvvm/labor_record/company_labor_evaluate_activity"
        // 劳务业务规则设置
        const val WORKSPACE_LABOUR_BUSINESS_RULE_SETTINGS = "/workspace_impl/labour_business_rule_setting"
        // 分组详情
        const val COMPANY_LABOR_GROUP_DETAIL = "/workspace_impl/company_labor_group_detail"
        // 修改 工人 退场
        const val COMPANY_LABOR_WORKER_QUIT = "/workspace_impl/company_labor/worker_quit"
        // 修改 工人 进场
        const val COMPANY_LABOR_WORKER_ENTER = "/workspace_impl/company_labor/worker_enter"
        // 修改 工人 作业 黑名单
        const val COMPANY_LABOR_BLACK_LIST = "/workspace_impl/company_labor/black_list"
        // 工人黑名单 添加
        const val COMPANY_LABOR_BLACK_LIST_ADD = "/workspace_impl/company_labor/black_list/add"
        // 工人黑名单 详情
        const val COMPANY_LABOR_BLACK_LIST_DETAIL =
                "/workspace_impl/company_labor/black_list/detail"
        // 自定义字段配置
        const val COMPANY_LABOR_CUSTOM_FIELDS_EDIT =
                "/workspace_impl/company_labor/custom_fields_edit"
        // 自定义字段列表
        const val COMPANY_LABOR_CUSTOM_FIELDS_LIST =
                "/workspace_impl/company_labor/custom_fields_list"
        // 自定义字段排序
        const val COMPANY_LABOR_CUSTOM_FIELDS_SORT =
                "/workspace_impl/company_labor/custom_fields_sort"
        // 工作组管理
        const val COMPANY_LABOR_MANAGER_LIST =
                "/workspace_impl/company_labor_manager/list"
        // 工作组管理 选择上级
        const val COMPANY_LABOR_MANAGER_SELECT_PARENT =
                "/workspace_impl/company_labor_manager/select_parent"

        // 视频预览页面
        const val VIDEO_PREVIEW = "/workspace_impl/video_preview"

        // 分类编辑 InfoCategoryManagerActivity
        const val PROJECT_INFO_CATEGORY_MANAGER = "/workspace_impl/project/info_category_manager"

        // 成员信息详情修改
        const val PROJECT_MEMBER_INFO = "/workspace_impl/project_member_info"

        // 项目成员管理
        const val PROJECT_MEMBER_MANAGER = "/workspace_impl/project_member_manager"

        // 我的角色
        const val ROLE_MY_SELF = "/workspace_impl/role_my_self"

        // 项目属性设置 - 类型
        const val PROJECT_TYPE = "/workspace_impl/project/type"

        // 项目属性设置 - 状态
        const val PROJECT_STATUS = "/workspace_impl/project/status"

        // 项目属性设置 - 计量单位
        const val PROJECT_UNIT = "/workspace_impl/project/unit"

        /**
         * 云盘 - 云空间扩容
         */
        const val CLOUD_STORAGE_EXPANSION = "/workspace_impl/cloud_storage"
        // 添加人员，员工添加
        const val ADD_PERSON_ACTIVITY = "/mvvm/person_manage/add_person_activity"

        /**
         * 编辑项目基本信息
         */
        const val EDIT_PROJECT_BASIC_INFO = "/mvvm/project/edit_project_basic_info"

        // 审批路由管理
        const val APPROVAL_SET_PROCESS = "/workspace_impl/approval/set_process"
        /**
         * Grouped with APPROVAL_SET_PROCESS under the approval heading and sharing its prefix, but
         * it is a separate path, so a lookup with one never opens the page registered for the
         * other.
         */
        const val APPROVAL_SET_NODE_PROCESS = "/workspace_impl/approval/set_node_process"
        /**
         * Differs from APPROVAL_SET_NODE_PROCESS only by the trailing _oa; the two are matched as
         * distinct strings, so picking the wrong one sends navigation to the other page or to no
         * page at all.
         */
        const val APPROVAL_SET_NODE_PROCESS_OA = "/workspace_impl/approval/set_node_process_oa"
        // 模块管理
        const val APPROVAL_MODULE_SETTING = "/workspace_impl/approval_module_setting"

        /**
         * 任务模块 - 任务列表页面
         */
        const val TASK_LIST = "/task/task_list"
    }
}
