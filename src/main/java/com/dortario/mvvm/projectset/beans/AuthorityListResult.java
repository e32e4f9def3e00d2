/*
 * A serializable wrapper around the list of AuthorityRoleInfo entries; the list is null until set.
 */
package com.dortario.mvvm.projectset.beans;

import java.io.Serializable;
import java.util.List;

public class AuthorityListResult implements Serializable {
    private List<AuthorityRoleInfo> list;

    public List<AuthorityRoleInfo> getList() {
        return list;
    }

    public void setList(List<AuthorityRoleInfo> list) {
        this.list = list;
    }

    public static class AuthorityRoleInfo implements Serializable {

    }
}
