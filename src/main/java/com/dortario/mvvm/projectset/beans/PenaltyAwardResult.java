/*
 * A serializable wrapper around a PenaltyAwardBean list, which is null until set.
 */
package com.dortario.mvvm.projectset.beans;

import java.io.Serializable;
import java.util.List;

public class PenaltyAwardResult implements Serializable {
    private List<PenaltyAwardBean> list;

    public List<PenaltyAwardBean> getList() {
        return list;
    }

    public void setList(List<PenaltyAwardBean> list) {
        this.list = list;
    }
}
