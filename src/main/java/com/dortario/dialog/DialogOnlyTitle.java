package com.dortario.dialog;

public class DialogOnlyTitle {
    public void setConfirmBtnName(String arg0) {
    }
    public void show() {
    }
    public void setContentLeft() {
    }
    public TvContent getTvContent() {
        return null;
    }
    public static class TvContent {
    public void setText(android.text.Spanned arg0) {
    }
    }
}
