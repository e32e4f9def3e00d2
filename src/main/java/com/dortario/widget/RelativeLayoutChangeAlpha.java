package com.dortario.widget;

public class RelativeLayoutChangeAlpha {
    public void setOnClickListener(Object arg0) {
    }
}
