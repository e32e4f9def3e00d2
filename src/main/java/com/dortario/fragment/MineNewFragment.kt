package com.dortario.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.dortario.activity.AppMainActivity
import com.dortario.activity.me.viewmodel.MineViewModel
import com.dortario.application.UclientApplication
import com.dortario.common.ChatModulHelper
import com.dortario.common.GroupDiscussionInfo
import com.dortario.common.MessageBean
import com.dortario.constance.GlobalVariable
import com.dortario.event.AppUserEventUtils
import com.dortario.fragment.home.adapter.BannerAdapterChild
import com.dortario.mvvm.work_msg.utils.WorkMessageUtils
import com.dortario.util.ActionStartUtils
import com.dortario.util.AppPermissionDialogUtil
import com.dortario.util.MoneyUtils
import com.dortario.util.SPUtils
import com.dortario.work.utils.UserStatusUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.torlanex.library.core.base.BaseFragment
import com.torlanex.scaffold.popup.toast.PowerfulToast
import com.torlanex.scaffold.strCropping
import com.torlanex.scaffold.strokeText
import com.torlanex.scaffold.widget.ScaffoldAvatarView
import com.torlanex.userimpl.databinding.UserMineViewLayoutBinding
import com.jz.basic.databus.DataBus
import com.jz.basic.imageloader.ImageLoaderOption
import com.jz.basic.imageloader.ImageLoaderProxy
import com.jz.basic.tools.date.DateUtils
import com.jz.common.bean.NewUserStatusBeanGo
import com.jz.common.di.gson
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.utils.AppCommonDialogUtils
import com.jz.common.utils.CommonImageLoader
import com.jz.common.utils.LogPrintUtils
import com.jz.common.utils.UserTools
import com.jz.user.i.bean.PartnerInfoBean
import com.jz.user.ui.adapter.UserMineOtherItemAdapter
import com.jz.user.ui.adapter.UserMineServiceItemAdapter
import com.jz.user.ui.bean.ServiceItemBean
import com.jz.user.ui.dialog.MinePhoneServiceDialog
import com.jz.workspace.bean.CompanyAuthStatus
import com.jz.workspace.bean.EnterPrisePurchaseRightsBean
import com.jz.workspace.bean.PartnerDetailBean
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import android.content.Intent

class MineNewFragment : BaseFragment<UserMineViewLayoutBinding, MineViewModel>(){

    private var myFeedBackCount = 0
    private var myPendingOrderCount = 0
    private var membershipMsgInfo: ChatModulHelper? = null
    private var userInfo: NewUserStatusBeanGo? = null
    private val meerkatList = ArrayList<Int>()
    private var myServiceAdapter: UserMineServiceItemAdapter? = null
    private var otherAdapter: UserMineOtherItemAdapter? = null
    private var mCompanyServiceSubscribeInfo : EnterPrisePurchaseRightsBean? = null
    private var partnerDetailBean: PartnerDetailBean? = null


    override fun preActive() {
        try {
            // A stored value of a different type makes the Int cast throw. The catch keeps both
            // counts at 0 in that case.
            myFeedBackCount = SPUtils.get(baseActivity, "feed_back_unread_num", 0) as Int
            myPendingOrderCount = SPUtils.get(baseActivity, "pending_order_unread_num", 0) as Int
        } catch (_: Exception) {
        }
        // The package card stays hidden until login is checked and subscription status is
        // resolved.
        initSubScribeInfo()
        AppUserEventUtils.visitPageUserList()
        initView()
        mViewModel.initMyServiceData()
        mViewModel.initOtherData()
        requestSubscriptionStatus()
        setStatusBar()
    }

