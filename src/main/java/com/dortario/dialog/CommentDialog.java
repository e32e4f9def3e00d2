package com.dortario.dialog;

public class CommentDialog {
    public void show() {
    }
    public void dismiss() {
    }
    public static class Builder {
    }
    public interface OnMultipleButtonClickListener {
    }
}
