/*
 * Callbacks for a CommentDialog's left and right buttons, each receiving that dialog.
 */
package com.torlanex.library.base.listener;

public interface MultipleButtonClickListener {
    void onLeftButtonClick(com.torlanex.library.base.dialog.CommentDialog dialog);
    void onRightButtonClick(com.torlanex.library.base.dialog.CommentDialog dialog);
}
