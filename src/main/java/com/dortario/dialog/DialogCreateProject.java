package com.dortario.dialog;

public class DialogCreateProject {
    public void show() {
    }
}
