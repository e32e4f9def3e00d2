/*
 * Shows one recruitment post with its publisher's contact block and a list of recommended workers,
 * and lets the user modify it, close it or change its sticky state. onCreate binds the layout,
 * wires the click listeners and then observes three LiveData streams of the view model, which is
 * built with the recruitment id read from the launching intent. Detail updates go to
 * renderRecruitmentDetail, which also decides which bottom buttons show. The sticky button's click
 * handler re-reads the same LiveData value, so its action matches the shown label. A positive
 * delete result ends the page with a payload intent, and coming back from the sticky page queries
 * the detail again.
 */
package com.torlanex.workerimpl.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.attachOnItemClickListener
import com.torlanex.scaffold.getDp
import com.torlanex.scaffold.setSpansToFirstTarget
import com.torlanex.scaffold.tintFirstTarget
import com.torlanex.scaffold.extension.ifNullOrEmpty
import com.torlanex.scaffold.keel.ui.activity.ArchActivity
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog
import com.torlanex.workerimpl.R
import com.torlanex.workerimpl.bean.bean.RecruitmentDetailWorkerNavBean
import com.torlanex.workerimpl.bean.dto.resp.RecommendWorkerResp
import com.torlanex.workerimpl.bean.dto.resp.RecruitmentDetailResp
import com.torlanex.workerimpl.databinding.WorkerActivityRecruitmentDetailBinding
import com.torlanex.workerimpl.ui.adapter.RecommendWorkersAdapter
import com.torlanex.workerimpl.ui.dialog.WorkerRealNameAuthForAuthedDialog
import com.torlanex.workerimpl.ui.dialog.WorkerRealNameAuthForUnAuthDialog
import com.torlanex.workerimpl.viewmodel.RecruitmentDetailViewModel
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.recyclerview.decoration.ItemSpaceDecoration
import com.jz.common.i.IUserInfoProvider
import com.jz.common.provider.ServiceHelper
import com.jz.common.utils.CallPhoneUtil
import com.jz.common.utils.ImageLoaderUtils
import org.json.JSONObject

/**
 * 招工贴详情页面。
 *
 * 展示招工贴基础信息、发布人联系方式和推荐工人列表；
 * 发布人可在底部操作区修改、关闭或置顶招工贴。
 */
class RecruitmentDetailActivity : ArchActivity<RecruitmentDetailViewModel>() {




    //<editor-fold desc="*** 对象成员区 ***">

    companion object {

        /**
         * 招工贴ID参数。
         */
        const val ARG_RECRUITMENT_ID = "recruitment_id"


        /**
         * 页面结果载荷参数，值为 [VALUE_PAYLOAD_DELETE] 时表示招工贴已被删除。
         */
        const val ARG_PAYLOAD = "payload"
        /**
         * Written with the recruitment id into the result intent by finishAndResultDelete, so the
         * caller can tell which post was deleted.
         */
        const val VALUE_PAYLOAD_DELETE = "payload_delete"
    }

    /**
     * 页面视图绑定对象。
     */
    private val mViewBinding: WorkerActivityRecruitmentDetailBinding by lazy {
        // Lazy so that layoutInflater is only used once onCreate calls setContentView, when the
        // activity can inflate views.
        WorkerActivityRecruitmentDetailBinding.inflate(layoutInflater)
    }

    /**
     * 推荐工人适配器，负责渲染招工贴详情页的推荐工人列表。
     */
    private val mRecommendWorkersAdapter = RecommendWorkersAdapter()

