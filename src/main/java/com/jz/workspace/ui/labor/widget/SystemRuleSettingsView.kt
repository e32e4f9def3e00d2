/*
 * Loads the approval reminder and time-conversion rules from the view model, shows them in form
 * controls, checks the user's edits and writes them back before asking the view model to save or
 * reset. initView wires everything: it builds the UI, sets the listeners and observes mListData,
 * so each ResultData it emits (or the defaults, when the value is null) is drawn by showUi. Saving
 * runs verify first, then fillToSystemSetting edits the current ResultData in place and stores it
 * back, then calls updateRule(false); reset calls updateRule(true) without reading the form. The
 * reminder switch decides whether the reminder controls are enabled. mViewModel is cleared when
 * the owner is destroyed, and view-model calls then do nothing.
 */
package com.jz.workspace.ui.labor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torlanex.scaffold.bold
import com.torlanex.scaffold.singleClick
import com.torlanex.scaffold.tint
import com.torlanex.scaffold.extension.enableChild
import com.torlanex.scaffold.inputFilter.DecimalInputFilter
import com.torlanex.scaffold.inputFilter.InputFilterUtils
import com.torlanex.scaffold.popup.bottomsheet.HourMinutePicker
import com.torlanex.scaffold.popup.bottomsheet.ListCloseableTitleBottomSheetDialog
import com.torlanex.scaffold.popup.popuowindow.showTextBobbleAlignTop
import com.torlanex.scaffold.utils.MathUtils
import com.torlanex.workspaceimpl.R
import com.torlanex.workspaceimpl.databinding.WorkspaceSystemRuleSettingViewBinding
import com.jz.basic.tools.StringUtils
import com.jz.common.dp
import com.jz.common.toastCommon
import com.jz.workspace.ui.labor.bean.SystemSetting
import com.jz.workspace.ui.labor.viewmodel.SystemRuleSettingsModel
import java.util.Calendar

class SystemRuleSettingsView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attr, defStyleAttr) {

