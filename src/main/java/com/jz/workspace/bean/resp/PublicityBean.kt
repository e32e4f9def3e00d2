package com.jz.workspace.bean.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 企业宣传：标题、介绍和轮播图
 */
data class PublicityBean(
    var title: String? = null,
    var content: String? = null,
    @SerializedName("image_list")
    var imageList: List<String>? = null,
) : Serializable
