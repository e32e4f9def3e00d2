package com.dortario.dialog;

/**
 * The app's bottom pop windows: the scaffold's PopupWindowExpand with the activity that shows it.
 */
public class PopupWindowExpand extends com.torlanex.scaffold.popup.popuowindow.PopupWindowExpand {
    protected android.app.Activity activity;
    /** The window's content, kept by the subclasses that build it. */
    protected android.view.View popView;

    public PopupWindowExpand(android.app.Activity activity) {
        super(activity);
        this.activity = activity;
    }
}
