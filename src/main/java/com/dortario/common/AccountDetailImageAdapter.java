package com.dortario.common;

import java.util.List;
public class AccountDetailImageAdapter implements java.io.Serializable {
    public AccountDetailImageAdapter(android.app.Activity arg0, java.util.List<java.lang.String> arg1) {
    }
}
