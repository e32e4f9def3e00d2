/*
 * A centered dialog whose content is the authed binding's root. Its single confirm view hands each
 * click to CenterDialog's dispatchViewClickingToDefaultListener.
 */
package com.torlanex.workerimpl.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.core.util.Supplier
import com.torlanex.scaffold.popup.dialog.CenterDialog
import com.torlanex.workerimpl.databinding.WorkerDialogRealNameAuthForAuthedBinding

/**
 * 工人“已实名”标签的说明（当前用户已实名）：只有“我知道了”。
 */
class WorkerRealNameAuthForAuthedDialog(context: Context) : CenterDialog(context) {

    /**
     * The Supplier builds a new dialog for the given context each time it is called.
     */
    class Builder(context: Context) : CenterDialog.Builder<WorkerRealNameAuthForAuthedDialog>(
        Supplier { WorkerRealNameAuthForAuthedDialog(context) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WorkerDialogRealNameAuthForAuthedBinding.inflate(layoutInflater)
        binding.tvConfirm.setOnClickListener { dispatchViewClickingToDefaultListener(it) }
        setContentView(binding.root)
    }
}
