package com.dortario.widget;

public class ProjectProgressView {
    public void setProgress(String arg0) {
    }
}
