/*
 * Reuses the group-head grid unchanged. Both constructors pass straight through, so pictures are
 * set with setImagesData or setImagesData2.
 */
package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The picture grid of a message. */
public class NineGridMsgImageView extends NineGroupChatGridImageView {

    public NineGridMsgImageView(Context context) {
        super(context);
    }

    public NineGridMsgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
