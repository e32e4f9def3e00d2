/*
 * Adds no behavior of its own; its Builder fixes the dialog type to this class so a builder can be
 * created from a supplier of it.
 */
package com.torlanex.scaffold.popup.bottomsheet

import android.content.Context
import androidx.core.util.Supplier

/**
 * 单选列表的底部弹窗：已选项由setOnItemSelect标出，点击选项回调后关闭
 */
open class SelectShitTitleMarkBottomSheetDialog<T>(context: Context) : ListCloseableTitleBottomSheetDialog<T>(context) {

    open class Builder<T>(supplier: Supplier<SelectShitTitleMarkBottomSheetDialog<T>>) :
        ListCloseableTitleBottomSheetDialog.Builder<T, SelectShitTitleMarkBottomSheetDialog<T>>(supplier)
}
