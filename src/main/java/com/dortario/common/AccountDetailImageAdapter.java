package com.dortario.common;

public class AccountDetailImageAdapter {
}
