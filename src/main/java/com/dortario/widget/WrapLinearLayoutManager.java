package com.dortario.widget;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Vertical linear layout manager for lists whose height wraps their rows. */
public class WrapLinearLayoutManager extends LinearLayoutManager {
    public WrapLinearLayoutManager(android.app.Activity arg0) {
        super(arg0);
    }
}
