/*
 * Serializable config with one int switch behind a getter and setter; it reads 0 until set.
 */
package com.dortario.common;

public class ChargeModuleConfigBean implements java.io.Serializable {
    private int charge_clear_ad_switch;

    public int getCharge_clear_ad_switch() {
        return charge_clear_ad_switch;
    }

    public void setCharge_clear_ad_switch(int charge_clear_ad_switch) {
        this.charge_clear_ad_switch = charge_clear_ad_switch;
    }
}