    override fun subscribeObserver() {
        setOnClick(
            mViewBinding.llPersonData,
            mViewBinding.userMineOpenBeansNumLinear,
            mViewBinding.rivHead,
            mViewBinding.imgGuest,
            mViewBinding.txtLogin,
            mViewBinding.userMineOpenBeansNumLinear,
            mViewBinding.userMineStarPlanImg,
        )

        mViewModel.companyServiceSubscribeInfoMutableLiveData.observe(this){ companyServiceSubscribeBean ->
            this.mCompanyServiceSubscribeInfo = companyServiceSubscribeBean
            showSubscribeInfoToUi(this.mCompanyServiceSubscribeInfo)

        }

        mViewModel.myServiceList.observe(this) {
            myServiceAdapter?.addNewDataList(it)
        }
        mViewModel.myOtherList.observe(this) {
            otherAdapter?.addNewDataList(it)
        }

        DataBus.instance().with("user_mine_cooperative_franchise_display").observeIn(this) {
            // These bus events re-evaluate visibility from the cached user status. The image shows
            // only when an image URL exists and the local config's cooperate_show is 1.
            val coopInfo = userInfo?.other_info?.cooperate_info
            if (coopInfo != null) {
                if (!TextUtils.isEmpty(coopInfo.img_url)) {
                    mViewBinding.userMineStarPlanImg.visibility =
                        if (CommonCallServiceRepository.getLocalBaseUserConfigBean().cooperate_show == 1) View.VISIBLE else View.GONE
                } else {
                    mViewBinding.userMineStarPlanImg.visibility = View.GONE
                }
            } else {
                mViewBinding.userMineStarPlanImg.visibility = View.GONE
            }
        }

        DataBus.instance()
            .with("user_mine_activity_recommendation_display")
            .observeIn(this) {
                val otherInfo = userInfo?.other_info?.activity_info
                // The banner stays visible only while there are activities and activity_show is 1
                // in the local config.
                if (otherInfo != null && otherInfo.size > 0) {
                    mViewBinding.userMineBanner.visibility =
                        if (CommonCallServiceRepository.getLocalBaseUserConfigBean().activity_show == 1) View.VISIBLE else View.GONE
                } else {
                    mViewBinding.userMineBanner.visibility = View.GONE
                }
            }

        mViewModel.statusBeanGoMutableLiveData.observe(this) { userStatus ->
            UserStatusUtil.setUserInfoStatus(userStatus)
            // The status is forwarded to UserStatusUtil even when it is null. The UI is updated
            // only for a non-null status.
            if (userStatus != null) {
                setUI(userStatus)
            }
        }

        mViewModel.detailBeanMutableLiveData.observe(this) {
            partnerDetailBean = it
            if (it != null && !TextUtils.isEmpty(it.img_url)) {
                mViewBinding.userMineStarPlanImg.visibility = if (CommonCallServiceRepository.getLocalBaseUserConfigBean().cooperate_show == 1) View.VISIBLE else View.GONE
                val option = ImageLoaderOption()
                ImageLoaderProxy.instance().loadInto(
                    if (it.img_url.contains("http")) it.img_url else "https://cdn.app.example/" + it.img_url,
                    mViewBinding.userMineStarPlanImg, option
                )
            }else{
                mViewBinding.userMineStarPlanImg.visibility = View.GONE
            }
        }

        mViewModel.popoverListLiveData.observe(this) {
            if (!it.isNullOrEmpty()){
                if (AppCommonDialogUtils.commonDialogDispose(activity,it)){
                    // Clearing the value once the dialog is handled stops the same popover list
                    // from being delivered again when this observer becomes active again.
                    mViewModel.popoverListLiveData.value = null
                }
            }
        }
    }


    private fun setStatusBar() {
        ImmersionBar.with(this)
            .navigationBarColor(com.jz.common.R.color.scaffold_surface_top_light)
            .navigationBarDarkIcon(true)
            .statusBarView(mViewBinding.viewUserStatusBar)
            .statusBarDarkFont(true)
            .init()
    }

