/*
 * Fetches the rule settings into mListData and writes them back with updateRule. mListData is the
 * state the two calls share. updateRule sends whatever mListData holds, or a default built from
 * it. If nothing has been loaded or set, it returns without a request. Each subscription goes into
 * mCompositeDisposable through the member extension add.
 */
package com.jz.workspace.ui.labor.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.BusinessSuccessTipsProcessTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.ui.labor.bean.SystemSetting
import com.jz.workspace.ui.labor.repo.SystemRuleSettingsRepository

import io.reactivex.disposables.Disposable

class SystemRuleSettingsModel(application: Application) : WorkSpaceBaseViewModel(application) {

    private val mRepository: SystemRuleSettingsRepository = SystemRuleSettingsRepository()

    /**
     * 数据信息
     */
    val mListData: MutableLiveData<SystemSetting.ResultData> = MutableLiveData()

    /**
     * 获取 系统规则设置
     */
    fun getSystemRule() {
        mRepository.getNoticeSetting(getGroupId(), getClassType())
            .compose(LoadingCountProcessTransformer(this))
            .subscribe(
                {
                    // Missing data becomes a default setting, as does any error, so the screen
                    // always has an object to show.
                    mListData.postValue(it.data ?: SystemSetting.createDefault())
                },
                object : SystemErrorConsumer(this) {
                    override fun accept(throwable: Throwable) {
                        super.accept(throwable)
                        mListData.postValue(SystemSetting.createDefault())
                    }
                }
            ).add()
    }

    /**
     * 更新 规则设置
     *
     * @param reset 是否重置为默认设置
     */
    fun updateRule(reset: Boolean) {
        // On reset, the current value is handed to createDefault. Otherwise the loaded object is
        // sent as it stands.
        val newData = if (reset) {
            SystemSetting.createDefault(mListData.value)
        } else {
            mListData.value
        }
        // If the chosen value is null, no request is made.
        newData ?: return
        mRepository.putNoticeSetting(getGroupId(), getClassType(), newData)
            .compose(LoadingCountProcessTransformer(this))
            .compose(
                BusinessSuccessTipsProcessTransformer(
                    this,
                    if (reset) "重置成功" else "更新成功",
                    true
                )
            )
            .subscribe(
                {
                    // The value is posted only after the server accepts it. After a failed reset,
                    // mListData keeps its previous value.
                    mListData.postValue(newData)
                },
                SystemErrorConsumer.justNetError(this)
            ).add()
    }

    /**
     * This extension is declared as a member, so it can only be used inside this class.
     */
    fun Disposable.add() {
        mCompositeDisposable.add(this)
    }
}
