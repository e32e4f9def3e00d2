/*
 * A serializable wrapper around a WorkLogBean list, null until set.
 */
package com.dortario.mvvm.projectset.beans;

import java.io.Serializable;
import java.util.List;

public class WorkLogResult implements Serializable {
    private List<WorkLogBean> list;

    public List<WorkLogBean> getList() {
        return list;
    }

    public void setList(List<WorkLogBean> list) {
        this.list = list;
    }
}
