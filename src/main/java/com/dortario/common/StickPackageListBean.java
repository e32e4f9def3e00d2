/*
 * Describes a package offer with a name, a price kept as text and an is_recommend int that reads 0
 * when unset. The price must be parsed before any arithmetic, and no validation links the three
 * fields.
 */
package com.dortario.common;

public class StickPackageListBean implements java.io.Serializable {
    private int is_recommend;

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }
    private String package_name;

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }
    private String package_price;

    public String getPackage_price() {
        return package_price;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }
}
