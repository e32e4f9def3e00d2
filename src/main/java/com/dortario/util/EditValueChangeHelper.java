package com.dortario.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A snapshot of a form's values, compared through toString to tell whether the form was changed.
 * toString is empty while every value is empty (an id of 0 counts as not chosen).
 */
public class EditValueChangeHelper {
    private final List<String> values = new ArrayList<>();

    public void addEditText(int id) {
        addEditText(id == 0 ? "" : String.valueOf(id));
    }

    public void addEditText(String text) {
        values.add(text == null ? "" : text);
    }

    @Override
    public String toString() {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return TextUtils.join("\u0001", values);
            }
        }
        return "";
    }
}
