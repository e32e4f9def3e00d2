/*
 * Lets a user edit and resend an account activation request. startAction passes a UserStatusBean
 * whose fields prefill the form in onCreate, and commitApply checks the form and hands a field map
 * to LoginActiveViewModel. The view model answers through applyLiveData, which on success records
 * the new state and opens the activation detail page. It also answers through logoutLiveData,
 * which the title bar's right button triggers and which sends the user back to login.
 */
package com.jz.user.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.keel.ui.activity.ArchActivity
import com.torlanex.userimpl.databinding.UserAccountActiveApplyActivityBinding
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.constance.IntentConstance
import com.jz.common.i.IUserExitProvider
import com.jz.common.toastCommon
import com.jz.user.i.bean.UserStatusBean
import com.jz.user.ui.viewmodel.LoginActiveViewModel

/**
 * 重新提交账号激活申请：表单由上次的申请信息填好，提交后回到激活状态页
 */
class LoginActiveActivity : ArchActivity<LoginActiveViewModel>() {

    companion object {
        fun startAction(context: Activity, bean: UserStatusBean) {
            // The bean travels as a Serializable extra under userBean, which onCreate reads back.
            context.startActivity(Intent(context, LoginActiveActivity::class.java).putExtra("userBean", bean))
        }
    }

    /**
     * Inflated lazily on first use, which is setContentView in onCreate.
     */
    private val mViewBinding by lazy {
        UserAccountActiveApplyActivityBinding.inflate(layoutInflater)
    }

    private var userBean: UserStatusBean? = null

    override fun createViewModel(): LoginActiveViewModel {
        return ViewModelProvider(this)[LoginActiveViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        mViewBinding.titleLayout.setOnNavbarRightClickListener { mViewModel.logout() }
        userBean = intent.getSerializableExtra("userBean") as? UserStatusBean
        userBean?.let {
            mViewBinding.etName.setText(it.username)
            mViewBinding.etJob.setText(it.job)
            mViewBinding.etPhone.setText(it.telephone)
            mViewBinding.etEnterpriseName.setText(it.companyName)
            mViewBinding.etEnterpriseCity.setText(it.addr)
            // Checks the button whose tag text equals staffScope; with no matching tag, no button
            // is checked.
            radioButtons().find { button -> button.tag?.toString() == it.staffScope?.toString() }?.isChecked = true
        }
        mViewBinding.btnCommit.setOnClickListener { commitApply() }
    }

    /**
     * 企业人数的单选按钮，tag 为提交的人数档位
     */
    private fun radioButtons(): List<RadioButton> {
        // Walks the group one level deep, in layout order: direct RadioButton children plus
        // RadioButtons inside LinearLayout rows.
        val buttons = ArrayList<RadioButton>()
        for (i in 0 until mViewBinding.rgPeopleNum.childCount) {
            val child: View = mViewBinding.rgPeopleNum.getChildAt(i)
            if (child is RadioButton) buttons.add(child)
            if (child is LinearLayout) {
                for (j in 0 until child.childCount) (child.getChildAt(j) as? RadioButton)?.let { buttons.add(it) }
            }
        }
        return buttons
    }

    private fun commitApply() {
        val name = mViewBinding.etName.text.toString().trim()
        val enterpriseName = mViewBinding.etEnterpriseName.text.toString().trim()
        val staffScope = radioButtons().find { it.isChecked }?.tag?.toString()
        // Stops at the first failure, toasting name, then company name, then head count; job and
        // phone may be empty, and city_code is copied from the original bean, or empty without
        // one.
        when {
            TextUtils.isEmpty(name) -> toastCommon(this, "请输入姓名", false)
            TextUtils.isEmpty(enterpriseName) -> toastCommon(this, "请输入企业名称", false)
            TextUtils.isEmpty(staffScope) -> toastCommon(this, "请选择企业人数", false)
            else -> mViewModel.applyAccountActive(mapOf(
                "username" to name,
                "job" to mViewBinding.etJob.text.toString().trim(),
                "telephone" to mViewBinding.etPhone.text.toString().trim(),
                "company_name" to enterpriseName,
                "city_code" to (userBean?.cityCode ?: ""),
                "staff_scope" to staffScope!!))
        }
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.applyLiveData.observe(this) { ok ->
            if (ok) {
                toastCommon(this, "申请成功", true)
                // Stores 2 under account_active before leaving, matching the detail page opened
                // next.
                DataStoreProxy.instance().putValue("account_active", 2, "jlongg")
                ARouter.getInstance().build("/user/account_active/detail").navigation(this)
                finish()
            }
        }
        mViewModel.logoutLiveData.observe(this) { isLogout ->
            if (isLogout) {
                // User data is cleared first, then the login screen opens with request code
                // REQUEST_LOGIN, and this screen finishes.
                ARouter.getInstance().navigation(IUserExitProvider::class.java).clearUserInfo()
                ARouter.getInstance().navigation(IUserExitProvider::class.java).jumpToLogin(this, IntentConstance.REQUEST_LOGIN, 4)
                finish()
            }
        }
    }
}
