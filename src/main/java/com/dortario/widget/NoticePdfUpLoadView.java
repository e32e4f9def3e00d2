package com.dortario.widget;

public class NoticePdfUpLoadView {
}
