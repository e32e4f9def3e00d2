/*
 * Names the keys under which user and account state is stored, with mixed-case spellings, so a
 * value is found only under its exact string.
 */
package com.jz.user.i.constance

object UserStoreConstance {

    const val UID = "uid"
    const val TOKEN = "token"
    const val USERNAME = "USERNAME"
    const val HEAD_IMAGE = "HEAD_IMAGE"
    const val NICKNAME = "NICKNAME"
    /**
     * UserInfoProvider reads this key as an Int.
     */
    const val VERIFIED = "verified"
    const val TELEPHONE = "TELEPHONE"
    const val IS_HAS_REALNAME = "IS_HAS_REALNAME"
    const val PARTNER_SWITCH = "partner_switch"
    const val ACCOUNT_ACTIVE = "account_active"
    const val USER_MINE_COOPERATIVE_FRANCHISE_DISPLAY = "user_mine_cooperative_franchise_display"
    const val USER_MINE_ACTIVITY_RECOMMENDATION_DISPLAY = "user_mine_activity_recommendation_display"
    const val USER_MINE_CALL_SERVER = "user_mine_call_server"
    const val USER_TOURIST = "user_tourist"
    const val SAVE_CURRENT_GROUP_INFO = "save_current_group_info"
    const val PARTNER_INFO = "partner_info"
}
