package com.dortario.dialog;

public class DialogCreateOrUpdatePro {
}
