package com.torlanex.lib.network.listener;

public interface CommonRequestCallBack<T> {
    void onSuccess(com.selrivia.bean.PreEduBean list);
    void onFailure(String s);
}