    private fun initView() {
        myServiceAdapter = context?.let {
            UserMineServiceItemAdapter(
                it, object : UserMineServiceItemAdapter.OnItemClick {
                    override fun onClick(position: Int) {
                        // A guest is stopped here before the item lookup. clickItem repeats the
                        // same check for direct callers.
                        if (!AppPermissionDialogUtil.accessLogin(baseActivity, 3)) {
                            return
                        }
                        myServiceAdapter?.data?.get(position)?.let {
                            clickItem(it)
                        }
                    }
                })
        }

        otherAdapter = context?.let {
            UserMineOtherItemAdapter(
                it, object : UserMineOtherItemAdapter.OnItemClick {
                    override fun onClick(position: Int) {
                        if (!AppPermissionDialogUtil.accessLogin(baseActivity, 3)) {
                            return
                        }
                        otherAdapter?.data?.get(position)?.let {
                            clickItem(it)
                        }
                    }
                })
        }

        mViewBinding.userMineServiceRecycler.adapter = myServiceAdapter
        mViewBinding.userMineOtherRecycler.adapter = otherAdapter
        initBanner()
    }

    fun clickItem(itemBean: ServiceItemBean?) {
        if (!AppPermissionDialogUtil.accessLogin(baseActivity, 3)) {
            return
        }
        isBuriedPoint(itemBean)
        // Item types not listed here, including a null item, do nothing beyond the tracking call
        // above.
        when (itemBean?.type) {
            "click_to_web" -> {
                jumpToWeb(itemBean?.jumpUrl)
            }
            "click_to_native" -> {
                ARouter.getInstance().build(itemBean?.jumpUrl).navigation(baseActivity)
            }
            "click_to_dialog" -> {
                // Only the "user_mine_call_server" dialog is handled. Other dialog ids are
                // ignored.
                if (itemBean.jumpUrl == "user_mine_call_server") {
                    context?.let { ctx ->
                        MinePhoneServiceDialog.Builder { MinePhoneServiceDialog(ctx) }.build().show()
                    }
                }
            }
            "click_to_ynu_zhu" -> {
                val wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
                val request = WXLaunchMiniProgram.Req()
                request.userName = "YOUR_MINI_PROGRAM_ID"
                request.path = "pages/tabs/dashboard/index?source=com.torlanex.jgb"
                request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                wxapi.sendReq(request)
            }
        }
    }

    private fun isBuriedPoint(itemBean: ServiceItemBean?) {
        itemBean?.let {
            val description = it.describe
            // Only these four descriptions send a tracking event. Each one has its own fixed entry
            // position.
            when (description) {
                "工人查询" -> {
                    AppUserEventUtils.clickStarPlanButton(
                        entryButtonName = it.describe,
                        entryButtonPosition = 35,
                        locationEntryType = "main"
                    )
                }

                "客户服务" -> {
                    AppUserEventUtils.clickStarPlanButton(
                        entryButtonName = it.describe,
                        entryButtonPosition = 36,
                        locationEntryType = "main"
                    )
                }

                "帮助中心" -> {
                    AppUserEventUtils.clickStarPlanButton(
                        entryButtonName = it.describe,
                        entryButtonPosition = 37,
                        locationEntryType = "main"
                    )
                }

                "意见反馈" -> {
                    AppUserEventUtils.clickStarPlanButton(
                        entryButtonName = it.describe,
                        entryButtonPosition = 38,
                        locationEntryType = "main"
                    )
                }
            }
        }
    }

    override fun dataObserve() {

    }

    override fun onClick(v: View?) {
        // A guest click clears the stored project company info and stops before any view-specific
        // handling.
        if (!AppPermissionDialogUtil.accessLogin(baseActivity, 3, "to_my")) {
            GlobalVariable.saveProjectCompanyInfo(GroupDiscussionInfo())
            return
        }
        when (v!!.id) {
            com.torlanex.workerimpl.R.id.ll_person_data, com.torlanex.workerimpl.R.id.riv_head -> {
                UserTools.runIfNotGuestOrAlertIfGuest(context){
                    jumpToWeb("https://h5.app.example/my/info")
                    AppUserEventUtils.clickUserButton("个人资料", 3)
                }
            }
            com.torlanex.workerimpl.R.id.user_mine_open_beans_num_linear -> {
                jumpToWeb("https://h5.app.example/my/package?type=2")
                AppUserEventUtils.clickUserButton("开工豆", 5)
            }
            com.torlanex.workerimpl.R.id.user_mine_star_plan_img -> {
                // Entry type 2 is sent only when partner detail exists and reports not joined. A
                // null detail counts as type 1.
                AppUserEventUtils.clickMineInfoButton(entryButtonType = if (partnerDetailBean?.is_join() == false) 2 else 1, 1)
                partnerDetailBean?.jump_url?.let {
                    jumpToWeb(
                        WorkMessageUtils.checkUrlFrom(
                            "https://h5.app.example/",
                            it, "1"
                        )
                    )
                }
            }
        }
    }


