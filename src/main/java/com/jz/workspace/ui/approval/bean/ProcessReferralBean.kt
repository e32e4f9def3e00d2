package com.jz.workspace.ui.approval.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * [type] 转交范围 0 指定人员 1 所有人
 * [list] 转交范围-转交人列表
 */
data class ProcessReferralBean (
   @SerializedName("is_global") var type: Int? = 0,
   @SerializedName("members") var list: MutableList<ProcessReferralMembersBean>? = null,
): Serializable
