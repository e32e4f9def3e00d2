/*
 * Plain mutable holder for one work-time option; workTimes defaults to 0.
 */
package com.jz.workspace.bean

import java.io.Serializable

/**
 * 工时选项：多少小时算一个工
 */
class WorkTime : Serializable {
    var workName: String? = null
    var workTimes: Float = 0f
    var isOneWork: Boolean = false
}
