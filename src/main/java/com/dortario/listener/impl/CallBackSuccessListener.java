/*
 * Generic callbacks for an item click, a finished list load and close.
 */
package com.dortario.listener.impl;

import java.util.List;
public interface CallBackSuccessListener<T> {
    void clickItemCallBack(T item);
    void loadFinish(java.util.List<T> list);
    void clickCloseBtn();
}