    /**
     * All web targets open through the "/open/webview" route, with the address passed as the
     * "web_url" extra.
     */
    private fun jumpToWeb(url: String?) {
        val partnerArouter = ARouter.getInstance()
        val postcard = partnerArouter.build("/open/webview")
        postcard.withString("web_url", url).navigation(activity)
    }

    fun handlerFeedBackNum(homeTabRedDotBean: MessageBean?) {
        if (homeTabRedDotBean != null) {
            setFeedBackCount(homeTabRedDotBean.feedback_num)
        }

    }

    private fun setFeedBackCount(feedBackCount: Int?) {
        // A logged-out user or a missing count always yields 0. The stored value is what preActive
        // reads back on the next start.
        myFeedBackCount = if (!UclientApplication.isLogin() || feedBackCount == null) 0 else feedBackCount
        SPUtils.put(baseActivity, "feed_back_unread_num", myFeedBackCount, "jlongg")
        myServiceAdapter?.let {
            // The service item with tag 6 carries the feedback badge. If the item is absent, only
            // the stored count and the total change.
            val mineServiceItemBean = it.data?.find { item -> item.tag == 6 }
            mineServiceItemBean?.redCount = myFeedBackCount
            it.notifyDataSetChanged()
        }
        setMyTotal()
    }

    private fun setPendingOrderNum(pendingOrderNum: Int?) {
        // count stays null when logged in with no value. The field then falls back to 0, but the
        // adapter and preferences receive the null.
        val count = if (!UclientApplication.isLogin()) 0 else pendingOrderNum
        myServiceAdapter?.let {
            val mineServiceItemBean = it.data?.find { item -> item.tag == 1 }
            mineServiceItemBean?.redCount = count
            it.notifyDataSetChanged()
        }
        SPUtils.put(baseActivity, "pending_order_unread_num", count, "jlongg")
        myPendingOrderCount = count ?: 0
        setMyTotal()
    }

    private fun setMyTotal() {
        // The sum of both badges drives the red dot on the main activity's tab. Both setters call
        // this after updating their own field.
        val mineTotal = myFeedBackCount + myPendingOrderCount
        (activity as? AppMainActivity)?.checkMyRedDotStatus(mineTotal)
    }

