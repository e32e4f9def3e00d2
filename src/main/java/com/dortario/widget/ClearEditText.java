package com.dortario.widget;

public class ClearEditText {
    public void setFilters(android.text.InputFilter[] arg0) {
    }
    public void addTextChangedListener(android.text.TextWatcher arg0) {
    }
    public void setHint(int arg0) {
    }
}
