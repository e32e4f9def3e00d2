/*
 * Nullable group id and name, with start and end times kept as text.
 */
package com.jz.sign.ui.bean

/**
 * 考勤组信息
 */
class AttendanceGroupInfoBean {
    var id: Int? = null
    var name: String? = null
    var work_start_time: String? = null
    var work_end_time: String? = null
}
