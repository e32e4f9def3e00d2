package com.dortario.widget;

public class IncludeJgjImgRoundeImageHashCodeTextLayout {
    public void setView(String arg0, String arg1, int arg2) {
    }
}
