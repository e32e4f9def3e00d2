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
 * 工人“已实名”标签的说明（当前用户未实名）：“取消”与“去认证”，点击 [authBtId] 的按钮去实名认证。
 */
class WorkerRealNameAuthForUnAuthDialog(context: Context) : CenterDialog(context) {

    class Builder(context: Context) : CenterDialog.Builder<WorkerRealNameAuthForUnAuthDialog>(
        Supplier { WorkerRealNameAuthForUnAuthDialog(context) })

    val authBtId: Int = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = "实名认证"; textSize = 17f; gravity = Gravity.CENTER })
            addView(TextView(context).apply {
                text = "该工人已通过实名认证。完成实名认证后，你发布的招工也会显示实名标识，更受工人信任。"
                setPadding(0, padding / 2, 0, padding / 2)
            })
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(TextView(context).apply {
                    id = View.generateViewId()
                    text = "取消"
                    gravity = Gravity.CENTER
                    setOnClickListener { dispatchViewClickingToDefaultListener(it) }
                }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(TextView(context).apply {
                    id = authBtId
                    text = "去认证"
                    gravity = Gravity.CENTER
                    setOnClickListener { dispatchViewClickingToDefaultListener(it) }
                }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            })
        })
    }
}
