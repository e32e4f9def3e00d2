/*
 * One purchasable service package: its id, name, description, current and original price, length,
 * expiry and free days, status and whether it is selected. All fields are plain values with no
 * checks, so prices and days are kept exactly as given.
 */
package com.dortario.common.appserver;

public class BuyAppServerInfo implements java.io.Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    /**
     * Prices are strings, so comparing or adding them needs parsing first; nothing here does so.
     */
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    private String package_dis;

    public String getPackage_dis() {
        return package_dis;
    }

    public void setPackage_dis(String package_dis) {
        this.package_dis = package_dis;
    }
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * day is a string while expire_day and free_day are ints, so day is kept as given and takes
     * part in no arithmetic here.
     */
    private String day;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
    private String origin_price;

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    private int expire_day;

    public int getExpire_day() {
        return expire_day;
    }

    public void setExpire_day(int expire_day) {
        this.expire_day = expire_day;
    }
    private int free_day;

    public int getFree_day() {
        return free_day;
    }

    public void setFree_day(int free_day) {
        this.free_day = free_day;
    }
}
