/*
 * Wraps the user and login endpoints as Observables for callers. Each method gets a service
 * instance by interface class from ApiManager and invokes one endpoint; most also move
 * subscription onto the RxJava IO scheduler so the request leaves the caller's thread. Phone,
 * flash and WeChat login build a body from their arguments, turning null strings into empty ones,
 * and call HApiOfApi. The three activation calls go to NApiOfUser, and the remaining requests go
 * through ApiOfUser. The object holds no state, so its methods can be called in any order.
 */
package com.jz.user.ui.rep

import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.basic.network.ApiManager
import com.jz.common.net.ParamsBuilder
import com.jz.user.i.bean.ActiveStatusBean
import com.jz.user.i.bean.LoginStatusBean
import com.jz.user.i.bean.UserStatusBean
import com.jz.user.net.ApiOfUser
import com.jz.user.net.HApiOfApi
import com.jz.user.net.NApiOfUser
import com.jz.user.ui.bean.LoginByTouristResp
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object LoginServiceRepository {
    /**
     * 手机号自动登录
     */
    fun phoneAutoLoginRep(map: MutableMap<String,String>): Observable<RespRoot<LoginStatusBean>> = run {
        // run only returns the chain. subscribeOn(Schedulers.io()) starts the request on the IO
        // pool, and results arrive on that thread unless the caller adds observeOn.
        ApiManager.getAnnotationApiService(ApiOfUser::class.java)
            .phoneAutoLogin(map)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 其他微信请求
     */
    fun otherWxLogin(map: MutableMap<String, String>): Observable<RespRoot<LoginStatusBean>> {
        return ApiManager.getAnnotationApiService(ApiOfUser::class.java).otherWxLogin(map)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 获取APP激活状态信息
     * TODO 下面的都是假数据展示用
     */
    fun getAccountActiveStatusRep(): Observable<RespRoot<ActiveStatusBean>> {
        // No request is made here. The response is built in memory with code 0, msg "success",
        // showType 0 and showPoster false, and Observable.just emits that same instance to each
        // subscriber on the subscribing thread.
        val root = RespRoot<ActiveStatusBean>()
        root.code = 0
        root.msg = "success"
        root.data= ActiveStatusBean()
        root.data?.also {
            it.showType = 0
            it.showPoster = false
        }
        return Observable.just(root)
    }

    /**
     * 获取验证码
     * @param phone 要验证的手机号
     * @param type 验证码类型
     */
    fun getVerifyCode(phone: String, type: Int = 1): Observable<RespRoot<Any>> {
        // type defaults to 1 when omitted, and both values go straight to ApiOfUser.getVerifyCode.
        return ApiManager.getAnnotationApiService(ApiOfUser::class.java).getVerifyCode(
            phone,
            type
        ).subscribeOn(Schedulers.io())
    }

    /**
     * 处理新老用户登录接口
     */
    fun loginOrBindWx(map: MutableMap<String, String>): Observable<RespRoot<LoginStatusBean>> {
        return ApiManager.getAnnotationApiService(ApiOfUser::class.java).loginOrBindWx(map)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 退出登录
     */
    fun logout(): Observable<RespRoot<Any>> {
        return ApiManager.getAnnotationApiService(ApiOfUser::class.java).logout()
            .subscribeOn(Schedulers.io())
    }

    // 激活账号的请求
    /**
     * get user activate account status info
     */
    fun getAccountActiveStatusInfo(): Observable<RespRoot<UserStatusBean>> = ApiManager.getAnnotationApiService(NApiOfUser::class.java)
        .getAccountActiveStatusInfo()
        .subscribeOn(Schedulers.io())

    /**
     * 立即使用，需要确定跳过
     */
    fun immediateUse(): Observable<RespRoot<Any>> = ApiManager.getAnnotationApiService(NApiOfUser::class.java)
        .immediateUse()
        .subscribeOn(Schedulers.io())

    /**
     * The map is passed unchanged to the form-encoded endpoint, so each entry becomes one form
     * field.
     */
    fun applyAccountActive(map:Map<String,String>):Observable<RespRoot<Any>> = ApiManager
        .getAnnotationApiService(NApiOfUser::class.java).applyAccountActivate(map)
        .subscribeOn(Schedulers.io())

    /**
     * 用户登录
     * @param code               验证码
     * @param telephone          手机号
     * @param deviceToken        设备号
     * @param oaid               设备号
     */
    fun userLogin(
        code: String? = null,
        telephone: String? = "",
        deviceToken: String? = "",
        oaid: String? = "",
        inviteCode: String? = "",
        weChatId: String? = ""
    ): Observable<RespRoot<LoginStatusBean>> {
        var codeInt = 0
        // A null code parses as "0". Text that is not a plain integer or exceeds Int, such as
        // "12a" or "99999999999", throws and is swallowed, which leaves 0. Leading zeros are lost:
        // "0123" is sent as 123.
        try { codeInt = (code ?: "0").toInt() } catch (_: Exception) { }
        // Nullable strings become "", so every key is always present in the body. The code goes in
        // as a number, not a string.
        val body = ParamsBuilder()
            .add("code", codeInt)
            .add("telephone", telephone ?: "")
            .add("device_token", deviceToken ?: "")
            .add("oaid", oaid ?: "")
            .add("invite_code", inviteCode ?: "")
            .add("wechat_id", weChatId ?: "")
            .toBody()
        return ApiManager.getAnnotationApiService(HApiOfApi::class.java).userLogin(body)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 一键登录
     * @param accessToken        一键登录返回的 access_token
     * @param deviceToken        设备 ID
     * @param oaid               设备号
     * @param inviteCode         邀请码
     * @param weChatId           微信 ID
     */
    fun userFlashLogin(
        accessToken: String,
        deviceToken: String? = "",
        oaid: String? = "",
        weChatId: String? = "",
        inviteCode: String? = "",
    ): Observable<RespRoot<LoginStatusBean>> {
        // accessToken is required, and the other fields fall back to "" when null, as in
        // userLogin. No telephone or code is sent.
        val body = ParamsBuilder()
            .add("access_token", accessToken)
            .add("device_token", deviceToken ?: "")
            .add("oaid", oaid ?: "")
            .add("wechat_id", weChatId ?: "")
            .add("invite_code", inviteCode ?: "")
            .toBody()
        return ApiManager.getAnnotationApiService(HApiOfApi::class.java).userFlashLogin(body)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 微信登录
     * @param weChatId           微信 ID
     * @param deviceToken        设备 ID
     * @param oaid               设备号
     * @param inviteCode         邀请码
     */
    fun userWechatLogin(
        weChatId: String,
        deviceToken: String? = "",
        oaid: String? = "",
        inviteCode: String? = "",
    ): Observable<RespRoot<LoginStatusBean>> {
        // Here weChatId is non-null and is sent as given, while the other fields fall back to ""
        // when null.
        val body = ParamsBuilder()
            .add("device_token", deviceToken ?: "")
            .add("oaid", oaid ?: "")
            .add("wechat_id", weChatId)
            .add("invite_code", inviteCode ?: "")
            .toBody()
        return ApiManager.getAnnotationApiService(HApiOfApi::class.java).userWechatLogin(body)
            .subscribeOn(Schedulers.io())
    }

    /**
     * 游客登录
     */
    fun loginByTourists(): Observable<RespRoot<LoginByTouristResp>> {
        return ApiManager.getAnnotationApiService(HApiOfApi::class.java).loginByTourist()
    }
}
