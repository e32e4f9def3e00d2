package com.dortario.dialog;

public class CommentDialog {
    public void show() {
    }
    public void dismiss() {
    }
    public void setOnMultipleButtonClickListener(com.dortario.dialog.CommentDialog.OnMultipleButtonClickListener arg0) {
    }
    public interface OnMultipleButtonClickListener {
    }
    public static class Builder {
    }
}
