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
    public DatePickerPopWindow(android.app.Activity arg0, int arg1, int arg2, int arg3, boolean arg4, boolean arg5, boolean arg6, com.torlanex.library.base.dialog.DatePickerPopWindow.OnDateChickListener arg7) {
    }
    public DatePickerPopWindow() {
    }
    public interface OnDateChickListener {
    void onOkDateClick(String date, int year, String yearstr, int month, String monthstr, int day, String daystr);
    }
}
