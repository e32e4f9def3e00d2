package com.dortario.dialog;

public class DialogCreateOrUpdatePro {
    public void show() {
    }
    public DialogCreateOrUpdatePro(android.app.Activity arg0) {
    }
    public DialogCreateOrUpdatePro(android.app.Activity arg0, com.dortario.common.GroupDiscussionInfo arg1) {
    }
    public DialogCreateOrUpdatePro(android.app.Activity arg0, com.dortario.listener.impl.CallBackSuccessListener<com.dortario.common.GroupDiscussionInfo> arg1) {
    }
    public DialogCreateOrUpdatePro() {
    }
}
