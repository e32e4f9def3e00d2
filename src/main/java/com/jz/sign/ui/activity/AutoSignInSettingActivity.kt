/*
 * Shows a settings screen with two switches that turn automatic sign-in on or off, one for the
 * start case and one for the end case. Each switch is seeded from AutoSignInHelper when the view
 * is built, and each later change is written back through AutoSignInHelper.setAutoSignIn, where
 * the start argument tells which of the two settings is saved.
 */
package com.jz.sign.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.torlanex.scaffold.keel.ui.activity.ArchActivity
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModelKt
import com.torlanex.scaffold.widget.ScaffoldSwitchView
import com.torlanex.signimpl.databinding.SignInAutoSettingActivityBinding
import com.jz.sign.utils.AutoSignInHelper

@Route(path = "/sign_impl/sign_in_auto_setting")
class AutoSignInSettingActivity : ArchActivity<ArchAndroidViewModelKt>() {

    /**
     * Inflated lazily on first use, which onCreate triggers through setContentView, so initView
     * works on the same view tree that is on screen.
     */
    val mViewBinding by lazy {
        SignInAutoSettingActivityBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): ArchAndroidViewModelKt =
            ViewModelProvider(this).get(ArchAndroidViewModelKt::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        // initView runs after the content view is set, so the switches it seeds and wires are the
        // ones the user sees.
        initView()
    }


    private fun initView() {
        mViewBinding.titleLayout.setOnNavbarLeftClickListener { finish() }

        // The start switch reads with the flags (true, false) and the end switch with (false,
        // true); the listeners are attached only afterwards, so this seeding cannot fire them.
        mViewBinding.switchViewStart.setOpened(AutoSignInHelper.isOpenAutoSignIn(true,false))
        mViewBinding.switchViewEnd.setOpened(AutoSignInHelper.isOpenAutoSignIn(false,true))

        mViewBinding.switchViewStart.setOnStateChangedListener(object :ScaffoldSwitchView.OnStateChangedListener{
            override fun toggleToOn(view: ScaffoldSwitchView?) {
                // The listener flips the view itself with toggleSwitch and then saves; start =
                // true marks this as the start setting.
                view?.toggleSwitch(true)
                AutoSignInHelper.setAutoSignIn(start = true, isOpen =  true)
            }

            override fun toggleToOff(view: ScaffoldSwitchView?) {
                view?.toggleSwitch(false)
                AutoSignInHelper.setAutoSignIn(start = true, isOpen =  false)
            }
        })

        mViewBinding.switchViewEnd.setOnStateChangedListener(object :ScaffoldSwitchView.OnStateChangedListener{
            override fun toggleToOn(view: ScaffoldSwitchView?) {
                // Same as the start switch, but start = false, so the end setting is the one
                // saved.
                view?.toggleSwitch(true)
                AutoSignInHelper.setAutoSignIn(start = false, isOpen =  true)
            }

            override fun toggleToOff(view: ScaffoldSwitchView?) {
                view?.toggleSwitch(false)
                AutoSignInHelper.setAutoSignIn(start = false, isOpen =  false)
            }
        })
    }
}
