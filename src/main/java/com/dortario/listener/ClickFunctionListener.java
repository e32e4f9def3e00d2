package com.dortario.listener;

public interface ClickFunctionListener {
    void onFunctionClick(String arg0);
}
