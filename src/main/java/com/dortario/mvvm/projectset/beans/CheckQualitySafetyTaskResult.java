/*
 * A serializable wrapper around a list of CheckQualitySafetyTaskBean; it stays null until set.
 */
package com.dortario.mvvm.projectset.beans;

import java.io.Serializable;
import java.util.List;

public class CheckQualitySafetyTaskResult implements Serializable {
    private List<CheckQualitySafetyTaskBean> list;

    public List<CheckQualitySafetyTaskBean> getList() {
        return list;
    }

    public void setList(List<CheckQualitySafetyTaskBean> list) {
        this.list = list;
    }
}
