package com.dortario.widget;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get code" text: while it runs the text shows the seconds left and cannot be
 * tapped; at the end it shows finishText and can be tapped again.
 */
public class RegisterTimerTextView extends CountDownTimer {
    private final TextView textView;
    private final Resources resources;
    private final String finishText;

    public RegisterTimerTextView(long millisInFuture, long countDownInterval, TextView textView, Resources resources, String finishText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.resources = resources;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText(finishText);
    }
}
