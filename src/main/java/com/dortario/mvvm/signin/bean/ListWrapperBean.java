package com.dortario.mvvm.signin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A reply whose rows come wrapped in a "list" field.
 */
public class ListWrapperBean<T> implements Serializable {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
