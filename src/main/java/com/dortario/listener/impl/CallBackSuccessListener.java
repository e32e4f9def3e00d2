package com.dortario.listener.impl;

import java.util.List;
public interface CallBackSuccessListener<T> {
    void clickItemCallBack(com.dortario.common.LaborGroupInfo arg0);
    void loadFinish(java.util.List<com.dortario.common.LaborGroupInfo> list);
    void clickCloseBtn();
}
