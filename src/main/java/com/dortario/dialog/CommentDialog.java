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
    public void setCloseable(boolean arg0) {
    }
    public SetSingleButton setSingleButton(boolean arg0) {
        return null;
    }
    public void setTitleText(String arg0) {
    }
    public Builder(android.app.Activity arg0) {
    }
    public Builder() {
    }
    public static class SetSingleButton {
    public SetCloseable setCloseable(boolean arg0) {
        return null;
    }
    public static class SetCloseable {
    public void setTipsVisibility(boolean arg0) {
    }
    public SetContentVisibility setContentVisibility(boolean arg0) {
        return null;
    }
    public void setRightText(String arg0) {
    }
    public static class SetContentVisibility {
    public SetRightButtonTextColor setRightButtonTextColor(int arg0) {
        return null;
    }
    public void setRightText(String arg0) {
    }
    public void setSingleButtonText(String arg0) {
    }
    public static class SetRightButtonTextColor {
    }
    }
    }
    }
    }
}
