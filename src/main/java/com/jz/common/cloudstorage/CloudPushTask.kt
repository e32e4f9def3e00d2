/*
 * Handle to an upload still running, which cancel stops.
 */
package com.jz.common.cloudstorage

/**
 * 进行中的上传
 */
interface CloudPushTask {
    fun cancel()
}
