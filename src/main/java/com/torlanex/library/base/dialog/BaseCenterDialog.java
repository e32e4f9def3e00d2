package com.torlanex.library.base.dialog;

public class BaseCenterDialog {
}
