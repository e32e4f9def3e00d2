/*
 * Every method has an empty default body, so implementers override only the callbacks they need.
 * Each one passes the popup and the TextView whose text changed, alongside the usual TextWatcher
 * arguments.
 */
package com.jz.basic.popup;

import android.text.Editable;
import android.widget.TextView;

/**
 * 弹窗中输入框的文字变化，按需实现
 */
public interface TextWatcherForPopup {

    default void beforeTextChanged(TaggedPopup popup, TextView textView, CharSequence s, int start, int count, int after) {
    }

    default void onTextChanged(TaggedPopup popup, TextView textView, CharSequence s, int start, int before, int count) {
    }

    default void afterTextChanged(TaggedPopup popup, TextView textView, Editable editable) {
    }
}
