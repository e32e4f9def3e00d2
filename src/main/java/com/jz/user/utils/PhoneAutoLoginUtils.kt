/*
 * Runs a one-key phone-number login through the ShanYan SDK and reports the outcome to the caller
 * through two callbacks. Creating an instance configures the SDK's authorization page with views
 * built by the companion factory, opens that page and registers an action listener. The page's
 * login result flows into dataProcessing, which closes the page and then calls blockSuccess with
 * the result, calls blockBack, or shows a failure toast. When the listener reports action 3 with
 * code 0, a privacy dialog is shown, and on consent the page is reopened with the box pre-checked.
 * All methods share the nullable manager, so destroy leaves later calls doing nothing.
 */
package com.jz.user.utils

import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.torlanex.scaffold.resourcesForAutoSize
import com.torlanex.scaffold.setAllClickable
import com.torlanex.userimpl.R
import com.jz.basic.tools.DisplayUtils
import com.jz.common.global.AppGlobal
import com.jz.common.manager.ActionStartCommon
import com.jz.common.toastCommon
import com.jz.common.utils.LogPrintUtils
import com.jz.user.widget.UserHumanResourcesView

/**
 * All work starts in init, so constructing an instance opens the login page at once. click is
 * attached to the other-login view and the tourist button, while blockSuccess and blockBack
 * receive the final result.
 */
