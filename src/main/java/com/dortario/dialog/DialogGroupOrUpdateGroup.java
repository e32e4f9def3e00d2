package com.dortario.dialog;

public class DialogGroupOrUpdateGroup {
    public void show() {
    }
    public DialogGroupOrUpdateGroup(android.app.Activity arg0, com.dortario.common.LaborGroupInfo arg1, com.dortario.listener.HttpRequestListener<com.dortario.common.LaborGroupInfo> arg2) {
    }
    /** The caller only redraws after a change, so it passes a plain callback. */
    public DialogGroupOrUpdateGroup(android.app.Activity arg0, com.dortario.common.LaborGroupInfo arg1, Runnable arg2) {
    }
    public DialogGroupOrUpdateGroup() {
    }
}
