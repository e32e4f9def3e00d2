package com.jz.workspace.bean.dto.export

import com.google.gson.annotations.SerializedName

/**
 * 请假-导出数据
 */
data class LeaveExportDto (
    @SerializedName("file_name")
    var filename:String?,
    @SerializedName("url")
    var url:String?
)
