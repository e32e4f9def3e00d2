/*
 * Shows the applicant's account activation status and keeps the user on this screen until they log
 * out or enter the app. On create it asks the view model for the account info. subscribeData then
 * watches three live data streams. A status bean fills in the applicant details and reveals one of
 * three stub layouts, chosen by audit status. A logout signal clears user info and returns to
 * login, and a use signal resets the stored activation flag and opens the home page.
 */
package com.jz.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.isSafeFastDoubleClick
import com.torlanex.scaffold.keel.ui.activity.ArchActivity
import com.torlanex.userimpl.R
import com.torlanex.userimpl.databinding.UserAccountActiveStatusActivityBinding
import com.torlanex.userimpl.databinding.UserLayoutAccountActiveStatusNotPassBinding
import com.torlanex.userimpl.databinding.UserLayoutAccountActiveStatusPassBinding
import com.torlanex.userimpl.databinding.UserLayoutAccountActiveStatusProcessBinding
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.constance.IntentConstance
import com.jz.common.extension.setLayerPaint
import com.jz.common.i.IUserExitProvider
import com.jz.common.manager.ActionStartCommon
import com.jz.common.utils.CallPhoneUtil
import com.jz.user.i.bean.UserStatusBean
import com.jz.user.ui.viewmodel.LoginActiveViewModel

/**
 * 员工激活状态页
 */
