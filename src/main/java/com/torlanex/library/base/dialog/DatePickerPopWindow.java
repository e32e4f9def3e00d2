package com.torlanex.library.base.dialog;

public class DatePickerPopWindow {
    public void setTitle(String arg0) {
    }
    public void showSelectedDate() {
    }
    public void show() {
    }
    public void hideDayView() {
    }
    public void setTextSizeContent(int arg0) {
    }
    public void showPopup() {
    }
    public void setWheelHeight(int arg0) {
    }
    public interface OnDateChickListener {
    }
}
