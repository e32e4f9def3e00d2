/*
 * Offers show and two constructors, all with empty bodies.
 */
package com.dortario.dialog;

public class DiaLogRedProgress {
    public void show() {
    }
    public DiaLogRedProgress(android.app.Activity activity, Object arg1) {
    }
    public DiaLogRedProgress() {
    }
}
