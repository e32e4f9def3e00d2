package com.dortario.mvvm.invoice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torlanex.jgj.corporate.R;

/**
 * One option row of the invoice type sheet: its name and a red hook that marks the chosen option.
 */
public class InvoiceTypeOptionLayout extends LinearLayout {

    public InvoiceTypeOptionLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void showOrHideRedHook(boolean show) {
        View hook = findViewById(R.id.iv_invoice_type_red_hook);
        if (hook != null) {
            hook.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
