package com.dortario.decoration;

public class HorizontalSplitLineDecoration {
    public HorizontalSplitLineDecoration(int arg0, int arg1, int arg2, int arg3, int arg4) {
    }
}
