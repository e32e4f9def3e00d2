package com.jz.user.constance

/**
 * The two pages are on different hosts, so each holds a full URL.
 */
object WebUrlConstance {
    /**
     * 用户协议 h5 路径
     */
    const val WEB_USER_AGREEMENT = "https://nm.apphost.example/my/agreement"
    /**
     * 隐私政策 h5 路径
     */
    const val WEB_PRIVACY_POLICY = "https://h5.webhost.example/help/hpDetail?id=256"
}
