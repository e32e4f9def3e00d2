package com.dortario.dialog;

public class CommentDialog {
    public void show() {
    }
    public void dismiss() {
    }
    public interface OnMultipleButtonClickListener {
    }
    public static class Builder {
    }
}
