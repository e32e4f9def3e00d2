/*
 * Describes one entry-and-exit record: the project and team involved, entry and leave times, the
 * operator on each side, the work types, and attachments for entry and for leaving. Only the two
 * attachment lists take JSON keys that differ from their property names, enter_files and
 * leave_files.
 */
package com.jz.workspace.ui.labor.bean

import com.google.gson.annotations.SerializedName
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean
import com.jz.workspace.widget.fileuploadview.bean.FileOssUrlBean

/**
 * Every field is optional with a default, so an empty record can be built; frist starts false and
 * times stay null until set.
 */
class LaborRecordListBean(
    var frist: Boolean = false,
    /**
     * 项目
     */
    var project: LaborListShitChildBean? = null,
    /**
     * 班组
     */
    var working_team: LaborGroupListShitChildBean? = null,
    /**
     * 进场时间
     */
    var enter_time: Long? = null,
    /**
     * 离场时间
     */
    var leave_time: Long? = null,
    /**
     * 进场操作人
     */
    var enter_operator: CompanyUserBean? = null,
    /**
     * 离场操作人
     */
    var exit_operator: CompanyUserBean? = null,
    var category: Int? = null,
    /**
     * 工种
     */
    var work_types: MutableList<LaborListShitChildBean>? = null,
    /**
     * 进场附件
     */
    @SerializedName("enter_files")
    var fileInnerUrl: List<FileOssUrlBean>? = null,
    /**
     * 离场附件
     */
    @SerializedName("leave_files")
    var fileOuterUrl: List<FileOssUrlBean>? = null
)
