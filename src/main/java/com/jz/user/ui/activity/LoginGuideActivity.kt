/*
 * Runs the login entry screen, which offers phone login, WeChat login, tourist login and a one-key
 * phone login driven by PhoneAutoLoginUtils. Each entry is gated on the privacy-agreement flag
 * isSelectedConcealPolicy. Phone and bind-phone screens are started through resultLauncher, and
 * their outcomes return to resultOtherLogin. That method either routes home directly or asks the
 * view model to check activation. The view model's showTypeLiveData then picks the home page or
 * one of two activation pages, and business() rereads the launch extras whenever a new intent
 * arrives.
 */
package com.jz.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.util.Supplier
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.scaffold.setAllClickable
import com.torlanex.scaffold.keel.ui.activity.ArchActivity
import com.torlanex.userimpl.R
import com.torlanex.userimpl.databinding.UserLoginGuideActivityBinding
import com.jz.basic.databus.DataBus
import com.jz.basic.tools.CharSequenceTools
import com.jz.common.bean.WXUserInfoBean
import com.jz.common.constance.IntentConstance
import com.jz.common.global.AppGlobal
import com.jz.common.i.IOtherSdkProvider
import com.jz.common.manager.ActionStartCommon
import com.jz.common.other.StoreAdUtil
import com.jz.common.toastCommon
import com.jz.user.i.provider.ISceneListenerProvider
import com.jz.user.ui.viewmodel.LoginGuideViewModel
import com.jz.user.utils.ClipDataUtils
import com.jz.user.utils.LoginUtils
import com.jz.user.utils.PhoneAutoLoginUtils

/**
 * Reached through the router path; loginType and navigationType come from the intent extras read
 * in business().
 */
@Route(path = "/user/login/start")
class LoginGuideActivity : ArchActivity<LoginGuideViewModel>(), View.OnClickListener {
    val mViewBinding: UserLoginGuideActivityBinding by lazy {
        UserLoginGuideActivityBinding.inflate(layoutInflater)
    }
    /**
     * Launch mode from the "int_parameter" extra, defaulting to 3. A value of 4 sends the user
     * home with the complete-scheme extra and forces a home redirect on back. A value of 1 sends
     * an unverified user to real-name auth.
     */
    private var loginType = 0
    private var phoneAutoLoginUtils: PhoneAutoLoginUtils? = null
    private var isSelectedConcealPolicy = false//是否已经勾选隐私协议
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var navigationType: String? = ""
    /**
     * First clipboard content captured on each resume, capped at 1024 characters. It is used only
     * when the scene provider has no invite code.
     */
    private var clipInviteCode: String? = null
    override fun createViewModel(): LoginGuideViewModel {
        return ViewModelProvider(this)[LoginGuideViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        initImmersionBar()
        // Registered in onCreate, before initObserve, because the observers launch through this
        // launcher. Only a result code equal to LOGIN_SUCCESS is acted on later.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            resultOtherLogin(result?.data, result?.resultCode ?: -1)
        }
        initView()
        business()
        initObserve()
    }


