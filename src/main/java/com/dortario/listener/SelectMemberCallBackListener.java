/*
 * Callbacks for adding, deleting or clicking one member item, untyped.
 */
package com.dortario.listener;

public interface SelectMemberCallBackListener {
    void addSingleObject(Object bean);
    void deleteSingleObject(Object bean);
    void clickItem(Object bean, int position);
}
