package com.dortario.listener;

public interface SelectMemberCallBackListener {
    void addSingleObject(com.dortario.common.JgjAddrList arg0);
    void deleteSingleObject(com.dortario.common.JgjAddrList arg0);
    void clickItem(com.dortario.common.JgjAddrList arg0, int arg1);
}
