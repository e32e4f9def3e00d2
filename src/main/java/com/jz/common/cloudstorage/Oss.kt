package com.jz.common.cloudstorage

import java.io.File

/**
 * 云存储
 */
interface Oss {
    /**
     * 上传文件
     *
     * @param strategy 上传策略
     * @param des 存储路径（对象名）
     * @param payload 要上传的文件
     */
    fun push(strategy: String, des: String, payload: File, listener: CloudPushListener): CloudPushTask
}
