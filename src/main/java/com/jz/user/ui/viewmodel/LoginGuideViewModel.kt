/*
 * Runs the login guide screen's three sign-in paths: one-tap login from an SDK result string,
 * WeChat login, and guest login. Each path saves the returned account through LoginUtils, sets
 * isNewUser and isVerifiedUser from the response, and then requests the account active status.
 * observableResult handles that status request for every path: it stores showType under
 * "account_active", closes the one-key auth activity, and posts showType, or null on failure, to
 * showTypeLiveData. WeChat login also uses weChatIdJumpNextPage to report whether the WeChat id is
 * unbound and must be carried forward.
 */
package com.jz.user.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.torlanex.scaffold.keel.bean.RespRoot
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModelKt
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.i.IUserExitProvider
import com.jz.user.i.bean.ActiveStatusBean
import com.jz.user.i.bean.LoginStatusBean
import com.jz.user.ui.rep.LoginServiceRepository
import com.jz.user.utils.LoginUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class LoginGuideViewModel(application: Application):ArchAndroidViewModelKt(application) {
    /**
     * Written by each login path from the login response, before the active-status request starts.
     */
    var isNewUser = false
    var isVerifiedUser = false
    /**
     * Holds the active-status showType, or null when the status chain fails.
     */
    val showTypeLiveData:MutableLiveData<Int?> = MutableLiveData()
    /**
     * Gets the WeChat id when it is not bound to an account, and null when it is bound or when the
     * request failed.
     */
    val weChatIdJumpNextPage = MutableLiveData<String>()
    private val _loginLiveData = MutableLiveData<Boolean>()
    val loginLiveData: LiveData<Boolean> get() = _loginLiveData

    /**
     * sdkStr must be JSON. Its "token" field is sent to the flash-login call, and a parse failure
     * runs the error path, which posts null to showTypeLiveData.
     */
    fun loginFromPhoneAuto(sdkStr: String, weChatId: String?,inviteCode: String? = null) {
        Observable.just(sdkStr).subscribeOn(Schedulers.io())
            .flatMap { sdkResult ->
                val resultOb = JSONObject(sdkResult)
                // Both OAID values, one from the SDK and one from SP, are taken from the same
                // provider.
                LoginServiceRepository.userFlashLogin(
                    resultOb.optString("token"),
                    ARouter.getInstance().navigation(IUserExitProvider::class.java)
                        .getOAidForSdk(),
                    ARouter.getInstance().navigation(IUserExitProvider::class.java)
                        .getOAidForSp(),
                    weChatId,
                    inviteCode
                )
            }
            .flatMap {
                // The account is saved only when data is present, but the status request still
                // runs when it is absent.
                it.data?.let { userInfo ->
                    //设置用户登录状态，保存用户账号信息
                    LoginUtils.putUserLoginInfo(getApplication(), userInfo)
                }
                isNewUser=it.data?.is_new==1
                // A null data still gives true here, because null compared with 0 is unequal.
                isVerifiedUser=it.data?.verified!=0
                LoginServiceRepository.getAccountActiveStatusRep()
            }
            .let { observableResult(it) }
    }

    /**
     * Lets a caller that already knows the flags skip login and only refresh the active status.
     */
    fun checkActive(isNew:Boolean,isVerified:Boolean){
        isNewUser=isNew
        isVerifiedUser=isVerified
        observableResult(LoginServiceRepository.getAccountActiveStatusRep())
    }
    /**
     * Shared sink for the status request. It adds the loading-count and error-tip transformers and
     * moves results to the main thread.
     */
    fun observableResult(observable: Observable<RespRoot<ActiveStatusBean>>){
        val disposable= observable.compose(LoadingCountProcessTransformer(this@LoginGuideViewModel))
            .compose(SystemExceptionTipsProcessTransformer.createCom(this@LoginGuideViewModel))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The account status is taken from the response content
                val showType= it.data?.showType
                DataStoreProxy.instance().putValue("account_active", showType, "jlongg")
                // Closes the one-key login auth screen only after a successful status response.
                OneKeyLoginManager.getInstance().finishAuthActivity()
                showTypeLiveData.postValue(showType)
            }, {
                // Posting null lets observers tell a failed status request from a real showType.
                showTypeLiveData.postValue(null)
            })
        add(disposable)
    }

    fun otherWxLogin(weChatId: String,inviteCode: String? = null){
        val oAidForSp = ARouter.getInstance().navigation(IUserExitProvider::class.java).getOAidForSp()
        val disposable=LoginServiceRepository.userWechatLogin(weChatId,
            ARouter.getInstance().navigation(IUserExitProvider::class.java).getOAidForSdk(),
            oAidForSp,
            inviteCode)
            .compose(LoadingCountProcessTransformer(this@LoginGuideViewModel))
            .compose(SystemExceptionTipsProcessTransformer.createCom(this@LoginGuideViewModel))
            .subscribe({
                // is_bind equal to 1 logs the user in. Any other value, including null data,
                // forwards the WeChat id instead.
                if (it.data?.is_bind == 1) {
                    it.data?.let { userInfo ->
                        //设置用户登录状态，保存用户账号信息
                        LoginUtils.putUserLoginInfo(getApplication(), userInfo)
                    }
                    isNewUser=it.data?.is_new==1
                    isVerifiedUser=it.data?.verified!=0
                    val disposable=LoginServiceRepository.getAccountActiveStatusRep().compose(
                        LoadingCountProcessTransformer(this@LoginGuideViewModel))
                        .compose(SystemExceptionTipsProcessTransformer.createCom(
                            this@LoginGuideViewModel))
                    // observableResult adds its own loading and error transformers on top of the
                    // ones applied here.
                    observableResult(disposable)
                    // postValue is needed because this subscribe has no observeOn, so it may run
                    // off the main thread.
                    weChatIdJumpNextPage.postValue(null)
                } else {
                    weChatIdJumpNextPage.postValue(weChatId)
                }
            },{
                weChatIdJumpNextPage.postValue(null)
            })
        add(disposable)
    }

    /**
     * Maps the guest response into a LoginStatusBean marked tourist = true, then follows the same
     * save and status path as the other logins.
     */
    fun loginByTourists(){
        LoginServiceRepository.loginByTourists()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                val userInfo = it.data?.let { data ->
                    LoginStatusBean().apply {
                        token= data.token
                        uid= data.uid?.toString()
                        realname = data.realName
                        // realName is copied into both realname and real_name.
                        real_name = data.realName
                        user_name = data.userNAme
                        telephone = data.telephone
                        head_pic = data.headPic
                        // Missing flags become 0, so a null newUser gives isNewUser false and a
                        // null hasVerified gives isVerifiedUser false.
                        is_bind = data.hasBoundWx ?: 0
                        is_new = data.newUser ?: 0
                        verified = data.hasVerified ?: 0
                        go_token = data.goToken
                        tourist = true
                    }
                }
                //设置用户登录状态，保存用户账号信息
                userInfo?.let { LoginUtils.putUserLoginInfo(getApplication(), it) }

                isNewUser=userInfo?.is_new==1
                // When data is null, userInfo is null and this still evaluates to true.
                isVerifiedUser=userInfo?.verified !=0
                LoginServiceRepository.getAccountActiveStatusRep()
            }.let { observableResult(it) }
    }
}
