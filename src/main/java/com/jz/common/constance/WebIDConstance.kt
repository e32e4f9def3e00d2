/*
 * Int ids for the service agreement and privacy policy pages.
 */
package com.jz.common.constance

object WebIDConstance {
    //服务协议
    const val SERVICE_AGREEMENT = 480
    //隐私条例
    const val PRIVACY_POLICE = 256
}
