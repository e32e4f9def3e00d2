package com.jz.sign.ui.bean

/**
 * 人脸核验：初始化返回 certify_id，核验返回 passed
 */
class FaceTokenBean {
    var certify_id: String? = null
    var passed: Boolean? = null
}
