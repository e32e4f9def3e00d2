/*
 * Shared keys for the extras and actions that screens pass to each other, plus three Int codes for
 * the login flow.
 */
package com.jz.common.constance

object IntentConstance {
    //跳转 过来的 int
    const val BEAN_INT = "int_parameter"
    const val BEAN_STRING = "STRING"
    const val BEAN_BOOLEAN = "BEAN_BOOLEAN"
    const val BEAN_SERIALIZABLE = "BEAN_SERIALIZABLE"
    const val ID_STRING = "ID_STRING"
    const val PRE_NODE_KEY = "PRE_NODE_KEY"
    const val BEAN_FROM = "int_from"
    const val IS_NEW = "is_new"
    const val TO_HOME_CONTACT = "to_contact"
    const val TO_HOME_FIND_WORKER = "to_find_worker"
    const val TO_OPERATING_FLOOR = "to_operating_floor"
    const val TO_HOME_CHAT = "to_chat"
    const val TO_HOME_MY = "to_my"

    const val SIGNATURE_SUCCESS = "signature_success"
    const val CHANGE_APP_NAVIGATION_STRING = "change_app_navigation_string"
    /**
     * These three are Int codes rather than string keys; keep them distinct from each other so a
     * receiver comparing the code can tell them apart.
     */
    const val EXIT_LOGIN = 21
    const val REQUEST_LOGIN = 16
    const val LOGIN_SUCCESS = 25

    const val COMPLETE_SCHEME = "com.jigongbao.complete_scheme"

    /**
     * 审批 选择 成员
     */
    const val APPROVAL_SELECT_MEMBER = "approval_select_member"

    const val URL_JUMP_ACTION = "com.jigongbao.jump.action"
}
