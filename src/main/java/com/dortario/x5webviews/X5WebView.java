package com.dortario.x5webviews;

public class X5WebView {
}
