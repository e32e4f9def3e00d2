/*
 * Forces a measure and layout pass on a view at exactly the screen width, so its measured size can
 * be read right away.
 */
package com.jz.common.utils

import android.view.View
import com.jz.basic.tools.DisplayUtils

class MeasureUtil {
    companion object {

        /**view 再次布局*/
        @JvmStatic
        fun measureView(rootView: View) {
            val width = DisplayUtils.getScreenWidth(rootView.context)
            val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                width, View.MeasureSpec.EXACTLY
            )
            // UNSPECIFIED ignores the 0 and lets the content pick its own height.
            val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            rootView.measure(wMeasureSpec, hMeasureSpec)
            rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
        }
    }
}
