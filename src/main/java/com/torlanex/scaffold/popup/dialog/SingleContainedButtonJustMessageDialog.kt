/*
 * Center dialog with a message and a single button, configured through its Builder. The Builder
 * stores the message and button text on the dialog. applyUiAttrs copies them into the views and
 * sends button taps to dispatchViewClickingToDefaultListener, so values set later do not show
 * until it runs again.
 */
package com.torlanex.scaffold.popup.dialog

import android.content.Context
import com.torlanex.scaffold.R
import com.torlanex.scaffold.databinding.ScaffoldDialogSingleContainedButtonJustMessageBinding

class SingleContainedButtonJustMessageDialog(context: Context) :
    CenterDialog(context, R.style.ScaffoldDialogCenterWithBackground) {

    private val viewBinding by lazy {
        ScaffoldDialogSingleContainedButtonJustMessageBinding.inflate(layoutInflater)
    }

    private var buttonText: CharSequence? = null
    private var message: CharSequence? = null

    /**
     * The lazy binding is created and installed at construction, so its views exist before
     * applyUiAttrs fills them.
     */
    init {
        setContentView(viewBinding.root)
    }

    override fun applyUiAttrs() {
        super.applyUiAttrs()

        viewBinding.tvMessage.text = message
        viewBinding.btAction.text = buttonText
        viewBinding.btAction.setOnClickListener {
            dispatchViewClickingToDefaultListener(it)
        }
    }

    class Builder(context: Context) :
        CenterDialog.Builder<SingleContainedButtonJustMessageDialog>({ SingleContainedButtonJustMessageDialog(context) }) {

        // mDialog is cast to this dialog type to reach its private fields. Each setter only stores
        // a value for applyUiAttrs to read.
        fun setMessage(message: CharSequence?) = apply {
            (mDialog as SingleContainedButtonJustMessageDialog).message = message
        }

        fun setButtonText(text: String?) = apply {
            (mDialog as SingleContainedButtonJustMessageDialog).buttonText = text
        }
    }
}
