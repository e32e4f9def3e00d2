package com.dortario.dialog;

public class DiaLogRedProgress {
    public void show() {
    }
}
