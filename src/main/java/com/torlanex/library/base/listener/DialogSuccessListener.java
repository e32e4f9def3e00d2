/*
 * Callback interface that hands its implementer one result string through clickSuccess.
 */
package com.torlanex.library.base.listener;

public interface DialogSuccessListener {
    void clickSuccess(String result);
}