    /**
     * The layout is inflated lazily and attached to this FrameLayout, so nothing is inflated until
     * initializeUi first touches the binding.
     */
    private val mViewBinding: WorkspaceSystemRuleSettingViewBinding by lazy {
        WorkspaceSystemRuleSettingViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * This is nullable so the onDestroy observer can clear it; every use goes through ?., so save
     * and reset become no-ops afterwards.
     */
    private var mViewModel: SystemRuleSettingsModel? = null


    /**
     * The observer on mListData is registered before getSystemRule is called, so the loaded rule
     * reaches showUi.
     */
    fun initView(viewModel: SystemRuleSettingsModel, owner: LifecycleOwner) {
        this.mViewModel = viewModel
        this.initializeUi()
        this.setViewListener()
        this.subscribeBusinessData(owner)
        mViewModel?.getSystemRule()
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // The observer removes itself and clears mViewModel, so this view stops holding
                // the view model once the owner's lifecycle ends.
                owner.lifecycle.removeObserver(this)
                mViewModel = null;
            }
        })
    }

    private fun initializeUi() {

        mViewBinding.layoutTitleTimeRemind.tvTitle.bold()
        mViewBinding.layoutTitleTimeRemind.tvTitle.text = "审批任务定时提醒"
        mViewBinding.layoutTitleTimeRemind.ibHelp.isGone = true
        mViewBinding.layoutTitleTimeRemind.sw.setOnCheckedChangeListener { buttonView, isChecked ->
            changeTimeRemind()
        }
        // While reminders are on, at least one of the two reminder options must stay checked
        val listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                // If the user unchecks the last checked option while the switch is on, that box is
                // checked again. Example: fixed time is checked and overtime is not; unchecking
                // fixed time leaves none checked, so it is re-checked. With the switch off, both
                // boxes may be unchecked.
                if (mViewBinding.layoutTitleTimeRemind.sw.isChecked && !mViewBinding.cbFixedTime.isChecked && !mViewBinding.cbOvertime.isChecked) {
                    buttonView.isChecked = true
                }
            }
        }
        mViewBinding.cbFixedTime.setOnCheckedChangeListener(listener)
        mViewBinding.cbOvertime.setOnCheckedChangeListener(listener)

        mViewBinding.layoutTitleTimeChange.tvTitle.bold()
        mViewBinding.layoutTitleTimeChange.tvTitle.text = "时间转换规则"
        // isInvisible hides the switch but keeps its space in the layout, unlike isGone.
        mViewBinding.layoutTitleTimeChange.sw.isInvisible = true
        InputFilterUtils.addContentFilter(
            mViewBinding.etTimeChangeHours,
            DecimalInputFilter(2, 1)
        )
        InputFilterUtils.addContentFilter(
            mViewBinding.etTimeChangeDay,
            DecimalInputFilter(2, 1)
        )
        // The overtime field uses a different filter from the hours and days fields; its text is
        // later parsed with stringToLong.
        InputFilterUtils.addContentFilter(
            mViewBinding.etOvertime,
            DecimalInputFilter(10, 0)
        )
        // These are starting states until showUi applies loaded data. changeTimeRemind runs so the
        // controls match the switch, which starts unchecked.
        mViewBinding.rbWorkingNotify.isChecked = true
        changeTimeRemind()
    }

    /**
     * Enables or disables every reminder control from the switch. It runs at init and on every
     * switch change, including the change showUi makes last.
     */
    private fun changeTimeRemind() {
        val remind = mViewBinding.layoutTitleTimeRemind.sw.isChecked
        mViewBinding.flGroupTime.enableChild(remind)
        mViewBinding.llSelectTime.enableChild(remind)
        mViewBinding.llOverTime.enableChild(remind)
        mViewBinding.tvStartTime.setChangeAlphaWhenPress(remind)
    }

    private fun setViewListener() {
        mViewBinding.layoutTitleTimeChange.ibHelp.setOnClickListener {
            it.showTextBobbleAlignTop(
                "OA审批中请假时长将按该规则执行转换，限制：1天最长不得超过24小时",
                0,
                8.dp
            )
        }
        mViewBinding.tvTimeUnit.singleClick {
            // Only the label is updated here; fillToSystemSetting later finds the rule type by
            // matching this text against listOvertimeType.
            showOvertimeType(context) { p, content, type ->
                mViewBinding.tvTimeUnit.text = content
            }
        }
        mViewBinding.tvStartTime.singleClick {
            // Opens the picker at the time currently shown; if the text has no colon, the picker
            // falls back to 9:00.
            val split = mViewBinding.tvStartTime.text.toString().split(":")
            if (split.size >= 2) {
                showHourMinutePicker(split[0], split[1]) { hours, minute ->
                    handleHourMinute(hours, minute)
                }
            } else {
                showHourMinutePicker() { hours, minute ->
                    handleHourMinute(hours, minute)
                }
            }
        }

        mViewBinding.btnReset.singleClick {
            mViewModel?.updateRule(true)
        }

        mViewBinding.btnUpdate.singleClick {
            // Checking first means invalid input is never written into mListData.
            if (verify()) {
                fillToSystemSetting()
                mViewModel?.updateRule(false)
            }
        }
    }

    /**
     * Hours and days must both be positive and hours/days must not exceed 24. For example, 8 per 1
     * gives 8 and passes, while 50 per 2 gives 25 and fails. The overtime value is checked only
     * when the switch and the overtime box are both on. It stops at the first failure, shows a
     * toast and returns false.
     */
    private fun verify(): Boolean {
        val hour = mViewBinding.etTimeChangeHours.text.toString()
        val day = mViewBinding.etTimeChangeDay.text.toString()
        if (MathUtils.compareTo(hour, "0") <= 0) {
            context.toastCommon("时间转换规则小时不能为空", false)
            return false
        }
        if (MathUtils.compareTo(day, "0") <= 0) {
            context.toastCommon("时间转换规则天不能为空", false)
            return false
        }
        // The earlier check guarantees day is above zero before it is used as the divisor.
        if (MathUtils.compareTo(MathUtils.divide(hour,day), "24") > 0) {
            context.toastCommon("1天最长不得超过24小时", false)
            return false
        }

        if (mViewBinding.layoutTitleTimeRemind.sw.isChecked && mViewBinding.cbOvertime.isChecked ) {
            if (MathUtils.compareTo(mViewBinding.etOvertime.text.toString(), "0") <= 0) {
                context.toastCommon("审批任务定时提醒自定时段不能为空和0", false)
                return false
            }
        }
        return true
    }

    internal fun handleHourMinute(hours: Int, minute: Int) {
        // Zero-pads both parts, so 9 and 5 become "09:05"; getHourMinuteToSecond parses this
        // format back.
        mViewBinding.tvStartTime.text = String.format("%02d:%02d", hours, minute)
    }

    private fun showHourMinutePicker(
        defaultHours: String = "9",
        defaultMinute: String = "0",
        block: (Int, Int) -> Unit,
    ) {
        val default1 = StringUtils.stringToInt(defaultHours)
        val default2 = StringUtils.stringToInt(defaultMinute)
        // The picker covers the whole day, 00:00 to 23:59, and opens at the parsed default.
        HourMinutePicker
            .Builder(context)
            .setFromTime(0,0)
            .setToTime(23, 59)
            .setDefaultTime(default1, default2)
            .setTopStartBtText("此刻".tint(context, R.color.scaffold_primary))
            .setOnDialogViewClickListener { dialog, view ->
                ((dialog as? HourMinutePicker)?.apply {
                    when (view.id) {
                        // The top-start button reports the current clock time.
                        bottomSheetPrimaryBinding.btTopStart.id -> {
                            Calendar.getInstance().apply {
                                block(get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))
                            }
                        }
                        // The top-end button reports the picker's selection, only when selectTime
                        // is non-null.
                        bottomSheetPrimaryBinding.btTopEnd.id -> {
                            selectTime?.apply {
                                block(first, second)
                            }
                        }
                        else -> {}
                    }
                })
                // The dialog is dismissed after any click, including on views not handled above.
                dialog.dismissPopup()
            }
            .setCancelable(true)
            .setCancelableOnTouchOutside(true)
            .build()
            .apply {
                show()
            }
    }

    /**
     * The callback receives the item's position, its label and its rule type.
     */
    private fun showOvertimeType(context: Context, block: (Int, String, Int) -> Unit) {
        ListCloseableTitleBottomSheetDialog.Builder {
            ListCloseableTitleBottomSheetDialog<Pair<String, Int>>(context)
        }
            .setList(listOvertimeType)
            .setOnItemName { p, item ->
                item.first
            }
            .setOnClickItem { p, item ->
                block(p, listOvertimeType[p].first, listOvertimeType[p].second)
            }
            .build().apply {
                show()
            }
    }

    /**
     * The labels act as keys: fillToSystemSetting and showUi map between label and rule type
     * through this list, so changing a label changes that mapping.
     */
    private val listOvertimeType = listOf<Pair<String, Int>>(
        "分钟" to SystemSetting.RULE_TYPE_DAY_MINUTE,
        "小时" to SystemSetting.RULE_TYPE_DAY_INTERVAL_HOURS,
        "天" to SystemSetting.RULE_TYPE_DAY_INTERVAL_DAY
    )

    private fun subscribeBusinessData(owner: LifecycleOwner) {
        mViewModel?.mListData?.observe(owner) {
            // A null value is drawn as SystemSetting.createDefault().
            showUi(it ?: SystemSetting.createDefault())
        }
    }

    /**
     * Converts the shown "HH:mm" into seconds, e.g. "08:30" → (8*60+30)*60 = 30600. Text without a
     * colon gives 9*3600 = 32400.
     */
    private fun getHourMinuteToSecond(): Long {
        val split = mViewBinding.tvStartTime.text.toString().split(":")
        return if (split.size >= 2) {
            ((StringUtils.stringToInt(split[0]) * 60) + StringUtils.stringToInt(split[1])) * 60L
        } else {
            9 * 3600L
        }
    }

    private fun fillToSystemSetting() {

        // Edits the loaded ResultData in place, so fields this view does not show are kept. The
        // defaults stand in when nothing is loaded and are stored in mListData at the end.
        val data = mViewModel?.mListData?.value ?: SystemSetting.createDefault()

        val hour = mViewBinding.etTimeChangeHours.text.toString()
        val day = mViewBinding.etTimeChangeDay.text.toString()
        // Only timeExchangeRule is created when missing; if noticeRule is null, the status and
        // rule assignments below have no effect.
        data.timeExchangeRule?: let {
            data.timeExchangeRule = SystemSetting.TimeExchangeRule()
        }
        data.timeExchangeRule?.hours = StringUtils.stringToDouble(hour)
        data.timeExchangeRule?.days = StringUtils.stringToDouble(day)
        data.noticeRule?.status = if (mViewBinding.layoutTitleTimeRemind.sw.isChecked) SystemSetting.CHECKBOX_SELECT else SystemSetting.CHECKBOX_SELECT_NOT
        // The rebuilt list holds at most the fixed-time rule and the overtime rule; other entries
        // in the old list are dropped when it is assigned at the end.
        val rulesList = arrayListOf<SystemSetting.ItemRule>()
        // An existing matching rule is reused so its other fields are kept; otherwise a new
        // ItemRule is filled in.
        data.noticeRule?.rules?.find { it.type == SystemSetting.RULE_TYPE_DAY || it.type == SystemSetting.RULE_TYPE_DAY_WORK }.apply {
            (this ?: SystemSetting.ItemRule()).apply {
                status = if (mViewBinding.cbFixedTime.isChecked) SystemSetting.CHECKBOX_SELECT else SystemSetting.CHECKBOX_SELECT_NOT
                type = if (mViewBinding.rbDayNotify.isChecked) SystemSetting.RULE_TYPE_DAY else SystemSetting.RULE_TYPE_DAY_WORK
                value = getHourMinuteToSecond()
                rulesList.add(this)
            }
        }

        data.noticeRule?.rules?.find { it.type == SystemSetting.RULE_TYPE_DAY_INTERVAL_HOURS || it.type == SystemSetting.RULE_TYPE_DAY_INTERVAL_DAY || it.type == SystemSetting.RULE_TYPE_DAY_MINUTE }.apply {
            // A label that matches no entry falls back to the minute type.
            val overtimeType = listOvertimeType.find { it.first == mViewBinding.tvTimeUnit.text.toString() }
                ?.second ?: SystemSetting.RULE_TYPE_DAY_MINUTE
            (this ?: SystemSetting.ItemRule()).apply {
                status = if (mViewBinding.cbOvertime.isChecked) SystemSetting.CHECKBOX_SELECT else SystemSetting.CHECKBOX_SELECT_NOT
                type = overtimeType
                // The number is stored as entered, in the unit chosen in tvTimeUnit.
                value = StringUtils.stringToLong(mViewBinding.etOvertime.text.toString())
                rulesList.add(this)
            }
        }
        data.noticeRule?.rules = rulesList;
        // Setting the value notifies the observer, so showUi redraws the form from the data just
        // written.
        mViewModel?.mListData?.value = data
    }

    private fun showUi(data: SystemSetting.ResultData) {
        mViewBinding.etTimeChangeDay.setText((data.timeExchangeRule?.days ?: 1).toString())
        mViewBinding.etTimeChangeHours.setText((data.timeExchangeRule?.hours ?: 8).toString())
        // The switch is turned off first so the checkbox listener, which acts only while the
        // switch is on, cannot force a box back on while values load; the real state is applied at
        // the end.
        mViewBinding.layoutTitleTimeRemind.sw.isChecked = false
        data.noticeRule?.rules?.find { it.type == SystemSetting.RULE_TYPE_DAY || it.type == SystemSetting.RULE_TYPE_DAY_WORK }.apply {

            mViewBinding.cbFixedTime.isChecked = this?.status == SystemSetting.CHECKBOX_SELECT
            mViewBinding.rbDayNotify.isChecked = this?.type == SystemSetting.RULE_TYPE_DAY
            mViewBinding.rbWorkingNotify.isChecked = !mViewBinding.rbDayNotify.isChecked

            // The value is in seconds, e.g. 30600 gives hour 8 and minute 30. With no matching
            // rule the time shows 09:00.
            val minute = this?.let { ((it.value / 60L) % 60L).toInt() } ?: 0
            val hour = this?.let { (it.value / 60L / 60L).toInt() } ?: 9
            handleHourMinute(hour, minute)
        }
        data.noticeRule?.rules?.find { it.type == SystemSetting.RULE_TYPE_DAY_INTERVAL_HOURS || it.type == SystemSetting.RULE_TYPE_DAY_INTERVAL_DAY || it.type == SystemSetting.RULE_TYPE_DAY_MINUTE }.apply {
            mViewBinding.cbOvertime.isChecked = this?.status == SystemSetting.CHECKBOX_SELECT
            // With no overtime rule, the field shows 30.
            mViewBinding.etOvertime.setText(
                MathUtils.numberFormatter(
                    MathUtils.setScaleStr(
                        (this?.value ?: 30L).toString(),
                        0
                    )
                )
            )

            // A type that is missing or not in the list shows the minute label.
            val contentShow =
                listOvertimeType.find { this?.type == it.second }?.first ?: "分钟"
            mViewBinding.tvTimeUnit.text = contentShow
        }
        // This is applied last; a change fires the switch listener, which updates the enabled
        // state of the controls.
        mViewBinding.layoutTitleTimeRemind.sw.isChecked = data.noticeRule?.status == SystemSetting.CHECKBOX_SELECT

    }


}
