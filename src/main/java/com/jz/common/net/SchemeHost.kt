/*
 * Fixed base URLs and hosts for the API, web, OSS and CDN servers. Each host ends with a slash, so
 * derived URLs are plain concatenations of scheme, host and then path.
 */
package com.jz.common.net

object SchemeHost {

    //获取主域名地址
    const val BASEURL_API_JGJ = "https://api.beta.example/"
    const val BASEURL_MAPI_JGJ = "https://mapi.beta.example/"

    //重定向url 链接的打开方式
    const val WEB_URL_OLD = "https://nm.beta.example/"
    const val WEB_URL_H5 = "https://h5.alpha.example/"

    //获取重新定义的域名地址
    const val BASEURL_HAPI = "https://hapi.alpha.example/"
    const val BASEURL_API = "https://api.alpha.example/"
    const val BASEURL_MAPI = "https://mapi.beta.example/"

    const val BASEURL_NAPI = "https://napi.alpha.example/"

    //图片oss域名
    const val IMAGE_OSS_PRE = "https://store.oss.example/"

    /**
     * All three schemes are the same https prefix.
     */
    private const val SCHEME_API = "https://"
    private const val SCHEME_WEB = "https://"
    private const val SCHEME_CDN = "https://"
    private const val HOST_API_JGJ = "api.beta.example/"
    private const val HOST_API = "api.alpha.example/"
    private const val HOST_MAPI_JGJ = "mapi.beta.example/"


    /**
     * Same host value as HOST_MAPI_JGJ.
     */
    private const val HOST_MAPI = "mapi.beta.example/"
    const val HOST_HAPI = "hapi.alpha.example/"

    private const val HOST_NAPI = "napi.alpha.example/"

    private const val HOST_WEB_NEW = "h5.alpha.example/"


    /**
     * 帮助中心页面路径
     */
    private const val HOST_WEB = "nm.beta.example/"

    private const val HOST_CDN = "cdn.beta.example/"

    /**
     * Scheme plus the CDN host; the help link below pairs this same scheme with HOST_WEB and ends
     * in id=, so callers append the id.
     */
    const val CDN_URL = SCHEME_CDN + HOST_CDN

    /**
     * 帮助
     */
    const val WEB_HELP_DETAIL = SCHEME_CDN + HOST_WEB+"help/hpDetail?id="

    /**
     * 服务协议
     */
    const val WEB_SERVICE_DETAIL = SCHEME_WEB + HOST_WEB_NEW+"protocol"

}
