package com.dortario.listener;

/**
 * The confirm of a tips popup, with the position it was opened for.
 */
public interface TipsClickListener {
    void clickConfirm(int position);
}
