/*
 * Builds a fixed-size pool with an unbounded queue whose threads, core ones included, end after 30
 * idle seconds.
 */
package com.jz.common.repo

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 上传用的线程池：核心线程数为 CPU 数，空闲 30 秒回收
 */
fun createThreadPool(): ThreadPoolExecutor {
    // At least 2 threads: a single-core device still gets 2.
    val size = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
    return ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS, LinkedBlockingQueue()).apply {
        allowCoreThreadTimeOut(true)
    }
}
