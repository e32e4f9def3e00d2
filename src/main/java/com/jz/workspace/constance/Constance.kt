package com.jz.workspace.constance

// 权限角色
const val ROLE_ID = "role_id"
const val WEB_URL = "web_url"  //webvew加载的链接

//加载列表 - 企业成员 type
const val FROM_BLACK_LIST = 1  //黑名单
/**
 * Both values go into one list-type field, so they must stay distinct.
 */
const val FROM_REAL_NAME_LIST = 2 //待实名列表


// 添加权限角色
const val ADD_ROLE = "add_role"
// 修改权限角色
const val MODIFY_ROLE = "modify_role"
// 删除权限角色
const val DELETE_ROLE = "delete_role"

// 点击修改项目类型成功
const val MODIFY_PROJECT_TYPE_SUCCESS = "modify_project_type_success"

// 点击修改项目管理员成功
const val MODIFY_PROJECT_ADMIN = "modify_project_admin"

/**
 * Shared cap for the blacklist and real-name lists.
 */
const val MAX_MEMBER_LIMIT = 20//黑名单,实名认证列表最多操作人数
const val BLANK_LIST_REMAKE_MAX_LENGTH = 60//添加至黑名单原因字符长度控制


//上传文件进度刷新
const val UPLOAD_FILE_PROGRESS_REFRESH = "upload_file_progress_refresh"
