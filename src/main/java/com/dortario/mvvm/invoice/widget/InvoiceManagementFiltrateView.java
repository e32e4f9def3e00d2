package com.dortario.mvvm.invoice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Side filter panel of the invoice lists. The invoice list of one project has no project filter,
 * so it hides that row.
 */
public class InvoiceManagementFiltrateView extends RelativeLayout {

    private boolean showProject = true;

    public InvoiceManagementFiltrateView(Context context) {
        this(context, null);
    }

    public InvoiceManagementFiltrateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideProject() {
        showProject = false;
    }

    public boolean isShowProject() {
        return showProject;
    }
}
