package com.dortario.dialog;

public class PopupWindowExpand {
}
