package com.dortario.dialog;

public class CommentDialog {
    public void show() {
    }
    public void dismiss() {
    }
    public void setOnMultipleButtonClickListener(com.dortario.dialog.CommentDialog.OnMultipleButtonClickListener arg0) {
    }
    public interface OnMultipleButtonClickListener {
    void onLeftButtonClick(android.view.View view);
    void onRightButtonClick(android.view.View view);
    }
    public static class Builder {
    public Builder(android.app.Activity arg0) {
    }
    }
}
