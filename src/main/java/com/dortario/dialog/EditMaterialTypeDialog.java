package com.dortario.dialog;

public class EditMaterialTypeDialog {
    public void dismiss() {
    }
    public void show() {
    }
    public interface OnCreateListener {
    }
}
