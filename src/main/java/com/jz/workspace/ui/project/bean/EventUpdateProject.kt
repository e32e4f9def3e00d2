package com.jz.workspace.ui.project.bean

/**
 * EventBus 事件：项目信息已修改
 */
data class EventUpdateProject(
    val groupId: String?,
    val classType: String?,
)
