/*
 * Handles phone-number login. It requests an SMS verification code, then logs in with the phone
 * and code, optionally passing a WeChat id and invite code. After login it saves the account, sets
 * the new and verified flags, writes a provisional "account_active" value, and then fetches the
 * real active status. That status is stored and posted to activeTypeLiveData, or null is posted on
 * failure.
 */
package com.jz.user.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModelKt
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.i.IUserExitProvider
import com.jz.common.utils.LogPrintUtils
import com.jz.user.ui.rep.LoginServiceRepository
import com.jz.user.utils.LoginUtils
import io.reactivex.schedulers.Schedulers

class LoginPhoneViewModel(application: Application) : ArchAndroidViewModelKt(application) {

    var isBindWx=false
    var isNewUser = false
    var isVerifiedUser = false

    fun setIsBindWx(bool:Boolean){
        isBindWx=bool
    }

    /**
     * Holds true when the code request's response has state equal to 1.
     */
    val verifyCodeLD = MutableLiveData<Boolean>()
    val activeTypeLiveData: MutableLiveData<Int?> = MutableLiveData()

    private val _loginLiveData = MutableLiveData<Boolean>()
    val loginLiveData: LiveData<Boolean> get() = _loginLiveData

    /**
     * Logs the response code and posts whether the code was sent.
     */
    fun getVerifyCode(phone: String) {
        val disposable =
            LoginServiceRepository.getVerifyCode(phone).compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .compose(LoadingCountProcessTransformer(this)).subscribe {
                    LogPrintUtils.d("AAA", it.code)
                    verifyCodeLD.postValue(it.state == 1)
                }
        add(disposable)
    }

    /**
     * The OAID values come from IUserExitProvider, the same source the guide screen uses.
     */
    fun loginOrBindWx(telPhone: String, code: String, inviteCode: String?,weChatId: String? = null, role: Int = 4) {
        val disposable = LoginServiceRepository.userLogin(
            code,
            telPhone,
            ARouter.getInstance().navigation(IUserExitProvider::class.java).getOAidForSdk(),
            ARouter.getInstance().navigation(IUserExitProvider::class.java).getOAidForSp(),
            inviteCode,weChatId
        ).subscribeOn(Schedulers.io())
            .flatMap {

                it.data?.let { userInfo ->
                    //设置用户登录状态，保存用户账号信息
                    LoginUtils.putUserLoginInfo(getApplication(), userInfo)
                }
                // is_new must equal 1 to count as new, and null data gives false.
                isNewUser=it.data?.is_new==1
                isVerifiedUser=it.data?.verified!=0
                // Stores 3 before the status request. A success overwrites it at the next write,
                // so 3 remains only when the status request fails.
                DataStoreProxy.instance().
                putValue("account_active", 3,
                    "jlongg")
                LoginServiceRepository.getAccountActiveStatusRep()
            }.compose(SystemExceptionTipsProcessTransformer.createCom(this@LoginPhoneViewModel))
            .compose(LoadingCountProcessTransformer(this@LoginPhoneViewModel)).subscribe({

                // A null showType from the response is stored as given.
                DataStoreProxy.instance().
                putValue("account_active", it.data?.showType,
                    "jlongg")
                activeTypeLiveData.postValue(it.data?.showType)
            }, {
                // Posting null lets observers tell a failed login or status request from a real
                // showType.
                activeTypeLiveData.postValue(null)
            })
        add(disposable)
    }
}
