package com.dortario.mvvm.signin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A reply whose rows come wrapped in a "list" field.
 */
public class ListWrapperBean<T> implements Serializable {
    private List<T> list;
    /** 1 when the caller may delete; sent with the sign-in picture pages */
    private int is_admin;
    /** id to ask the next page from */
    private int min_id;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getMin_id() {
        return min_id;
    }

    public void setMin_id(int min_id) {
        this.min_id = min_id;
    }
}
