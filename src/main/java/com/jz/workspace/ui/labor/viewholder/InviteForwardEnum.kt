/*
 * Each id is the value stored per worker for the action that was chosen.
 */
package com.jz.workspace.ui.labor.viewholder

/**
 * 未实名工人的两种处理：邀请他自己实名，或帮他实名（为他创建实名链接）
 */
enum class InviteForwardEnum(val id: Int) {
    INVITE_TO_CONNECTION(1),
    HELP_HIM_CONNECTION(2),
}
