package com.torlanex.library.base.custom;

public class TextViewTouchChangeAlpha {
}
