package com.dortario.dialog;

public class DialogProjectJgj {
}
