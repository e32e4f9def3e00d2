/*
 * Undoes any edit to an EditText whose inserted characters pass the isEmoji check.
 * beforeTextChanged snapshots the text, onTextChanged writes that snapshot back, and resetText
 * lets the callbacks caused by that write pass through untouched.
 */
package com.torlanex.scaffold.watcher

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText

/**
 * description:  表情过滤
 */
internal class EmojiTextWatcher(private val textView: EditText?) : TextWatcher {

    private var inputAfterText: String? = null
    private var resetText = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (!resetText) {
            inputAfterText = s.toString()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!resetText) {
            // Only edits that grow the text by two or more characters are checked, so typing one
            // character (before 0, count 1) gives 1 and is never tested.
            if (count - before >= 2) {//表情符号的字符长度最小为2
                val input = s?.subSequence(start + before, start + count)
                if (input?.toString()?.isEmoji() == true) {
                    resetText = true
                    textView?.setText(inputAfterText)
                    val spannable: Spannable? = textView?.text
                    spannable?.let { Selection.setSelection(it, it.length) }
                }
            }
        } else {
            // The restore's own onTextChanged lands here and clears the flag, so the next real
            // edit is checked again.
            resetText = false
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
