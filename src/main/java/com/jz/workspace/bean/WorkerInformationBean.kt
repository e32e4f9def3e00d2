/*
 * Worker record whose only logic is isVerified. It is true only when verified equals one of the
 * two verified constants defined in LaborListBean; a null verified, or any other value, reads as
 * false.
 */
package com.jz.workspace.bean

import com.jz.workspace.ui.labor.bean.LaborListBean
import java.io.Serializable

/**
 * 班组成员信息
 */
data class WorkerInformationBean(
    var id: Int? = null,
    var uid: Int? = null,
    var real_name: String? = null,
    var nick_name: String? = null,
    var head_pic: String? = null,
    var telephone: String? = null,
    /** 实名状态：2、3 已实名 */
    var verified: Int? = null,
    /** 工人入职状态,1=未入职,2=已入职,3=离职,4=待确认 */
    var enter_status: Int? = null,
    /** 工人加入企业状态 1待确认 2同意 3拒绝 */
    var join_company_status: Int? = null,
    var age: Int = 0,
    var birth: Long = 0,
    /** 是否可编辑 */
    var edit: Boolean? = null,
    /** 是否可查看 */
    var read: Boolean? = null,
) : Serializable {
    val isVerified: Boolean
        get() = verified == LaborListBean.VERIFIED_YES || verified == LaborListBean.VERIFIED_YES_3
}
