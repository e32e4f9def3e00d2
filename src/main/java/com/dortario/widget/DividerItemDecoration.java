package com.dortario.widget;

public class DividerItemDecoration {
}
