/*
 * A serializable wrapper around the list of AuthorityListBean entries; the list is null until set.
 */
package com.dortario.mvvm.projectset.beans;

import java.io.Serializable;
import java.util.List;

public class AuthorityGroupListResult implements Serializable {
    private List<AuthorityListBean> list;

    public List<AuthorityListBean> getList() {
        return list;
    }

    public void setList(List<AuthorityListBean> list) {
        this.list = list;
    }

    public static class AuthorityListBean implements Serializable {

    }
}
