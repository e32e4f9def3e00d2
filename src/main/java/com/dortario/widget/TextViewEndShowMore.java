package com.dortario.widget;

public class TextViewEndShowMore {
    public void setTextNoMore(String arg0, float arg1) {
    }
    public void setText(String arg0, float arg1, android.widget.TextView arg2) {
    }
}
