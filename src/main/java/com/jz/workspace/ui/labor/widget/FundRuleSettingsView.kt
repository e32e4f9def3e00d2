/*
 * A FrameLayout showing one switch, "settlement amount may exceed contract amount", bound to a
 * FundRuleSettingsModel. initView must be called once with a model and owner. It wires the
 * buttons, observes mListData and then triggers getSystemRule. Every emitted value redraws the
 * switch through showUi. Save writes the switch state into the object held in mListData, then
 * calls updateRule(false). Reset calls updateRule(true). When the owner is destroyed, the model
 * reference is dropped, so later clicks do nothing.
 */
package com.jz.workspace.ui.labor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.torlanex.scaffold.bold
import com.torlanex.scaffold.singleClick
import com.torlanex.workspaceimpl.databinding.WorkspaceFundRuleSettingViewBinding
import com.jz.common.utils.LogPrintUtils
import com.jz.workspace.ui.labor.bean.FundSetting
import com.jz.workspace.ui.labor.viewmodel.FundRuleSettingsModel

class FundRuleSettingsView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    private var mViewModel: FundRuleSettingsModel? = null

    /**
     * Inflation happens on first access and attaches the layout into this view. Until initView
     * runs initializeUi, the view has no children.
     */
    private val mViewBinding: WorkspaceFundRuleSettingViewBinding by lazy {
        WorkspaceFundRuleSettingViewBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * 初始化 view
     *
     * @param viewModel viewModel
     * @param owner LifecycleOwner
     */
    fun initView(viewModel: FundRuleSettingsModel, owner: LifecycleOwner) {
        mViewModel = viewModel
        initializeUi()
        setViewListener()
        subscribeBusinessData(owner)
        // The fetch starts only after the observer is registered, so the first result is shown.
        mViewModel?.getSystemRule()

        // 解除与viewModel的绑定
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                owner.lifecycle.removeObserver(this)
                // After destroy, every mViewModel?. call becomes a no-op, and the view holds no
                // reference to the model.
                mViewModel = null
            }
        })
    }


    private fun initializeUi() {
        //文字
        bold(mViewBinding.layoutTitleContractPrice.tvTitle)
        mViewBinding.layoutTitleContractPrice.tvTitle.text = "允许结算金额大于合同金额"
        mViewBinding.layoutTitleContractPrice.ibHelp.visibility = View.GONE
        // The listener also fires when showUi sets isChecked in code, because CompoundButton
        // reports programmatic changes too. Here it only logs.
        mViewBinding.layoutTitleContractPrice.sw.setOnCheckedChangeListener { _, _ ->
            changeContractPrice()
        }
        //设置结算金额大于合同金额效果
        changeContractPrice()
    }


    private fun changeContractPrice() {
        LogPrintUtils.d("FundRuleSettingsView", mViewBinding.layoutTitleContractPrice.sw.isChecked)
    }


    private fun setViewListener() {
        // 恢复默认
        mViewBinding.btnReset.singleClick {
            mViewModel?.updateRule(true)
        }

        // 保存
        mViewBinding.btnUpdate.singleClick {
            // 校验一下
            if (!verify()) return@singleClick
            // 填充 viewBinding的 参数
            fillToFundSettingViewBinding()
            // 更新 规则数据
            mViewModel?.updateRule(false)
        }
    }


    private fun subscribeBusinessData(owner: LifecycleOwner) {
        mViewModel?.mListData?.observe(owner) {
            // A null value is drawn as the default setting.
            showUi(it ?: FundSetting.createDefault())
        }
    }


    private fun verify(): Boolean {
        return true
    }


    /**
     * 结算设置
     * 将开关的选中情况 写入 FundSetting数据
     */
    private fun fillToFundSettingViewBinding() {
        // Edits the object held by mListData in place, so updateRule(false) sends the change. The
        // fallback object is stored in mListData once filled, so it is the one sent.
        val bean = mViewModel?.mListData?.value ?: FundSetting.createDefault()

        // Checked maps to CHECKBOX_SELECT, and unchecked maps to CHECKBOX_SELECT_NOT.
        bean.switchContractPrice = if (mViewBinding.layoutTitleContractPrice.sw.isChecked) FundSetting.CHECKBOX_SELECT else FundSetting.CHECKBOX_SELECT_NOT
        // setValue runs on the click thread and notifies the observer at once. showUi then sets
        // the switch to the state it already has.
        mViewModel?.mListData?.value = bean
    }

    /**
     * 展示uiBinding
     *
     * @param data 保证不为null
     */
    private fun showUi(data: FundSetting.ResultData) {
        // Any value other than CHECKBOX_SELECT, including unknown ones, shows the switch as off.
        if (data.switchContractPrice == FundSetting.CHECKBOX_SELECT) {
            mViewBinding.layoutTitleContractPrice.sw.isChecked = true
        } else {
            mViewBinding.layoutTitleContractPrice.sw.isChecked = false
        }
    }
}
