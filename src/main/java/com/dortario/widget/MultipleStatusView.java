package com.dortario.widget;

public class MultipleStatusView {
    public android.view.View getEmptyView() {
        return null;
    }
    public void showEmpty() {
    }
    public void showContent() {
    }
}
