package com.dortario.listener.impl;

import java.util.List;
public interface CallBackSuccessListener<T> {
    void clickItemCallBack(T arg0);
    void loadFinish(java.util.List<T> list);
    void clickCloseBtn();
}