    /**
     * 置顶页面启动器，从置顶页面返回后重新查询招工贴详情。
     */
    private val mStickTopLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Registered in a field initializer because the launcher must exist before the
            // activity is started. The callback ignores the result code, so even a cancelled
            // sticky page leads to a fresh detail query.
            mViewModel?.queryRecruitmentDetail()
        }
    //</editor-fold>


    //<editor-fold desc="*** 基础设施 ***">

    override fun onCreate(savedInstanceState: Bundle?) {

        // The base class must run first, since the calls below use mViewModel and the binding.
        super.onCreate(savedInstanceState)

        // The order matters: the layout is set, then the adapter and listeners are attached, and
        // only then are the LiveData streams observed. The first values that are delivered
        // therefore find the adapter and views ready.
        setContentView(mViewBinding.root)
        this.initializeUi()
        this.setViewListener()
        this.subscribeBusinessData()
        this.initializeBusinessData()
    }

    /**
     * The factory gets the recruitment id from the starting intent. A missing extra gives 0, and
     * that id becomes the view model's recruitmentId, which is later used for the result intent
     * and the modify route.
     */
    override fun createViewModel() = ViewModelProvider(
        this,
        RecruitmentDetailViewModel.Factory(
            this.application,
            this.readRecruitmentIdFromIntent(intent)
        )
    ).get(RecruitmentDetailViewModel::class.java)

    /**
     * A reused instance does not rebuild its view model, so the id from the new intent is passed
     * to the existing one instead.
     */
    override fun onNewIntent(intent: Intent) {

        super.onNewIntent(intent)

        // The new id is read from the intent argument, not from getIntent(), because the two can
        // differ here.
        this.mViewModel.resetRecruitmentId(this.readRecruitmentIdFromIntent(intent))
    }
    //</editor-fold>






    private fun readRecruitmentIdFromIntent(intent: Intent?): Long {
        // Returns 0 both when the intent is null and when the extra is absent.
        return intent?.getLongExtra(ARG_RECRUITMENT_ID, 0L) ?: 0L
    }

    //<editor-fold desc="*** 逻辑区 ***">
    private fun initializeUi() {

        // --------------------------------------------------------------------------------------------------------------------- 防诈提醒 (start)
        mViewBinding.tvSecurityTips.text = "《防诈指南》：此信息由匠友汇用户提供，但联系时仍需注意识别信息真伪。".tintFirstTarget(
            "《防诈指南》：",
            ContextCompat.getColor(this, R.color.scaffold_primary)
        )
        // --------------------------------------------------------------------------------------------------------------------- 防诈提醒 (end)

        mViewBinding.rvRecommendWorkers.layoutManager = LinearLayoutManager(this)
        // Called once from onCreate, because each addItemDecoration call adds another decoration
        // and the spacing would build up.
        mViewBinding.rvRecommendWorkers.addItemDecoration(ItemSpaceDecoration(12.getDp(), 0, 0, 20.getDp()))
        // The adapter is attached before subscribeBusinessData, so the first submitList already
        // reaches a bound RecyclerView.
        mViewBinding.rvRecommendWorkers.adapter = this.mRecommendWorkersAdapter
    }

    private fun setViewListener() {

        // --------------------------------------------------------------------------------------------------------------------- 导航栏返回操作
        mViewBinding.topBar.navbarLeftLayoutView?.setOnClickListener {
            // Uses the same back handling as the system back key.
            this.onBackPressed()
        }


        // --------------------------------------------------------------------------------------------------------------------- 公众号入口
        mViewBinding.clPublicChannel.setOnClickListener {
            // The entry row is always clickable, even while renderRecruitmentDetail hides its
            // text.
            this.launchPublicChannel()
        }


        // --------------------------------------------------------------------------------------------------------------------- 推荐工人列表
        mViewBinding.rvRecommendWorkers.attachOnItemClickListener(
            R.id.tv_tag_realname_auth,
            R.id.ll_root,
        ) { _, position, view ->

            val rawData = this.mRecommendWorkersAdapter.getItemSafety(position)

            // The list mixes two item types. Worker rows react to the tag and root clicks, and the
            // navigation item only leads to the home tab. Any other item returns false so the
            // click is not consumed.
            if (rawData is RecommendWorkerResp.WorkerSummaryDto) {
                // The real-name tag is checked first, so tapping it shows the dialog without
                // marking the worker as read or opening the resume.
                when (view.id) {

                    // 副作用: 展示实名认证弹窗
                    R.id.tv_tag_realname_auth -> this.showRealNameAuthDialog()

                    else -> {
                        // 副作用： 标记该工人为已读
                        this.mRecommendWorkersAdapter.readWorker(rawData.uid)

                        // 副作用：跳转到工人简历
                        this.launchResume(rawData)
                    }
                }
                // Returning true marks the click as handled for attachOnItemClickListener.
                return@attachOnItemClickListener true
            }

            // The navigation item opens the home route with a flag for the find-worker tab and
            // leaves this page open.
            if (rawData is RecruitmentDetailWorkerNavBean) {
                // 副作用： 跳转到首页找工人Tab
                ARouter.getInstance()
                    .build("/main/home")
                    .withString("change_app_navigation_string", "to_find_worker")
                    .navigation(this)
                return@attachOnItemClickListener true
            }

            // Not handled: a null item from getItemSafety, or an item of another type.
            false
        }




        // --------------------------------------------------------------------------------------------------------------------- 底部主要操作按钮
        // 修改按钮
        mViewBinding.btModify.setOnClickListener {

            // 跳转到发布招工贴编辑页面。
            this.launchModifyPage()
        }

        // 关闭招工贴按钮
        mViewBinding.btCloseRecruitment.setOnClickListener {

            // 执行关闭招工贴操作
            this.closeRecruitment()
        }

        // The button text is set by renderRecruitmentDetail from stickStatus. flipStickOnTopStatus
        // uses the same stickStatus sets, so each label runs its own action.
        mViewBinding.btStickyOnTop.setOnClickListener {

            // 执行招工贴置顶或者取消置顶操作。
            this.flipStickOnTopStatus()
        }
    }

    /**
     * All three observers are tied to this activity's lifecycle, so updates only arrive while it
     * is active.
     */
    private fun subscribeBusinessData() {

        // -----------------------------------------------------------------------------------------------------------------------------------------------------
        // 查询和展示当前招工贴关联的推荐工人
        // -----------------------------------------------------------------------------------------------------------------------------------------------------
        this.mViewModel.recommendWorkersLive.observe(this) {

            // The list goes straight to the adapter; it may hold both worker rows and the
            // navigation item handled in setViewListener.
            this.mRecommendWorkersAdapter.submitList(it)
        }

        // -----------------------------------------------------------------------------------------------------------------------------------------------------
        // 招工贴详情信息。
        // -----------------------------------------------------------------------------------------------------------------------------------------------------
        this.mViewModel.recruitmentDetailLive.observe(this) {

            // Every new detail value redraws the whole page, including the bottom buttons. For
            // example, the re-query after the sticky page returns brings new sticky text.
            this.renderRecruitmentDetail(it)
        }


        // -----------------------------------------------------------------------------------------------------------------------------------------------------
        // 删除招工贴操作订阅。
        // -----------------------------------------------------------------------------------------------------------------------------------------------------
        this.mViewModel.recruitmentDeleteLive.observe(this) {
            // Only a positive value ends the page. Null, 0 or a negative value are ignored, so an
            // empty first emission or a failed delete leaves the user here.
            if (it == null || it <= 0L) {
                return@observe
            }

            // 结束当前页面并回传删除结果
            this.finishAndResultDelete()
        }
    }

    /**
     * Reads a stored binding status and passes it on to the service-account route as an int.
     */
    private fun launchPublicChannel() {

        // A missing or non-numeric stored value makes the cast throw, and the catch turns that
        // into 0, so the navigation always happens.
        val number = try {
            val promotionManagerEnabled = DataStoreProxy.instance().getValue("wechat_bind_status", 0, "jlongg")
            (promotionManagerEnabled as Number).toInt()
        } catch (e: Exception) {
            0
        }
        ARouter.getInstance()
            .build("/app/open-wechat-service")
            .withInt("int_parameter", number)
            .withBoolean("BOOLEAN", false)
            .navigation(this)
    }

    /**
     * Chooses between two dialogs by the current user's real-name status. A missing user-info
     * provider or a null status leads to the not-yet-verified dialog.
     */
    private fun showRealNameAuthDialog() {

        val userInfoProvider: IUserInfoProvider? = ServiceHelper.getServiceProvider(IUserInfoProvider::class.java)
        val realNameStatus = userInfoProvider?.getRealNameAuthStatus()

        // 显示: 已实名认证弹窗或者未实名认证弹窗
        if (realNameStatus != null && realNameStatus > 0) {
            // For a verified user any click only dismisses the dialog.
            WorkerRealNameAuthForAuthedDialog
                .Builder(this)
                .setOnDialogViewClickListener { dialog, _ -> dialog.dismissPopup() }
                .build()
                .show()
        } else {

            WorkerRealNameAuthForUnAuthDialog
                .Builder(this)
                .setOnDialogViewClickListener { dialog, view ->
                    dialog.dismissPopup()
                    // The dialog is always dismissed first. Only a tap on its auth button then
                    // opens the verification route; other buttons just close it.
                    if ((dialog as? WorkerRealNameAuthForUnAuthDialog)?.authBtId == view.id) {

                        // 副作用： 跳转实名认证页面
                        ARouter.getInstance()
                            .build("/real/name/auth")
                            .navigation(this)
                    }
                }
                .build()
                .show()
        }
    }

    /**
     * Opens either the current user's own resume or the tapped worker's public resume.
     */
    private fun launchResume(data: RecommendWorkerResp.WorkerSummaryDto) {

        // 当前用户是否就是该工人
        val userInfoProvider: IUserInfoProvider? = ServiceHelper.getServiceProvider(IUserInfoProvider::class.java)
        // The provider's uid is a string and is parsed to Long before the compare. A non-numeric
        // or missing uid gives null, and it then matches only when data.uid is also null.
        val isPublisher = userInfoProvider?.getUid(this)?.toLongOrNull() == data.uid

        // 当前用户不是该工人，跳转到该工人简历
        if (!isPublisher) {
            // Another worker's resume goes through the web-view route with a built query string.
            this.launcherOtherResume(data)
        } else {

            // 跳转到当前用户简历。
            this.launcherMineResume()
        }
    }

    /**
     * The own resume uses a relative web path, unlike the absolute URL built in
     * launcherOtherResume.
     */
    private fun launcherMineResume() {

        ARouter
            .getInstance()
            .build("/open/webview")
            .withString("web_url", "my/resume")
            .navigation(this)

    }

    /**
     * Builds the resume URL from the worker's team type and uid. work_type is left empty, and the
     * customer-service parameters come from a stored JSON config.
     */
    private fun launcherOtherResume(data: RecommendWorkerResp.WorkerSummaryDto) {

        // 跳转到工人在线简历。
        val webViewUrl = StringBuilder()
            .append("https://h5.jobsite.example/").append("job/userinfo")
            .append("?").append("rote_type=${data.teamType}")
            .append("&search=true")
            .append("&uid=${data.workerInfo?.uid ?: data.uid}")
            .append("&work_type=")
            .apply {

                // 用于简历页展示微信客服相关信息。
                val configTextRaw = DataStoreProxy.instance().getValue("wechat_customer_config", "")
                // The whole config block is inside try. When the stored text is not valid JSON,
                // JSONObject throws, and the URL keeps only the parameters appended before this
                // block.
                try {
                    val jsonObject = JSONObject(configTextRaw)
                    val isSwitch = jsonObject.optInt("wechat_customer_switch") == 1
                    val jsonWechatCustomerPositionConfig = jsonObject.optJSONObject("wechat_customer_position_config")
                    // A missing position config counts as 0, so the detail switch is off unless
                    // the key is there and equals 1.
                    val isSwitchOfDetail = (jsonWechatCustomerPositionConfig?.optInt("wechat_customer_worker_detail_switch") ?: 0) == 1
                    val wechatAccount = jsonObject.optJSONObject("wechat_account_data")?.optJSONObject("common_config")?.optString("wechat_account")
                    // Both the global switch and the worker-detail switch must be 1. For example,
                    // global 1 and detail 0 give isSwitch=0 and no account parameter.
                    val data = isSwitch && isSwitchOfDetail
                    this.append("&isSwitch=").append(if (data) "1" else "0")
                    if (data) {
                        // The account is only appended when the switches are on, and a null
                        // account is written as an empty value.
                        this.append("&wechatAccount=").append(wechatAccount.ifNullOrEmpty(""))
                    }
                } catch (e: Exception) {

                }
            }

        // pro_id is the summary's own uid, while the URL above prefers workerInfo.uid when
        // present.
        ARouter
            .getInstance()
            .build("/open/webview")
            .withString("web_url", webViewUrl.toString())
            .withString("pro_id", data.uid?.toString())
            .navigation(this)
    }

    /**
     * A null detail returns at once, leaving whatever the last render showed.
     */
    private fun renderRecruitmentDetail(data: RecruitmentDetailResp.Root?) {
        if (data == null) {
            return
        }

        // ---------------------------------------------------------------------------------------------------------- 招工贴审核状态
        // 审核未通过时展示原因，否则隐藏该区域
        val recruitmentDetail = data.recruitmentInfo
        // Only status 2 or 4 shows the reason row. The link movement method is set so the
        // clickable phone span in the formatted reason reacts to taps.
        if (recruitmentDetail?.status == 2 || recruitmentDetail?.status == 4) {
            (mViewBinding.tvStatus.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 12.getDp()
            mViewBinding.tvStatus.visibility = View.VISIBLE
            mViewBinding.tvStatus.movementMethod = LinkMovementMethod.getInstance()
            // The top margin is set together with the visibility so the hidden row takes no space.
            mViewBinding.tvStatus.text = this@RecruitmentDetailActivity.formatRejectReason(recruitmentDetail?.reasonContent)
        } else {
            (mViewBinding.tvStatus.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0.getDp()
            mViewBinding.tvStatus.visibility = View.GONE
            // The text is cleared so a reason from an earlier render cannot come back if the row
            // is shown again.
            mViewBinding.tvStatus.text = ""
        }

        // ---------------------------------------------------------------------------------------------------------- 招工贴标题
        mViewBinding.tvTitle.text = recruitmentDetail?.title.ifNullOrEmpty("")

        // ---------------------------------------------------------------------------------------------------------- 招工贴发布时间
        val createTime = recruitmentDetail?.createTime
        // A null createTime hides the time row instead of formatting epoch 0.
        if (createTime != null) {
            mViewBinding.tvTime.text = this@RecruitmentDetailActivity.formatPublishTime(
                epochSeconds = createTime
            )
            mViewBinding.tvTime.visibility = View.VISIBLE
        } else {
            mViewBinding.tvTime.text = ""
            mViewBinding.tvTime.visibility = View.GONE
        }

        // ---------------------------------------------------------------------------------------------------------- 招工贴工种
        mViewBinding.flowWorkType.removeAllViews()
        // Keeps only level-3 tags with non-null, non-blank names. For example, tags at levels 1, 3
        // and 3 (one with a blank name) give a single chip.
        val workTypes = recruitmentDetail?.tags?.filter { it?.level == 3 }?.mapNotNull { it?.name }?.filter { it.isNotBlank() }
        // removeAllViews above runs on every render, so a repeat render does not add duplicate
        // chips.
        if (!workTypes.isNullOrEmpty()) {
            mViewBinding.flowWorkType.visibility = View.VISIBLE
            workTypes.forEach { workType ->
                mViewBinding.flowWorkType.addView(this.createWorkTypeTag(container = mViewBinding.flowWorkType, workType = workType))
            }
        } else {
            mViewBinding.flowWorkType.visibility = View.GONE
        }

        // ---------------------------------------------------------------------------------------------------------- 招工贴描述
        mViewBinding.tvDescription.text = recruitmentDetail?.description.ifNullOrEmpty("")

        // ---------------------------------------------------------------------------------------------------------- 招工地址
        mViewBinding.tvCity.text = recruitmentDetail?.address.ifNullOrEmpty("")

        // region-----------------------------------------------------------------------------------------
        // 发布人模块
        // -------------------------------------------------------------------------------------
        val publisherInfo = data.publisherInfo

        // ---------------------------------------------------------------------------------------------------------- 用户头像
        ImageLoaderUtils.loadGlideUrlForImageAvatar(
            this@RecruitmentDetailActivity,
            publisherInfo?.avatarUrl,
            mViewBinding.ivPublisherAvatar
        )

        // ---------------------------------------------------------------------------------------------------------- 用户名称
        mViewBinding.tvPublisherName.text = publisherInfo?.showName.ifNullOrEmpty("")

        // ---------------------------------------------------------------------------------------------------------- 实名认证标签
        mViewBinding.tvPublisherRealnameAuth.visibility = if (publisherInfo?.realNameAuth == 1) View.VISIBLE else View.GONE

        // ---------------------------------------------------------------------------------------------------------- 电话号码
        val phoneNumber = publisherInfo?.phones?.filterNotNull()?.firstOrNull { it.isNotBlank() }
        // Shows the first non-null, non-blank phone in the list. For example, [null, " ", "123"]
        // shows "123".
        if (phoneNumber != null) {
            mViewBinding.tvPublisherTelephone.text = phoneNumber
            mViewBinding.tvPublisherTelephone.visibility = View.VISIBLE
        } else {
            mViewBinding.tvPublisherTelephone.text = ""
            mViewBinding.tvPublisherTelephone.visibility = View.GONE
        }
        // -------------------------------------------------------------------------------------
        // 发布人模块
        // endregion-----------------------------------------------------------------------------------------


        // ---------------------------------------------------------------------------------------------------------- 联系说明
        // 优先使用后端下发的富文本，否则使用默认文案
        val contactDescription = data.config?.contactUs
        // Blank or missing server text falls back to a fixed sentence. Other text is parsed as
        // HTML in compact mode.
        if (contactDescription.isNullOrBlank()) {
            mViewBinding.tvContactDescription.text = "联系我时请说明是在“筑联通APP”上看到的"
        } else {
            mViewBinding.tvContactDescription.text = HtmlCompat.fromHtml(
                contactDescription,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }


        // ---------------------------------------------------------------------------------------------------------- 公众号入口文案。
        val wechatMessage = data.receiverInfo?.roleInfo?.msg
        // A blank message hides the text. The default text is still set, so the view holds a known
        // value while hidden.
        if (!wechatMessage.isNullOrBlank()) {
            mViewBinding.tvPublicChannel.text = wechatMessage
            mViewBinding.tvPublicChannel.visibility = View.VISIBLE
        } else {
            mViewBinding.tvPublicChannel.text = "关注【匠友汇】公众号\n及时获得招工找活提醒"
            mViewBinding.tvPublicChannel.visibility = View.GONE
        }

        // region---------------------------------------------------------------------------------------------------------------------
        // 底部主要操作按钮
        // ---------------------------------------------------------------------------------------------------------------------
        if (recruitmentDetail == null) {
            // Without post info the whole action bar is hidden. This return comes after the header
            // and publisher sections, so those are still drawn.
            mViewBinding.llBottomAction.visibility = View.GONE
            return
        }
        val status = recruitmentDetail.status
        val stickStatus = recruitmentDetail.stickStatus
        val expiredStatus = recruitmentDetail.expiredStatus

        // Set by each button branch that shows a button, so the bar is hidden when no button is
        // visible.
        var hasVisibleButton = false

        // -------------------------------------------------------------------------------------
        // 修改按钮
        // -------------------------------------------------------------------------------------
        if (status in setOf(2, 4) || (status in setOf(1, 3) && stickStatus in setOf(0, 4))) {
            mViewBinding.btModify.visibility = View.VISIBLE
            hasVisibleButton = true
        } else if (status in setOf(1, 3)) {
            if (expiredStatus == 1) {
                mViewBinding.btModify.visibility = View.VISIBLE
                hasVisibleButton = true
            } else if (recruitmentDetail.recruitmentStatus != 1) {
                mViewBinding.btModify.visibility = View.VISIBLE
                hasVisibleButton = true
            } else if (recruitmentDetail.closeStatus == 1) {
                mViewBinding.btModify.visibility = View.VISIBLE
                hasVisibleButton = true
            } else {
                // Reached only for status 1 or 3 with stickStatus outside 0 and 4, not expired,
                // recruitmentStatus 1 and not closed.
                mViewBinding.btModify.visibility = View.GONE
            }
        } else {
            mViewBinding.btModify.visibility = View.GONE
        }

        // -------------------------------------------------------------------------------------
        // 关闭招工贴按钮：未过期、招工中且未关闭时展示
        // -------------------------------------------------------------------------------------
        if (status in setOf(1, 3) && expiredStatus == 1) {
            mViewBinding.btCloseRecruitment.visibility = View.GONE
        } else if (status in setOf(1, 3) && recruitmentDetail.recruitmentStatus != 1) {
            mViewBinding.btCloseRecruitment.visibility = View.GONE
        } else {
            if (status !in setOf(1, 3)) {
                mViewBinding.btCloseRecruitment.visibility = View.GONE
            } else if (recruitmentDetail.recruitmentStatus == 1 && recruitmentDetail.closeStatus != 1) {
                mViewBinding.btCloseRecruitment.visibility = View.VISIBLE
                hasVisibleButton = true
            } else {
                mViewBinding.btCloseRecruitment.visibility = View.GONE
            }
        }

        // -------------------------------------------------------------------------------------
        // 置顶按钮：未过期且招工中时，根据置顶状态展示对应文案
        // -------------------------------------------------------------------------------------
        if (status !in setOf(1, 3)) {
            mViewBinding.btStickyOnTop.visibility = View.GONE
        } else if (expiredStatus == 1 || recruitmentDetail.recruitmentStatus != 1) {
            mViewBinding.btStickyOnTop.visibility = View.GONE
        } else if (stickStatus in setOf(0, 4)) {
            // stickStatus 0 or 4 leads to launchStickPage when clicked.
            mViewBinding.btStickyOnTop.text = "我要置顶"
            mViewBinding.btStickyOnTop.visibility = View.VISIBLE
            hasVisibleButton = true
        } else if (stickStatus in setOf(1, 2)) {
            // stickStatus 1 or 2 leads to the cancel confirmation dialog when clicked.
            mViewBinding.btStickyOnTop.text = "取消置顶"
            mViewBinding.btStickyOnTop.visibility = View.VISIBLE
            hasVisibleButton = true
        } else if (stickStatus in setOf(3)) {
            // stickStatus 3 resumes the sticky state at once through the view model.
            mViewBinding.btStickyOnTop.text = "继续置顶"
            mViewBinding.btStickyOnTop.visibility = View.VISIBLE
            hasVisibleButton = true
        } else {
            // A null or unknown stickStatus hides the button.
            mViewBinding.btStickyOnTop.visibility = View.GONE
        }

        // For example, only modify visible gives true and the bar shows; all three hidden gives
        // GONE.
        mViewBinding.llBottomAction.visibility = if (hasVisibleButton) View.VISIBLE else View.GONE
        // endregion---------------------------------------------------------------------------------------------------------------------
    }

    /**
     * Makes the reason text with the "审核未通过" phrase and the first run of digits styled, and with
     * that number tappable to dial it.
     */
    private fun formatRejectReason(reason: String?): CharSequence {
        // The reason is trimmed; ifNullOrEmpty supplies the default phrase, which then gets the
        // same styling as below.
        val fallback: String = reason?.trim().ifNullOrEmpty("审核未通过")
        // 原因中连续7位及以上的数字视为电话号码，可点击拨打
        val phoneRegex = Regex("[0-9]{7,}")
        // Takes only the first match. For example, "审核未通过，请致电12345678" gives "12345678", while a
        // 6-digit run gives "" and no span.
        val phone = phoneRegex.find(fallback)?.value.orEmpty()
        var result: CharSequence? = fallback
        if (fallback.contains("审核未通过")) {
            // The spans go on the fallback text, and the phone span is then applied to this
            // result, so both sets of styles are kept.
            result = fallback.setSpansToFirstTarget(
                "审核未通过",
                arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.scaffold_error)),
                    StyleSpan(Typeface.BOLD)
                )
            )
        }

        if (phone.isNotBlank()) {
            // The same color and bold are used as for the rejection phrase, and a ClickableSpan is
            // added so the tap works with the movement method set in renderRecruitmentDetail.
            result = result?.setSpansToFirstTarget(
                phone,
                arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.scaffold_error)),
                    StyleSpan(Typeface.BOLD),
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Dials the captured phone string from this activity.
                            CallPhoneUtil.callPhone(this@RecruitmentDetailActivity, phone)
                        }

                        // Overridden because ClickableSpan's default drawing uses the link color
                        // and an underline. This keeps the error color and drops the underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(this@RecruitmentDetailActivity, R.color.scaffold_error)
                            ds.isUnderlineText = false
                        }
                    }
                )
            )
        }
        // Falls back to the plain trimmed text if no span step produced a value.
        return result ?: fallback
    }

    /**
     * Hands the delete outcome back to the caller and ends the page.
     */
    private fun finishAndResultDelete() {

        val data = Intent().apply {
            putExtra(ARG_PAYLOAD, VALUE_PAYLOAD_DELETE)
            // The id comes from the view model, so after onNewIntent it is the updated one.
            putExtra(ARG_RECRUITMENT_ID, this@RecruitmentDetailActivity.mViewModel.recruitmentId)
        }
        // RESULT_OK together with the payload value lets the caller tell a delete apart from a
        // plain back press.
        setResult(RESULT_OK, data)

        finish()
    }

    /**
     * Uses the detail's current LiveData value. It does nothing when no detail has arrived yet.
     */
    private fun flipStickOnTopStatus() {

        // The same stickStatus sets decide the button text in renderRecruitmentDetail, so the
        // action always matches the label.
        val recruitmentDetail = this.mViewModel.recruitmentDetailLive.value?.recruitmentInfo ?: return

        val stickStatus = recruitmentDetail.stickStatus

        // ------------------------------------------------------------------------------------------------------
        // 未置顶，跳转到置顶页面
        // ------------------------------------------------------------------------------------------------------
        if (stickStatus in setOf(0, 4)) {
            this.launchStickPage()
            return
        }

        // ------------------------------------------------------------------------------------------------------
        // 置顶中，确认后取消置顶
        // ------------------------------------------------------------------------------------------------------
        if (stickStatus in setOf(1, 2)) {
            this.showCancelDialog()
            return
        }

        // ------------------------------------------------------------------------------------------------------
        // 置顶已暂停，继续置顶
        // ------------------------------------------------------------------------------------------------------
        if (stickStatus in setOf(3)) {
            // Other stickStatus values fall through and do nothing. The button is hidden for them
            // anyway.
            this@RecruitmentDetailActivity.mViewModel.resumeRecruitmentSticky()
        }
    }

    private fun closeRecruitment() {

        // Runs at once with no confirmation dialog, unlike cancelling the sticky state.
        this@RecruitmentDetailActivity.mViewModel.setRecruitmentStatus(0)
    }

    /**
     * 跳转到发布招工贴编辑页面。
     */
    private fun launchModifyPage() {

        // The edit route gets the id as a string.
        ARouter.getInstance()
            .build("/work/perfect_job_new")
            .withString("id", this@RecruitmentDetailActivity.mViewModel.recruitmentId.toString())
            .navigation(this)
    }

    /**
     * Needs a non-null pid. Otherwise it returns quietly without opening anything.
     */
    private fun launchStickPage() {

        val recruitmentDetail = this.mViewModel.recruitmentDetailLive.value?.recruitmentInfo ?: return
        val pid = recruitmentDetail.pid ?: return

        val cityCode = recruitmentDetail.cityInfo?.cityCode
        val cityName = recruitmentDetail.cityInfo?.cityName
        // The route is resolved to its target class instead of navigating through ARouter, so the
        // page can start through mStickTopLauncher and come back to its callback.
        val launchClass = try {
            ARouter.getInstance()
                .build("/sticky/page")
                .apply {
                    setContext(this@RecruitmentDetailActivity)
                    LogisticsCenter.completion(this)
                }
                .destination
        } catch (e: Exception) {
            // A resolution failure gives null, and the elvis return below ends the method quietly.
            null
        } ?: return

        // City code and name may be null and are passed as they are.
        android.content.Intent(this, launchClass).apply {
            putExtra("type", 1)
            putExtra("pid", pid.toString())
            putExtra("city_code", cityCode)
            putExtra("city_name", cityName)
            // Launching through the registered launcher is what triggers the re-query when the
            // sticky page closes.
            mStickTopLauncher.launch(this)
        }
    }

    /**
     * Confirms cancelling the sticky state, since the dialog text says the spent beans are not
     * refunded.
     */
    private fun showCancelDialog() {

        TextContentDoubleContainedButtonDialog
            .Builder { TextContentDoubleContainedButtonDialog(this) }
            .setContentGravity(Gravity.CENTER)
            .setContentText("取消置顶不会退还开工豆\n确定取消置顶吗？")
            .setBottomStartBtText("取消")
            .setBottomEndBtText("确定")
            .setTitleText("提示")
            .setTitleStartIcon(R.drawable.scaffold_ic_hint_warning_fill_24dp)
            .setOnDialogViewClickListener { popupWindow, view ->
                if ((popupWindow as? TextContentDoubleContainedButtonDialog)?.doubleContainedButtonBinding?.btBottomEnd?.id == view.id) {
                    // Only the end-side button pauses the sticky state. Both buttons dismiss the
                    // dialog.
                    mViewModel.pauseRecruitmentSticky()
                }
                popupWindow.dismissPopup()
            }
            .build()
            .show()
    }

    /**
     * Labels a second-based timestamp as today, yesterday or a month-day date, measured from local
     * midnight.
     */
    private fun formatPublishTime(epochSeconds: Long): CharSequence {
        val now = System.currentTimeMillis() / 1000
        // 按本地时区计算当天零点
        val zoneOffset = java.util.TimeZone.getDefault().getOffset(now * 1000) / 1000
        // For example, UTC+8 gives an offset of 28800. With now = 100000, (100000 + 28800) % 86400
        // = 42400, so todayStart is 57600, which is local midnight.
        val todayStart = now - (now + zoneOffset) % 86400
        val yesterdayStart = todayStart - 86400
        return when {
            // Times after now fall through to the month-day format.
            epochSeconds in todayStart..now -> {
                java.text.SimpleDateFormat("今天 HH:mm", java.util.Locale.getDefault()).format(epochSeconds * 1000)
            }
            // The range is half-open, so a time exactly at todayStart counts as today, not
            // yesterday.
            epochSeconds in yesterdayStart..<todayStart -> {
                java.text.SimpleDateFormat("昨天 HH:mm", java.util.Locale.getDefault()).format(epochSeconds * 1000)
            }
            else -> {
                java.text.SimpleDateFormat("MM月dd日 HH:mm", java.util.Locale.getDefault()).format(epochSeconds * 1000)
            }
        }
    }

    /**
     * Builds a new chip view on each call, with text size in sp and padding in dp, using the
     * container's context for its resources.
     */
    private fun createWorkTypeTag(container: ViewGroup, workType: String) = AppCompatTextView(container.context).apply {
        this.background = ContextCompat.getDrawable(container.context, R.drawable.scaffold_bg_fill_tab_r4)
        this.setTextColor(ContextCompat.getColor(container.context, R.color.scaffold_text_high_dark))
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        this.setPadding(2.getDp(), 1.getDp(), 2.getDp(), 1.getDp())
        this.text = workType
    }

    private fun initializeBusinessData() {

    }
    //</editor-fold>
}