    private fun initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.scaffold_nav_bg_color)
                .transparentStatusBar()
                .init()
    }

    private fun initObserve() {
        // WeChat user info arrives on this DataBus key. A non-empty unionId starts the WeChat
        // login; a null or empty one only shows a failure toast.
        DataBus.instance().with<WXUserInfoBean>("ACTION_GET_WX_USERINFO").observeIn(this, {
            if (it.unionId != null && !TextUtils.isEmpty(it.unionId)) {
                mViewModel.otherWxLogin(it.unionId!!)
            } else {
                toastCommon(this, "微信获取失败", false)
            }
        })
        // Value 0 goes home using the flags stored on the view model, and 1 and 2 open the
        // activation guide or detail page and close this screen. Any other value is ignored.
        mViewModel.showTypeLiveData.observe(this, {
            when (it) {
                0 -> goAppHomePage(mViewModel.isNewUser, mViewModel.isVerifiedUser)
                1 -> {
                    ARouter.getInstance().build("/user/account_active/guide").navigation(this)
                    finish()
                }
                2 -> {
                    ARouter.getInstance().build("/user/account_active/detail").navigation(this)
                    finish()
                }
            }
        })

        // A non-null id is passed as the third argument to the bind-phone screen, whose result
        // comes back through resultOtherLogin.
        mViewModel.weChatIdJumpNextPage.observe(this, {
            it?.run {
                resultLauncher?.launch(LoginBindPhoneActivity.createActionIntent(this@LoginGuideActivity, true, this, getInviteCode()))
            }
        })

        // The first callback forwards the SDK's string with the "wechatid" extra and the invite
        // code, and the second closes this screen. The third handles taps on the tourist button
        // inside the one-key page. That button checks the SDK's own privacy checkbox, not
        // isSelectedConcealPolicy.
        phoneAutoLoginUtils = PhoneAutoLoginUtils(this, { sdkStr ->
            mViewModel.loginFromPhoneAuto(sdkStr, intent.getStringExtra("wechatid"), getInviteCode())
        }, {
            finish()
        }) { context, view ->
            if (view.id == PhoneAutoLoginUtils.ID_LOGIN_BY_TOURIST) {
                //一键登录入口游客登录
                if (!OneKeyLoginManager.getInstance().privacyCheckBox.isChecked) {
                    showPrivacyDialog()
                } else {
                    mViewModel.loginByTourists()
                }
            }
        }

    }

    /**
     * setIntent is needed so that business() and the later extra reads see the new extras instead
     * of the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        ARouter.getInstance().navigation(IOtherSdkProvider::class.java).updateNewIntentOfMobLink(this.intent, this)
        business()
    }

    private fun upViewStatusPolicy() {
        val imageRes = if (isSelectedConcealPolicy) R.drawable.user_login_single_checked else R.drawable.user_login_single_normal
        mViewBinding.ivCheckProtocol.setImageResource(imageRes)
    }

    /**
     * For phone and WeChat login, an unchecked agreement shows the dialog first, and confirming it
     * sets the flag and then proceeds. For the tourist button, confirming only ticks the box, so a
     * second tap performs the login.
     */
    override fun onClick(v: View) {
        if (v === mViewBinding.layoutTelephoneLogin) {//密码登陆
            if (!isSelectedConcealPolicy) {
                LoginUtils.showPrivacyDialog(this, getPrivacyContent("为更好地保护你的合法权益，请阅读并同意《用户协议》和《隐私协议》。")) {
                    isSelectedConcealPolicy = true
                    resultLauncher?.launch(LoginPhoneActivity.createActionIntent(this, false, null, getInviteCode()))
                    upViewStatusPolicy()
                }
            } else {
                resultLauncher?.launch(LoginPhoneActivity.createActionIntent(this, false, null, getInviteCode()))
            }
        } else if (v === mViewBinding.layoutWxLogin) {
            //微信登陆
            if (!isSelectedConcealPolicy) {
                LoginUtils.showPrivacyDialog(this, getPrivacyContent("为更好地保护你的合法权益，请阅读并同意《用户协议》和《隐私协议》。")) {
                    isSelectedConcealPolicy = true
                    upViewStatusPolicy()
                    ARouter.getInstance().navigation(IOtherSdkProvider::class.java).sendWXLogin(this@LoginGuideActivity, "login")
                }
            } else {
                ARouter.getInstance().navigation(IOtherSdkProvider::class.java).sendWXLogin(this, "login")
            }
        } else if (v === mViewBinding.ivCheckProtocol) {
            // Manual toggle; the icon is refreshed right after so it matches the flag.
            isSelectedConcealPolicy = !isSelectedConcealPolicy
            upViewStatusPolicy()
        } else if (v === mViewBinding.btLoginByTourist) {
            //一键登录入口游客登录
            if (!isSelectedConcealPolicy) {
                LoginUtils.showPrivacyDialog(this, getPrivacyContent("为更好地保护你的合法权益，请阅读并同意《用户协议》和《隐私协议》。")) {
                    isSelectedConcealPolicy = true
                    upViewStatusPolicy()
                }
            } else {
                mViewModel.loginByTourists()
            }
        }
    }

    private fun initView() {
        initProtocolText()
        mViewBinding.tvProtocol.setOnClickListener(this)
        mViewBinding.layoutWxLogin.setOnClickListener(this)
        mViewBinding.layoutTelephoneLogin.setOnClickListener(this)
        mViewBinding.ivCheckProtocol.setOnClickListener(this)
        mViewBinding.btLoginByTourist.setOnClickListener(this)
        mViewBinding.navTitle.setOnNavbarLeftClickListener {
            finish()
        }
    }

    /**
     * Always ends by finishing this screen. For example, with loginType 1 and isVerifiedUser
     * false, it opens real-name auth with isGuestLogin true. With the default loginType 3, it just
     * broadcasts POST_LOGIN_SUCCESS locally.
     */
    private fun goAppHomePage(isNewUser: Boolean, isVerifiedUser: Boolean) {
        StoreAdUtil.UpdaLoadSoreInfo(this, 2)
        if (loginType == 4) {
            ActionStartCommon.goAppHomePage(intent.getStringExtra("com.jigongbao.complete_scheme"))
        } else if (loginType == 1 && !isVerifiedUser) {//验证身份
            ARouter.getInstance().build("/real/name/auth")
                    .withBoolean("isGuestLogin", true)
                    .withBoolean("is_new", isNewUser)
                    .navigation(this)
        } else {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("POST_LOGIN_SUCCESS"))
        }
        finish()
    }

    private fun business() {
        // A missing extra yields 3, which takes the broadcast branch in goAppHomePage. The
        // checkbox icon is reapplied because the flag survives a new intent.
        loginType = intent.getIntExtra("int_parameter", 3)
        navigationType = intent.getStringExtra("STRING")
        upViewStatusPolicy()
    }

    /**
     * The provider's code wins. When it is null or empty, the clipboard value is used, which stays
     * null until an onResume read has delivered content.
     */
    fun getInviteCode(): String? {
        return ARouter.getInstance().navigation(ISceneListenerProvider::class.java).inviteCode.let {
            if (TextUtils.isEmpty(it)) clipInviteCode else it
        }
    }

    private fun initProtocolText() {
        var protocolStringBD: CharSequence = "我已阅读并同意《服务协议》及《隐私协议》"
        protocolStringBD = getPrivacyContent(protocolStringBD)
        // LinkMovementMethod is required for the clickable spans on the agreement titles to
        // receive taps.
        mViewBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding.tvProtocol.text = protocolStringBD
    }

    /**
     * Three passes run in sequence, each feeding its output to the next. The service and user
     * agreement titles link to the same agreement page, and the privacy title links to the help
     * page. Every span list is wrapped in Suppliers to match what setSpansToAllTarget accepts.
     */
    private fun getPrivacyContent(protocolStringBD: CharSequence): CharSequence {
        val context: FragmentActivity = this

        // 给各协议名称加上可点击的跳转样式
        val withServiceProtocol = CharSequenceTools.setSpansToAllTarget(protocolStringBD, "《服务协议》",
                *LoginUtils.initClickableSpan(context, "https://agreement.example/my/agreement").map { span -> Supplier<Any> { span } }.toTypedArray())
        val withUserProtocol = CharSequenceTools.setSpansToAllTarget(withServiceProtocol, "《用户协议》",
                *LoginUtils.initClickableSpan(context, "https://agreement.example/my/agreement").map { span -> Supplier<Any> { span } }.toTypedArray())
        return CharSequenceTools.setSpansToAllTarget(withUserProtocol, "《隐私协议》",
                *LoginUtils.initClickableSpan(context, "https://help.example/help/hpDetail?id=256").map { span -> Supplier<Any> { span } }.toTypedArray())
    }

    override fun onResume() {
        super.onResume()
        //但从剪贴板获取
        ClipDataUtils.getClipboardFirstContent(this) { clipContent: String? ->
            var inviteCode = clipContent
            // Example: a 1500-character clipboard entry keeps its first 1024 characters, while
            // null stays null and is stored as such.
            if ((inviteCode?.length ?: 0) > 1024) {
                inviteCode = inviteCode?.substring(0, 1024)
            }
            this@LoginGuideActivity.clipInviteCode = inviteCode
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released here and set to null so the destroyed helper is not referenced after the
        // activity ends.
        if (phoneAutoLoginUtils != null) {
            phoneAutoLoginUtils!!.destroy()
        }
        phoneAutoLoginUtils = null
    }

    /**
     * Nothing happens unless the result code is LOGIN_SUCCESS. A true isCheckActive extra means
     * activation was already checked, so the flow goes home with the returned is_new and verified
     * flags. Otherwise, including a null intent where both flags become false, the view model runs
     * the activation check.
     */
    private fun resultOtherLogin(intent: Intent?, resultCode: Int) {
        if (resultCode == IntentConstance.LOGIN_SUCCESS) {
            if (null != intent && intent.getBooleanExtra("isCheckActive", false)) {
                goAppHomePage(intent.getBooleanExtra("is_new", false), intent.getBooleanExtra("verified", false))
            } else {
                mViewModel.checkActive(intent?.getBooleanExtra("is_new", false) ?: false, intent?.getBooleanExtra("verified", false) ?: false)
            }
        }
    }

    override fun onBackPressed() {
        closeLoginPageBefore()
        super.onBackPressed()
    }

    /**
     * The condition is true only when loginType is not 4 and the main activity is in the stack,
     * and in that case back simply closes this screen. In every other case the home page is opened
     * at the operating floor before the screen is finished.
     */
    private fun closeLoginPageBefore() {
        if (loginType != 4 && AppGlobal.getInstance().hasActivity(Class.forName("com.dortario.activity.AppMainActivity"))) {
            //有主界面，则不处理
        } else {
            ActionStartCommon.goAppHomePage(jumpTo = "to_operating_floor")
        }
    }

    /**
     * Used only from the one-key login page. The colors come from the top activity when there is
     * one. Confirming ticks the SDK's checkbox but does not start the tourist login itself.
     */
    private fun showPrivacyDialog() {
        val content = "为更好地保护你的合法权益，请阅读并同意《用户协议》和《隐私协议》。"
                .setAllClickable("用户协议", ContextCompat.getColor(AppGlobal.getInstance().topActivity ?: this, R.color.scaffold_primary)) {
                    ActionStartCommon.startWebH5("https://agreement.example/my/agreement",
                            this)
                }
                .setAllClickable("隐私协议", ContextCompat.getColor(AppGlobal.getInstance().topActivity ?: this, R.color.scaffold_primary)) {
                    ActionStartCommon.startWebH5("https://help.example/help/hpDetail?id=256",
                            this)
                }
        LoginUtils.showPrivacyDialog(AppGlobal.getInstance().anyTopActivity ?: this, content) {
            OneKeyLoginManager.getInstance().setCheckBoxValue(true)
        }
    }


}
