package com.dortario.common.widget;

public class ExplainTextLayout implements java.io.Serializable {
    public void initExplainText(String arg0) {
    }
}
