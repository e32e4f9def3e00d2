package com.dortario.dialog;

public class ShareFloatDialog {
}
