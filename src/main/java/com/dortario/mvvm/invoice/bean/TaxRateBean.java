/*
 * A tax rate string with a selected flag, starting false: a selectable item with no logic of its
 * own.
 */
package com.dortario.mvvm.invoice.bean;

import java.io.Serializable;

public class TaxRateBean implements Serializable {
    private String rate;
    private boolean selected;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
