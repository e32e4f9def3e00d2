/*
 * A centered dialog with two text views, cancel and auth. Both pass the clicked view to the same
 * dispatchViewClickingToDefaultListener call.
 */
package com.torlanex.workerimpl.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.core.util.Supplier
import com.torlanex.scaffold.popup.dialog.CenterDialog
import com.torlanex.workerimpl.R
import com.torlanex.workerimpl.databinding.WorkerDialogRealNameAuthForUnAuthBinding

/**
 * 工人“已实名”标签的说明（当前用户未实名）：“取消”与“去认证”，点击 [authBtId] 的按钮去实名认证。
 */
class WorkerRealNameAuthForUnAuthDialog(context: Context) : CenterDialog(context) {

    class Builder(context: Context) : CenterDialog.Builder<WorkerRealNameAuthForUnAuthDialog>(
        Supplier { WorkerRealNameAuthForUnAuthDialog(context) })

    /**
     * Equals the id of binding.tvAuth, so code holding the clicked view can compare its id with
     * this to tell the auth button from cancel.
     */
    val authBtId: Int = R.id.tv_auth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WorkerDialogRealNameAuthForUnAuthBinding.inflate(layoutInflater)
        binding.tvCancel.setOnClickListener { dispatchViewClickingToDefaultListener(it) }
        binding.tvAuth.setOnClickListener { dispatchViewClickingToDefaultListener(it) }
        setContentView(binding.root)
    }
}
