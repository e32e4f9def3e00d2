package com.dortario.dialog.common;

public class DialogLeftRightBtnConfirm {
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
    public interface OnBtnClickListener {
    }
    public static class LeftRightInterface {
    }
    public static class SetCloseIcon {
    }
    public interface LeftRightBtnListener {
    void clickLeftBtnCallBack();
    void clickRightBtnCallBack();
    }
    public interface OnLeftRightListener {
    }
}
