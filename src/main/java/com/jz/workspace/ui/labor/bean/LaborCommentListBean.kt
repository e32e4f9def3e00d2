package com.jz.workspace.ui.labor.bean

import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import java.io.Serializable

/**
 * 工人的评价记录
 */
data class LaborCommentListBean(
    var id: Int? = null,
    /** 第一条（仅界面状态） */
    var frist: Boolean = false,
    /** 评价时间（秒） */
    var create_time: Long? = null,
    /** 评价人 */
    var c_user: CompanyUserBean? = null,
    var project: LaborListShitChildBean? = null,
    var working_team: LaborGroupListShitChildBean? = null,
    /** 评价内容 */
    var text: String? = null,
    /** 评价标签 */
    var evaluate_tags: List<String>? = null,
    /** 图片，逗号分隔 */
    var images: String? = null,
) : Serializable
