package com.dortario.dialog;

public class DialogGroupOrUpdateGroup {
    public void show() {
    }
    public DialogGroupOrUpdateGroup(android.app.Activity arg0, com.dortario.common.LaborGroupInfo arg1, com.dortario.listener.HttpRequestListener<com.dortario.common.LaborGroupInfo> arg2) {
    }
    public DialogGroupOrUpdateGroup() {
    }
}
