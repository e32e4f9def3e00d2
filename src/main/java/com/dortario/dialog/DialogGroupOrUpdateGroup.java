package com.dortario.dialog;

public class DialogGroupOrUpdateGroup {
    public DialogGroupOrUpdateGroup(android.app.Activity arg0, com.dortario.common.LaborGroupInfo arg1, com.dortario.listener.HttpRequestListener<com.dortario.common.LaborGroupInfo> arg2) {
    }
}
