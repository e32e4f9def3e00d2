package com.dortario.dialog.common;

public class DialogLeftRightBtnConfirm implements java.io.Serializable {
    public void show() {
    }
    public void goneTitle() {
    }
    public void setCenterGravity() {
    }
    public void setLeftGone() {
    }
    public void setSomeFixedParam() {
    }
    public void setSomeFixedParam0425() {
    }
    public void setContentText(int arg0, int arg1) {
    }
    public void setLeftBtn(int arg0, int arg1) {
    }
    private String rightBtnText;

    public String getRightBtnText() {
        return rightBtnText;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }
    private String leftBtnText;

    public String getLeftBtnText() {
        return leftBtnText;
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }
    private boolean closeIcon;

    public boolean getCloseIcon() {
        return closeIcon;
    }

    public void setCloseIcon(boolean closeIcon) {
        this.closeIcon = closeIcon;
    }
    private android.text.SpannableStringBuilder content;

    public android.text.SpannableStringBuilder getContent() {
        return content;
    }

    public void setContent(android.text.SpannableStringBuilder content) {
        this.content = content;
    }
    private boolean cancelable;

    public boolean getCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
    private boolean canceledOnTouchOutside;

    public boolean getCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
    private int rightBtnSize;

    public int getRightBtnSize() {
        return rightBtnSize;
    }

    public void setRightBtnSize(int rightBtnSize) {
        this.rightBtnSize = rightBtnSize;
    }
    private String htmlContent;

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }
    public DialogLeftRightBtnConfirm(android.app.Activity arg0, String arg1, String arg2, com.dortario.dialog.common.DialogLeftRightBtnConfirm.LeftRightBtnListener arg3) {
    }
    public DialogLeftRightBtnConfirm() {
    }
    public interface LeftRightBtnListener {
    void clickLeftBtnCallBack();
    void clickRightBtnCallBack();
    }
    public static class LeftRightInterface implements java.io.Serializable {
    }
    public interface OnLeftRightListener {
    }
    public static class SetCloseIcon implements java.io.Serializable {
    }
    public interface OnBtnClickListener {
    }
}
