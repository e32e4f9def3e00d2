package com.dortario.widget;

public class GridSpacingItemDecoration {
    public GridSpacingItemDecoration(int arg0, int arg1, boolean arg2) {
    }
}
