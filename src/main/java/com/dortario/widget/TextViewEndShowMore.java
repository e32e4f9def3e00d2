package com.dortario.widget;

public class TextViewEndShowMore {
}
