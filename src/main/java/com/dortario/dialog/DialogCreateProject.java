package com.dortario.dialog;

public class DialogCreateProject {
    public void show() {
    }
    public DialogCreateProject(android.app.Activity arg0, String arg1, String arg2, String arg3, String arg4) {
    }
    public DialogCreateProject() {
    }
}
