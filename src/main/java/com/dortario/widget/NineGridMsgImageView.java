package com.dortario.widget;

public class NineGridMsgImageView {
}
