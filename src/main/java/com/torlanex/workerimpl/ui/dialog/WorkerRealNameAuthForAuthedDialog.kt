package com.torlanex.workerimpl.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Supplier
import com.torlanex.scaffold.popup.dialog.CenterDialog

/**
 * 工人“已实名”标签的说明（当前用户已实名）：只有“我知道了”。
 */
class WorkerRealNameAuthForAuthedDialog(context: Context) : CenterDialog(context) {

    class Builder(context: Context) : CenterDialog.Builder<WorkerRealNameAuthForAuthedDialog>(
        Supplier { WorkerRealNameAuthForAuthedDialog(context) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = "实名认证" ; textSize = 17f; gravity = Gravity.CENTER })
            addView(TextView(context).apply {
                text = "该工人已通过实名认证，姓名与身份证信息真实有效。"
                setPadding(0, padding / 2, 0, padding / 2)
            })
            addView(TextView(context).apply {
                id = View.generateViewId()
                text = "我知道了"
                gravity = Gravity.CENTER
                setOnClickListener { dispatchViewClickingToDefaultListener(it) }
            })
        })
    }
}
