/*
 * Groups a bank card number into blocks of four split by spaces, either through a static helper or
 * as a TextWatcher that rewrites the EditText it was given. The watcher must be added to that same
 * EditText, because it reads the text it is notified of but writes through the field.
 */
package com.torlanex.scaffold.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号每4位一组，以空格分隔
 */
public class BankTextWatcher implements TextWatcher {

    private final EditText editText;
    private boolean formatting;

    public BankTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** 如"6222020200112233"为"6222 0202 0011 2233"；null时返回null */
    public static String transformBankStr(String bankNo) {
        if (bankNo == null) {
            return null;
        }
        // Only spaces are removed before regrouping; other characters stay and count toward the
        // groups, so "12 345 6789" becomes "1234 5678 9".
        String digits = bankNo.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = transformBankStr(s.toString());
        // Text already in grouped form is left alone, which also ends the cycle once setText has
        // produced it.
        if (!formatted.contentEquals(s)) {
            // setText calls afterTextChanged on this watcher again; the flag makes that inner call
            // return at once, and the cursor then goes to the end.
            formatting = true;
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            formatting = false;
        }
    }
}
