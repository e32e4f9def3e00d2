package com.dortario.widget;

public class RegisterTimerTextView {
    public void start() {
    }
    public RegisterTimerTextView(long arg0, long arg1, android.widget.TextView arg2, android.content.res.Resources arg3, String arg4) {
    }
    public RegisterTimerTextView() {
    }
}
