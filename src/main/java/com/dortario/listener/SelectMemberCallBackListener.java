package com.dortario.listener;

public interface SelectMemberCallBackListener {
    void addSingleObject(Object arg0);
    void deleteSingleObject(Object arg0);
    void clickItem(Object arg0, int arg1);
}
