/*
 * Builds a bottom-sheet date selector limited to the from/to range, with fixed title and button
 * texts, where every dialog view click just dismisses the popup.
 */
package com.torlanex.scaffold.selector.preform

import android.content.Context
import com.torlanex.scaffold.selector.BottomSheetDateSelector
import com.jz.basic.selector.ILocalSelector
import java.util.Calendar

object SelectorPreformOfDate {

    fun createYMDSelector(
        context: Context,
        from: Calendar?,
        to: Calendar
    )
            : ILocalSelector<Calendar, Calendar> {
        // The built popup is cast unchecked to ILocalSelector<Calendar, Calendar>, and a null from
        // goes to setRange as is.
        return BottomSheetDateSelector.Builder(context)
            .setRange(from, to)
            .setTopTitleText("选择日期")
            .setTopStartBtText("取消")
            .setTopEndBtText("确定")
            .setOnDialogViewClickListener { popup, _ ->
                popup.dismissPopup()
            }.build() as ILocalSelector<Calendar, Calendar>
    }

}
