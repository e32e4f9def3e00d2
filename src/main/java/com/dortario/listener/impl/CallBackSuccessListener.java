package com.dortario.listener.impl;

public interface CallBackSuccessListener<T> {
    void clickItemCallBack(com.dortario.common.LaborGroupInfo arg0);
}
