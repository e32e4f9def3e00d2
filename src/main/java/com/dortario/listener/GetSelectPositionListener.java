package com.dortario.listener;

import java.util.List;
public interface GetSelectPositionListener {
    void getSelectObject(java.util.List<com.dortario.db.datacenter.entity.WorkTypeListBean> arg0);
}
