package com.dortario.widget;

public class GridSpacingItemDecoration {
}
