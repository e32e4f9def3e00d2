package com.dortario.widget;

public class SquareLinearLayout {
    public void setOnClickListener(android.view.View.OnClickListener arg0) {
    }
}
