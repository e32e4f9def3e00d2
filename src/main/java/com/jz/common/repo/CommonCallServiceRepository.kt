/*
 * Resolves and caches a per-organization eid and the go-service token, and keeps system and user
 * config beans in memory. getEidForApi reads eidCache first and only falls back to
 * getJgbTokenForGo, whose map step stores the token, caches the eid under a "classType_groupId"
 * key and saves the returned permissions. requestForEid chains a caller's request onto that eid.
 * refreshBaseConfig fills the config beans asynchronously, and the local getters return a default
 * bean until a successful response arrives. The volatile fields and concurrent map let io threads
 * write this state while other threads read it.
 */
package com.jz.common.repo

import android.app.Activity
import com.google.gson.JsonObject
import com.jz.basic.keel.error.BusinessException
import com.jz.basic.network.ApiManager
import com.jz.common.bean.BaseSysConfigBean
import com.jz.common.bean.BaseUserConfigBean
import com.jz.common.global.AppGlobal
import com.jz.common.net.NApiOfCommon
import com.jz.common.toastCommon
import com.jz.common.utils.WorkspacePermissionUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * Gets the eid from the cache or the network and passes it to block. The resulting request is
 * subscribed and observed on the io scheduler, so callers get results off the main thread unless
 * they add their own observeOn.
 */
inline fun <T> requestForEid(groupId: String, classType: String, crossinline block: (String) -> Observable<T>): Observable<T> {
    return CommonCallServiceRepository.getEidForApi(
            groupId,
            classType
    ).flatMap {
        block(it).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }
}

/**
 * 公共服务请求：企业 eid 与 go 服务 token、权限，公共配置
 */
object CommonCallServiceRepository {

    /**
     * Only this classType makes getJgbTokenForGo save permissions together with groupId.
     */
    private const val CLASS_TYPE_TEAM = "team"

    /** (classType, groupId) 对应的 eid */
    private val eidCache = ConcurrentHashMap<String, String>()

    /**
     * Holds the token from the latest successful fetch for any organization, so it belongs to
     * whichever group was fetched most recently.
     */
    @Volatile
    private var tokenOfGoLang: String? = null

    @Volatile
    private var baseSysConfigBean: BaseSysConfigBean? = null

    @Volatile
    private var baseUserConfigBean: BaseUserConfigBean? = null

    /**
     * Resolved through ApiManager on every access rather than stored.
     */
    private val commonApi: NApiOfCommon
        get() = ApiManager.getAnnotationApiService(NApiOfCommon::class.java)

    /**
     * 获取 go 服务 token：保存 token、eid 与返回的权限，发出 eid。
     * 返回的 data 为 {"token", "eid", "permissions", "perm_no_change"}。
     */
    @JvmStatic
    fun getJgbTokenForGo(groupId: String, classType: String): Observable<String> {
        return commonApi.getJgbTokenForGo(groupId, classType)
            .subscribeOn(Schedulers.io())
            .map { root ->
                val data = root.data as? JsonObject
                // A failed response, or a data field that is not a JSON object, ends the stream
                // with the server's code and message.
                if (!root.success() || data == null) {
                    throw BusinessException(root.code, root.msg)
                }
                // A missing or JSON-null eid becomes null, and an empty one is rejected as well,
                // so only non-empty eids reach the cache.
                val eid = data.get("eid")?.takeIf { !it.isJsonNull }?.asString
                if (eid.isNullOrEmpty()) {
                    throw BusinessException(-1, "获取企业信息失败")
                }
                // The token is stored only when present; a response without one keeps the previous
                // token.
                data.get("token")?.takeIf { !it.isJsonNull }?.asString?.let { tokenOfGoLang = it }
                eidCache[cacheKey(groupId, classType)] = eid
                if (classType == CLASS_TYPE_TEAM) {
                    WorkspacePermissionUtils.savePermission(eid, groupId, data)
                } else {
                    WorkspacePermissionUtils.savePermission(eid, data)
                }
                eid
            }
    }

    /**
     * 组织对应的 eid：已取过的直接发出，否则先获取 token
     */
    @JvmStatic
    fun getEidForApi(groupId: String, classType: String): Observable<String> {
        // A cache hit emits without any network call, so the token and permissions are not
        // refreshed for that organization.
        val eid = eidCache[cacheKey(groupId, classType)]
        if (!eid.isNullOrEmpty()) {
            return Observable.just(eid)
        }
        return getJgbTokenForGo(groupId, classType)
    }

    /**
     * 已取过的 eid，没有时为空字符串
     */
    @JvmStatic
    fun getEid(groupId: String?, classType: String?): String {
        // Null arguments become empty strings; for example, getEid(null, "team") looks up the key
        // "team_".
        return eidCache[cacheKey(groupId ?: "", classType ?: "")] ?: ""
    }

    /**
     * 当前组织的 go 服务 token
     */
    @JvmStatic
    fun getTokenOfGoLang(): String? = tokenOfGoLang

    /**
     * 先获取该组织的 token 与权限，成功后在主线程执行 block；失败时提示
     */
    @JvmStatic
    fun checkGolangToken(groupId: String, classType: String, activity: Activity?, block: () -> Unit) {
        // Always fetches from the network and bypasses eidCache. block runs on the main thread
        // only when activity is null or not finishing. Errors show a toast, using the application
        // context when activity is null.
        getJgbTokenForGo(groupId, classType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (activity == null || !activity.isFinishing) {
                    block()
                }
            }, { e ->
                toastCommon(activity ?: AppGlobal.instance.application, e.message ?: "网络异常，请稍后重试", false)
            })
    }

    /**
     * 本地的公共配置，未取到时为默认值
     */
    @JvmStatic
    fun getLocalBaseSysConfigBean(): BaseSysConfigBean = baseSysConfigBean ?: BaseSysConfigBean()

    /**
     * 本地的用户配置，未取到时为默认值
     */
    @JvmStatic
    fun getLocalBaseUserConfigBean(): BaseUserConfigBean = baseUserConfigBean ?: BaseUserConfigBean()

    /**
     * 取公共配置与用户配置，保存到本地
     */
    @JvmStatic
    fun refreshBaseConfig() {
        // The two requests run independently and ignore errors. A failed or unsuccessful response
        // leaves the previous bean, or the default, in place.
        commonApi.getSysBaseConfig()
            .subscribeOn(Schedulers.io())
            .subscribe({ if (it.success()) it.data?.let { bean -> baseSysConfigBean = bean } }, {})
        commonApi.getUserBaseConfig()
            .subscribeOn(Schedulers.io())
            .subscribe({ if (it.success()) it.data?.let { bean -> baseUserConfigBean = bean } }, {})
    }

    /**
     * 超出公共配置的限制（服务器 200014）：提示服务器的说明，并更新本地配置
     */
    @JvmStatic
    fun checkSysBaseConfig(activity: Activity?, errorMessage: String?) {
        toastCommon(activity ?: AppGlobal.instance.application, errorMessage, false)
        // The refresh does not wait for its responses, so the local getters return old values
        // until they arrive.
        refreshBaseConfig()
    }

    /**
     * For example, ("42", "team") gives "team_42".
     */
    private fun cacheKey(groupId: String, classType: String) = "${classType}_$groupId"
}
