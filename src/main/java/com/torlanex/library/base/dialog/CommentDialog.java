package com.torlanex.library.base.dialog;

public class CommentDialog {
    public void show() {
    }
    public void dismiss() {
    }
    public void setOnMultipleButtonClickListener(com.torlanex.library.base.listener.MultipleButtonClickListener arg0) {
    }
    public static class Builder {
    }
    public interface OnMultipleButtonClickListener {
    }
}
