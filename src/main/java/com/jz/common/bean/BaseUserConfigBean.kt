/*
 * Two nullable flags, each null until set.
 */
package com.jz.common.bean

/**
 * 用户配置：1 显示，其他不显示
 */
class BaseUserConfigBean {
    var cooperate_show: Int? = null
    var activity_show: Int? = null
}
