package com.dortario.dialog;

public class DiaLogAddMember {
    public void setListener(Object arg0) {
    }
    public void cancel() {
    }
    public void show() {
    }
    public DiaLogAddMember(android.app.Activity arg0, String arg1, int arg2, boolean arg3) {
    }
    public DiaLogAddMember() {
    }
}
