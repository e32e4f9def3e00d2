/*
 * Carries one record id, as a string, in a Serializable holder.
 */
package com.dortario.common;

public class ProductInfo implements java.io.Serializable {
    private String record_id;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }
}
