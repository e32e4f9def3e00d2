package com.dortario.listener;

public interface DiaLogTitleListener {
    /** The user confirmed the dialog; who is the id the dialog was opened with. */
    void clickAccess(int who);
}
