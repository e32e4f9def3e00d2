/*
 * CC recipient variant of the approver editor. memberOnly true hides the type and method rows and
 * always picks members.
 */
package com.jz.workspace.ui.approval.weight

import android.content.Context
import android.util.AttributeSet

/**
 * 抄送人节点设置：只能指定成员
 */
class ApprovalProcessSetNodeUserCcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ApprovalProcessSetNodeUser(context, attrs, defStyleAttr) {

    override val memberOnly: Boolean = true
}
