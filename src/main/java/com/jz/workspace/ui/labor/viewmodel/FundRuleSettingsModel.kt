/*
 * Loads and saves a fund rule setting for the current groupId and classType and publishes it
 * through mListData. getSystemRule fills mListData, while updateRule sends either the current
 * value or a reset one and reposts it. Both requests show loading through
 * LoadingCountProcessTransformer and add their subscriptions to mCompositeDisposable.
 */
package com.jz.workspace.ui.labor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.BusinessSuccessTipsProcessTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.ui.labor.bean.FundSetting
import com.jz.workspace.ui.labor.repo.SystemRuleSettingsRepository
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class FundRuleSettingsModel(application: Application) : WorkSpaceBaseViewModel(application) {

    val mListData = MutableLiveData<FundSetting.ResultData>()

    private val mRepository = SystemRuleSettingsRepository()

    fun getSystemRule() {
        val disposable = mRepository.getFundRuleSetting(groupId, classType)
            .compose(LoadingCountProcessTransformer(this))
            .subscribe(Consumer {
                mListData.postValue(it.data ?: FundSetting.createDefault())
            }, object : SystemErrorConsumer(this) {
                override fun accept(throwable: Throwable) {
                    super.accept(throwable)
                    // The error consumer still posts a default, so observers receive a value even
                    // when loading fails.
                    mListData.postValue(FundSetting.createDefault())
                }
            })
        disposable.add()
    }

    fun updateRule(reset: Boolean) {
        // With reset false and nothing loaded yet, the method returns without sending a request.
        val data = (if (reset) FundSetting.createDefault(mListData.value) else mListData.value) ?: return
        val disposable = mRepository.putFundRuleSetting(groupId, classType, data)
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessSuccessTipsProcessTransformer(this,if (reset) "重置成功" else "更新成功",true))
            .subscribe(Consumer {
                // Posts the data that was sent rather than the response, so the screen shows what
                // was saved.
                mListData.postValue(data)
            }, SystemErrorConsumer.justNetError(this))
        disposable.add()
    }

    fun Disposable.add() {
        mCompositeDisposable.add(this)
    }
}
