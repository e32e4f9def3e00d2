package com.dortario.util.sfr;

public class ActivityResult {
    public int getResultCode() {
        return 0;
    }
    public android.content.Intent getData() {
        return null;
    }
}
