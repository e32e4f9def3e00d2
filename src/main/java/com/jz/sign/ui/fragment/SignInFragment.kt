/*
 * Drives the sign-in screen: it resolves the attendance rules, finds the current position, then
 * posts one start or end sign-in. onViewCreated reads the LaborGroupInfo, an optional PoiItem and
 * an optional SignSetBean from the arguments. A passed SignSetBean is shown directly, otherwise
 * loadSignSet fetches it, and a passed PoiItem skips the first location request. signIn needs both
 * signSetBean and poiItem, takes the sign type from the records in signSetBean, and after a
 * successful post clears the form and reloads the rules so the next tap sees the new record. The
 * ViewModel is shared with the host activity.
 */
package com.jz.sign.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.amap.api.services.core.PoiItem
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer
import com.torlanex.scaffold.keel.ui.fragment.ArchFragment
import com.torlanex.scaffold.popup.toast.PowerfulToast
import com.jz.basic.network.ApiManager
import com.jz.common.net.ParamsBuilder
import com.jz.sign.bean.LaborGroupInfo
import com.jz.sign.bean.SignSetBean
import com.jz.sign.net.NApiOfSign
import com.jz.sign.ui.activity.SignInTabActivity
import com.jz.sign.utils.AutoSignInHelper
import com.jz.sign.utils.LocationUtils
import com.jz.sign.utils.LocationUtils.Companion.conversionToPoiItem
import com.jz.sign.utils.SignClientUtil
import com.jz.sign.viewmodel.SignInManageModel
import com.torlanex.signimpl.databinding.SignInFragmentSignInBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 签到：显示所在考勤组的签到时间，定位当前位置，可填备注、带照片，点“签到”签上班或下班
 * （上班已签过则签下班）。考勤规则和位置可由自动签到带来（SignSetBean、POI_ITEM）。
 */
class SignInFragment : ArchFragment<SignInManageModel>() {

    private var laborGroupInfo: LaborGroupInfo? = null
    private var signSetBean: SignSetBean? = null
    private var poiItem: PoiItem? = null
    /**
     * Paths arrive through setImageItems and are sent comma-joined as imgs.
     */
    private val imageItems = ArrayList<String>()
    /**
     * At most one locator lives at a time; reLocate and onDestroyView destroy the previous one.
     */
    private var locationUtils: LocationUtils? = null

    private lateinit var tvGroup: TextView
    private lateinit var tvRule: TextView
    private lateinit var tvLocation: TextView
    private lateinit var etRemark: EditText
    private lateinit var tvImages: TextView

