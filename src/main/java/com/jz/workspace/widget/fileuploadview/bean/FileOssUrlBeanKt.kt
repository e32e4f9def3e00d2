/*
 * Converts an upload bean into a Pdf record, with ossName serving as file id, object key and the
 * input for the checked URL. It also serializes a bean list to a Gson JsonArray.
 */
@file:JvmName("FileOssUrlBeanKt")

package com.jz.workspace.widget.fileuploadview.bean

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.jz.workspace.utils.FileUploadViewUtils

fun FileOssUrlBean.toPdfBean(): Pdf {
    val bean = Pdf()
    bean.file_id = ossName
    bean.file_name = name
    bean.file_url = FileUploadViewUtils.checkFileUrl(ossName)
    bean.objectKey = ossName
    bean.size =size
    return bean
}

fun List<FileOssUrlBean>?.toJsonArray(): JsonArray {
    return Gson().toJsonTree(this).asJsonArray
}
