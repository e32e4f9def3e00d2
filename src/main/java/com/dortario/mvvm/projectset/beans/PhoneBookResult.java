/*
 * A serializable wrapper around a PhoneBookBean list, which is null until set.
 */
package com.dortario.mvvm.projectset.beans;

import java.io.Serializable;
import java.util.List;

public class PhoneBookResult implements Serializable {
    private List<PhoneBookBean> list;

    public List<PhoneBookBean> getList() {
        return list;
    }

    public void setList(List<PhoneBookBean> list) {
        this.list = list;
    }
}
