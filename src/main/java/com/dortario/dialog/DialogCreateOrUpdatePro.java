package com.dortario.dialog;

public class DialogCreateOrUpdatePro {
    public DialogCreateOrUpdatePro(android.app.Activity arg0) {
    }
    public DialogCreateOrUpdatePro(android.app.Activity arg0, com.dortario.common.GroupDiscussionInfo arg1) {
    }
}
