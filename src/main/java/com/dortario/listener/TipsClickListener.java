package com.dortario.listener;

public interface TipsClickListener {
    void clickConfirm(int position);
}
