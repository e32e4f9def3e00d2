package com.dortario.dialog;

public class DialogProjectJgj {
    public void show() {
    }
    public DialogProjectJgj(android.app.Activity arg0, String arg1, String arg2, com.dortario.common.GroupMemberInfo arg3) {
    }
    public DialogProjectJgj() {
    }
}
