package com.dortario.dialog;

public class DiaLogRedProgress {
    public void show() {
    }
    public DiaLogRedProgress(android.app.Activity arg0, Object arg1) {
    }
    public DiaLogRedProgress() {
    }
}