    override fun createViewModel(): SignInManageModel {
        return ViewModelProvider(requireActivity())[SignInManageModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SignInFragmentSignInBinding.inflate(inflater, container, false)
        tvGroup = binding.tvGroup
        tvRule = binding.tvRule
        tvLocation = binding.tvLocation
        etRemark = binding.etRemark
        tvImages = binding.tvImages
        binding.btnSign.setOnClickListener { signIn() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        laborGroupInfo = arguments?.getSerializable("BEAN1") as? LaborGroupInfo
        poiItem = arguments?.getParcelable(AutoSignInHelper.SIGN_POI_ITEM)
        val autoSignSet = arguments?.getSerializable(AutoSignInHelper.SIGN_SET_BEAN) as? SignSetBean
        if (autoSignSet != null) showSignSet(autoSignSet) else loadSignSet()
        // Forces a new location request only when the arguments carried no position.
        reLocate(poiItem == null)
    }

    private fun loadSignSet() {
        // Without group info there is nothing to query, so the rule text stays unchanged.
        val groupInfo = laborGroupInfo ?: return
        mViewModel.addDisposable(ApiManager.getAnnotationApiService(NApiOfSign::class.java)
            .getSignSet(groupInfo.group_id, groupInfo.class_type)
            .subscribeOn(Schedulers.io())
            .compose(LoadingCountProcessTransformer(mViewModel))
            .compose(SystemExceptionTipsProcessTransformer(mViewModel, "", false))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.success()) showSignSet(it.data) }, {}))
    }

    private fun showSignSet(bean: SignSetBean?) {
        signSetBean = bean
        // A null bean or attendance_group_id 0 both mean no attendance group, which also makes
        // signIn refuse.
        val hasAttendance = bean != null && bean.attendance_group_id != 0
        (activity as? SignInTabActivity)?.let {
            it.isHaveAttendance = hasAttendance
            it.attendanceName = bean?.attendance_group_name
            it.setAttendanceId(bean?.attendance_group_id?.toString())
        }
        tvGroup.text = if (hasAttendance) bean?.attendance_group_name else "暂无考勤组"
        val timeInfo = bean?.sign_time_info
        // With no sign_time_info the rule line is emptied; a missing start or end time prints as
        // blank.
        tvRule.text = if (timeInfo == null) "" else "上班 ${timeInfo.work_start_time.orEmpty()}  下班 ${timeInfo.work_end_time.orEmpty()}"
    }

    /**
     * 重新定位；force 为 false 且已有位置时只刷新显示。
     */
    fun reLocate(force: Boolean) {
        // A cached position is only redisplayed; no new location is requested.
        if (!force && poiItem != null) {
            tvLocation.text = poiItem?.snippet
            return
        }
        tvLocation.text = "定位中..."
        // The old locator is stopped first so two listeners never write poiItem at once.
        locationUtils?.destroy()
        locationUtils = LocationUtils(requireContext()).apply {
            setListener { location ->
                poiItem = location.conversionToPoiItem()
                // poiItem is updated even after detach, but the label only while the fragment is
                // added; a null snippet shows the failure text.
                if (isAdded) tvLocation.text = poiItem?.snippet ?: "定位失败，请重试"
            }
            startLocation()
        }
    }

    fun setImageItems(images: List<String>) {
        imageItems.clear()
        imageItems.addAll(images)
        // For example, three paths show 已选3张照片, while an empty list clears the label.
        tvImages.text = if (imageItems.isEmpty()) "" else "已选${imageItems.size}张照片"
    }

    private fun signIn() {
        val groupInfo = laborGroupInfo ?: return
        val bean = signSetBean
        val point = poiItem
        // Checks run in this order, so a missing group is reported before a missing position.
        if (bean == null || bean.attendance_group_id == 0) {
            PowerfulToast.instance().showShortToast(requireContext(), "请联系管理员分配考勤组后开始签到考勤", -2)
            return
        }
        if (point == null) {
            PowerfulToast.instance().showShortToast(requireContext(), "定位失败，请重试", -2)
            return
        }
        // Any start record already present makes this an end sign-in: an empty or null list gives
        // SIGN_START, while one start record gives SIGN_END.
        val signType = if (bean.sign_record_list?.any { it.sign_type == SignClientUtil.SIGN_START } == true) SignClientUtil.SIGN_END else SignClientUtil.SIGN_START
        val body = ParamsBuilder().apply {
            add("class_type", groupInfo.class_type)
            add("group_id", groupInfo.group_id)
            add("attendance_group_id", bean.attendance_group_id)
            add("sign_type", signType)
            // Sent as latitude then longitude, separated by a comma.
            add("coordinate", "${point.latLonPoint.latitude},${point.latLonPoint.longitude}")
            add("sign_addr", point.snippet.orEmpty())
            add("remark", etRemark.text.toString().trim())
            add("imgs", imageItems.joinToString(","))
        }.toBody()
        mViewModel.addDisposable(ApiManager.getAnnotationApiService(NApiOfSign::class.java).signIn(body)
            .subscribeOn(Schedulers.io())
            .compose(LoadingCountProcessTransformer(mViewModel))
            .compose(SystemExceptionTipsProcessTransformer(mViewModel, "", false))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On failure nothing is cleared, so the remark and photos stay for a retry.
                if (it.success()) {
                    PowerfulToast.instance().showShortToast(requireContext(), if (signType == SignClientUtil.SIGN_START) "上班签到成功" else "下班签到成功", 1)
                    setImageItems(emptyList())
                    etRemark.setText("")
                    // The reload refreshes sign_record_list, which is what flips the next tap from
                    // start to end.
                    loadSignSet()
                }
            }, {}))
    }

    override fun onDestroyView() {
        // Stops location updates along with the view; onViewCreated calls reLocate again if the
        // view is rebuilt.
        locationUtils?.destroy()
        locationUtils = null
        super.onDestroyView()
    }
}