    private fun showSubscribeInfoToUi(companyServiceSubscribeInfo:EnterPrisePurchaseRightsBean?){
        // The card is hidden when there are no rights yet, when the user is logged out, or when
        // the server sets show_buy_enterprise_auth to 0.
        if (companyServiceSubscribeInfo == null || !UclientApplication.isLogin() || companyServiceSubscribeInfo.show_buy_enterprise_auth == 0) {
            mViewBinding.minePayPackageLinear.visibility = View.GONE
            return
        }
        mViewBinding.minePayPackageLinear.visibility = View.VISIBLE
        when (companyServiceSubscribeInfo.companyAuthStatus){
            CompanyAuthStatus.PURCHASED -> {
                mViewBinding.userPackageImage.setImageResource(com.torlanex.userimpl.R.drawable.user_basic_package)
                mViewBinding.userPackageTypeDescribe.text = String.format(
                    "%s人%s",
                    companyServiceSubscribeInfo.limit_num,
                    companyServiceSubscribeInfo.combo_name
                )
                mViewBinding.userPackageDate.visibility = View.VISIBLE
                mViewBinding.userPackageGoPay.text = "续期/升级"
                // expire_time is in seconds. Multiplying by 1000L gives milliseconds in Long
                // arithmetic, so large values do not overflow Int.
                mViewBinding.userPackageDate.text =
                    DateUtils.getCurrentYearMonthDayZh(mCompanyServiceSubscribeInfo!!.expire_time * 1000L) + " 到期"
            }

            CompanyAuthStatus.OVERDUE -> {
                mViewBinding.userPackageImage.setImageResource(com.torlanex.userimpl.R.drawable.user_not_package)
                mViewBinding.userPackageTypeDescribe.text = String.format(
                    "%s人%s",
                    companyServiceSubscribeInfo.limit_num,
                    companyServiceSubscribeInfo.combo_name
                )
                mViewBinding.userPackageDate.visibility = View.VISIBLE
                mViewBinding.userPackageGoPay.text = "去购买"
                mViewBinding.userPackageDate.text =
                    DateUtils.getCurrentYearMonthDayZh(mCompanyServiceSubscribeInfo!!.expire_time * 1000L) + " 已到期"
            }

            CompanyAuthStatus.GIFT -> {
                mViewBinding.userPackageImage.setImageResource(com.torlanex.userimpl.R.drawable.user_not_package)
                mViewBinding.userPackageTypeDescribe.text = String.format(
                    "%s",
                    companyServiceSubscribeInfo.combo_name
                )
                mViewBinding.userPackageDate.visibility = View.VISIBLE
                mViewBinding.userPackageGoPay.text = "去购买"
                mViewBinding.userPackageDate.text =
                    DateUtils.getCurrentYearMonthDayZh(mCompanyServiceSubscribeInfo!!.expire_time * 1000L) + " 到期"
            }

            else -> {
                mViewBinding.userPackageImage.setImageResource(com.torlanex.userimpl.R.drawable.user_not_package)
                mViewBinding.userPackageTypeDescribe.text = "您还未购买套餐"
                mViewBinding.userPackageGoPay.text = "去购买"
                mViewBinding.userPackageDate.visibility = View.GONE
            }
        }

    }

    private fun initSubScribeInfo() {
        mViewBinding.minePayPackageLinear.visibility = View.GONE
        mViewBinding.minePayPackageLinear.setOnClickListener {
            UserTools.runIfNotGuestOrAlertIfGuest(context) {
                mCompanyServiceSubscribeInfo?.let { info ->
                    if (info.is_old_enterprise_combo == 1) {
                        PowerfulToast.instance()
                            .showShortToast(activity, info.old_combo_notice_text, -1)
                    } else {
                        ActionStartUtils.launchCompanyServerPage(
                            requireActivity(),
                            info.status,
                            1, GlobalVariable.getCurrCompanyId()
                        )
                    }
                }
            }
        }
    }

    fun getHeadInfo(isShowLoading: Boolean) {
        // Logged-out users get no status request. initData shows the guest layout for them
        // instead.
        if (!UclientApplication.isLogin()) {
            return
        }
        mViewModel.getUserStatusBean()
    }


    /**
     * 更新合伙人状态
     */

    fun changePartnerState(intent: Intent, action: String) {
        if ("update_partner_state" == action) {
            val stringExtra = intent.getStringExtra("state")
            // The "state" extra arrives as a string and is parsed to an integer for the partner
            // bean.
            val partnerInfoBean = PartnerInfoBean(MoneyUtils.parserInteger(stringExtra))
            setPartnerInfo(partnerInfoBean)
        }
    }

    private fun setPartnerInfo(partnerInfoBean: PartnerInfoBean?): Boolean {
        // Partner info is stored as JSON. A null bean stores an empty string instead.
        com.torlanex.library.base.utils.SPUtils.put(
            activity,
            "partner_info",
            if (partnerInfoBean != null) {
                val gson = Gson()
                gson.toJson(partnerInfoBean)
            } else {
                ""
            }
        )
        return false
    }

