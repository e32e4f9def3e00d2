/*
 * Lets listeners close any kind of popup without knowing its type.
 */
package com.jz.basic.popup;

/**
 * 弹窗（对话框、底部弹窗、PopupWindow）的共同操作
 */
public interface TaggedPopup {

    void dismissPopup();
}
