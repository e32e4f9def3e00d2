package com.dortario.dialog;

public class DiaLogAddMember {
    public void setListener(Object arg0) {
    }
    public void cancel() {
    }
    public void show() {
    }
}
