package com.torlanex.library.base.listener;

public interface DialogClickListener {
    /** The right (confirm) button was pressed. */
    void clickRight();
}
