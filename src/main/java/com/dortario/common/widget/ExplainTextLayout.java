package com.dortario.common.widget;

public class ExplainTextLayout {
}
