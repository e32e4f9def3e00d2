package com.dortario.widget.expandlayout;

public class ExpandLayout {
    public void setTag(int arg0) {
    }
    public void setText(String arg0) {
    }
    public Object getTag() {
        return null;
    }
    public Text getText() {
        return null;
    }
    public void setVisibility(int arg0) {
    }
    public static class Text {
    }
}
