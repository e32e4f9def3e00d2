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
    public DialogOnlyTitle(android.app.Activity arg0, com.dortario.listener.DiaLogTitleListener arg1, int arg2, String arg3) {
    }
    public DialogOnlyTitle() {
    }
    public static class TvContent {
    public void setText(android.text.Spanned arg0) {
    }
    }
}
