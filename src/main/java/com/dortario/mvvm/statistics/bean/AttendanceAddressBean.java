package com.dortario.mvvm.statistics.bean;

import com.amap.api.services.core.PoiItem;
import java.io.Serializable;
import java.util.List;

public class AttendanceAddressBean implements Serializable {
    private List<PoiItemIdBean> list;
    private List<PoiItem> listAddress;
    private String outwork;
    private String scopeSign;

    public List<PoiItemIdBean> getList() {
        return list;
    }

    public void setList(List<PoiItemIdBean> list) {
        this.list = list;
    }

    public List<PoiItem> getListAddress() {
        return listAddress;
    }

    public void setListAddress(List<PoiItem> listAddress) {
        this.listAddress = listAddress;
    }

    public String getOutwork() {
        return outwork;
    }

    public void setOutwork(String outwork) {
        this.outwork = outwork;
    }

    public String getScopeSign() {
        return scopeSign;
    }

    public void setScopeSign(String scopeSign) {
        this.scopeSign = scopeSign;
    }

    public static class PoiItemIdBean implements Serializable {
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
