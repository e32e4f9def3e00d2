/*
 * Kotlin model of a person list. The list may be null; each entry defaults to an empty name and
 * telephone and to is_face 0.
 */
package com.jz.sign.bean

/**
 * 人脸管理的人员列表
 */
class PersonManagerBean {
    var list: MutableList<ListDTO>? = null

    /**
     * is_face 1 已录入人脸
     */
    class ListDTO {
        var uid: String? = null
        var name: String = ""
        var telephone: String = ""
        var head_pic: String? = null
        var is_face: Int = 0
    }
}
