package com.dortario.listener;

/**
 * The pickers' result: one picked item (a CityInfoMode, WorkTypeListBean or SortFilterBean) or,
 * from a multi-select confirm, the list of picked items.
 */
public interface GetSelectPositionListener {
    void getSelectObject(Object object);
}
