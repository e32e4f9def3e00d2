/*
 * Holds an attendance group's address settings in one Serializable object: the option items, the
 * addresses as AMap PoiItems, and the strings outwork and scopeSign. PoiItemIdBean extends PoiItem
 * with an extra id, so an address can sit in the PoiItem list and still keep the id it was saved
 * under.
 */
package com.dortario.mvvm.statistics.bean;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import java.io.Serializable;
import java.util.List;

public class AttendanceAddressBean implements Serializable {
    /**
     * Options as CommonItemBean name and code pairs. This is null until set.
     */
    private List<CommonItemBean> list;
    /**
     * Addresses as PoiItems. Entries may be PoiItemIdBean, so callers can check the type to get a
     * saved id.
     */
    private List<PoiItem> listAddress;
    private String outwork;
    private String scopeSign;

    public List<CommonItemBean> getList() {
        return list;
    }

    public void setList(List<CommonItemBean> list) {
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

    /**
     * An address already saved for the attendance group, with the id it was saved under.
     */
    public static class PoiItemIdBean extends PoiItem {
        /**
         * The id is kept apart from the poi id passed to PoiItem. getId returns only this one.
         */
        private final String id;

        public PoiItemIdBean(String id, String poiId, LatLonPoint point, String title, String snippet) {
            super(poiId, point, title, snippet);
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
