package com.dortario.mvvm.projectset.beans;

import java.io.Serializable;

public class AuthorityGroupListResult implements Serializable {

    public static class AuthorityListBean implements Serializable {
    }
}
