/*
 * Shows one image from picUrl in a centered dialog with a close button. The layout is inflated and
 * the image load started in onCreate, so the binding stays null until then. Tapping the close
 * button or the image runs its optional listener first and then dismisses the dialog.
 */
package com.torlanex.scaffold.popup.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torlanex.scaffold.databinding.ScaffoldDialogCenterImageBinding
import com.jz.basic.imageloader.ImageLoaderOption
import com.jz.basic.imageloader.ImageLoaderProxy

/**
 * 中间显示图片dialog
 */
class ImageCenterDialog(private val context: FragmentActivity, private val picUrl: String) : CenterDialog(context) {

    private var centerImageBinding: ScaffoldDialogCenterImageBinding? = null
    var closeClickListener: View.OnClickListener? = null
    var imageClickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        centerImageBinding = ScaffoldDialogCenterImageBinding.inflate(LayoutInflater.from(context))
        centerImageBinding?.let { setContentView(it.root) }

        ImageLoaderProxy.instance().loadInto(picUrl, centerImageBinding?.image, ImageLoaderOption())

        // Either listener may be null; the dialog is dismissed in both cases.
        centerImageBinding?.ivClose?.setOnClickListener { v ->
            closeClickListener?.onClick(v)
            dismiss()
        }
        centerImageBinding?.image?.setOnClickListener { v ->
            imageClickListener?.onClick(v)
            dismiss()
        }
    }
}
