/*
 * Implemented by callers that handle clicks on views inside a popup.
 */
package com.jz.basic.popup;

import android.view.View;

/**
 * 弹窗中View的点击
 */
public interface OnClickListenerForPopup {

    void onViewClick(TaggedPopup popup, View view);
}
