package com.dortario.mvvm.projectset.beans;

import java.io.Serializable;

public class AuthorityListResult implements Serializable {

    public static class AuthorityRoleInfo implements Serializable {
    }
}