    private fun initBanner() {
        mViewBinding.userMineBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                try {
                    // If there is no status yet, nothing is reported. The catch covers a position
                    // beyond activity_info, for example after a refresh that shortened the list.
                    val data = userInfo ?: return
                    // meerkatList holds the banner positions already reported, so swiping back to
                    // a page does not send a second exposure event.
                    if (!meerkatList.contains(position)) {
                        AppUserEventUtils.showMineActivityButton(
                            activityInfoId = data.other_info.activity_info[position].id
                        )
                        meerkatList.add(position)
                    }
                } catch (e: Exception) {
                    LogPrintUtils.e("-------Exception------", gson.toJson(e))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mViewBinding.userMineBanner.visibility =
            if (CommonCallServiceRepository.getLocalBaseUserConfigBean().activity_show == 1) View.VISIBLE else View.GONE

        // The banner starts with an empty list. setUI fills it through setDatas once user status
        // arrives.
        mViewBinding.userMineBanner.setAdapter(
                BannerAdapterChild(
                    ArrayList(),
                    ImageView.ScaleType.FIT_XY
                )
            ).setIndicator(RectangleIndicator(context)).start()
            .setOnBannerListener { data, position ->
                val info = userInfo ?: return@setOnBannerListener
                // The banner position indexes straight into activity_info. A position outside the
                // list lands in the catch, and no navigation happens.
                try {
                    val activityInfo = info.other_info.activity_info[position]
                    if (!TextUtils.isEmpty(activityInfo.jump_url)) {
                        jumpToWeb(
                            WorkMessageUtils.checkUrlFrom(
                                "https://h5.app.example/",
                                activityInfo.jump_url, "1"
                            )
                        )
                        AppUserEventUtils.clickMineActivityButton(activityInfoId = activityInfo.id)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    private fun setUI(it: NewUserStatusBeanGo) {
        userInfo = it
        mViewBinding.layoutGuest.visibility = View.GONE
        mViewBinding.mineUserInfoConstraint.visibility = View.VISIBLE
        val userInfoBean = it.user_info
        userInfoBean?.let {
            // A head_pic without "http" is resolved through CommonImageLoader.transformRes before
            // loading.
            if (it.head_pic.contains("http")) {
                mViewBinding.rivHead.loadSingleAvatar(ScaffoldAvatarView.AvatarInfo(userInfoBean.head_pic, userInfoBean.real_name))
            } else {
                mViewBinding.rivHead.loadSingleAvatar(ScaffoldAvatarView.AvatarInfo(CommonImageLoader.transformRes(userInfoBean.head_pic), userInfoBean.real_name))
            }
            mViewBinding.tvName.text = if (!TextUtils.isEmpty(it.real_name)) (it.real_name.strCropping(5)) else ""
            // Masks the middle of the number by keeping characters 0–2 and 7–10, so "13812345678"
            // shows as "138****5678". A non-empty telephone must have at least 11 characters, or
            // substring throws.
            mViewBinding.tvPhone.text = if (TextUtils.isEmpty(it.telephone)) "" else (it.telephone.substring(
                0,
                3
            ) +"****"+it.telephone.substring(7,11))
            // Only verified == 3 shows the certified badge. Every other value shows the
            // not-certified badge.
            if (it.verified == 3) {
                mViewBinding.imgAuth.setImageResource(com.torlanex.userimpl.R.drawable.user_mine_certified)
            } else {
                mViewBinding.imgAuth.setImageResource(com.torlanex.userimpl.R.drawable.user_mine_not_certified)
            }
        }

        val accountBean = it.account_info
        accountBean?.let {
            mViewBinding.txtBeansNum.text = it.beans_num.toString()
            mViewBinding.txtIntegralFraction.text = it.integral.toString()
        }

        // Missing other_info or red_dots resets the badges to 0, so counts from an earlier account
        // do not linger.
        it.other_info?.let {
            setFeedBackCount(it.feedback_num)
        } ?: run {
            setFeedBackCount(0)
        }
        it.other_info?.red_dots?.let {
            setPendingOrderNum(it.pending_order_num)
        } ?: run {
            setPendingOrderNum(0)
        }

        it.other_info?.let {
            val otherInfo = it.activity_info
            if (otherInfo != null && otherInfo.size > 0) {
                // Exposure tracking starts over on every status load. Page 0 is reported here
                // directly, and later pages are reported once each from onPageSelected.
                meerkatList.clear()
                if (!meerkatList.contains(0)) {
                    AppUserEventUtils.showMineActivityButton(
                        activityInfoId = it.activity_info[0].id
                    )
                    meerkatList.add(0)
                }
                mViewModel.getImageList(otherInfo).let {
                    mViewBinding.userMineBanner.setDatas(it)
                }
                mViewBinding.userMineBanner.visibility =
                    if (CommonCallServiceRepository.getLocalBaseUserConfigBean().activity_show == 1) View.VISIBLE else View.GONE


            } else {
                mViewBinding.userMineBanner.visibility = View.GONE
            }
        }


    }

    private fun initData() {
        // Membership info is parsed only when a non-empty JSON string was stored under
        // "super_member".
        val superMemJson = SPUtils.get(baseActivity, "super_member", "", "jlongg") as String
        if (!TextUtils.isEmpty(superMemJson)) {
            membershipMsgInfo = Gson().fromJson(superMemJson, ChatModulHelper::class.java)
        }
        // Partner detail is requested whether or not the user is logged in.
        mViewModel.getPartnerDetail()
        if (UclientApplication.isLogin()) {
            getHeadInfo(false)
        } else {
            initUnLogin()
        }
    }

    override fun onResume() {
        super.onResume()
        // A fragment swapped by show/hide still gets onResume while hidden, so refreshing only
        // when visible avoids requests for an unseen page. onHiddenChanged covers the moment it
        // becomes visible.
        if (!isHidden){
            initData()
            requestSubscriptionStatus()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            requestSubscriptionStatus()
            setStatusBar()
            initData()
        }
    }

    private fun initUnLogin() {
        mViewBinding.mineUserInfoConstraint.visibility = View.GONE
        mViewBinding.layoutGuest.visibility = View.VISIBLE
        mViewBinding.txtBeansNum.text = "0"
        mViewBinding.txtBeansNum.strokeText(0.5f)
        mViewBinding.txtIntegralFraction.text = "0"
        mViewBinding.txtIntegralFraction.strokeText(0.5f)
        mViewBinding.userMineBanner.visibility = View.GONE
        // Guests always see the star plan image, regardless of the cooperate_show config.
        mViewBinding.userMineStarPlanImg.visibility = View.VISIBLE
        setFeedBackCount(0)
        setPendingOrderNum(0)
    }

    fun onActiveGroupChanged() {
        requestSubscriptionStatus()
    }

    private fun requestSubscriptionStatus() {

        if (!UclientApplication.isLogin()) {
            mViewBinding.minePayPackageLinear.visibility = View.GONE
            return
        }
        var classType: String? = null
        var groupId:String? = null
        // A company context uses its own class type and id. A team context is billed to its owning
        // company, so it is mapped to "company" with the belonging company id. Any other context
        // leaves both null.
        if (GlobalVariable.isCompany()){
            classType = GlobalVariable.getClassType()
            groupId = GlobalVariable.getGroupId()
        }else if (GlobalVariable.getCurrentInfo().class_type == "team"){
            classType = "company"
            groupId = GlobalVariable.getBelongCompanyId()
        }
        // Without a company context, the card is still shown, in the "not purchased" state, and no
        // rights request is made.
        if (TextUtils.isEmpty(classType) || TextUtils.isEmpty(groupId)) {
            mViewBinding.userPackageImage.setImageResource(com.torlanex.userimpl.R.drawable.user_not_package)
            mViewBinding.minePayPackageLinear.visibility = View.VISIBLE
            mViewBinding.userPackageTypeDescribe.text = "您还未购买套餐"
            mViewBinding.userPackageGoPay.text = "去购买"
            mViewBinding.userPackageDate.visibility = View.GONE
            return
        }

        mViewModel.getEnterprisePurchaseRights(groupId, classType)



        // Popovers are loaded only while this page is visible, so dialogs never open over another
        // tab.
        if (!isHidden) {
            mViewModel.loadPopoverList()
        }
    }

}
