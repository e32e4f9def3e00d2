/*
 * Kotlin model of one person's sign-in records for a day. Every field is nullable, and sign_type
 * is a String here, not an Int.
 */
package com.jz.sign.bean

/**
 * 某人某天的签到情况：work_time_list 为上下班的签到记录（sign_type 1 上班、2 下班）
 */
class SignUserDetailDayBean {
    var work_time_list: MutableList<WorkTimeList>? = null

    class WorkTimeList {
        var sign_id: Int? = null
        var sign_type: String? = null
        var time: String? = null
        var type: String? = null
        var sign_addr: String? = null
    }
}
