/*
 * Shows a confirm dialog before opening the real-name page for a worker. On confirm it stores the
 * help choice under a key built from the activity id and the worker id, then opens the URL as an
 * H5 page. Either button closes the dialog. The companion reads the stored choice back for the
 * same pair.
 */
package com.jz.workspace.ui.labor.viewholder

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.manager.ActionStartCommon
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog
import com.torlanex.workspaceimpl.R

/**
 * 帮他实名前的提示：确认后记下已为该单位的工人创建链接，并打开实名认证页面
 */
class LaborNotIdentityHintWorkerDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments must come from newInstance; requireArguments throws when none are set.
        val args = requireArguments()
        return TextContentDoubleContainedButtonDialog.Builder { TextContentDoubleContainedButtonDialog(requireContext()) }
            .setContentText("将为工人创建实名认证链接，请确认工人本人在场并按提示完成实名认证")
            .setBottomStartBtText("取消")
            .setBottomEndBtText("确定")
            .setTitleText("帮他实名")
            .setOnDialogViewClickListener { popup, view ->
                if (view.id == R.id.bt_bottom_end) {
                    saveHintWorker(args.getString(KEY_ACTIVITY_ID), args.getInt(KEY_ID), InviteForwardEnum.HELP_HIM_CONNECTION.id)
                    ActionStartCommon.startWebH5(args.getString(KEY_URL), requireContext())
                }
                popup.dismissPopup()
            }
            .build()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_ACTIVITY_ID = "activity_id"
        private const val KEY_ID = "id"

        fun newInstance(url: String, activityId: String?, id: Int) = LaborNotIdentityHintWorkerDialogFragment().apply {
            arguments = bundleOf(KEY_URL to url, KEY_ACTIVITY_ID to activityId, KEY_ID to id)
        }

        /**
         * A null activity id becomes the text null inside the key, so every null-id call for one
         * worker shares the same key.
         */
        private fun key(activityId: String?, id: Int) = "labor_not_identity_hint_worker_${activityId}_$id"

        fun saveHintWorker(activityId: String?, id: Int, forwardId: Int) {
            // Any int may be stored here; the dialog itself stores only the help choice's id.
            DataStoreProxy.instance().putValue(key(activityId, id), forwardId)
        }

        /**
         * 该单位上次对未实名工人的处理（[InviteForwardEnum.id]），没有处理过时为0
         */
        fun checkAndGetHintWorkerDialog(activityId: String?, id: Int): Int {
            return DataStoreProxy.instance().getValue(key(activityId, id), 0)
        }
    }
}
