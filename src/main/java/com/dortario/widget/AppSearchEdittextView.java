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
    public void setVisibility(int arg0) {
    }
    public String getLayoutParams() {
        return null;
    }
    public void setOnSearchCancelClickListener(Object arg0) {
    }
    public void setOnTextChangedListener(com.jz.basic.tools.interfimpl.JgjTextWatcher arg0) {
    }
    public EditText getEditText() {
        return null;
    }
    public String getContext() {
        return null;
    }
    public void closeKeyBoard() {
    }
    public void setBgColor(int arg0) {
    }
    public void setListener(Object arg0) {
    }
    public void removeTextChangedListener(android.text.TextWatcher arg0) {
    }
    public void setHintColor(int arg0) {
    }
    public void setBackgroundResource(int arg0) {
    }
    public ClearEditText getClearEditText() {
        return null;
    }
    public AppSearchEdittextView(android.content.Context arg0) {
    }
    public AppSearchEdittextView() {
    }
    public interface CancelListener {
    void cancel();
    }
    public static class ClearEditText {
    public void addTextChangedListener(android.text.TextWatcher arg0) {
    }
    public void setHint(int arg0) {
    }
    public void setFilters(android.text.InputFilter[] arg0) {
    }
    public void setImeOptions(int arg0) {
    }
    public void setOnEditorActionListener(android.widget.TextView.OnEditorActionListener arg0) {
    }
    public Text getText() {
        return null;
    }
    public void setText(String arg0) {
    }
    public static class Text {
    }
    }
    public static class EditText {
    public void requestFocus() {
    }
    }
}
