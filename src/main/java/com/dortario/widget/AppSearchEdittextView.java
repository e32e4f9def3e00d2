package com.dortario.widget;

public class AppSearchEdittextView {
    public ClearEditText clearEditText;
    public void setFilters(android.text.InputFilter[] arg0) {
    }
    public void addTextChangedListener(android.text.TextWatcher arg0) {
    }
    public String getEditTextValue() {
        return null;
    }
    public void removeCallbacks(Runnable arg0) {
    }
    public void postDelayed(Runnable arg0, int arg1) {
    }
    public void setEditTextValue(String arg0) {
    }
    public void setHint(String arg0) {
    }
    public void setLayoutParams(android.view.ViewGroup.LayoutParams arg0) {
    }
    public interface CancelListener {
    }
    public static class ClearEditText {
    public void addTextChangedListener(android.text.TextWatcher arg0) {
    }
    }
}
