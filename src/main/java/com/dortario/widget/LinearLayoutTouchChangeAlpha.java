package com.dortario.widget;

public class LinearLayoutTouchChangeAlpha {
}
