package com.dortario.x5webviews;

public class WebViewBrage {
}
