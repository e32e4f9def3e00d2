package com.dortario.dialog;

public class EditMaterialTypeDialog {
    public void dismiss() {
    }
    public void show() {
    }
    public void setOnCreateListener(com.dortario.dialog.EditMaterialTypeDialog.OnCreateListener arg0) {
    }
    public interface OnCreateListener {
    }
}
