package com.dortario.common.widget;

public class ExplainTextLayout {
    public void initExplainText(String arg0) {
    }
}
