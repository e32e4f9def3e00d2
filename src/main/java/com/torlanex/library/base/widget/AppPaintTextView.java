package com.torlanex.library.base.widget;

public class AppPaintTextView {
}
