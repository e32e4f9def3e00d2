/*
 * Gson-mapped settings payload: ResultData pairs a time exchange rule with a notice rule, and the
 * notice rule holds a list of item rules. Each item rule has a status and a type taken from the
 * companion constants. createDefault builds a reset payload with fixed values but reuses the ids
 * found in an existing payload.
 */
package com.jz.workspace.ui.labor.bean

import com.google.gson.annotations.SerializedName

class SystemSetting {

    data class ResultData(
        @SerializedName("time_exchange_rule") var timeExchangeRule: TimeExchangeRule? = null,
        @SerializedName("notice_rule") var noticeRule: NoticeRule? = null
    )

    data class TimeExchangeRule(
        var id: Long? = null,
        var hours: Double? = 8.0,
        var days: Double? = 1.0
    )

    data class NoticeRule(
        var id: Long? = null,
        var status: Int? = null,
        @SerializedName("rules") var rules: MutableList<ItemRule>? = null
    )

    data class ItemRule(
        var id: Long? = null,
        var status: Int? = null,
        var type: Int? = null,
        var value: Long = 0
    )

    companion object {
        /**
         * These are the two status values that createDefault sets, on the notice rule and on each
         * item rule.
         */
        const val CHECKBOX_SELECT = 1
        const val CHECKBOX_SELECT_NOT = 2

        //按时间段（天）
        const val RULE_TYPE_DAY = 1

        //按时间段（班次）
        const val RULE_TYPE_DAY_WORK = 2

        //按日期间隔
        const val RULE_TYPE_DAY_INTERVAL_DAY = 4

        //按日期间隔（小时）
        const val RULE_TYPE_DAY_INTERVAL_HOURS = 3

        //按日期间隔(间隔)
        const val RULE_TYPE_DAY_MINUTE = 5

        /**
         * Only the ids come from old, so every id is null when old is null. Each default item
         * takes its id from the first old item whose type is in that item's group. find returns
         * null when no old item matches.
         */
        fun createDefault(old: ResultData? = null): ResultData {
            return ResultData(
                timeExchangeRule = TimeExchangeRule(old?.timeExchangeRule?.id, 8.0, 1.0),
                noticeRule = NoticeRule(
                    id = old?.noticeRule?.id,
                    status = CHECKBOX_SELECT,
                    rules = mutableListOf(
                        ItemRule(
                            id = old?.noticeRule?.rules?.find {
                                // Day group is types 1 and 2. The default item here is type 2,
                                // enabled, with value 9 * 60 * 60 = 32400.
                                it.type == RULE_TYPE_DAY || it.type == RULE_TYPE_DAY_WORK
                            }?.id,
                            status = CHECKBOX_SELECT,
                            type = RULE_TYPE_DAY_WORK,
                            value = 9 * 60 * 60
                        ),
                        ItemRule(
                            id = old?.noticeRule?.rules?.find {
                                // Interval group is types 3, 4 and 5. The default item here is
                                // type 5, disabled, with value 30.
                                it.type == RULE_TYPE_DAY_INTERVAL_HOURS || it.type == RULE_TYPE_DAY_INTERVAL_DAY || it.type == RULE_TYPE_DAY_MINUTE
                            }?.id,
                            status = CHECKBOX_SELECT_NOT,
                            type = RULE_TYPE_DAY_MINUTE,
                            value = 30
                        )
                    )
                ),
            )
        }
    }
}
