package com.jz.workspace.ui.labor.bean

import java.io.Serializable

/**
 * 班组成员的筛选条件
 */
class LaborGroupDetailFilterBean : Serializable {
    /** 实名：0 全部，1 已实名，2 未实名 */
    var verified: TypBean = TypBean()

    /** 进场状态：0 全部，2 已进场，3 已退场，4 待确认 */
    var enter_status: TypBean = TypBean()

    /** 加入企业：0 全部，1 待确认，2 已确认，3 已拒绝 */
    var joinCompany: TypBean = TypBean()

    /** 工种 */
    var work_type: MutableList<LaborListShitChildBean> = mutableListOf(LaborListShitChildBean.createDefault())

    var startAge: String? = null
    var endAge: String? = null

    data class TypBean(
        var type: Int = 0,
        var describe: String = LaborListShitChildBean.DEFAULT_NAME,
    ) : Serializable
}