@Route(path = "/user/account_active/detail")
class ActiveStatusActivity : ArchActivity<LoginActiveViewModel>() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val mViewBinding by lazy {
        UserAccountActiveStatusActivityBinding.inflate(layoutInflater)
    }

    /**
     * Root views returned by each ViewStub; each stays null until that status is first shown and
     * is reused afterwards, because a ViewStub can be inflated only once.
     */
    private  var passedView: View? = null
    private  var processView: View? = null
    private  var noActiveView: View? = null
    /**
     * Bindings from the most recent bind of each cached view.
     */
    private  var passedBinding: UserLayoutAccountActiveStatusPassBinding? = null
    private  var processBinding: UserLayoutAccountActiveStatusProcessBinding? = null
    private  var notPassBinding: UserLayoutAccountActiveStatusNotPassBinding? = null

    companion object{
        fun startAction(context: Activity) {
            ARouter.getInstance().build("/user/account_active/detail").navigation(context)
        }
    }

    override fun createViewModel(): LoginActiveViewModel {
        return ViewModelProvider(this).get(LoginActiveViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        initView()
        mViewBinding.tvHotline.text = CallPhoneUtil.getCallCustomerServicePhone(this)
        dataObserve()
    }

    private fun initView() {
        // The left button is hidden and the back key is swallowed in onKeyDown, so this page is
        // left only through the right button, logout or the use action.
        mViewBinding.titleLayout.navbarLeftLayoutView?.visibility = View.GONE

        mViewBinding.titleLayout.setOnNavbarRightClickListener {
            // Debounced so a double tap does not open the login screen twice; it passes the
            // request code and the literal 4 to jumpToLogin, then closes this page.
            it.isSafeFastDoubleClick {
                ARouter.getInstance().navigation(IUserExitProvider::class.java)
                    .jumpToLogin(this, IntentConstance.REQUEST_LOGIN, 4)
                finish()
            }
        }

        mViewBinding.tvCall.setOnClickListener {
            CallPhoneUtil.callCustomerServicePhone(this)
        }
    }

    private fun dataObserve() {
        // The result arrives through userStatusLiveData, which is observed in subscribeData.
        mViewModel.getAccountActiveInfo()
    }

    /**
     * 监听结果
     */
    override fun subscribeData() {
        super.subscribeData()
        mViewModel.logoutLiveData.observe(this) { isLogout ->
            if (isLogout) {
                // User info is cleared before jumping to login, and EXIT_LOGIN is set as the
                // result for whichever screen started this one.
                ARouter.getInstance().navigation(IUserExitProvider::class.java).clearUserInfo()
                setResult(IntentConstance.EXIT_LOGIN)
                ARouter.getInstance().navigation(IUserExitProvider::class.java)
                    .jumpToLogin(this, IntentConstance.REQUEST_LOGIN, 4)
                finish()
            }
        }
        mViewModel.userStatusLiveData.observe(this){ bean ->
            if (bean != null) {
                setViewInfo(bean)
            }
        }
        mViewModel.useLiveData.observe(this){ isUse ->
            if (isUse) {
                // Stores 0 under account_active before opening the home page.
                DataStoreProxy.instance().putValue("account_active", 0)
                ActionStartCommon.goAppHomePage()
                finish()
            }
        }
    }
    private fun setViewInfo(bean: UserStatusBean) {
        // Audit status 1 shows the passed layout and 2 shows the rejected layout with its reason;
        // every other value shows the in-process layout.
        when(bean.adminAuditStatus) {
            1 -> {
                lazyPassedView()
            }
            2 -> {
                lazyNoActiveView(bean)
            }
            else -> {
                lazyProcessView()
            }
        }
        mViewBinding.tvApplyInfo.setLayerPaint(0.8f)
        mViewBinding.tvApplyInfo.text = getString(R.string.user_account_active_apply_info)
        mViewBinding.tvContactUs.setLayerPaint(0.8f)
        mViewBinding.tvContactUs.text = getString(R.string.user_contact_us)
        mViewBinding.tvRealName.text = bean.username
        // A null or empty job shows a placeholder text instead.
        mViewBinding.tvPost.text = if (!TextUtils.isEmpty(bean.job)) bean.job else "无"
        mViewBinding.tvMobile.text = bean.telephone
        mViewBinding.tvCompanyName.text = bean.companyName
        mViewBinding.tvProvinceCity.text = bean.addr
        // Maps staffScope codes 1 to 7 to headcount ranges, for example 3 gives "21-50人"; any
        // other code gives the unknown text.
        mViewBinding.tvPersonCount.text = if (bean.staffScope == 1) "1-10人" else if (bean.staffScope == 2) "11-20人"
        else if (bean.staffScope == 3) "21-50人" else if (bean.staffScope == 4) "51-100人"
        else if (bean.staffScope == 5) "101-200人" else if (bean.staffScope == 6) "201-500人"
        else if (bean.staffScope == 7) "500人以上" else "未知"

    }
    private fun lazyNoActiveView(bean: UserStatusBean) {
        if (noActiveView == null) {
            // Inflating only when the cached view is null avoids inflating a stub that has already
            // been inflated.
            noActiveView = mViewBinding.notPassStub.inflate()
        }
        val binding = UserLayoutAccountActiveStatusNotPassBinding.bind(noActiveView!!)
        binding.tvNotPassTitle.setLayerPaint(0.8f)
        binding.tvNotPassTitle.text = getString(R.string.user_active_not_pass)
        binding.tvNotPassReason.text = bean.content
        // The listener is replaced on each update, so reapplying opens the activation form with
        // the latest bean.
        binding.tvReapply.setOnClickListener {
            LoginActiveActivity.startAction(this,bean)
        }
        notPassBinding = binding
    }

    private fun lazyProcessView() {
        if (processView == null) {
            processView = mViewBinding.processStub.inflate()
        }
        val binding = UserLayoutAccountActiveStatusProcessBinding.bind(processView!!)
        binding.tvProcessTitle.setLayerPaint(0.8f)
        processBinding = binding
    }

    private fun lazyPassedView() {
        if (passedView == null) {
            passedView = mViewBinding.passStub.inflate()
        }
        val binding = UserLayoutAccountActiveStatusPassBinding.bind(passedView!!)
        binding.tvUse.setOnClickListener {
            // The outcome comes back through useLiveData, whose observer navigates home.
            mViewModel.immediateUse()
        }
        passedBinding = binding
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes back key presses so the user cannot back out of this screen; all other keys go
        // to the superclass.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK){
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
