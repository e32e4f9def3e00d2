package com.jz.user.i.bean

/**
 * 账号激活状态：showType 0 进入首页，1 激活引导，2 激活详情
 */
class ActiveStatusBean {
    var showType: Int? = null
    var showPoster: Boolean? = null
}
