package com.dortario.decoration;

public class HorizontalSplitLineDecoration {
}
