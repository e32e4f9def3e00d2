package com.dortario.mvvm.materialpurchase.bean;

import java.io.Serializable;

/**
 * One purchase request of the material purchase list: its project, supplier and whether its
 * materials went into stock (status 1 未入库, 2 已入库, as the list's filter offers them).
 */
public class MaterialPurchaseBean implements Serializable {
    private String pro_name;
    private String supplier_name;
    private int status;

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
