/*
 * Implements every TextWatcher callback as a no-op, so a subclass overrides only the ones it
 * needs, such as afterTextChanged.
 */
package com.jz.basic.tools.interfimpl;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher的空实现，按需重写
 */
public class JgjTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
