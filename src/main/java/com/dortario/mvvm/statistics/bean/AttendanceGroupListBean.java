/*
 * Pairs a StatisticsBean summary with the list of attendance groups. Each group is an
 * AttendanceBean that carries its own selected flag.
 */
package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceGroupListBean implements Serializable {
    private StatisticsBean info;
    /**
     * This is null until set, so callers check it before iterating.
     */
    private List<AttendanceBean> list;

    public StatisticsBean getInfo() {
        return info;
    }

    public void setInfo(StatisticsBean info) {
        this.info = info;
    }

    public List<AttendanceBean> getList() {
        return list;
    }

    public void setList(List<AttendanceBean> list) {
        this.list = list;
    }
}
