/*
 * A developer screen whose buttons each open another screen or bottom-sheet picker with fixed
 * arguments, then write what comes back to Logcat under TAG. onCreate sets the content view from
 * the lazy binding and then wires the buttons in setViewListener. Both result launchers are
 * property initializers, so they are registered while the activity is constructed, before it
 * starts. The ActivityResult API requires that order. Nothing chosen here is stored; results and
 * picker choices only end up in log lines.
 */
package com.dortario.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.dortario.constance.GlobalVariable
import com.torlanex.jgj.corporate.databinding.ActivityDebugBinding
import com.torlanex.scaffold.tint
import com.torlanex.scaffold.popup.bottomsheet.DatePickerBottomSheet
import com.torlanex.scaffold.popup.bottomsheet.HourMinutePicker
import com.torlanex.scaffold.popup.toast.WeakToast
import com.torlanex.workerimpl.components.UniversalSelectionProcessor
import com.torlanex.workerimpl.components.WorkTypeFilterForPublishRecruitment
import com.torlanex.workerimpl.ui.activity.RecruitmentDetailActivity
import com.torlanex.workerimpl.ui.activity.WorkTypeSelectorActivity
import com.jz.workspace.base.EnvBean
import com.jz.workspace.selector.activity.SelectMemberFromProjectActivity
import com.jz.workspace.selector.bean.MemberBriefBean
import com.jz.workspace.ui.unit.activity.ApprovalGroupSettingActivity
import java.util.Calendar

class DebugActivity : AppCompatActivity() {

    companion object {

        const val TAG: String = "DebugActivity"
    }

    /**
     * lazy defers inflation until onCreate first reads the binding, by which time layoutInflater
     * is usable.
     */
    private val mViewBinding: ActivityDebugBinding by lazy { ActivityDebugBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The light status bar flag exists from API 23. Assigning it replaces any other
        // systemUiVisibility flags rather than adding to them.
        if(Build.VERSION.SDK_INT >= 23) window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(mViewBinding.root)
        initializeUi()
        setViewListener()
    }

    private fun setViewListener() {
        mViewBinding.apply {
            ibBack.setOnClickListener { onBackPressed() }
            ibDebug.setOnClickListener { WeakToast.instance().showShortToast(this@DebugActivity, "What's up ?", -3) }
            btLaunchWorkTypeSelector.setOnClickListener {
                val intent = Intent(this@DebugActivity, WorkTypeSelectorActivity::class.java)
                intent.putExtra("selection_process", UniversalSelectionProcessor(true, 3, 8))
                intent.putExtra("enhanced_search", true)
                intent.putExtra("work_type_filter", WorkTypeFilterForPublishRecruitment())
                // The picker's selection comes back through mWorkTypeSelectorLauncher, which only
                // logs it.
                mWorkTypeSelectorLauncher.launch(intent)
            }
            btLaunchRecruitmentDetail.setOnClickListener {
                val intent = Intent(this@DebugActivity, RecruitmentDetailActivity::class.java)
                intent.putExtra("recruitment_id", 402489565L)
                // Uses plain startActivity, so whatever the detail screen returns is ignored.
                startActivity(intent)
            }
            btLaunchDatePicker.setOnClickListener { launchDatePicker() }
            btLaunchHourMinutePicker.setOnClickListener { launchHourMinutePicker() }
            btSelectMemberFromCompany.setOnClickListener {
                val intent = Intent(this@DebugActivity, SelectMemberFromProjectActivity::class.java)
                // EnvBean gets the "company" scope with the current company id passed in both id
                // positions.
                intent.putExtra("arg_env", EnvBean(
                    "company", GlobalVariable.getCurrCompanyId(), GlobalVariable.getCurrCompanyId()))
                intent.putExtra("arg_title", "PARAMETERIZED")
                // The ids are sent as the initial selection, and the result is read back under the
                // same "arg_selected" key by mSelectedMemberFromProjectLauncher.
                intent.putExtra("arg_selected", longArrayOf(103223226, 103230423, 103230382, 103230475))
                mSelectedMemberFromProjectLauncher.launch(intent)
            }
            btDynamic.setOnClickListener { startActivity(Intent(this@DebugActivity, ApprovalGroupSettingActivity::class.java)) }
        }
    }

    private fun launchDatePicker() {
        DatePickerBottomSheet.Builder(this@DebugActivity)
            .setFrom(1970, 1, 1).setTo(2026, 1, 2).setDefault(Calendar.getInstance())
            .setOnDateSelectListener { _, selectedDate ->
                val y = selectedDate.get(Calendar.YEAR)
                // Calendar.MONTH counts from zero, so a March selection reads 2 and is logged as
                // 3.
                val m = selectedDate.get(Calendar.MONTH) + 1
                val d = selectedDate.get(Calendar.DAY_OF_MONTH)
                Log.i(TAG, "launchDatePicker: $y-$m-$d")
            }.setOnDialogViewClickListener { bottomSheet, _ -> bottomSheet.dismissPopup() }.build().show()
    }

    private fun launchHourMinutePicker() {
        // The wheel is limited to 0:05 through 23:50 and starts at 0:00. The top-start button is
        // tinted with the scaffold primary color.
        HourMinutePicker.Builder(this).setFromTime(0, 5).setToTime(23, 50).setDefaultTime(0, 0)
            .setTopStartBtText("此刻".tint(this, com.torlanex.useri.R.color.scaffold_primary))
            .setOnDialogViewClickListener { dialog, v ->
                if(dialog is HourMinutePicker) {
                    // The clicked view's id is compared with the two top buttons. Top-start logs
                    // the current clock time instead of the wheel value. Top-end logs the wheel's
                    // selectTime pair, or an error line when that pair is null. Any other view
                    // matches neither branch, and every click still reaches dismissPopup.
                    when(v.id) {
                        dialog.bottomSheetPrimaryBinding.btTopStart.id -> Calendar.getInstance().also { Log.i(TAG, "HourMinutePicker: select ${it.get(Calendar.HOUR_OF_DAY)}:${it.get(Calendar.MINUTE)} (by now)")}
                        dialog.bottomSheetPrimaryBinding.btTopEnd.id -> dialog.selectTime
                            ?.also { time ->
                                Log.i(TAG, "HourMinutePicker: select ${time.first.toInt()}:${time.second.toInt()} (by wheel)")
                            }
                            ?: Log.i(TAG, "HourMinutePicker: error occurred when get select time")
                    }
                }
                dialog.dismissPopup()
            }.setCancelable(true).setCancelableOnTouchOutside(true).build().show()
    }

    /**
     * Empty hook, called once from onCreate before the listeners are set.
     */
    private fun initializeUi() { }

    /**
     * Logs the returned Parcelable list, or "null" when the selector finishes without data, for
     * example when the user backs out.
     */
    private val mWorkTypeSelectorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            @Suppress("DEPRECATION")
            val selected = result?.data?.getParcelableArrayListExtra<Parcelable>(
                "selected_result"
            )
            Log.i(TAG, "onActivityResult: ${selected?.toString()}")
        }

    /**
     * A missing result intent or extra falls back to an empty list, so a cancel logs an empty list
     * rather than null. Each member is logged as a name-to-id pair.
     */
    private val mSelectedMemberFromProjectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            @Suppress("DEPRECATION")
            val selected = result.data?.getParcelableArrayListExtra<MemberBriefBean>(
                "arg_selected"
            ) ?: listOf<MemberBriefBean>()
            Log.i(TAG, "selected: ${selected.map { it.name to it.id }}")
        }
}
