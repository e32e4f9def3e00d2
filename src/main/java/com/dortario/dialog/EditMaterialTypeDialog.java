package com.dortario.dialog;

public class EditMaterialTypeDialog {
    public void dismiss() {
    }
    public void show() {
    }
    public void setOnCreateListener(com.dortario.dialog.EditMaterialTypeDialog.OnCreateListener arg0) {
    }
    public EditMaterialTypeDialog(android.app.Activity arg0, boolean arg1, String arg2) {
    }
    public EditMaterialTypeDialog() {
    }
    public interface OnCreateListener {
    void onCreate(String name);
    }
}
