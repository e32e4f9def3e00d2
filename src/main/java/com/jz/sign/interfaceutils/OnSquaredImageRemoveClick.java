/*
 * Callback reporting which list position the user removed.
 */
package com.jz.sign.interfaceutils;

/**
 * 列表项的删除：p 为被删的位置
 */
public interface OnSquaredImageRemoveClick {
    void remove(int p);
}
