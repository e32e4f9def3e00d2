/*
 * Drives the account-activation screen. Each public method starts one repository request and
 * passes it through the loading-count and system-exception tip transformers. The result is then
 * moved to the main thread and posted to that method's own LiveData. Only immediateUse and logout
 * also apply the business-error tip transformer, after the switch to the main thread.
 */
package com.jz.user.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torlanex.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModelKt
import com.jz.user.i.bean.UserStatusBean
import com.jz.user.ui.rep.LoginServiceRepository
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 账号激活：激活申请状态、立即使用、重新申请、退出登录
 */
class LoginActiveViewModel(application: Application) : ArchAndroidViewModelKt(application) {

    /**
     * Null both when the response carries no data and when the request fails, so observers cannot
     * tell these two cases apart.
     */
    val userStatusLiveData = MutableLiveData<UserStatusBean?>()
    /**
     * Set to true when the request succeeds and to false when the stream ends in an error.
     * applyLiveData and logoutLiveData follow the same rule for their own requests.
     */
    val useLiveData = MutableLiveData<Boolean>()
    val applyLiveData = MutableLiveData<Boolean>()
    val logoutLiveData = MutableLiveData<Boolean>()

    fun getAccountActiveInfo() {
        add(LoginServiceRepository.getAccountActiveStatusInfo()
            .compose(LoadingCountProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer.createCom(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userStatusLiveData.value = it.data }, { userStatusLiveData.value = null }))
    }

    fun immediateUse() {
        add(LoginServiceRepository.immediateUse()
            .compose(LoadingCountProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer.createCom(this))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(BusinessErrTipsProcessTransformer(this))
            .subscribe({ useLiveData.value = true }, { useLiveData.value = false }))
    }

    /**
     * The map goes to the repository as given, with no checks here. Unlike immediateUse and
     * logout, this chain does not apply the business-error transformer.
     */
    fun applyAccountActive(map: Map<String, String>) {
        add(LoginServiceRepository.applyAccountActive(map)
            .compose(LoadingCountProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer.createCom(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ applyLiveData.value = true }, { applyLiveData.value = false }))
    }

    fun logout() {
        add(LoginServiceRepository.logout()
            .compose(LoadingCountProcessTransformer(this))
            .compose(SystemExceptionTipsProcessTransformer.createCom(this))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(BusinessErrTipsProcessTransformer(this))
            .subscribe({ logoutLiveData.value = true }, { logoutLiveData.value = false }))
    }
}