class PhoneAutoLoginUtils(
    val context: FragmentActivity,
    val blockSuccess: (token: String) -> Unit,
    val blockBack: () -> Unit,
    click : ShanYanCustomInterface?

) {
    /**
     * Every later call goes through ?. on this field, so once destroy clears it those calls do
     * nothing.
     */
    private var manager: OneKeyLoginManager? = null

    init {
        manager = OneKeyLoginManager.getInstance()

        // Both configs come from the same factory; the land flag only changes the other-login text
        // size, 17sp for the first and 12sp for the second. Both are passed to setAuthThemeConfig
        // before openLoginAuth, so the page opens with these views.
        val config = getLoginPhoneAutoLoginConfig(context, false, click)
        val uiConfig = getLoginPhoneAutoLoginConfig(context, true, click)
        manager?.setAuthThemeConfig(config, uiConfig)
        // The first callback only logs the outcome of opening the page; the second carries the
        // login result and is the one that reaches dataProcessing.
        manager?.openLoginAuth(false, { code, result ->
            LogPrintUtils.e("闪验 ", "授权页:${code}         result:${result}")
        }) { code, result ->
            LogPrintUtils.e("闪验 ", "登录页:${code}         result:${result}")
            dataProcessing(code, result)
        }
        // Runs for every action the SDK reports while the page is up. It rebuilds the clickable
        // agreement text each time but only uses it for action 3 with code 0.
        manager?.setActionListener { action, code, result ->
            val operatorType = manager?.getOperatorType(context)
            when (operatorType) {
                "CTCC" -> {
                }
                "CMCC" -> {
                }
                "CUCC" -> {
                }
                else -> {
                }
            }
            // setAllClickable below matches the two bracketed titles in this sentence literally,
            // so changing a title here without changing its search string leaves that title as
            // plain text.
            val widgetStr = "为更好地保护你的合法权益，请阅读并同意《用户协议》和《隐私协议》。"
            // The link color resolves against the current top activity when there is one, else
            // against the login activity.
            var urlRange: CharSequence = widgetStr.setAllClickable(
                "用户协议",
                ContextCompat.getColor(
                    AppGlobal.instance.topActivity ?: context,
                    R.color.scaffold_primary
                )
            ) {
                ActionStartCommon.startWebH5(
                    "https://agreement.example/my/agreement", context
                )
            }
            // Applied to the result of the first call, so both titles end up clickable in one
            // CharSequence.
            urlRange = urlRange.setAllClickable(
                "隐私协议",
                ContextCompat.getColor(
                    AppGlobal.instance.topActivity ?: context,
                    R.color.scaffold_primary
                )
            ) {
                ActionStartCommon.startWebH5(
                    "https://help.example/help/hpDetail?id=256",
                    context
                )
            }
            // On this action and code pair the user is asked to consent in a dialog, and
            // confirming reopens the page through showLoginByAuto.
            if (action == 3 && code == 0) {
                LoginUtils.showPrivacyDialog(
                    AppGlobal.instance.anyTopActivity ?: context,
                    urlRange
                ) {
                    showLoginByAuto(context)
                }
            }
        }
    }

    /**
     * Closes the authorization page, then detaches the listeners and clears the field, so no
     * callback or reopen reaches this instance afterward.
     */
    fun destroy() {
        OneKeyLoginManager.getInstance().finishAuthActivity()
        manager?.removeAllListener()
        manager = null
    }

    /**
     * 同意隐私协议后：勾选协议，重新拉起一键登录
     */
    private fun showLoginByAuto(context: FragmentActivity) {
        LogPrintUtils.e("闪验 ", "同意协议后重新拉起授权页:${context.javaClass.simpleName}")
        // The factory starts the box unchecked through setPrivacyState(false); forcing it to true
        // here means the reopened page does not ask again for the consent just given in the
        // dialog.
        manager?.setCheckBoxValue(true)
        // Uses the same result callback as init, so a success or close on the reopened page is
        // handled identically.
        manager?.openLoginAuth(false, { code, result ->
            LogPrintUtils.e("闪验 ", "授权页:${code}         result:${result}")
        }) { code, result ->
            dataProcessing(code, result)
        }
    }

    /**
     * The page is closed first, whatever the code, so every branch below runs with the SDK UI
     * already gone.
     */
    private fun dataProcessing(code: Int, result: String) {
        OneKeyLoginManager.getInstance().finishAuthActivity()
        LogPrintUtils.e("闪验 ", "拉起授权页code=${code}result==${result}")
        when (code) {
            // Only code 1000 produces a token: result goes unchanged to blockSuccess, so code 1000
            // with result "abc" calls blockSuccess("abc").
            1000 -> {
                blockSuccess(result)
            }
            1011 -> {//用户点击关闭按钮或用户切换其他登录方式
                blockBack()
            }
            // These codes end silently with no toast; any code not listed, such as 1022, falls
            // through to the toast below.
            1003, 1013, 1011 -> {
            }
            else -> {
                toastCommon(context, "免密登录失败，请使用验证码登录", false)
            }
        }
    }

    companion object {

        /**
         * 游客模式按钮的 id
         */
        val ID_LOGIN_BY_TOURIST = View.generateViewId()
        /**
         * Builds a fresh ShanYanUIConfig with new view instances on each call, so the two configs
         * made in init do not share views.
         */
        fun getLoginPhoneAutoLoginConfig(
            activity: FragmentActivity,
            land: Boolean = false, click: ShanYanCustomInterface? = null
        ): ShanYanUIConfig {
            // The other-login text view and the builder resources use the application context,
            // while the tourist button below is themed from the activity itself.
            val context = activity.applicationContext

            // “其他方式登录”按钮
            val custom3 = AppCompatTextView(context)
            custom3.text = "其他方式登录"
            custom3.gravity = Gravity.CENTER
            custom3.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.scaffold_csl_text_high_disable_low_dark
                )
            )
            // When land is true the text is 12sp; otherwise it is 17sp.
            custom3.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (land) 12f else (17f)
            )
            custom3.background = ContextCompat.getDrawable(
                context,
                R.drawable.user_bgs_login_outlined_btn_dark_5r
            )
            val layoutParamsS3 = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // Converts dp to pixels through the display metrics from resourcesForAutoSize. At
            // density 3.0 the 28dp side margins become 84px and the 418dp top margin becomes
            // 1254px.
            layoutParamsS3.setMargins(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 28f,
                    resourcesForAutoSize.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 418f,
                    resourcesForAutoSize.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 28f,
                    resourcesForAutoSize.displayMetrics
                ).toInt(),
                0
            )
            // Replaces WRAP_CONTENT with a fixed 48dp height, which is 144px at density 3.0.
            layoutParamsS3.height =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 48f,
                    resourcesForAutoSize.displayMetrics
                ).toInt()
            layoutParamsS3.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParamsS3.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            custom3.layoutParams = layoutParamsS3

            // The offsets and sizes given to the builder are bare numbers that the SDK interprets,
            // unlike the custom views, whose pixel values are computed in this method.
            val uiConfigBuilder =
                ShanYanUIConfig.Builder() // 授权页背景图
                    .setAuthBGImgPath(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.user_login_auth_bg
                        )
                    )
                    // 设置导航栏是否隐藏
                    .setAuthNavHidden(true) // 设置logo图标是否隐藏
                    .setLogoHidden(true) // 设置号码栏字体颜色
                    .setNumberColor(
                        ContextCompat.getColor(
                            context,
                            R.color.scaffold_color_333333
                        )
                    ) // 设置号码栏相对于标题栏下边缘y偏移
                    .setNumFieldOffsetY(272) // 设置号码栏字体大小
                    .setNumberSize(26) // 设置slogan文字颜色
                    .setSloganTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.scaffold_color_999999
                        )
                    ) // 设置slogan相对于标题栏下边缘y偏移
                    .setSloganOffsetY(310) // 设置slogan字体大小
                    .setSloganTextSize(14) // 设置登录按钮文字
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextSize(17)
                    .setLogBtnHeight(48)
                    .setLogBtnWidth(320)
                    .setLogBtnTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.scaffold_bg_light
                        )
                    )
                    .setLogBtnImgPath(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.user_auto_login_btn
                        )
                    )
                    // 设置登录按钮相对于标题栏下边缘y偏移
                    .setLogBtnOffsetY(350) // 设置协议文字
                    .setPrivacyText(
                        "登录即同意",
                        "和吉工宝App的",
                        "、",
                        "、",
                        "并授权吉工宝App获得本机号码"
                    ) // 隐私条款名称及URL
                    .setAppPrivacyOne(
                        "服务协议",
                        "https://agreement.example/my/agreement?hideheader=1&plat=manage&package_name=${context.packageName}"

                    ) // 隐私条款名称及URL
                    .setAppPrivacyTwo(
                        "隐私协议",
                        "https://help.example/help/hpDetail?id=256&hideheader=1&package_name=${context.packageName}"
                    ) // 设置隐私条款文字颜色
                    .setAppPrivacyColor(
                        ContextCompat.getColor(
                            context,
                            R.color.scaffold_color_666666
                        ), ContextCompat.getColor(
                            context,
                            R.color.scaffold_primary
                        )
                    ) // 设置隐私栏文字大小
                    .setPrivacyTextSize(12) // 设置隐私栏相对于屏幕左边x偏移
                    .setPrivacyOffsetX(28)
                    // 设置选择框未选中时的图片
                    .setUncheckedImgPath(ContextCompat.getDrawable(context, R.drawable.user_login_single_normal))
                    // 设置选择框选中时的图片
                    .setCheckedImgPath(ContextCompat.getDrawable(context, R.drawable.user_login_single_checked))
                    .setPrivacyOffsetGravityLeft(true)
                    .setCheckBoxWH(14, 14)
                    .setcheckBoxOffsetXY(0, 6)
                    .setCheckBoxMargin(0, 0, 0, 0)
                    // 设置隐私栏相对于标题栏下边缘y偏移
                    .setPrivacyOffsetY(496) // 设置协议选择框默认选项
                    .setPrivacyState(false)
                    // 设置CheckBox无变化时是否弹窗提示
                    .setCheckBoxTipDisable(true)
                    .addCustomView(
                        UserHumanResourcesView(context).apply {
                            // Pinned to the bottom and centered, with 28dp on every side; at
                            // density 3.0 each margin is 84px.
                            layoutParams = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 28f,
                                        resourcesForAutoSize.displayMetrics
                                    ).toInt(),
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 28f,
                                        resourcesForAutoSize.displayMetrics
                                    ).toInt(),
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 28f,
                                        resourcesForAutoSize.displayMetrics
                                    ).toInt(),
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 28f,
                                        resourcesForAutoSize.displayMetrics
                                    ).toInt()
                                )
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            }
                        },
                        true,
                        false,
                        null
                    )
                    .addCustomView(custom3, true, false, click)

            // 游客模式入口
            val custom5 =
                AppCompatButton(ContextThemeWrapper(activity, R.style.ScaffoldButton_TextPrimary), null, 0)
            // The id is generated once for the companion, so both configs and any click handler
            // comparing view ids see the same value.
            custom5.id = ID_LOGIN_BY_TOURIST
            custom5.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                12f
            )
            custom5.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.scaffold_text_high_dark,
                )
            )
            custom5.text = "免注册游客模式体验"
            custom5.compoundDrawablePadding = (DisplayUtils.dp2px(activity, 4f))
            custom5.gravity=Gravity.CENTER_HORIZONTAL
            // setCompoundDrawables draws nothing for a drawable with empty bounds, which is why
            // setBounds gives it a 50dp square, 150px at density 3.0.
            val drawable = ContextCompat.getDrawable(
                activity,
                R.drawable.user_ic_login_by_tourist_with_bg
            )
            drawable?.setBounds(0, 0, DisplayUtils.dp2px(activity, 50f), DisplayUtils.dp2px(activity, 50f))
            custom5.setCompoundDrawables(null, drawable, null, null)

            val layoutParamsS5 = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParamsS5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParamsS5.addRule(RelativeLayout.CENTER_HORIZONTAL)
            // Sits 60dp above the bottom edge, converted by DisplayUtils.dp2px rather than through
            // the resourcesForAutoSize metrics used for the other views.
            layoutParamsS5.bottomMargin = DisplayUtils.dp2px(activity, 60f)
            custom5.layoutParams = (layoutParamsS5)

            // The tourist button is added last with the same click object as the other-login view,
            // and build returns the finished config to init.
            return uiConfigBuilder.addCustomView(
                custom5,
                false,
                false,
                click
            )
                .setFitsSystemWindows(false)
                .build()
        }
    }
}
