package com.torlanex.library.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * A dialog in the middle of the screen that shows the view its subclass gives.
 */
public abstract class BaseCenterDialog extends Dialog {
    public BaseCenterDialog(android.content.Context context) {
        super(context);
    }

    /** The view the dialog shows; asked for when the dialog is first shown. */
    protected abstract View getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
    }
}
