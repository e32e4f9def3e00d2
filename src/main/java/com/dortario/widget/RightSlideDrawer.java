package com.dortario.widget;

public class RightSlideDrawer {
    public interface OnDrawerOperationListener {
    }
}
