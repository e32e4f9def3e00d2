package com.dortario.dialog;

public class DialogGroupOrUpdateGroup {
}
