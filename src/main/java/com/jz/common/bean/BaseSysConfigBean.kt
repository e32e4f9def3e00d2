/*
 * Groups upload limits per kind, each a nullable count and file size, plus an image domain. Every
 * nested object starts non-null with null fields.
 */
package com.jz.common.bean

/**
 * 公共配置：上传数量与大小限制、图片域名
 */
class BaseSysConfigBean {
    var upload_img: LimitConfig = LimitConfig()
    var upload_file: LimitConfig = LimitConfig()
    var upload_video: LimitConfig = LimitConfig()
    var bank_account: LimitConfig = LimitConfig()
    var imageConfig: ImageConfig = ImageConfig()

    class LimitConfig {
        var number: Int? = null
        var file_size: Long? = null
    }

    class ImageConfig {
        var ossDomain: String? = null
    }
}
