package com.dortario.dialog;

public class DialogModifySalaryMode {
    public void show() {
    }
    public DialogModifySalaryMode(android.app.Activity arg0, int arg1, com.dortario.dialog.DialogModifySalaryMode.InputListener arg2) {
    }
    public DialogModifySalaryMode() {
    }
    public interface InputListener {
        void input(String count);
    }
}
