package com.torlanex.library.base.dialog;

public class CommentDialog {
    public void show() {
    }
    public void dismiss() {
    }
    public void setOnMultipleButtonClickListener(com.torlanex.library.base.listener.MultipleButtonClickListener arg0) {
    }
    public interface OnMultipleButtonClickListener {
    void onLeftButtonClick(android.view.View view);
    void onRightButtonClick(android.view.View view);
    }
    public static class Builder {
    public void setTitleText(String arg0) {
    }
    public Builder(android.app.Activity arg0) {
    }
    public Builder() {
    }
    }
}
