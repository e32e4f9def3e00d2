/*
 * A date picker bottom sheet that also implements ILocalSelector over Calendar values; its Builder
 * sets the pickable range on the sheet it holds as mDialog.
 */
package com.torlanex.scaffold.selector

import android.content.Context
import com.jz.basic.selector.ILocalSelector
import com.torlanex.scaffold.popup.bottomsheet.DatePickerBottomSheet
import com.torlanex.scaffold.popup.bottomsheet.PrimaryBottomSheet
import java.util.Calendar

/**
 * 在from到to之间选择日期的底部弹窗
 */
class BottomSheetDateSelector(context: Context) : DatePickerBottomSheet(context), ILocalSelector<Calendar, Calendar> {

    class Builder(context: Context) : PrimaryBottomSheet.Builder<BottomSheetDateSelector>({ BottomSheetDateSelector(context) }) {

        /** from为null时不限开始日期 */
        fun setRange(from: Calendar?, to: Calendar) = apply {
            mDialog.mFrom = from
            mDialog.mTo = to
            if (mDialog.mDefault.after(to)) {
                mDialog.mDefault = to
            }
        }
    }
}
