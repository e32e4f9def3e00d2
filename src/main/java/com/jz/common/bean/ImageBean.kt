package com.jz.common.bean

/**
 * 上传中的图片
 *
 * @param local 本地路径
 * @param remote 上传后的远程路径
 * @param length 本地文件长度
 * @param status 0 上传完成（或未上传），1 上传中，2 上传失败
 */
class ImageBean(
    var local: String? = null,
    var remote: String? = null,
    var length: Long = 0L,
    var status: Int = 0
) {
    /**
     * 展示用的图片：有本地路径用本地路径，否则用远程路径
     */
    val fullDisPlayResource: Any?
        get() = local?.takeIf { it.isNotBlank() } ?: remote
}
