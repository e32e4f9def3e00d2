package com.dortario.widget;

public class RightSlideDrawer {
    /** What the screen hosting the drawer does when the drawer closes or its options are confirmed. */
    public interface OnDrawerOperationListener {
        void closeDrawer();

        void confirmOptions(com.dortario.common.FlowOption flowOption);
    }
}
