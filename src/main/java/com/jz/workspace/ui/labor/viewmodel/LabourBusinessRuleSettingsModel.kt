/*
 * Reads and saves the labour business rule for the current classType and groupId through
 * HrmRepository, exposing the current rule in labourBusinessRuleLive. A read with no data in the
 * response falls back to LabourBusinessRuleBean.createDefaultDto(). A failed read reports the
 * error and also posts the default, so observers still get a rule to show.
 */
package com.jz.workspace.ui.labor.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer
import com.torlanex.scaffold.keel.transformer.BusinessSuccessTipsProcessTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.workspace.base.WorkSpaceBaseViewModel
import com.jz.workspace.repo.HrmRepository
import com.jz.workspace.ui.labor.bean.LabourBusinessRuleBean
import io.reactivex.functions.Consumer

/**
 * 劳务业务规则设置
 */
class LabourBusinessRuleSettingsModel(application: Application) : WorkSpaceBaseViewModel(application) {

    val labourBusinessRuleLive = MutableLiveData<LabourBusinessRuleBean.Dto?>()

    private val mRepository = HrmRepository()

    fun getLabourBusinessRule() {
        addDisposable(mRepository.getLabourBusinessRule(classType, groupId)
            .compose(LoadingCountProcessTransformer(this))
            .subscribe(Consumer {
                labourBusinessRuleLive.postValue(it.data ?: LabourBusinessRuleBean.createDefaultDto())
            }, object : SystemErrorConsumer(this@LabourBusinessRuleSettingsModel) {
                override fun accept(throwable: Throwable) {
                    super.accept(throwable)
                    labourBusinessRuleLive.postValue(LabourBusinessRuleBean.createDefaultDto())
                }
            }))
    }

    /**
     * 恢复默认规则
     */
    fun resetRule() {
        // Resetting is an ordinary update that sends the default rule. The true flag only switches
        // the success tip to the reset text.
        updateRule(LabourBusinessRuleBean.createDefaultDto(), true)
    }

    fun updateRule(dto: LabourBusinessRuleBean.Dto, reset: Boolean) {
        addDisposable(mRepository.updateLabourBusinessRule(classType, groupId, dto)
            .compose(LoadingCountProcessTransformer(this))
            .compose(BusinessSuccessTipsProcessTransformer(this, if (reset) "重置成功" else "更新成功", true))
            .subscribe(Consumer {
                // After a successful update, the dto that was sent is posted as is, without
                // reading it back from the server. On failure nothing is posted, so the previous
                // rule stays shown.
                labourBusinessRuleLive.postValue(dto)
            }, SystemErrorConsumer.justNetError(this)))
    }
}
