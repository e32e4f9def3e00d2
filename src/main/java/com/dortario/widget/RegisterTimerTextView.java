package com.dortario.widget;

public class RegisterTimerTextView {
}
