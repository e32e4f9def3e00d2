/*
 * A demo screen that connects buttons in a view-binding layout to the scaffold's dialogs, toasts,
 * routing and custom widgets. onCreate sets the lazily inflated binding as content, then
 * initialize attaches the listeners and configures the avatar, indexer and range bar once. Each
 * dialog handler creates a Builder, sets texts and a click listener that dismisses the popup, then
 * builds and shows it. COLOR_TABLE is filled with ten colour rows when the Activity is
 * constructed, and only print reads it, logging it as Kotlin-like source.
 */
package com.torlanex.scaffold.ui

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.torlanex.scaffold.databinding.ScaffoldThemeActivityBinding
import com.torlanex.scaffold.popup.bottomsheet.DatePickBsd
import com.torlanex.scaffold.popup.dialog.DoubleContainedButtonWithTitleDialog
import com.torlanex.scaffold.popup.dialog.SingleContainedButtonJustMessageDialog
import com.torlanex.scaffold.popup.dialog.TextContentDoubleContainedButtonDialog
import com.torlanex.scaffold.popup.dialog.TextContentSingleUnfilledBtWctDialog
import com.torlanex.scaffold.popup.toast.CardToast
import com.torlanex.scaffold.popup.toast.SlightToast
import com.torlanex.scaffold.setAllClickable
import com.torlanex.scaffold.tint
import com.jz.basic.log.LogProxy
import com.jz.basic.popup.TaggedPopup
import java.lang.Integer

class ThemeActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; later accesses return the
     * same binding, so the content and every listener refer to one view tree.
     */
    val mViewBinding by lazy {
        ScaffoldThemeActivityBinding.inflate(layoutInflater)
    }

    // Each row: solid color, the color at 50% alpha over white, the color at ~10% alpha over white.
    private val COLOR_TABLE = arrayOf(
        intArrayOf(
            0xFF249AF2.toInt(),
            ColorUtils.compositeColors(0x80249AF2.toInt(), 0xFFFFFFFF.toInt()),
            ColorUtils.compositeColors(0x1A249AF2.toInt(), 0xFFFFFFFF.toInt()),
        ),
        intArrayOf(
            0xFFFF6753.toInt(),
            ColorUtils.compositeColors(0x80FF6753.toInt(), 0xFFFFFFFF.toInt()),
            ColorUtils.compositeColors(0x1AFF6753.toInt(), 0xFFFFFFFF.toInt()),
        ),
        intArrayOf(
            0xFF8038F4.toInt(),
            ColorUtils.compositeColors(0x808038F4.toInt(), 0xFFFFFFFF.toInt()),
            ColorUtils.compositeColors(0x1A8038F4.toInt(), 0xFFFFFFFF.toInt()),
        ),
        intArrayOf(
            0xFF2F71FF.toInt(),
            ColorUtils.compositeColors(0x802F71FF.toInt(), 0xFFFFFFFF.toInt()),
            ColorUtils.compositeColors(0x1A2F71FF.toInt(), 0xFFFFFFFF.toInt()),
        ),
        intArrayOf(
            0xFF04C1A8.toInt(),
            ColorUtils.compositeColors(0x8004C1A8.toInt(), 0xFFFFFFFF.toInt()),
            ColorUtils.compositeColors(0x1A04C1A8.toInt(), 0xFFFFFFFF.toInt()),
        ),
        intArrayOf(
            0xFF2EC821.toInt(),
            ColorUtils.compositeColors(0x802EC821.toInt(), 0xFFFFFFFF.toInt()),
            ColorUtils.compositeColors(0x1A2EC821.toInt(), 0xFFFFFFFF.toInt()),

            ),
        intArrayOf(
            0xFFFF8902.toInt(),
            ColorUtils.compositeColors(0x80FF8902.toInt(), 0xFFFFFFFF.toInt()),
            ColorUtils.compositeColors(0x1AFF8902.toInt(), 0xFFFFFFFF.toInt()),

            ),
        intArrayOf(
            0xFFFF589E.toInt(),
            ColorUtils.compositeColors(0x80FF589E.toInt(), 0xFFFFFFFF.toInt()),
            ColorUtils.compositeColors(0x1AFF589E.toInt(), 0xFFFFFFFF.toInt()),

            ),
        intArrayOf(
            0xFFF8AC00.toInt(),
            ColorUtils.compositeColors(0x80F8AC00.toInt(), 0xFFFFFFFF.toInt()),
            ColorUtils.compositeColors(0x1AF8AC00.toInt(), 0xFFFFFFFF.toInt()),

            ),
        intArrayOf(
            0xFF78C300.toInt(),
            ColorUtils.compositeColors(0x8078C300.toInt(), 0xFFFFFFFF.toInt()),
            ColorUtils.compositeColors(0x1A78C300.toInt(), 0xFFFFFFFF.toInt()),

            ),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)

        initialize()
    }

    private fun initialize() {
        // run makes the binding the receiver, so inside these lambdas the Activity has to be named
        // as this@ThemeActivity.
        mViewBinding.run {
            btDatePicker.setOnClickListener {
                showDatePicker()
            }
            btContained.setOnClickListener {
                showDialog()
            }
            btShowDialog.setOnClickListener {
                showCompatDialog()
            }
            btPrint.setOnClickListener {
                print()
            }
            // Runs once during initialize, not inside a listener.
            avatarView.loadMultipleAvatar().collect(null, "q").load()
            btLaunchWorkTypeSelector.setOnClickListener {
                // Navigation goes by this path string alone, so it must match the path the target
                // screen is registered under.
                ARouter.getInstance().build("/work/work-type-selector").navigation()
            }
            btSingleContainedButtonJustMessage.setOnClickListener {
                SingleContainedButtonJustMessageDialog.Builder(this@ThemeActivity)
                    .setMessage("This is a message.")
                    .setButtonText("OK")
                    .setOnDialogViewClickListener { env: TaggedPopup, _: View ->
                        env.dismissPopup()
                    }
                    .build().show()
            }
            btShowCardToast.setOnClickListener {
                CardToast.instance.showToast(
                    this@ThemeActivity,
                    "Card Toast",
                    "Call CardToast.instance.showToast()",
                    0,
                    1
                )
            }
            btCrash.setOnClickListener {
                // The exception is not caught in the listener, so a tap ends the app through the
                // default uncaught-exception handler.
                throw RuntimeException("The crash is anticipated. Test crash report.")
            }
            // The four status buttons pair a SlightToast third argument (-3, -2, null, 1) with a
            // fixed bubble progress (0, 0.25, 0.5, 1), so each press sets the bar to that value
            // instead of adding to it.
            btWarn.setOnClickListener {
                SlightToast.instance
                    .showShortToast(
                        this@ThemeActivity, "Sync your Android phone with your TV, " +
                                "watch or car for a unified experience. Move from one device to another seamlessly and make" +
                                " everything work better together. Securely and swiftly transfer large files to Android " +
                                "phones, tablets and Chromebooks, even when offline.",
                        -3
                    )
                bubbleProgressBar.setProgress(0f)
            }
            btError.setOnClickListener {
                SlightToast.instance.showShortToast(
                    this@ThemeActivity,
                    "Error",
                    -2
                )
                bubbleProgressBar.setProgress(0.25f)
            }
            btNormal.setOnClickListener {
                SlightToast.instance
                    .showShortToast(this@ThemeActivity, "Normal", null)
                bubbleProgressBar.setProgress(0.5f)
            }
            btSuccess.setOnClickListener {
                SlightToast.instance.showShortToast(
                    this@ThemeActivity,
                    "Success",
                    1
                )
                bubbleProgressBar.setProgress(1f)
            }

            // 27 entries: '#' first, then A to Z in order.
            indexerView.indexes = mutableListOf(
                '#', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
                'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
            )
            // Each index change is only logged.
            indexerView.setOnIndexChangedListener {
                LogProxy.instance().d("indexerView", "index: $it")
            }

            // The limits and positions below are all on the scale set by total; start 0 and end 44
            // are assigned after startMax 2, endMin 3 and minSpan 1.
            rangeBar.total = 83
            rangeBar.startMax = 2
            rangeBar.endMin = 3
            rangeBar.minSpan = 1
            rangeBar.start = 0
            rangeBar.end = 44
            // Maps a value to its label by adding 16, so start 0 is labelled "16" and end 44 is
            // labelled "60".
            rangeBar.activeValueTransformer = {
                "${it + 16}"
            }
        }
    }

    /**
     * Writes each row as intArrayOf(0x..., 0x..., 0x...) with ",\n" between rows and none after
     * the last, then logs the whole text at info level under tag PRINT.
     */
    private fun print() {
        val stringBuilder = StringBuilder()
        COLOR_TABLE.forEachIndexed { i, intArray ->
            stringBuilder.append("intArrayOf(")
            // Integer.toHexString gives lowercase digits with no leading zeros; the entries here
            // are all opaque, so each prints as 8 digits, e.g. 0x80249AF2 composited over white
            // gives ff91ccf8 (red 145, green 204, blue 248).
            intArray.forEachIndexed { sub, it ->
                stringBuilder.append("0x")
                    .append(Integer.toHexString(it))
                // COLOR_TABLE[i] is the same array as intArray, so the separator is skipped only
                // after a row's last colour.
                if (sub != COLOR_TABLE[i].size - 1) {
                    stringBuilder.append(", ")
                }
            }
            stringBuilder.append(")")
            if (i != COLOR_TABLE.size - 1) {
                stringBuilder.append(",\n")
            }

        }
        Log.i("PRINT", stringBuilder.toString())
    }

    private fun showCompatDialog() {
        // The factory lambda runs outside run, so this is the Activity; each text is coloured with
        // tint before it is set (red content, 0xFF800080 button, 0xFF008000 title).
        TextContentSingleUnfilledBtWctDialog.Builder { TextContentSingleUnfilledBtWctDialog(this) }
            .setContentText("Red Content".tint(Color.RED))
            .setBottomBtText("Purple Button".tint(0xFF800080.toInt()))
            .setTitleText("Green Title".tint(0XFF008000.toInt()))
            .setOnDialogViewClickListener { popup: TaggedPopup, _: View ->
                popup.dismissPopup()
            }
            .build()
            .show()
    }

    private fun showDatePicker() {
        // Back press and outside touches are turned off, which leaves the click listener's
        // dismissPopup as the way this code closes the picker.
        DatePickBsd.Builder(this@ThemeActivity)
            .setHeaderCenterText("choose date")
            .setHeaderStartText("cancel")
            .setHeaderEndText("confirm")
            .setCancelable(false)
            .setCancelableOnTouchOutside(false)
            .setOnDialogViewClickListener { popup: TaggedPopup, view: View ->
                popup.dismissPopup()
            }
            .build()
            .show()
    }

    private fun showDialog() {
        // The agreement text repeats both bracketed terms several times; setAllClickable is
        // applied to it per term.
        val links = ("《用户协议》为更好地保护你的合法权益，请阅读并同意《用户协议》和《隐私协议》。为更好地保护你" +
                "的合法权益，请阅读并同意《用户协议》和《隐私协议》。为更好地保护你的合法权益，请阅读并同意《用户协议》和《" +
                "隐私协议》。")

        // The second call works on what the first returns, so textContent carries the clickable
        // marks for both terms; the first passes null as colour, the second Color.RED.
        val textContent = links
            .setAllClickable("《用户协议》", null) {
                Toast.makeText(this@ThemeActivity, "用户协议", Toast.LENGTH_SHORT).show()
            }.setAllClickable("《隐私协议》", Color.RED) {
                Toast.makeText(this@ThemeActivity, "隐私协议", Toast.LENGTH_SHORT).show()
            }

        TextContentDoubleContainedButtonDialog.Builder { TextContentDoubleContainedButtonDialog(this) }
            .setContentText(textContent).apply {
                // Without LinkMovementMethod a TextView does not pass taps to clickable spans, so
                // the two toasts in the span handlers would never show; embryo() is reached
                // through apply right after the content text is set.
                embryo().mContentTextBinding.tvContent.movementMethod =
                    LinkMovementMethod.getInstance()
            }
            .setBottomStartBtText("取消")
            .setBottomEndBtText("确定")
            .setTitleText("欢迎使用示例应用")
            .setCloseButtonVisible(false)
            .setOnDialogViewClickListener { dialog: TaggedPopup, view: View ->
                (dialog as? DoubleContainedButtonWithTitleDialog)?.run {
                    // If the popup is not a DoubleContainedButtonWithTitleDialog the safe cast
                    // yields null and the click is ignored; clicks on views other than the two
                    // bottom buttons match no branch and do nothing.
                    when (view.id) {
                        doubleContainedButtonBinding.btBottomStart.id -> {
                            // Each branch dismisses first, then shows its toast through the
                            // Activity context.
                            dismissPopup()
                            Toast.makeText(this@ThemeActivity, "取消", Toast.LENGTH_SHORT).show()
                        }

                        doubleContainedButtonBinding.btBottomEnd.id -> {
                            dismissPopup()
                            Toast.makeText(this@ThemeActivity, "确定", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            .build()
            .show()

    }
}
