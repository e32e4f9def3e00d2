/*
 * Holds the data for the user's own page in nested groups. other_info and its activity list start
 * non-null, so readers get zeros and empty lists until they are set. user_info, account_info and
 * the nested red_dots and cooperate_info stay null until filled.
 */
package com.jz.common.bean

/**
 * 我的页面：用户信息、账户、其他信息
 */
class NewUserStatusBeanGo {
    var user_info: UserInfo? = null
    var account_info: AccountInfo? = null
    var other_info: OtherInfo = OtherInfo()

    class UserInfo {
        var head_pic: String = ""
        var real_name: String = ""
        var telephone: String = ""
        var signature: String? = null
        // Nullable, so an unset status reads as null rather than 0.
        var verified: Int? = null
    }

    class AccountInfo {
        var beans_num: Int = 0
        var integral: Int = 0
    }

    class OtherInfo {
        var feedback_num: Int = 0
        var red_dots: RedDots? = null
        var cooperate_info: CooperateInfo? = null
        var activity_info: List<ActivityInfo> = emptyList()
    }

    class RedDots {
        var pending_order_num: Int = 0
    }

    class CooperateInfo {
        var img_url: String? = null
    }

    class ActivityInfo {
        var id: Int? = null
        var img_url: String? = null
        var describe: String? = null
        var jump_url: String? = null
    }
}
