package com.dortario.util.sfr;

/** What a screen started for a result handed back: its result code and data. */
public class ActivityResult {
    private final int resultCode;
    private final android.content.Intent data;

    public ActivityResult(int resultCode, android.content.Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }
    public android.content.Intent getData() {
        return data;
    }
}
