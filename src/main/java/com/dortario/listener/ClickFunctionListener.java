/*
 * Callback that reports which function was clicked, by its string key.
 */
package com.dortario.listener;

public interface ClickFunctionListener {
    void onFunctionClick(String functionKey);
}
