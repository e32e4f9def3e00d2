package com.jz.common.cloudstorage

import java.io.File

/**
 * 上传结果
 *
 * @param url 文件的访问地址
 */
class PushResult(val strategy: String, val des: String, val payload: File, val url: String)
