/*
 * A vertical white header with 16dp padding and three text rows filled from one LaborListBean:
 * display name, display phone, and a status line. The status line combines identity, real-name
 * state, entry state and company-join state.
 */
package com.jz.workspace.ui.labor.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanex.scaffold.dp
import com.jz.workspace.ui.labor.bean.LaborListBean
import com.jz.workspace.ui.labor.bean.getShowName
import com.jz.workspace.ui.labor.bean.getShowTel

/**
 * 工人详情头部：姓名、电话、身份与实名/进场/入职状态
 */
class CompanyLaborWorkerDetailHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val tvName = TextView(context).apply { textSize = 18f; setTextColor(0xFF333333.toInt()) }
    val tvPhone = TextView(context).apply { textSize = 14f; setTextColor(0xFF666666.toInt()) }
    val tvStatus = TextView(context).apply { textSize = 12f; setTextColor(0xFF999999.toInt()) }

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(16.dp, 16.dp, 16.dp, 16.dp)
        addView(tvName)
        addView(tvPhone)
        addView(tvStatus)
    }

    fun initData(bean: LaborListBean?) {
        tvName.text = bean.getShowName()
        tvPhone.text = bean.getShowTel()
        // Two codes count as verified, VERIFIED_YES and VERIFIED_YES_3. Any other value, or a null
        // bean, shows as unverified.
        val verified = if (bean?.verified == LaborListBean.VERIFIED_YES || bean?.verified == LaborListBean.VERIFIED_YES_3) "已实名" else "未实名"
        // Any enter_status outside the three known codes, including null, reads as not entered.
        val enter = when (bean?.enter_status) {
            LaborListBean.ENTER_STATUS_YES -> "已进场"
            LaborListBean.ENTER_STATUS_OUT -> "已退场"
            LaborListBean.ENTER_STATUS_WAIT -> "待确认"
            else -> "未进场"
        }
        // An unknown or null join status yields null, and that part is left out of the status
        // line.
        val join = when (bean?.join_company_status) {
            LaborListBean.JOIN_COMPANY_STATUS_WAIT -> "待确认加入企业"
            LaborListBean.JOIN_COMPANY_STATUS_JOIN -> "已加入企业"
            LaborListBean.JOIN_COMPANY_STATUS_REFUSE -> "已拒绝加入企业"
            else -> null
        }
        // Parts are joined with " | ", and an empty or null identity is skipped. For example, a
        // null bean still shows "未实名 | 未进场".
        tvStatus.text = listOfNotNull(bean?.identity_str?.takeIf { it.isNotEmpty() }, verified, enter, join).joinToString(" | ")
    }
}
