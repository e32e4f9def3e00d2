/*
 * Bottom sheet that adds a DatePicker, with its calendar view hidden, under the primary layout.
 * The Builder stores the range, default date and listener on the dialog. applyUiAttrs then applies
 * them to the picker and makes the top end button report the picked date before the usual click
 * dispatch. Dates for the range are built by calendarOf, which takes months starting from 1.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.content.Context
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import com.jz.basic.popup.TaggedPopup
import java.util.Calendar

/**
 * 选择年月日的底部弹窗：点击右上按钮时回调所选日期
 */
open class DatePickerBottomSheet(context: Context) : PrimaryBottomSheet(context) {

    /**
     * Added to the primary layout in init, below its existing content.
     */
    protected val datePicker = DatePicker(context).apply {
        calendarViewShown = false
    }

    /**
     * A null bound leaves the picker's own minimum or maximum date in place.
     */
    protected var mFrom: Calendar? = null
    protected var mTo: Calendar? = null
    /**
     * Defaults to the time the sheet is created; only its year, month and day reach the picker.
     */
    protected var mDefault: Calendar = Calendar.getInstance()
    protected var onDateSelectListener: ((popup: TaggedPopup, selectedDate: Calendar) -> Unit)? = null

    init {
        mBottomSheetPrimaryBinding.root.addView(
            datePicker,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /** 所选日期 */
    val selectedDate: Calendar
        get() = Calendar.getInstance().apply {
            // clear drops the time fields, so the result is midnight of the picked day and two
            // reads of the same day compare equal.
            clear()
            set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
        }

    override fun applyUiAttrs() {
        super.applyUiAttrs()
        // minDate and maxDate take epoch milliseconds, taken from the stored Calendars.
        mFrom?.let { datePicker.minDate = it.timeInMillis }
        mTo?.let { datePicker.maxDate = it.timeInMillis }
        // Calendar.MONTH is already 0-based, as updateDate expects, so no shift is needed here.
        datePicker.updateDate(mDefault[Calendar.YEAR], mDefault[Calendar.MONTH], mDefault[Calendar.DAY_OF_MONTH])
        mBottomSheetPrimaryBinding.btTopEnd.setOnClickListener {
            // The listener receives the date before dispatchViewClickingToDefaultListener handles
            // the click.
            onDateSelectListener?.invoke(this, selectedDate)
            dispatchViewClickingToDefaultListener(it)
        }
    }

    class Builder(context: Context) : PrimaryBottomSheet.Builder<DatePickerBottomSheet>({ DatePickerBottomSheet(context) }) {

        init {
            initDefaultTexts(mDialog)
        }

        /** month从1开始 */
        fun setFrom(year: Int, month: Int, day: Int) = apply { mDialog.mFrom = calendarOf(year, month, day) }

        // Uses the same 1-based month as setFrom: setTo(y, 12, 31) stores Calendar month 11.
        fun setTo(year: Int, month: Int, day: Int) = apply { mDialog.mTo = calendarOf(year, month, day) }

        // Stored as given, with Calendar's 0-based month, unlike setFrom and setTo.
        fun setDefault(default: Calendar) = apply { mDialog.mDefault = default }

        fun setOnDateSelectListener(listener: (popup: TaggedPopup, selectedDate: Calendar) -> Unit) =
            apply { mDialog.onDateSelectListener = listener }
    }

    companion object {
        /**
         * Shared by both builders, so DatePickBsd starts with the same header texts.
         */
        internal fun initDefaultTexts(dialog: DatePickerBottomSheet) {
            dialog.mTopStartBtText = "取消"
            dialog.mTopEndBtText = "确定"
            dialog.mTopTitleText = "选择日期"
        }

        internal fun calendarOf(year: Int, month: Int, day: Int): Calendar = Calendar.getInstance().apply {
            // clear zeroes the time, and month - 1 turns the 1-based month into Calendar's 0-based
            // one, so month 1 becomes Calendar.JANUARY.
            clear()
            set(year, month - 1, day)
        }
    }
}
