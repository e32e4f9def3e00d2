/*
 * A serializable wrapper around a list of LabourEvaluationBean; it is null until set.
 */
package com.dortario.mvvm.projectset.beans;

import java.io.Serializable;
import java.util.List;

public class LabourEvaluationResult implements Serializable {
    private List<LabourEvaluationBean> list;

    public List<LabourEvaluationBean> getList() {
        return list;
    }

    public void setList(List<LabourEvaluationBean> list) {
        this.list = list;
    }
}
