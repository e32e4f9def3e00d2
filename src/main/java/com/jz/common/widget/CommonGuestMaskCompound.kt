/*
 * A full-size mask that starts hidden and shows only after synchronize() when UserTools reports a
 * guest user.
 */
package com.jz.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.jz.common.R
import com.jz.common.databinding.CommonCompoundGuestMaskBinding
import com.jz.common.utils.UserTools

class CommonGuestMaskCompound @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        CommonCompoundGuestMaskBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(R.color.scaffold_mask)
        visibility = View.GONE
        // Being clickable lets the mask consume touches, so the views beneath it cannot be reached
        // while it is shown.
        isClickable = true
    }

    fun synchronize() {
        isVisible = UserTools.checkIfGuest()
    }

}
