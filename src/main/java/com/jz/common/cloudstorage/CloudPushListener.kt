/*
 * Callbacks for one upload: progress, then either a PushResult or a failure naming the strategy,
 * path and file involved.
 */
package com.jz.common.cloudstorage

import java.io.File

/**
 * 上传回调，不在主线程
 */
interface CloudPushListener {
    fun onProgress(strategy: String, des: String, payload: File, current: Long, total: Long)

    fun onSuccess(result: PushResult)

    fun onFailed(exception: Exception?, strategy: String, des: String, payload: File)
}
