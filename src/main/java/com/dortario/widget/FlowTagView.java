package com.dortario.widget;

public class FlowTagView {
    public void setVisibility(int arg0) {
    }
    public void setItemClickListener(Object arg0) {
    }
}
