/*
 * Shows one user's sign-ins for today and opens a sign detail screen on tap. It shares
 * SignInManageModel with its host activity. A refreshLiveData event from elsewhere triggers
 * loadToday, which asks the model for today's data, and the reply on userDayLiveData is drawn by
 * showDay. setAttendanceId should be called before a refresh, since loadToday otherwise sends an
 * empty id.
 */
package com.jz.sign.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torlanex.scaffold.keel.ui.fragment.ArchFragment
import com.jz.sign.bean.LaborGroupInfo
import com.jz.sign.bean.SignUserDetailDayBean
import com.jz.sign.ui.activity.AttendanceSigninNewDetailActivity
import com.jz.sign.viewmodel.SignInManageModel
import com.torlanex.signimpl.databinding.SignInFragmentCompanyTeamUserInfoBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 我的签到记录：当天上班、下班的签到情况，进入这一页（refreshLiveData）时刷新；点一条签到看签到详情。
 */
class CompanyTeamUserInfoFragment : ArchFragment<SignInManageModel>() {

    private var attendanceId: String? = null
    private lateinit var tvDate: TextView
    private lateinit var recordContainer: LinearLayout

    override fun createViewModel(): SignInManageModel {
        // Scoped to the activity, so events posted by other screens of the same activity reach
        // this fragment.
        return ViewModelProvider(requireActivity())[SignInManageModel::class.java]
    }

    fun setAttendanceId(attendanceId: String?) {
        this.attendanceId = attendanceId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SignInFragmentCompanyTeamUserInfoBinding.inflate(inflater, container, false)
        tvDate = binding.tvDate
        recordContainer = binding.llRecords
        return binding.root
    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.refreshLiveData.observe(this) { loadToday() }
        mViewModel.userDayLiveData.observe(this) { showDay(it) }
    }

    private fun loadToday() {
        // Without a LaborGroupInfo under BEAN1 nothing loads and the date label keeps its old
        // text.
        val groupInfo = arguments?.getSerializable("BEAN1") as? LaborGroupInfo ?: return
        // Taken from the device clock as yyyy-MM-dd; the same string is shown and sent as the day
        // to query.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        tvDate.text = today
        mViewModel.getUserDetailDayData(attendanceId.orEmpty(), today, arguments?.getString("uid").orEmpty(),
            arguments?.getString("type"), groupInfo)
    }

    private fun showDay(bean: SignUserDetailDayBean?) {
        // Rows are rebuilt on every update; a null bean or list leaves the container empty.
        recordContainer.removeAllViews()
        bean?.work_time_list?.forEach { record ->
            recordContainer.addView(TextView(requireContext()).apply {
                /**
                 * sign_type "1" is start of work; any other value, null included, reads as end of
                 * work.
                 */
                val name = if (record.sign_type == "1") "上班" else "下班"
                text = if (record.type == "default_error") "$name  未签到" else "$name  ${record.time.orEmpty()}  ${record.sign_addr.orEmpty()}"
                setPadding(0, 16, 0, 16)
                val signId = record.sign_id
                /**
                 * Only a positive sign_id makes a row clickable; null, zero or negative ids leave
                 * it inert.
                 */
                if (signId != null && signId > 0) {
                    setOnClickListener { openSignDetail(signId) }
                }
            })
        }
    }

    private fun openSignDetail(signId: Int) {
        // Forwards this fragment's arguments and attendance id so the detail screen queries the
        // same group and user.
        startActivity(Intent(requireContext(), AttendanceSigninNewDetailActivity::class.java)
            .putExtra("sign_in_id", signId)
            .putExtra("BEAN1", arguments?.getSerializable("BEAN1"))
            .putExtra("uid", arguments?.getString("uid"))
            .putExtra("AttendanceId", attendanceId)
            .putExtra("type", arguments?.getString("type")))
    }
}
