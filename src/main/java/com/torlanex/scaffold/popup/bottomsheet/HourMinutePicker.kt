/*
 * Shows a bottom sheet with two scrolling wheels for picking an hour and a minute inside a from–to
 * window of the day. The Builder sets the window and the default time, clamping each part into
 * 0..23 or 0..59, and starts the default at the current clock time. When the base class calls
 * applyUiAttrs, checkParams first orders the window and pulls the default inside it.
 * initializeData then fills both wheels and scrolls them to the default. After that, a listener on
 * the hour wheel refills the minute wheel whenever the centered hour changes, and selectTime reads
 * the centered values back.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.torlanex.scaffold.adapter.NumberSequenceAdapter
import com.torlanex.scaffold.databinding.ScaffoldContentHourMinutePickerBinding
import com.torlanex.scaffold.decoration.WheelGradientDecorationE
import com.torlanex.scaffold.dp
import com.jz.basic.widget.wheel2d.Wheel2DLayoutManager
import com.jz.basic.widget.wheel2d.Wheel2DSnapHelper
import java.util.Calendar
import java.util.Locale

class HourMinutePicker(context: Context) : PrimaryBottomSheet(context) {

    /**
     * Window bounds are kept as separate hour and minute fields, so comparisons convert them to
     * minutes of the day; unchanged, the window covers the whole day, 00:00 to 23:59.
     */
    private var _hourFrom = 0
    private var _hourTo = 23

    private var _minuteFrom = 0
    private var _minuteTo = 59

    /**
     * This is the time the wheels open on; the Builder replaces these zeros with the current clock
     * time.
     */
    private var _hourDefault = 0
    private var _minuteDefault = 0

    /**
     * Inflated into the base sheet's root and attached to it on first access, which happens during
     * init through initializeUi.
     */
    private val _contentBinding by lazy {
        ScaffoldContentHourMinutePickerBinding.inflate(
            layoutInflater, mBottomSheetPrimaryBinding.root as ViewGroup, true
        )
    }

    private val _hourWheelLayoutManager = Wheel2DLayoutManager()

    private val _minuteWheelLayoutManager = Wheel2DLayoutManager()

    /**
     * Hour cells show two-digit values such as 07, right-aligned with 50dp of end padding; a null
     * value formats to null.
     */
    private val _hourAdapter = NumberSequenceAdapter(
        formatter = { value: Int? ->
            value?.let { String.format(Locale.getDefault(), "%02d", it) }
        },
        cellInitializer = { binding ->
            binding.text.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            binding.text.setPadding(0, 0, 50.dp, 0)
        }
    )

    /**
     * Minute cells use the same two-digit format, but are left-aligned with 50dp of start padding.
     */
    private val _minuteAdapter = NumberSequenceAdapter(
        formatter = { value: Int? ->
            value?.let { String.format(Locale.getDefault(), "%02d", it) }
        },
        cellInitializer = { binding ->
            binding.text.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.text.setPadding(50.dp, 0, 0, 0)
        }
    )

    /**
     * checkParams must run first, so the scroll positions computed in initializeData are never
     * negative or past the end of the wheel data.
     */
    override fun applyUiAttrs() {
        super.applyUiAttrs()
        checkParams()
        initializeData()
    }

    /**
     * This block sits after the property declarations because Kotlin runs initializers in order,
     * so the adapters and layout managers already exist when initializeUi wires them.
     */
    init {
        initializeUi()
    }

    /**
     * Each wheel gets its own layout manager, adapter, gradient decoration and snap helper, and
     * draws on a software layer.
     */
    private fun initializeUi() {
        _contentBinding.rvHour.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        _contentBinding.rvHour.layoutManager = _hourWheelLayoutManager
        _contentBinding.rvHour.adapter = _hourAdapter
        _contentBinding.rvHour.addItemDecoration(WheelGradientDecorationE())
        Wheel2DSnapHelper().attachToRecyclerView(_contentBinding.rvHour)

        _contentBinding.rvMinute.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        _contentBinding.rvMinute.layoutManager = _minuteWheelLayoutManager
        _contentBinding.rvMinute.adapter = _minuteAdapter
        _contentBinding.rvMinute.addItemDecoration(WheelGradientDecorationE())
        Wheel2DSnapHelper().attachToRecyclerView(_contentBinding.rvMinute)
    }

    private fun checkParams() {
        // from 和 to 比较
        if (_hourFrom * 60 + _minuteFrom > _hourTo * 60 + _minuteTo) {
            // 扭转
            warn { "from-time[$_hourFrom:$_minuteFrom] is after to-time[$_hourTo:$_minuteTo], has swapped them" }
            // This XOR-swaps the hours, then the minutes, which swaps the two whole times. For
            // example, from 11:10 and to 10:50 become from 10:50 and to 11:10.
            _hourFrom = _hourFrom xor _hourTo
            _hourTo = _hourTo xor _hourFrom
            _hourFrom = _hourFrom xor _hourTo
            _minuteFrom = _minuteFrom xor _minuteTo
            _minuteTo = _minuteTo xor _minuteFrom
            _minuteFrom = _minuteFrom xor _minuteTo
        }

        // default 和 from 比较

        if (_hourDefault * 60 + _minuteDefault < _hourFrom * 60 + _minuteFrom) {
            // to default
            warn { "default-time[$_hourDefault:$_minuteDefault] is before from-time[$_hourFrom:$_minuteFrom], has set default-time to from-time" }
            // The window is already ordered here, so these two checks leave the default inside it.
            // For example, window 07:30–18:00 with default 06:00 gives 07:30.
            _hourDefault = _hourFrom
            _minuteDefault = _minuteFrom
        }

        // default 和 to 比较
        if (_hourDefault * 60 + _minuteDefault > _hourTo * 60 + _minuteTo) {
            // to default
            warn { "default-time[$_hourDefault:$_minuteDefault] is after to-time[$_hourTo:$_minuteTo], has set default-time to to-time" }
            _hourDefault = _hourTo
            _minuteDefault = _minuteTo
        }
    }

    private fun initializeData() {
        updateHourWheel()
        // Hour data starts at _hourFrom, so the position is the offset from it: a default hour of
        // 8 with from-hour 7 lands on position 1.
        _contentBinding.rvHour.scrollToPosition(_hourDefault - _hourFrom)

        // Minutes for the default hour are filled directly, because the hour listener is only
        // installed afterwards in linkWheel.
        updateMinuteWheel(_hourDefault)
        // the minute wheel only starts at the from-minute within the from-hour
        val minuteStart = if (_hourDefault <= _hourFrom) _minuteFrom else 0
        // Example: window 07:30–18:00 with default 07:45 gives minutes 30..59 and position 15;
        // default 08:05 gives 0..59 and position 5.
        _contentBinding.rvMinute.scrollToPosition(_minuteDefault - minuteStart)

        linkWheel()
    }

    private fun updateHourWheel() {
        // Passes the first value and the count: hours 7 to 18 give start 7 and count 12.
        _hourAdapter.updateData((_hourFrom), (_hourTo - _hourFrom + 1))
    }

    private fun updateMinuteWheel(hour: Int) {
        // Only the window's first hour starts above 0, and only its last hour ends before 59. When
        // both hours match, both limits apply: 10:15–10:40 gives 15..40, count 26.
        val from = if (hour <= _hourFrom) {
            _minuteFrom
        } else {
            0
        }

        val to = if (hour >= _hourTo) {
            _minuteTo
        } else {
            59
        }

        _minuteAdapter.updateData((from), (to - from + 1))
    }

    private fun linkWheel() {
        // Each change of the centered hour rebuilds the minute data for that hour; if the adapter
        // returns null, the minute wheel keeps its current data.
        _hourWheelLayoutManager.setOnCenterYPositionChangeListener {
            val selectHour = _hourAdapter.getRealValue(it)
            if (null != selectHour) {
                updateMinuteWheel(selectHour)
            }
        }
    }

    /**
     * Returns (hour, minute) from the centered cell of each wheel, or null when either adapter
     * yields no value for its center position.
     */
    val selectTime: Pair<Int, Int>? get() {
        val selectHour = _hourAdapter.getRealValue(_hourWheelLayoutManager.findCenterChildPosition())
        val selectMinute = _minuteAdapter.getRealValue(_minuteWheelLayoutManager.findCenterChildPosition())
        return if (null == selectHour || null == selectMinute) {
            null
        } else {
            selectHour to selectMinute
        }
    }

    /**
     * mDialog is the picker created by the lambda; because Builder is nested, it can set the
     * picker's private fields directly.
     */
    class Builder(context: Context) : PrimaryBottomSheet.Builder<HourMinutePicker>({ HourMinutePicker(context) }) {
        init {
            mDialog.mTopStartBtText = "取消"
            mDialog.mTopEndBtText = "确定"
            mDialog.mTopTitleText = "选择时间"
            // The current time is still moved into the window later by checkParams if it falls
            // outside.
            val calender = Calendar.getInstance()
            mDialog._hourDefault = calender[Calendar.HOUR_OF_DAY]
            mDialog._minuteDefault = calender[Calendar.MINUTE]
        }


        // Clamps each part into its own range and logs a warning. It does not compare against the
        // to-time, which checkParams handles later. Example: (25, -3) stores 23:00.
        fun setFromTime(hour: Int, minute: Int): Builder {
            mDialog._hourFrom = if (hour < 0) {
                warn { "hour-from must not less than 0, but set is $hour, has reset it to 0" }
                0
            } else if (hour > 23) {
                warn { "hour-from must not greater than 23, but set is $hour, has reset it to 23" }
                23
            } else {
                hour
            }
            mDialog._minuteFrom = if (minute < 0) {
                warn { "minute-from must not less than 0, but set is $minute, has reset it to 0" }
                0
            } else if (minute > 59) {
                warn { "minute-from must not greater than 59, but set is $minute, has reset it to 59" }
                59
            } else {
                minute
            }
            return this
        }

        // Uses the same clamping as setFromTime, applied to the end of the window.
        fun setToTime(hour: Int, minute: Int): Builder {
            mDialog._hourTo = if (hour < 0) {
                warn { "hour-to must not less than 0, but set is $hour, has reset it to 0" }
                0
            } else if (hour > 23) {
                warn { "hour-to must not greater than 23, but set is $hour, has reset it to 23" }
                23
            } else {
                hour
            }
            mDialog._minuteTo = if (minute < 0) {
                warn { "minute-to must not less than 0, but set is $minute, has reset it to 0" }
                0
            } else if (minute > 59) {
                warn { "minute-to must not greater than 59, but set is $minute, has reset it to 59" }
                59
            } else {
                minute
            }
            return this
        }

        // Clamped here to valid clock values only; checkParams later pulls the result into the
        // from–to window.
        fun setDefaultTime(hour: Int, minute: Int): Builder {
            mDialog._hourDefault = if (hour < 0) {
                warn { "hour-default must not less than 0, but set is $hour, has reset it to 0" }
                0
            } else if (hour > 23) {
                warn { "hour-default must not greater than 23, but set is $hour, has reset it to 23" }
                23
            } else {
                hour
            }
            mDialog._minuteDefault = if (minute < 0) {
                warn { "minute-default must not less than 0, but set is $minute, has reset it to 0" }
                0
            } else if (minute > 59) {
                warn { "minute-default must not greater than 59, but set is $minute, has reset it to 59" }
                59
            } else {
                minute
            }
            return this
        }
    }

    companion object {
        private const val TAG = "HourMinutePicker"

        /**
         * Builds the message by calling provider and logs it at warning level under TAG.
         */
        private fun warn(provider: () -> String) {
            Log.w(TAG, provider())
        }
    }
}
