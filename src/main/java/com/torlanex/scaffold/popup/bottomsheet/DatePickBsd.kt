/*
 * Date picker sheet whose Builder starts from the same default header texts as
 * DatePickerBottomSheet and lets each of the three header texts be replaced.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.content.Context

/**
 * 选择日期的底部弹窗，顶栏文字由Builder设置
 */
class DatePickBsd(context: Context) : DatePickerBottomSheet(context) {

    class Builder(context: Context) : PrimaryBottomSheet.Builder<DatePickBsd>({ DatePickBsd(context) }) {

        init {
            // Runs when the builder is created, so any later setHeader call overrides these
            // defaults.
            DatePickerBottomSheet.initDefaultTexts(mDialog)
        }

        fun setHeaderStartText(text: CharSequence?) = apply { mDialog.mTopStartBtText = text }

        fun setHeaderCenterText(text: CharSequence?) = apply { mDialog.mTopTitleText = text }

        fun setHeaderEndText(text: CharSequence?) = apply { mDialog.mTopEndBtText = text }
    }
}
