package com.dialog;

import android.view.View;

/**
 * 弹窗按钮点击
 *
 * @param <T> 弹窗
 */
public interface CommonDialogClickListener<T> {
    void onClick(T dialog, View view);
}
